/*
 * Wires the ad management screen's views into AdManageActivity. bind looks up each view by
 * resource id in source and casts it into the matching field of target. For the back row and both
 * add-ad rows it also attaches a click listener that forwards to target.onViewClicked. unbind
 * clears the same ten fields. bind has to run before the activity reads any of these fields, which
 * AdManageActivity ensures by calling ButterKnife.bind right after setContentView.
 */
package com.brarivo.gobackdoor.activity.mine.adOld;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class AdManageActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.mine.adOld.AdManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so every
    // id bound here must exist in the inflated layout; the description string only appears in that
    // error.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
    // once; all three listeners share that one handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_empty_add_ad, "field 'llAddAdEmpty' and method 'onViewClicked'");
    target.llAddAdEmpty = finder.castView(view, R.id.ll_empty_add_ad, "field 'llAddAdEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_ad, "field 'llAddAd' and method 'onViewClicked'");
    target.llAddAd = finder.castView(view, R.id.ll_add_ad, "field 'llAddAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_location, "field 'tvTopLocation'");
    target.tvTopLocation = finder.castView(view, R.id.tv_top_location, "field 'tvTopLocation'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_empty_view, "field 'llEmptyView'");
    target.llEmptyView = finder.castView(view, R.id.ll_empty_view, "field 'llEmptyView'");
    view = finder.findRequiredView(source, R.id.ll_not_empty_view, "field 'llNotEmptyView'");
    target.llNotEmptyView = finder.castView(view, R.id.ll_not_empty_view, "field 'llNotEmptyView'");
  }

  /**
   * Nulls the ten fields set in bind; code that reads them afterwards, such as the activity's
   * scroll listener moving tvTopLocation, would see null.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llAddAdEmpty = null;
    target.llAddAd = null;
    target.tvTopLocation = null;
    target.recyclerview = null;
    target.llEmptyView = null;
    target.llNotEmptyView = null;
  }
}
