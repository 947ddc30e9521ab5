/*
 * Connects the questions screen's views to the activity's fields and clears them again. bind finds
 * each view by id in source, casts it into the matching field of target, and attaches a click
 * handler to the back row that calls onViewClicked. unbind sets the same six fields to null. bind
 * must run after the layout is set, or a required lookup fails.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class QuestionsActivity$$ViewBinder<T extends QuestionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // ButterKnife's debouncing listener ignores further clicks until the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title and the four lists are bound as fields only and get no listeners.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview_new, "field 'recyclerviewNew'");
    target.recyclerviewNew = finder.castView(view, R.id.recyclerview_new, "field 'recyclerviewNew'");
    view = finder.findRequiredView(source, R.id.recyclerview_deposit, "field 'recyclerviewDeposit'");
    target.recyclerviewDeposit = finder.castView(view, R.id.recyclerview_deposit, "field 'recyclerviewDeposit'");
    view = finder.findRequiredView(source, R.id.recyclerview_withdraw, "field 'recyclerviewWithdraw'");
    target.recyclerviewWithdraw = finder.castView(view, R.id.recyclerview_withdraw, "field 'recyclerviewWithdraw'");
    view = finder.findRequiredView(source, R.id.recyclerview_orders, "field 'recyclerviewOrders'");
    target.recyclerviewOrders = finder.castView(view, R.id.recyclerview_orders, "field 'recyclerviewOrders'");
  }

  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.recyclerviewNew = null;
    target.recyclerviewDeposit = null;
    target.recyclerviewWithdraw = null;
    target.recyclerviewOrders = null;
  }
}
