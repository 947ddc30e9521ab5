/*
 * Wires MineZfbActivity's views to its fields and sends clicks on the back row and the change
 * button to onViewClicked. bind looks up each id through the finder and casts the view to the
 * field's type. unbind clears the same five fields, so the activity stops holding the views.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class MineZfbActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.mine.MineZfbActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Both click listeners share one handler. The debouncing listener drops rapid repeat taps, so
    // a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = finder.castView(view, R.id.btn_change, "field 'btnChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_zfb_account, "field 'etZfbAccount'");
    target.etZfbAccount = finder.castView(view, R.id.et_zfb_account, "field 'etZfbAccount'");
    view = finder.findRequiredView(source, R.id.et_zfb_real_name, "field 'etZfbRealName'");
    target.etZfbRealName = finder.castView(view, R.id.et_zfb_real_name, "field 'etZfbRealName'");
  }

  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.btnChange = null;
    target.etZfbAccount = null;
    target.etZfbRealName = null;
  }
}
