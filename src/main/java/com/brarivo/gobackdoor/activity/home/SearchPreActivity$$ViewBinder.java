/*
 * Connects SearchPreActivity to its layout. bind finds five views by id in source and stores each
 * one in the matching field of the target. It also gives the back and right-hand views a click
 * listener that calls onViewClicked. unbind clears the same five fields so the activity no longer
 * holds the views.
 */
package com.brarivo.gobackdoor.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class SearchPreActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.home.SearchPreActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description string when the id is absent, so every
		// id looked up here must exist in the layout passed to bind.
		view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
		target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
		// DebouncingOnClickListener ignores a repeat click that lands before the main thread
		// resets it, so a fast double tap reaches onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.recyclerview_recently, "field 'recyclerviewRecently'");
		target.recyclerviewRecently = finder.castView(view, R.id.recyclerview_recently, "field 'recyclerviewRecently'");
		view = finder.findRequiredView(source, R.id.recyclerview_hot, "field 'recyclerviewHot'");
		target.recyclerviewHot = finder.castView(view, R.id.recyclerview_hot, "field 'recyclerviewHot'");
		view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
		target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
	}

	@Override
	public void unbind(T target) {
		target.llBack = null;
		target.tvRight = null;
		target.recyclerviewRecently = null;
		target.recyclerviewHot = null;
		target.etQuery = null;
	}
}
