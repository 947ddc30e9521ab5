/*
 * Wires the views of AdCenterActivity's layout into its fields and its click handler. bind looks
 * up each id in the source and casts the view into the matching field. For the back button and the
 * four ad-type entries it also installs a debouncing listener that forwards to onViewClicked.
 * unbind clears the same eight fields so the activity no longer holds the views. bind must run
 * after the content view is set, because every lookup is required.
 */
package com.brarivo.gobackdoor.activity.versionthree.adpush;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class AdCenterActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.versionthree.adpush.AdCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap on back calls finish only once. Every listener passes the clicked
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, tab strip and pager are only bound to fields and get no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_type_video, "field 'llTypeVideo' and method 'onViewClicked'");
    target.llTypeVideo = finder.castView(view, R.id.ll_type_video, "field 'llTypeVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type_zixun, "field 'llTypeZixun' and method 'onViewClicked'");
    target.llTypeZixun = finder.castView(view, R.id.ll_type_zixun, "field 'llTypeZixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type_jiaodiantu, "field 'llTypeJiaodiantu' and method 'onViewClicked'");
    target.llTypeJiaodiantu = finder.castView(view, R.id.ll_type_jiaodiantu, "field 'llTypeJiaodiantu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type_shop, "field 'llTypeShop' and method 'onViewClicked'");
    target.llTypeShop = finder.castView(view, R.id.ll_type_shop, "field 'llTypeShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field that bind set; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llTypeVideo = null;
    target.llTypeZixun = null;
    target.llTypeJiaodiantu = null;
    target.llTypeShop = null;
  }
}
