/*
 * Assigns six views of a ZhekouStatusActivity to its fields. Clicks on both the back row and
 * tv_sendback go to the single onViewClicked(View) handler. The clicked view is passed along so
 * the handler can tell the two apart by id. unbind nulls all six fields once the screen is done
 * with them.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class ZhekouStatusActivity$$ViewBinder<T extends ZhekouStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the shared handler switch on the id of the view that was tapped.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_zhekou_status, "field 'tvZhekouStatus'");
    target.tvZhekouStatus = finder.castView(view, R.id.tv_zhekou_status, "field 'tvZhekouStatus'");
    view = finder.findRequiredView(source, R.id.tv_zhekou_now, "field 'tvZhekouNow'");
    target.tvZhekouNow = finder.castView(view, R.id.tv_zhekou_now, "field 'tvZhekouNow'");
    view = finder.findRequiredView(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'");
    target.tvBaozhengjin = finder.castView(view, R.id.tv_baozhengjin, "field 'tvBaozhengjin'");
    // If tv_sendback is missing, this throws with the quoted description after the earlier fields
    // have already been assigned.
    view = finder.findRequiredView(source, R.id.tv_sendback, "field 'tvSendback' and method 'onViewClicked'");
    target.tvSendback = finder.castView(view, R.id.tv_sendback, "field 'tvSendback'");
    // This is a second listener instance, but it calls the same method as the one on ll_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind; the listeners attached to the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvZhekouStatus = null;
    target.tvZhekouNow = null;
    target.tvBaozhengjin = null;
    target.tvSendback = null;
  }
}
