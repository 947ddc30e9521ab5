/*
 * Connects NewsSearchPreActivity's back button, search button, hot-term grid and query field to
 * the activity's fields, and sends taps on the two buttons to onViewClicked along with the tapped
 * view. unbind clears the same four fields that bind set.
 */
package com.brarivo.gobackdoor.activity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class NewsSearchPreActivity$$ViewBinder<T extends NewsSearchPreActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout missing any of these ids fails at bind time with the
     * quoted description. The click listeners are debounced, so repeated taps arriving together
     * are dropped.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerview_hot, "field 'recyclerviewHot'");
        target.recyclerviewHot = finder.castView(view, R.id.recyclerview_hot, "field 'recyclerviewHot'");
        view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
        target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
    }

    /**
     * Clearing the references lets the activity be released without holding on to its views.
     */
    @Override public void unbind(T target) {
        target.llBack = null;
        target.tvRight = null;
        target.recyclerviewHot = null;
        target.etQuery = null;
    }
}
