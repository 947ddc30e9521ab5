/*
 * Connects SearchResultActivity to its layout. bind finds nine required views by id in source and
 * casts each one into the same-named field of the target. Six of them get a debouncing click
 * listener that calls onViewClicked with the clicked view: the back button, the search button, the
 * three sort tabs and the display-style toggle. unbind nulls the same nine fields.
 */
package com.brarivo.gobackdoor.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class SearchResultActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.home.SearchResultActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup fails with its description string if the id is missing from the layout, so
		// bind stops at the first absent view.
		view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
		target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
		// All six listeners share onViewClicked, which tells them apart by view id, so each bound
		// view must keep the id used here.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
		// castView returns the view typed to its field, here EasyRefreshLayout; a view of another
		// type under this id fails at the cast with the field description.
		target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
		target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
		view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onViewClicked'");
		target.tvSynthesize = finder.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
		target.tvSalesVolume = finder.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_hand_price, "field 'tvHandPrice' and method 'onViewClicked'");
		target.tvHandPrice = finder.castView(view, R.id.tv_hand_price, "field 'tvHandPrice'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_display_style, "field 'ivDisplayStyle' and method 'onViewClicked'");
		target.ivDisplayStyle = finder.castView(view, R.id.iv_display_style, "field 'ivDisplayStyle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// etQuery gets no listener; its text is read when the search button is clicked.
		view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
		target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
	}

	@Override
	public void unbind(T target) {
		// Clears the nine references set in bind so the views are no longer reachable through the
		// activity.
		target.llBack = null;
		target.easyrefreshlayout = null;
		target.recyclerview = null;
		target.tvRight = null;
		target.tvSynthesize = null;
		target.tvSalesVolume = null;
		target.tvHandPrice = null;
		target.ivDisplayStyle = null;
		target.etQuery = null;
	}
}
