/*
 * Binds the five views of the care/fans screen to CareFansActivity's fields and makes the back
 * layout call target.onViewClicked, which takes no argument. unbind nulls those same five fields.
 */
package com.brarivo.gobackdoor.activity.newsold;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class CareFansActivity$$ViewBinder<T extends CareFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler has no parameter; back is the
        // only clickable view here.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The tab strip and both lists are bound without listeners; tab switching is wired by the
    // activity itself.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.care_recyclerview, "field 'careRecyclerview'");
    target.careRecyclerview = finder.castView(view, R.id.care_recyclerview, "field 'careRecyclerview'");
    view = finder.findRequiredView(source, R.id.fans_recyclerview, "field 'fansRecyclerview'");
    target.fansRecyclerview = finder.castView(view, R.id.fans_recyclerview, "field 'fansRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.careRecyclerview = null;
    target.fansRecyclerview = null;
  }
}
