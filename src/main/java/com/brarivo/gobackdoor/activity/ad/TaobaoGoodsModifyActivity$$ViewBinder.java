/*
 * Finds each view this activity's layout requires by id, casts it to the type of the matching
 * field and stores it on the target. Seven of the views also get a click listener that forwards to
 * the target's single onViewClicked handler. bind must run after the layout is set, because every
 * lookup is required. unbind later clears the same sixteen fields that bind filled.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.RoundImageView;

/**
 * Generic over T so a subclass of the activity can reuse this binder; fields are assigned
 * directly, so in the activity they must be visible from this package rather than private.
 */
public class TaobaoGoodsModifyActivity$$ViewBinder<T extends TaobaoGoodsModifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, in field order; each view is found, cast and stored before the next lookup
   * starts, and a missing id stops binding at that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is only needed until its field and
    // optional listener are set.
    View view;
    // findRequiredView fails with this description in its message when the id is not in the
    // layout, so a renamed id surfaces here rather than as a later null field.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView reports the field description if the found view is not the declared type, for
    // example if the layout's back button is not a LinearLayout.
    target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Butter Knife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap on back or commit triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = (View) finder.findRequiredView(source, R.id.et_origin_price, "field 'etOriginPrice'");
    target.etOriginPrice = (EditText) finder.castView(view, R.id.et_origin_price, "field 'etOriginPrice'");
    view = (View) finder.findRequiredView(source, R.id.et_actual_price, "field 'etActualPrice'");
    target.etActualPrice = (EditText) finder.castView(view, R.id.et_actual_price, "field 'etActualPrice'");
    view = (View) finder.findRequiredView(source, R.id.et_link, "field 'etLink'");
    target.etLink = (EditText) finder.castView(view, R.id.et_link, "field 'etLink'");
    view = (View) finder.findRequiredView(source, R.id.ll_pick_cover, "field 'llPickCover' and method 'onViewClicked'");
    target.llPickCover = (LinearLayout) finder.castView(view, R.id.ll_pick_cover, "field 'llPickCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = (RoundImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = (TextView) finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card, the text views without listeners and both lists are only stored; their behaviour
    // is set up by the activity itself.
    view = (View) finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = (CardView) finder.castView(view, R.id.cardView, "field 'cardView'");
    view = (View) finder.findRequiredView(source, R.id.ll_add_site, "field 'llAddSite' and method 'onViewClicked'");
    target.llAddSite = (LinearLayout) finder.castView(view, R.id.ll_add_site, "field 'llAddSite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recyclerView_area, "field 'recyclerViewArea'");
    target.recyclerViewArea = (RecyclerView) finder.castView(view, R.id.recyclerView_area, "field 'recyclerViewArea'");
    view = (View) finder.findRequiredView(source, R.id.rl_add_contact, "field 'rlAddContact' and method 'onViewClicked'");
    target.rlAddContact = (RelativeLayout) finder.castView(view, R.id.rl_add_contact, "field 'rlAddContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_choosed_mobile, "field 'tvChoosedMobile'");
    target.tvChoosedMobile = (TextView) finder.castView(view, R.id.tv_choosed_mobile, "field 'tvChoosedMobile'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
    target.recyclerViewQrcode = (RecyclerView) finder.castView(view, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
  }

  /**
   * Clears the sixteen fields set in bind so the activity no longer holds its views; listeners
   * already attached to the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etOriginPrice = null;
    target.etActualPrice = null;
    target.etLink = null;
    target.llPickCover = null;
    target.ivPhoto = null;
    target.tvPreview = null;
    target.tvCommit = null;
    target.cardView = null;
    target.llAddSite = null;
    target.recyclerViewArea = null;
    target.rlAddContact = null;
    target.tvChoosedMobile = null;
    target.recyclerViewQrcode = null;
  }
}
