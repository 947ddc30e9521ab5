/*
 * Shows the red-packet personal center for the stored user. onCreate binds the views, reads the
 * user id, starts an HTTP request, then builds the tabs and pager. When the request succeeds, the
 * response handler fills in the gold, balance, nickname, avatar and VIP state. The tab titles come
 * from tabList, filled in the constructor, and the pages come from fragmentList, filled in
 * initTabLayout. The pager adapter reads both lists by position, so their order must match.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets the same binder fill a subclass of RedPacketPersonalActivity, since it only
 * touches fields declared on that class.
 */
public class RedPacketPersonalActivity$$ViewBinder<T extends RedPacketPersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // found just before it.
    View view;
    // findRequiredView fails if the id is absent from the layout. The description string names the
    // field and the method so the error says which binding broke.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type. The same description is
    // reported if the view is of another type.
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle, ivAvatar, tvNick and tvTagTip only get their fields set; no click handler is
    // attached to them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_tag_tip, "field 'tvTagTip'");
    target.tvTagTip = finder.castView(view, R.id.tv_tag_tip, "field 'tvTagTip'");
    view = finder.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = finder.castView(view, R.id.tv_charge, "field 'tvCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_houmen_jinbi, "field 'tvHoumenJinbi' and method 'onViewClicked'");
    target.tvHoumenJinbi = finder.castView(view, R.id.tv_houmen_jinbi, "field 'tvHoumenJinbi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_member_days_left, "field 'tvMemberDaysLeft' and method 'onViewClicked'");
    target.tvMemberDaysLeft = finder.castView(view, R.id.tv_member_days_left, "field 'tvMemberDaysLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabLayout and viewPager must be bound before the activity's initView runs, because that
    // method adds tabs and sets the pager adapter right away.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvTagTip = null;
    target.tvCharge = null;
    target.tvHoumenJinbi = null;
    target.tvBalance = null;
    target.tvMemberDaysLeft = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
