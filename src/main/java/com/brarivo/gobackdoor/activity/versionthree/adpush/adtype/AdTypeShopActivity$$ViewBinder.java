/*
 * Binds the shop-ad screen's views into the activity's fields and routes four of them to its click
 * handler. bind finds each required view by id in the source, casts it into the matching field on
 * the target, and gives the back row, location row, contact row and commit button a debouncing
 * listener that forwards to target.onViewClicked. unbind nulls the same thirteen fields that bind
 * set.
 */
package com.brarivo.gobackdoor.activity.versionthree.adpush.adtype;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

/**
 * Generic over subclasses of the activity so one binder serves any of them, since it only touches
 * fields and the handler declared there.
 */
public class AdTypeShopActivity$$ViewBinder<T extends AdTypeShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the failure that findRequiredView
    // raises for a missing id says what depends on that view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here; the activity sets this title text in initView.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_goods_title, "field 'etGoodsTitle'");
    target.etGoodsTitle = finder.castView(view, R.id.et_goods_title, "field 'etGoodsTitle'");
    view = finder.findRequiredView(source, R.id.et_origin_price, "field 'etOriginPrice'");
    target.etOriginPrice = finder.castView(view, R.id.et_origin_price, "field 'etOriginPrice'");
    view = finder.findRequiredView(source, R.id.et_now_price, "field 'etNowPrice'");
    target.etNowPrice = finder.castView(view, R.id.et_now_price, "field 'etNowPrice'");
    view = finder.findRequiredView(source, R.id.et_goods_link, "field 'etGoodsLink'");
    target.etGoodsLink = finder.castView(view, R.id.et_goods_link, "field 'etGoodsLink'");
    view = finder.findRequiredView(source, R.id.tv_loc, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.tv_loc, "field 'tvLoc'");
    // This row shares onViewClicked with the other three views; the handler tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.rl_choose_loc, "field 'rlChooseLoc' and method 'onViewClicked'");
    target.rlChooseLoc = finder.castView(view, R.id.rl_choose_loc, "field 'rlChooseLoc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rl_add_contact binds to the field rlContact; the two names differ.
    view = finder.findRequiredView(source, R.id.rl_add_contact, "field 'rlContact' and method 'onViewClicked'");
    target.rlContact = finder.castView(view, R.id.rl_add_contact, "field 'rlContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choosed_mobile, "field 'tvChoosedMobile'");
    target.tvChoosedMobile = finder.castView(view, R.id.tv_choosed_mobile, "field 'tvChoosedMobile'");
    // Both recycler views are bound without adapters; the activity attaches those later.
    view = finder.findRequiredView(source, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
    target.recyclerViewQrcode = finder.castView(view, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
    view = finder.findRequiredView(source, R.id.recyclerView_area, "field 'recyclerViewArea'");
    target.recyclerViewArea = finder.castView(view, R.id.recyclerView_area, "field 'recyclerViewArea'");
  }

  /**
   * Clears every field bind assigned, so the activity holds no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.etGoodsTitle = null;
    target.etOriginPrice = null;
    target.etNowPrice = null;
    target.etGoodsLink = null;
    target.tvLoc = null;
    target.rlChooseLoc = null;
    target.rlContact = null;
    target.btnCommit = null;
    target.tvChoosedMobile = null;
    target.recyclerViewQrcode = null;
    target.recyclerViewArea = null;
  }
}
