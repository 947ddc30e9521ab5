/*
 * Connects the views of a ShouyiDetailActivity layout to the activity's fields and sends clicks on
 * the back row to its onViewClicked, then clears those fields again. bind needs the layout in
 * place first, because findRequiredView looks each id up in source. unbind reverses it by nulling
 * the same six fields, so the activity stops holding the views.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class ShouyiDetailActivity$$ViewBinder<T extends ShouyiDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if ll_back is absent, so a layout missing
    // any of these ids stops binding at that point and does not go on with a null field.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener filters repeated taps in quick succession, so a fast double tap on
    // the back row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_benyue, "field 'tvBenyue'");
    target.tvBenyue = finder.castView(view, R.id.tv_benyue, "field 'tvBenyue'");
    view = finder.findRequiredView(source, R.id.tv_benyue_shouyi, "field 'tvBenyueShouyi'");
    target.tvBenyueShouyi = finder.castView(view, R.id.tv_benyue_shouyi, "field 'tvBenyueShouyi'");
    view = finder.findRequiredView(source, R.id.tv_shangyue, "field 'tvShangyue'");
    target.tvShangyue = finder.castView(view, R.id.tv_shangyue, "field 'tvShangyue'");
    view = finder.findRequiredView(source, R.id.tv_shangyue_shouyi, "field 'tvShangyueShouyi'");
    target.tvShangyueShouyi = finder.castView(view, R.id.tv_shangyue_shouyi, "field 'tvShangyueShouyi'");
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the view itself; only the activity's references are
    // dropped here.
    target.llBack = null;
    target.tvTitle = null;
    target.tvBenyue = null;
    target.tvBenyueShouyi = null;
    target.tvShangyue = null;
    target.tvShangyueShouyi = null;
  }
}
