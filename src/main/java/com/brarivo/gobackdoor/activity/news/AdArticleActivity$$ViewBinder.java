/*
 * Connects AdArticleActivity's fields to the views of its layout. bind finds each id in the source
 * and casts the view into the same-named field of the target. For the back row and the call text,
 * it also attaches a DebouncingOnClickListener that hands the tapped view to onViewClicked. The
 * other six views are bound only for AdArticleActivity to fill in. unbind sets all eight fields
 * back to null, and bind has to have run, through ButterKnife.bind in onCreate, before any field
 * is used.
 */
package com.brarivo.gobackdoor.activity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class AdArticleActivity$$ViewBinder<T extends AdArticleActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what findRequiredView and castView report when the id is
        // missing or the view's type differs from the field's.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content_title, "field 'tvContentTitle'");
        target.tvContentTitle = finder.castView(view, R.id.tv_content_title, "field 'tvContentTitle'");
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_content_text, "field 'tvContentText'");
        target.tvContentText = finder.castView(view, R.id.tv_content_text, "field 'tvContentText'");
        view = finder.findRequiredView(source, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
        target.recyclerViewQrcode = finder.castView(view, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
        // The call text shares onViewClicked with the back row, and the handler separates the two
        // by view id.
        view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the target's references are cleared; the listeners set in bind remain on the views.
     */
    @Override public void unbind(T target) {
        target.llBack = null;
        target.tvTitle = null;
        target.tvContentTitle = null;
        target.tvAuthor = null;
        target.tvDate = null;
        target.tvContentText = null;
        target.recyclerViewQrcode = null;
        target.tvCall = null;
    }
}
