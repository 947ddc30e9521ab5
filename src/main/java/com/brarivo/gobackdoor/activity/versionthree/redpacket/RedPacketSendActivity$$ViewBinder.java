/*
 * Finds each view of RedPacketSendActivity's layout by id, casts it and stores it in the activity
 * field of the same name. For four of them (the back row, the ad chooser row, the confirm button
 * and the location chooser row) it also installs a click listener that forwards to the activity's
 * single onViewClicked handler. bind has to run before the activity touches any of these fields.
 * unbind sets the same fifteen fields back to null so the activity stops holding its views.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

// Generated code from Butter Knife. Do not modify!
public class RedPacketSendActivity$$ViewBinder<T extends RedPacketSendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved against source with findRequiredView, which fails with the quoted
   * description when an id is absent from the layout, so every id listed here must exist in the
   * inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap sends only one call to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All four listeners pass the tapped view through unchanged, and onViewClicked chooses its
        // action by switching on that view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_sum_money, "field 'etSumMoney'");
    target.etSumMoney = finder.castView(view, R.id.et_sum_money, "field 'etSumMoney'");
    view = finder.findRequiredView(source, R.id.et_sum_count, "field 'etSumCount'");
    target.etSumCount = finder.castView(view, R.id.et_sum_count, "field 'etSumCount'");
    view = finder.findRequiredView(source, R.id.tv_loc, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.tv_loc, "field 'tvLoc'");
    view = finder.findRequiredView(source, R.id.ll_choose_loc, "field 'llChooseLoc'");
    target.llChooseLoc = finder.castView(view, R.id.ll_choose_loc, "field 'llChooseLoc'");
    view = finder.findRequiredView(source, R.id.tv_ad_selected, "field 'tvAdSelected'");
    target.tvAdSelected = finder.castView(view, R.id.tv_ad_selected, "field 'tvAdSelected'");
    view = finder.findRequiredView(source, R.id.ll_choose_ad, "field 'llChooseAd' and method 'onViewClicked'");
    target.llChooseAd = finder.castView(view, R.id.ll_choose_ad, "field 'llChooseAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sum_money, "field 'tvSumMoney'");
    target.tvSumMoney = finder.castView(view, R.id.tv_sum_money, "field 'tvSumMoney'");
    // A tap on this button starts the validation and payment flow in the activity, so the debounce
    // above keeps one quick double tap from opening two payment dialogs.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose_loc, "field 'rlChooseLoc' and method 'onViewClicked'");
    target.rlChooseLoc = finder.castView(view, R.id.rl_choose_loc, "field 'rlChooseLoc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'tvAdTitle'");
    target.tvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'tvAdTitle'");
    view = finder.findRequiredView(source, R.id.tv_ad_type, "field 'tvAdType'");
    target.tvAdType = finder.castView(view, R.id.tv_ad_type, "field 'tvAdType'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.etSumMoney = null;
    target.etSumCount = null;
    target.tvLoc = null;
    target.llChooseLoc = null;
    target.tvAdSelected = null;
    target.llChooseAd = null;
    target.tvSumMoney = null;
    target.btnSure = null;
    target.rlChooseLoc = null;
    target.ivCover = null;
    target.tvAdTitle = null;
    target.tvAdType = null;
    target.cardView = null;
  }
}
