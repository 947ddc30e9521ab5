/*
 * Connects the member-product screen's layout views to the activity's fields and wires its click
 * handling. bind looks up each required view by id in the source, casts it to the field's type and
 * stores it on the target. For the back row, the pay-again text and the invite-code text, bind
 * also installs a click listener that forwards to the target's onViewClicked. unbind clears the
 * same twelve fields. bind must run after the layout is inflated, because every lookup is required
 * and fails on a missing id.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberProductActivity$$ViewBinder<T extends MemberProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // which binding needed it. The same view object is then reused to attach the listener.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    // tvPayAgain gets the same forwarding listener; the id switch in onViewClicked decides what a
    // click on it does.
    view = finder.findRequiredView(source, R.id.tv_pay_again, "field 'tvPayAgain' and method 'onViewClicked'");
    target.tvPayAgain = finder.castView(view, R.id.tv_pay_again, "field 'tvPayAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month_days, "field 'tvMonthDays'");
    target.tvMonthDays = finder.castView(view, R.id.tv_month_days, "field 'tvMonthDays'");
    view = finder.findRequiredView(source, R.id.tv_season_days, "field 'tvSeasonDays'");
    target.tvSeasonDays = finder.castView(view, R.id.tv_season_days, "field 'tvSeasonDays'");
    view = finder.findRequiredView(source, R.id.tv_year_days, "field 'tvYearDays'");
    target.tvYearDays = finder.castView(view, R.id.tv_year_days, "field 'tvYearDays'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_invite_code_open, "field 'tvInviteCodeOpen' and method 'onViewClicked'");
    target.tvInviteCodeOpen = finder.castView(view, R.id.tv_invite_code_open, "field 'tvInviteCodeOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set so the activity stops referencing the views. The click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvMobile = null;
    target.tvTips = null;
    target.tvPayAgain = null;
    target.tvMonthDays = null;
    target.tvSeasonDays = null;
    target.tvYearDays = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.tvInviteCodeOpen = null;
  }
}
