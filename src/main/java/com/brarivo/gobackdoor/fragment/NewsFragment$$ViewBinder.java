/*
 * Binds NewsFragment's view fields and click handlers to the views of an inflated layout, and
 * clears those fields again later. bind looks up each required view by resource id in the source
 * view and casts it to the type of the target field. It then stores the view in that field, and
 * for eight of the views it also installs a click listener. Every listener forwards to the single
 * target.onViewClicked method, which tells the views apart by id. unbind must run after bind, once
 * the fragment's view is gone, so the fragment stops holding views from a destroyed layout.
 */
package com.brarivo.gobackdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class NewsFragment$$ViewBinder<T extends com.brarivo.gobackdoor.fragment.NewsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the source view; findRequiredView fails with an error naming the field
   * (the quoted description) if a view is absent. So a layout edit that drops or renames an id
   * breaks here rather than later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below is attached to whatever view it
    // holds at that moment.
    View view;
    view = finder.findRequiredView(source, R.id.stickyScrollView, "field 'stickyScrollView'");
    // castView infers the target type from the field, so changing a field's declared widget class
    // needs no change here, but the layout view must really be that class.
    target.stickyScrollView = finder.castView(view, R.id.stickyScrollView, "field 'stickyScrollView'");
    view = finder.findRequiredView(source, R.id.ll_will_sticky_top, "field 'llWillStickyTop'");
    target.llWillStickyTop = finder.castView(view, R.id.ll_will_sticky_top, "field 'llWillStickyTop'");
    view = finder.findRequiredView(source, R.id.ll_sticky_itself, "field 'llStickyItself'");
    target.llStickyItself = finder.castView(view, R.id.ll_sticky_itself, "field 'llStickyItself'");
    view = finder.findRequiredView(source, R.id.ll_sticky_top, "field 'llStickyTop'");
    target.llStickyTop = finder.castView(view, R.id.ll_sticky_top, "field 'llStickyTop'");
    view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.frameContainer, "field 'frameContainer'");
    target.frameContainer = finder.castView(view, R.id.frameContainer, "field 'frameContainer'");
    // The description mentions the method too, so a missing view's error message also names the
    // click handler that depends on it.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a double tap
    // does not open the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The raw view is passed through so onViewClicked can switch on its id; all eight
          // listeners are identical apart from the view they sit on.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_news_account, "field 'ivNewsAccount' and method 'onViewClicked'");
    target.ivNewsAccount = finder.castView(view, R.id.iv_news_account, "field 'ivNewsAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_3_ad_center, "field 'll3AdCenter' and method 'onViewClicked'");
    target.ll3AdCenter = finder.castView(view, R.id.ll_3_ad_center, "field 'll3AdCenter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_haibao, "field 'llHaibao' and method 'onViewClicked'");
    target.llHaibao = finder.castView(view, R.id.ll_haibao, "field 'llHaibao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xiaochengxu, "field 'llXiaochengxu' and method 'onViewClicked'");
    target.llXiaochengxu = finder.castView(view, R.id.ll_xiaochengxu, "field 'llXiaochengxu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_work, "field 'llMyWork' and method 'onViewClicked'");
    target.llMyWork = finder.castView(view, R.id.ll_my_work, "field 'llMyWork'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_video_liebian, "field 'llVideoLiebian' and method 'onViewClicked'");
    target.llVideoLiebian = finder.castView(view, R.id.ll_video_liebian, "field 'llVideoLiebian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // banner gets no listener here; NewsFragment attaches its own click listener in
    // initBannerClick after binding.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  /**
   * Reached through ButterKnife.unbind from the fragment's onDestroyView.
   */
  @Override
  public void unbind(T target) {
    // All seventeen fields set in bind are nulled. The click listeners stay on their views, which
    // are discarded with the layout.
    target.stickyScrollView = null;
    target.llWillStickyTop = null;
    target.llStickyItself = null;
    target.llStickyTop = null;
    target.easyrefreshlayout = null;
    target.frameContainer = null;
    target.llSearch = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.ivNewsAccount = null;
    target.ivScan = null;
    target.ll3AdCenter = null;
    target.llHaibao = null;
    target.llXiaochengxu = null;
    target.llMyWork = null;
    target.llVideoLiebian = null;
    target.banner = null;
  }
}
