/*
 * Binds the nine views of the material detail screen into the activity's fields. Three of them get
 * click listeners: the back area, the right-hand icon and the ad card. Each listener forwards to
 * onViewClicked and drops rapid repeat clicks. If any id is missing from the inflated layout,
 * findRequiredView throws with the quoted description, so the layout must contain all nine ids.
 * unbind nulls the same nine fields but leaves the listeners on the views.
 */
package com.brarivo.gobackdoor.activity.mine.sucaiku;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class SucaiDetailArticleActivity$$ViewBinder<T extends SucaiDetailArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views whose description names both a field and a method are the ones listed in @OnClick on
    // the activity; the rest are only bound.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity fills the web view later, and fills the ad cover and title only after its ad
    // request succeeds.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.iv_ad_cover, "field 'ivAdCover'");
    target.ivAdCover = finder.castView(view, R.id.iv_ad_cover, "field 'ivAdCover'");
    view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'tvAdTitle'");
    target.tvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'tvAdTitle'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onViewClicked'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_whole_bottom, "field 'llWholeBottom'");
    target.llWholeBottom = finder.castView(view, R.id.ll_whole_bottom, "field 'llWholeBottom'");
    // The activity uses frameContainer as the anchor for the share popup.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'frameContainer'");
    target.frameContainer = finder.castView(view, R.id.frame_container, "field 'frameContainer'");
  }

  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.webView = null;
    target.ivAdCover = null;
    target.tvAdTitle = null;
    target.cardView = null;
    target.llWholeBottom = null;
    target.frameContainer = null;
  }
}
