/*
 * Wires MarginMoneyActivity's views from the layout. bind looks up each required view by id and
 * casts it into the target field of the same name. For the back row, the three tier rows and the
 * commit view, it also installs a click listener that forwards the clicked view to onViewClicked.
 * unbind clears the same nine fields, so the target no longer holds the views.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class MarginMoneyActivity$$ViewBinder<T extends MarginMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted description if the id
   * is absent from source, so the layout must contain every one of these ids. The description
   * names both the field and the method when the view also gets a click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // A DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still pending in the same frame, so a quick double tap reaches onViewClicked only once. All
    // five listeners call the same method, and its switch on the view id tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_zhekou_sanzhe, "field 'llZhekouSanzhe' and method 'onViewClicked'");
    target.llZhekouSanzhe = finder.castView(view, R.id.ll_zhekou_sanzhe, "field 'llZhekouSanzhe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhekou_sizhe, "field 'llZhekouSizhe' and method 'onViewClicked'");
    target.llZhekouSizhe = finder.castView(view, R.id.ll_zhekou_sizhe, "field 'llZhekouSizhe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhekou_wuzhe, "field 'llZhekouWuzhe' and method 'onViewClicked'");
    target.llZhekouWuzhe = finder.castView(view, R.id.ll_zhekou_wuzhe, "field 'llZhekouWuzhe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChoosedPrice gets no listener, but its text is what the commit click later reads to decide
    // the amount.
    view = finder.findRequiredView(source, R.id.tv_choosed_price, "field 'tvChoosedPrice'");
    target.tvChoosedPrice = finder.castView(view, R.id.tv_choosed_price, "field 'tvChoosedPrice'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_zhekou_tips, "field 'tvZhekouTips'");
    target.tvZhekouTips = finder.castView(view, R.id.tv_zhekou_tips, "field 'tvZhekouTips'");
  }

  /**
   * Sets every field that bind filled back to null; the click listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.llZhekouSanzhe = null;
    target.llZhekouSizhe = null;
    target.llZhekouWuzhe = null;
    target.tvChoosedPrice = null;
    target.tvCommit = null;
    target.tvPrice = null;
    target.tvZhekouTips = null;
  }
}
