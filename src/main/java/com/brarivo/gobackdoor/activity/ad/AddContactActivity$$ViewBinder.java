/*
 * Connects AddContactActivity's fields to views in its layout and sends the clicks of four of
 * those views to one handler. bind looks up each of the nine ids in source, casts the view to the
 * field's type and stores it on the target. unbind clears the same nine fields.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

/**
 * Bound to the activity type or any subclass of it, so a subclass reuses this binding.
 */
public class AddContactActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.ad.AddContactActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each setOnClickListener call must follow the
        // lookup of its own view, or the listener lands on the wrong one.
        View view;
        // findRequiredView fails with the quoted description when source has no view with this id,
        // so every id bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The back, add-mobile, add-QR and confirm views all call the same onViewClicked, which
        // tells them apart by view id; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = finder.findRequiredView(source, R.id.tv_add_mobile, "field 'tvAddMobile' and method 'onViewClicked'");
        target.tvAddMobile = finder.castView(view, R.id.tv_add_mobile, "field 'tvAddMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerView_mobile, "field 'recyclerViewMobile'");
        target.recyclerViewMobile = finder.castView(view, R.id.recyclerView_mobile, "field 'recyclerViewMobile'");
        view = finder.findRequiredView(source, R.id.rl_add_qrcode, "field 'rlAddQrcode' and method 'onViewClicked'");
        target.rlAddQrcode = finder.castView(view, R.id.rl_add_qrcode, "field 'rlAddQrcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
        target.recyclerViewQrcode = finder.castView(view, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
        view = finder.findRequiredView(source, R.id.tv_choosed_mobile, "field 'tvChoosedMobile'");
        target.tvChoosedMobile = finder.castView(view, R.id.tv_choosed_mobile, "field 'tvChoosedMobile'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.llBack = null;
        target.tvTitle = null;
        target.etMobile = null;
        target.tvAddMobile = null;
        target.recyclerViewMobile = null;
        target.rlAddQrcode = null;
        target.recyclerViewQrcode = null;
        target.tvChoosedMobile = null;
        target.tvConfirm = null;
    }
}
