/*
 * Connects ShenggouFragment's view fields and click handler to an inflated layout, and later lets
 * go of them. bind looks up each id in source through the Finder and casts the view into the
 * matching target field. On four views (the search bar and three cover images) it also installs a
 * click listener that forwards to target.onViewClicked. unbind nulls the same eight fields, so it
 * pairs with an earlier bind on the same target.
 */
package com.brarivo.gobackdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class ShenggouFragment$$ViewBinder<T extends ShenggouFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a view missing from the layout
    // reports what needed it; the one view is then cast and also given the listener.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // Each click is forwarded with the clicked view, and onViewClicked chooses its action by that
    // view's id; the debouncing base filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are only looked up and cast.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.recyclerView_top, "field 'recyclerViewTop'");
    target.recyclerViewTop = finder.castView(view, R.id.recyclerView_top, "field 'recyclerViewTop'");
    view = finder.findRequiredView(source, R.id.iv_cover_a, "field 'ivCoverA' and method 'onViewClicked'");
    target.ivCoverA = finder.castView(view, R.id.iv_cover_a, "field 'ivCoverA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cover_b, "field 'ivCoverB' and method 'onViewClicked'");
    target.ivCoverB = finder.castView(view, R.id.iv_cover_b, "field 'ivCoverB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cover_c, "field 'ivCoverC' and method 'onViewClicked'");
    target.ivCoverC = finder.castView(view, R.id.iv_cover_c, "field 'ivCoverC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_shenggou, "field 'recyclerViewShenggou'");
    target.recyclerViewShenggou = finder.castView(view, R.id.recyclerView_shenggou, "field 'recyclerViewShenggou'");
    view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
  }

  /**
   * Only the fields are cleared; listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.llSearch = null;
    target.banner = null;
    target.recyclerViewTop = null;
    target.ivCoverA = null;
    target.ivCoverB = null;
    target.ivCoverC = null;
    target.recyclerViewShenggou = null;
    target.easyrefreshlayout = null;
  }
}
