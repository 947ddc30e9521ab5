/*
 * Connects ChooseWechatVideoActivity's annotated fields to the views of its layout and sends taps
 * on the back and right-hand views to the activity's onViewClicked. bind looks up each id in the
 * source, casts the view to the field's type and stores it on the target. unbind clears those same
 * five fields. bind must run after the layout is set, because every lookup is required.
 */
package com.brarivo.gobackdoor.activity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class ChooseWechatVideoActivity$$ViewBinder<T extends ChooseWechatVideoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description if an id is absent from the layout, so
     * all five views must exist. Both click listeners are debounced and pass on the tapped view,
     * so onViewClicked can tell back from right by its id.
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
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frame_container, "field 'frameContainer'");
        target.frameContainer = finder.castView(view, R.id.frame_container, "field 'frameContainer'");
    }

    /**
     * Drops the view references so the activity keeps no views once unbound; the click listeners
     * stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.llBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.tvRight = null;
        target.frameContainer = null;
    }
}
