/*
 * Binds the local store screen's views into a LocalStoreActivity instance. bind looks up each
 * required view by resource id in the source, casts it into the matching target field, and
 * attaches click listeners that send both the back row and the buy button to one
 * onViewClicked(View) handler. unbind sets the same six fields back to null. bind must run before
 * anything reads these fields, and after unbind they are null again.
 */
package com.brarivo.gobackdoor.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.R;
import com.youth.banner.Banner;

public class LocalStoreActivity$$ViewBinder<T extends LocalStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the
        // description string names the field and method in that failure.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The debouncing listener keeps rapid repeat taps from all being delivered, and it passes
        // the tapped view so the handler can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'onViewClicked'");
        target.tvToBuy = (TextView) finder.castView(view, R.id.tv_to_buy, "field 'tvToBuy'");
        // The buy button shares the back row's handler, and onViewClicked tells the two apart by
        // R.id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
        target.easyrefreshlayout = (EasyRefreshLayout) finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    }

    @Override
    public void unbind(T target) {
        target.llBack = null;
        target.tvTitle = null;
        target.banner = null;
        target.recyclerView = null;
        target.tvToBuy = null;
        target.easyrefreshlayout = null;
    }
}
