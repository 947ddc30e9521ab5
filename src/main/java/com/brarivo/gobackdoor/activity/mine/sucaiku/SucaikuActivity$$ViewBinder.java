/*
 * Wires SucaikuActivity's layout to its fields. bind looks up each view id in the source and casts
 * it into the matching package-visible field of the target. For the back row and the two library
 * buttons, it also installs a DebouncingOnClickListener that forwards the tapped view to
 * onViewClicked. unbind clears the same five fields. bind must run before any field is read, which
 * onCreate does through ButterKnife.bind right after setContentView.
 */
package com.brarivo.gobackdoor.activity.mine.sucaiku;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class SucaikuActivity$$ViewBinder<T extends SucaikuActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView and castView report the quoted description when the id is missing from
        // the layout or the view's type does not match the field, so every id here must exist in
        // the layout the activity sets.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // All three clickable views share one handler, and onViewClicked tells them apart by view
        // id, so a new button needs both a listener here and a case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_sucai_me, "field 'btnSucaiMe' and method 'onViewClicked'");
        target.btnSucaiMe = finder.castView(view, R.id.btn_sucai_me, "field 'btnSucaiMe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_sucai_office, "field 'btnSucaiOffice' and method 'onViewClicked'");
        target.btnSucaiOffice = finder.castView(view, R.id.btn_sucai_office, "field 'btnSucaiOffice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    /**
     * Only the references on the target are cleared; the click listeners stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.llBack = null;
        target.btnSucaiMe = null;
        target.btnSucaiOffice = null;
        target.tabLayout = null;
        target.recyclerView = null;
    }
}
