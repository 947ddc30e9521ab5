/*
 * Binds the activity's layout views into its fields and attaches debounced click handlers to the
 * back and right views, then clears those fields again on unbind. bind needs the content view
 * already set, because each view is looked up through the finder on source, and a missing id fails
 * with the quoted field name. unbind nulls the same seven fields that bind filled.
 */
package com.brarivo.gobackdoor.activity.newsold;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.MyWebView;

public class NewsDetailOldActivity$$ViewBinder<T extends NewsDetailOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The description names both the field and the handler, so a lookup failure reports every use
    // of this view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onLlBackClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The listener goes on the found view, not the cast field; DebouncingOnClickListener drops
    // rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onIvRightClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRightClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_whole_bottom, "field 'llWholeBottom'");
    target.llWholeBottom = finder.castView(view, R.id.ll_whole_bottom, "field 'llWholeBottom'");
    view = finder.findRequiredView(source, R.id.frame_container, "field 'frameContainer'");
    target.frameContainer = finder.castView(view, R.id.frame_container, "field 'frameContainer'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.webView = null;
    target.recyclerview = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llWholeBottom = null;
    target.frameContainer = null;
  }
}
