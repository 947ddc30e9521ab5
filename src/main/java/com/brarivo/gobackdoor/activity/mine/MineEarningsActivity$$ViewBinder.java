/*
 * Wires MineEarningsActivity's views to its annotated fields and to its click handler through
 * ButterKnife. bind looks up each required view in source by resource id, casts it to the field's
 * type and stores it on target, and unbind nulls those same fields. The back row and the
 * more-detail text both forward debounced clicks to target.onViewClicked, which chooses an action
 * by view id. bind must run after the layout is set, because every lookup requires its id to be
 * present in source.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class MineEarningsActivity$$ViewBinder<T extends MineEarningsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so if the view is missing the
        // resulting error says which binding failed.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The debouncing listener drops a second tap that comes before the first has been handled,
        // so a rapid double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the activity can tell ll_back from
                // tv_more_detail by its id.
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.tv_today_income, "field 'tvTodayIncome'");
        target.tvTodayIncome = finder.castView(view, R.id.tv_today_income, "field 'tvTodayIncome'");

        view = finder.findRequiredView(source, R.id.tv_tommorow_income, "field 'tvTommorowIncome'");
        target.tvTommorowIncome = finder.castView(view, R.id.tv_tommorow_income, "field 'tvTommorowIncome'");

        view = finder.findRequiredView(source, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'");
        target.tvYesterdayIncome = finder.castView(view, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'");

        view = finder.findRequiredView(source, R.id.tv_total_income, "field 'tvTotalIncome'");
        target.tvTotalIncome = finder.castView(view, R.id.tv_total_income, "field 'tvTotalIncome'");

        view = finder.findRequiredView(source, R.id.tv_more_detail, "field 'tvMoreDetail' and method 'onViewClicked'");
        target.tvMoreDetail = finder.castView(view, R.id.tv_more_detail, "field 'tvMoreDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the seven fields set in bind; the click listeners attached there are left
        // on the views.
        target.llBack = null;
        target.tvTitle = null;
        target.tvTodayIncome = null;
        target.tvTommorowIncome = null;
        target.tvYesterdayIncome = null;
        target.tvTotalIncome = null;
        target.tvMoreDetail = null;
    }
}
