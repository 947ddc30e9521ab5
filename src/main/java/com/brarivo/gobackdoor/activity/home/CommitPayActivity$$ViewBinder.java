/*
 * Binds the layout's views into a CommitPayActivity for ButterKnife. bind looks up each required
 * view by resource id and casts it into the matching target field. For the five clickable views
 * (back row, change-address row, minus icon, plus icon, commit button) it also attaches a
 * debounced listener that forwards to the target's single onViewClicked handler. unbind clears the
 * same twelve fields, so the activity stops holding view references. bind has to run after the
 * layout is set, because findRequiredView throws when an id is missing from the source.
 */
package com.brarivo.gobackdoor.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class CommitPayActivity$$ViewBinder<T extends CommitPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures target, not view, so
        // reassigning view afterwards does not change where earlier listeners forward.
        View view;
        // The description string is used only in the error message thrown when this id is absent
        // from the source.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {

                // The clicked view is passed through, so the target's handler can tell the five
                // sources apart by id.
                target.onViewClicked(p0);
            }
        });
        // Display-only views get a field but no listener.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
        target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.rl_change_address, "field 'rlChangeAddress' and method 'onViewClicked'");
        target.rlChangeAddress = finder.castView(view, R.id.rl_change_address, "field 'rlChangeAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {

                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        // The minus icon and the plus icon both route into the same onViewClicked, which
        // dispatches on the view id.
        view = finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
        target.ivSub = finder.castView(view, R.id.iv_sub, "field 'ivSub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {

                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_num_bottom, "field 'tvOrderNumBottom'");
        target.tvOrderNumBottom = finder.castView(view, R.id.tv_order_num_bottom, "field 'tvOrderNumBottom'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {

                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_all_price, "field 'tvOrderAllPrice'");
        target.tvOrderAllPrice = finder.castView(view, R.id.tv_order_all_price, "field 'tvOrderAllPrice'");
        // The commit button is the last binding and also forwards to onViewClicked, where it opens
        // the payment choice.
        view = finder.findRequiredView(source, R.id.tv_commit_pay, "field 'tvCommitPay' and method 'onViewClicked'");
        target.tvCommitPay = finder.castView(view, R.id.tv_commit_pay, "field 'tvCommitPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {

                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the twelve fields that bind set. The click listeners remain attached to the
     * views themselves.
     */
    @Override public void unbind(T target) {
        target.llBack = null;
        target.tvTitle = null;
        target.tvRealName = null;
        target.tvMobile = null;
        target.tvAddress = null;
        target.rlChangeAddress = null;
        target.tvOrderNum = null;
        target.ivSub = null;
        target.tvOrderNumBottom = null;
        target.ivAdd = null;
        target.tvOrderAllPrice = null;
        target.tvCommitPay = null;
    }
}
