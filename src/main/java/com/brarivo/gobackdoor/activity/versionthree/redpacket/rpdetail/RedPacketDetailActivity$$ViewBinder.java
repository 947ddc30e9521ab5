/*
 * Binds the red packet detail screen's views to the activity's fields and wires up its back
 * button. bind looks up each id in the given source and casts it to the field's type. The back row
 * gets a click listener that calls the activity's onViewClicked. unbind clears every field it set.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound lets one binder serve RedPacketDetailActivity and any subclass of it, since
 * only the fields it declares are touched.
 */
public class RedPacketDetailActivity$$ViewBinder<T extends RedPacketDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent
    // from the inflated layout, so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps on the back row
    // requests finish once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_amount_get, "field 'tvAmountGet'");
    target.tvAmountGet = finder.castView(view, R.id.tv_amount_get, "field 'tvAmountGet'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
  }

  /**
   * Nulls each bound view so the activity no longer refers to them after unbinding; the click
   * listener stays attached to the back row's view.
   */
  @Override public void unbind(T target) {
    target.easyrefreshlayout = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvAmountGet = null;
    target.recyclerView = null;
    target.frameLayout = null;
  }
}
