/*
 * Connects HomeFragment's view fields to the views of its inflated layout, and later releases
 * them. bind looks up each id through the ButterKnife Finder and casts the result to the field's
 * declared type. For the seven clickable ids it also attaches a debouncing listener that forwards
 * to the fragment's single onViewClicked handler. unbind nulls the same seventeen fields, so bind
 * has to run before any of them is read, and unbind once the fragment's view is gone.
 */
package com.brarivo.gobackdoor.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.StickyScrollView;
import com.xiaosu.VerticalRollingTextView;
import com.youth.banner.Banner;

/**
 * T is bounded by HomeFragment so the binder can write that class's package-visible fields
 * directly. Those fields must therefore keep non-private access.
 */
public class HomeFragment$$ViewBinder<T extends com.brarivo.gobackdoor.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
	  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Each id is found first, then cast, and clickable
		// ids are then given a listener through the same local.
		View view;
		// findRequiredView fails with the quoted description when the layout lacks this id. A
		// renamed or removed id in fragment_home therefore shows up at bind time rather than as a
		// null field later.
		view = finder.findRequiredView(source, R.id.stickyScrollView, "field 'stickyScrollView'");
		target.stickyScrollView = finder.castView(view, R.id.stickyScrollView, "field 'stickyScrollView'");
		view = finder.findRequiredView(source, R.id.ll_will_sticky_top, "field 'llWillStickyTop'");
		target.llWillStickyTop = finder.castView(view, R.id.ll_will_sticky_top, "field 'llWillStickyTop'");
		view = finder.findRequiredView(source, R.id.ll_sticky_itself, "field 'llStickyItself'");
		target.llStickyItself = finder.castView(view, R.id.ll_sticky_itself, "field 'llStickyItself'");
		view = finder.findRequiredView(source, R.id.ll_sticky_top, "field 'llStickyTop'");
		target.llStickyTop = finder.castView(view, R.id.ll_sticky_top, "field 'llStickyTop'");
		view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
		target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
		view = finder.findRequiredView(source, R.id.frameContainer, "field 'frameContainer'");
		target.frameContainer = finder.castView(view, R.id.frameContainer, "field 'frameContainer'");
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
		view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
		// The description names both the field and onViewClicked because this id serves both. A
		// missing view breaks the field and the click wiring together.
		view = finder.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onViewClicked'");
		target.tvSynthesize = finder.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'");
		// DebouncingOnClickListener drops a second click that arrives in quick succession, so a
		// fast double tap reaches onViewClicked once.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
			    public void doClick(View p0) {
					// Every clickable view forwards to this same method, which tells the views
					// apart by id.
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
		target.tvSalesVolume = finder.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
			    public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onViewClicked'");
		target.tvNewest = finder.castView(view, R.id.tv_newest, "field 'tvNewest'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
			    public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.tv_hand_price, "field 'tvHandPrice' and method 'onViewClicked'");
		target.tvHandPrice = finder.castView(view, R.id.tv_hand_price, "field 'tvHandPrice'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
			    public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		// The id ll_search_new fills the field named llSearch. Because the two names differ, a
		// search for either name alone misses the other.
		view = finder.findRequiredView(source, R.id.ll_search_new, "field 'llSearch' and method 'onViewClicked'");
		target.llSearch = finder.castView(view, R.id.ll_search_new, "field 'llSearch'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
			    public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.verticalRollingTextView, "field 'verticalRollingTextView'");
		target.verticalRollingTextView = finder.castView(view, R.id.verticalRollingTextView, "field 'verticalRollingTextView'");
		// The search text field is wired like a button, so a tap on it also goes to onViewClicked.
		view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
		target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
			    public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
		target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
			    public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
		target.banner = finder.castView(view, R.id.banner, "field 'banner'");
	}

	  @Override
	  public void unbind(T target) {
		target.stickyScrollView = null;
		target.llWillStickyTop = null;
		target.llStickyItself = null;
		target.llStickyTop = null;
		target.easyrefreshlayout = null;
		target.frameContainer = null;
		target.viewpager = null;
		target.tabLayout = null;
		target.tvSynthesize = null;
		target.tvSalesVolume = null;
		target.tvNewest = null;
		target.tvHandPrice = null;
		target.llSearch = null;
		target.verticalRollingTextView = null;
		target.etSearch = null;
		target.ivRight = null;
		target.banner = null;
	}
}
