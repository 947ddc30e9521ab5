/*
 * Connects WalletWithdrawActivity to its inflated layout. bind looks up ten views by id in source,
 * casts each one and stores it in the matching field of target. It also wires five of those views
 * to target.onViewClicked. unbind clears the same ten fields, so the activity stops holding views
 * after teardown; it leaves the click listeners on the views themselves.
 */
package com.brarivo.gobackdoor.activity.fallpie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class WalletWithdrawActivity$$ViewBinder<T extends WalletWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so ButterKnife's error message
    // points at the right member when this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // A debouncing listener drops a second click that arrives before the main thread's next pass.
    // A quick double tap therefore reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_zfb_account, "field 'tvZfbAccount'");
    target.tvZfbAccount = finder.castView(view, R.id.tv_zfb_account, "field 'tvZfbAccount'");
    view = finder.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount'");
    target.tvChangeAccount = finder.castView(view, R.id.tv_change_account, "field 'tvChangeAccount'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_mobile, "field 'tvChangeMobile' and method 'onViewClicked'");
    target.tvChangeMobile = finder.castView(view, R.id.tv_change_mobile, "field 'tvChangeMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // The commit button is the only wired view whose click starts a network request, so the
    // debouncing here matters most.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etAmount has no listener; its text is read only when the commit button is pressed.
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
  }

  /**
   * Only fields are nulled here, so any later click on a still-attached view would call
   * onViewClicked on an activity whose fields are null.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvZfbAccount = null;
    target.tvChangeAccount = null;
    target.tvMobile = null;
    target.tvChangeMobile = null;
    target.tvBalance = null;
    target.btnCommit = null;
    target.tvRight = null;
    target.etAmount = null;
  }
}
