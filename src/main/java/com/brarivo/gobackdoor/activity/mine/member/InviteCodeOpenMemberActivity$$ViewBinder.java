/*
 * Binds the four views of the invite-code screen into the activity's fields. Clicks on the back
 * area and the commit button go to onViewClicked through listeners that drop rapid repeat clicks.
 * findRequiredView throws with the quoted description if an id is absent from the inflated layout,
 * so bind must run after setContentView. unbind only clears the fields and leaves the listeners on
 * the views.
 */
package com.brarivo.gobackdoor.activity.mine.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class InviteCodeOpenMemberActivity$$ViewBinder<T extends InviteCodeOpenMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view gets its own listener, and both pass the clicked view on so
    // onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'");
    target.etInviteCode = finder.castView(view, R.id.et_invite_code, "field 'etInviteCode'");
  }

  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.etInviteCode = null;
  }
}
