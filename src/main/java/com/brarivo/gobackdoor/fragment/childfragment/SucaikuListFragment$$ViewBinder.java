/*
 * Connects the fragment's RecyclerView and EasyRefreshLayout fields to views in the inflated
 * layout by id through ButterKnife's Finder. It sets them back to null on unbind, so code that
 * runs later can tell the view is gone.
 */
package com.brarivo.gobackdoor.fragment.childfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.R;

public class SucaikuListFragment$$ViewBinder<T extends SucaikuListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView treats a missing id as an error, and the text names the field in that
        // error, so bind either sets both fields or fails.
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
        target.easyrefreshlayout = (EasyRefreshLayout) finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    }

    /**
     * The fragment's network callbacks check these two fields for null to drop results that arrive
     * after the view was destroyed.
     */
    @Override public void unbind(T target) {
        target.recyclerview = null;
        target.easyrefreshlayout = null;
    }

}
