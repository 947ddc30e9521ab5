/*
 * Binds MineFansActivity's back row, title, three count TextViews and RecyclerView to its fields
 * by resource id, and clears them on unbind. Only the back row gets a click listener. It calls the
 * no-argument onViewClicked, so the clicked view is not passed on. Every lookup uses
 * findRequiredView, so the layout given as source must contain all six ids.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class MineFansActivity$$ViewBinder<T extends MineFansActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // Debounced so that repeated taps before the first is handled do not call finish more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.tv_success_count, "field 'tvSuccessCount'");
        target.tvSuccessCount = finder.castView(view, R.id.tv_success_count, "field 'tvSuccessCount'");

        view = finder.findRequiredView(source, R.id.tv_first_level, "field 'tvFirstLevel'");
        target.tvFirstLevel = finder.castView(view, R.id.tv_first_level, "field 'tvFirstLevel'");

        view = finder.findRequiredView(source, R.id.tv_second_level, "field 'tvSecondLevel'");
        target.tvSecondLevel = finder.castView(view, R.id.tv_second_level, "field 'tvSecondLevel'");

        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        // castView casts to the field's declared type, so the view with this id has to be a
        // RecyclerView.
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same six fields that bind sets; the listener stays attached to the back row.
        target.llBack = null;
        target.tvTitle = null;
        target.tvSuccessCount = null;
        target.tvFirstLevel = null;
        target.tvSecondLevel = null;
        target.recyclerview = null;
    }
}
