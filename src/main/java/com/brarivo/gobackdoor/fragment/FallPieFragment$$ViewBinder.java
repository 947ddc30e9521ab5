/*
 * Connects a FallPieFragment's @Bind fields and its onViewClicked method to the views of its
 * layout through ButterKnife's Finder. bind looks up each view by id in the source, casts it to
 * the field's type and stores it on the target. Five of the views get a debouncing click listener
 * that forwards the clicked view to onViewClicked: the more-detail row, the deposit, accumulative
 * and balance figures, and the withdraw row. unbind sets the same eleven fields back to null, so
 * the fragment holds none of these views once its view is torn down.
 */
package com.brarivo.gobackdoor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.NumberAnimTextView;
import com.brarivo.gobackdoor.view.WaveLoadingView;

public class FallPieFragment$$ViewBinder<T extends FallPieFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each listener has to be attached right
    // after its own cast, while view still refers to that id's view.
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field, plus the click method where one is bound, in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_more_detail, "field 'llMoreDetail' and method 'onViewClicked'");
    target.llMoreDetail = finder.castView(view, R.id.ll_more_detail, "field 'llMoreDetail'");
    // The listener ignores a repeat click posted before the first one has been handled, so a
    // double tap starts at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, and onViewClicked tells the views apart by
        // switching on the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveLoadingView'");
    target.waveLoadingView = finder.castView(view, R.id.waveLoadingView, "field 'waveLoadingView'");
    view = finder.findRequiredView(source, R.id.tv_today_income, "field 'tvTodayIncome'");
    target.tvTodayIncome = finder.castView(view, R.id.tv_today_income, "field 'tvTodayIncome'");
    view = finder.findRequiredView(source, R.id.tv_balance_withdraw, "field 'tvBalanceWithdraw'");
    target.tvBalanceWithdraw = finder.castView(view, R.id.tv_balance_withdraw, "field 'tvBalanceWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onViewClicked'");
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_accumulative, "field 'tvAccumulative' and method 'onViewClicked'");
    target.tvAccumulative = finder.castView(view, R.id.tv_accumulative, "field 'tvAccumulative'");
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
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_temp, "field 'tvWithdrawTemp'");
    target.tvWithdrawTemp = finder.castView(view, R.id.tv_withdraw_temp, "field 'tvWithdrawTemp'");
    view = finder.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onViewClicked'");
    target.llWithdraw = finder.castView(view, R.id.ll_withdraw, "field 'llWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This list must mirror bind, so a field added there needs a null here as well; the fragment's
    // reply callback checks one of these fields for null to tell whether its view is gone.
    target.tvTitle = null;
    target.llMoreDetail = null;
    target.waveLoadingView = null;
    target.tvTodayIncome = null;
    target.tvBalanceWithdraw = null;
    target.tvDeposit = null;
    target.tvAccumulative = null;
    target.tvBalance = null;
    target.tvWithdraw = null;
    target.tvWithdrawTemp = null;
    target.llWithdraw = null;
  }
}
