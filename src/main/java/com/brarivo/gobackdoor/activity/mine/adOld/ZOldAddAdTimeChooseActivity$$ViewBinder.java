/*
 * Connects ZOldAddAdTimeChooseActivity's annotated view fields and click handlers to its inflated
 * layout. bind looks up each view id through the Finder, casts it into the matching target field
 * and, for clickable ids, attaches a debounced listener that forwards to the target's
 * onViewClicked. unbind clears the same eight fields, and bind needs the layout already set
 * because every lookup is required.
 */
package com.brarivo.gobackdoor.activity.mine.adOld;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class ZOldAddAdTimeChooseActivity$$ViewBinder<T extends ZOldAddAdTimeChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field and method so that failure points at this binding.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debounced listener drops a click that arrives while an earlier one is still pending,
    // then passes the clicked view to onViewClicked(View), which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onViewClicked'");
    target.llCheckAll = finder.castView(view, R.id.ll_check_all, "field 'llCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_suspension, "field 'llSuspension' and method 'onViewClicked'");
    target.llSuspension = finder.castView(view, R.id.ll_suspension, "field 'llSuspension'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_suspension, "field 'ivSuspension' and method 'onViewClicked'");
    target.ivSuspension = finder.castView(view, R.id.iv_suspension, "field 'ivSuspension'");
    // Unlike the other clickable views, iv_suspension forwards to the no-argument onViewClicked
    // overload, so it never reaches the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_suspension, "field 'tvSuspension'");
    target.tvSuspension = finder.castView(view, R.id.tv_suspension, "field 'tvSuspension'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, so the views of a destroyed layout are not kept reachable
    // from the target.
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llCheckAll = null;
    target.recyclerview = null;
    target.llSuspension = null;
    target.ivSuspension = null;
    target.tvSuspension = null;
  }
}
