/*
 * Connects the preview screen's layout views to the fields of a PreviewTaobaoActivity and wires
 * the back row's click to its onViewClicked method. bind looks up each view by id in source, casts
 * it to the field's type and stores it on target. unbind clears the same six fields so the
 * activity no longer holds its views.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.RoundImageView;

public class PreviewTaobaoActivity$$ViewBinder<T extends PreviewTaobaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description text if the id is absent from the layout,
    // so every id used here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap on the back row
    // calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'tvAdTitle'");
    target.tvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'tvAdTitle'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'");
    target.tvPriceOrigin = finder.castView(view, R.id.tv_price_origin, "field 'tvPriceOrigin'");
    view = finder.findRequiredView(source, R.id.tv_price_actual, "field 'tvPriceActual'");
    target.tvPriceActual = finder.castView(view, R.id.tv_price_actual, "field 'tvPriceActual'");
  }

  @Override
  public void unbind(T target) {
    // Must null exactly the fields that bind sets; a field set in bind but left out here keeps its
    // view reachable after unbind.
    target.llBack = null;
    target.tvTitle = null;
    target.tvAdTitle = null;
    target.ivCover = null;
    target.tvPriceOrigin = null;
    target.tvPriceActual = null;
  }
}
