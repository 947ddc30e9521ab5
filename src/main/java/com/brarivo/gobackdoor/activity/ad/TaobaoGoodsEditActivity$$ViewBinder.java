/*
 * Connects each view field of the goods edit activity to its layout view and sends every click to
 * one shared handler. bind looks up each required id in the source, casts the view to the field's
 * type and stores it on the target. For the seven clickable views it also installs a listener that
 * passes the clicked view to onViewClicked, which then switches on the view id. unbind clears the
 * same sixteen fields, and bind must run before any of them is read.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class TaobaoGoodsEditActivity$$ViewBinder<T extends TaobaoGoodsEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and it uses the description
    // string in the message. The description names both the field and the method because this view
    // serves both.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView returns the view as the field's declared type, so a layout whose view type differs
    // from the field fails here rather than later at a use site.
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method with the view itself, so that method
        // must tell the clicks apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are only assigned; nothing else is attached to them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_origin_price, "field 'etOriginPrice'");
    target.etOriginPrice = finder.castView(view, R.id.et_origin_price, "field 'etOriginPrice'");
    view = finder.findRequiredView(source, R.id.et_actual_price, "field 'etActualPrice'");
    target.etActualPrice = finder.castView(view, R.id.et_actual_price, "field 'etActualPrice'");
    view = finder.findRequiredView(source, R.id.et_link, "field 'etLink'");
    target.etLink = finder.castView(view, R.id.et_link, "field 'etLink'");
    view = finder.findRequiredView(source, R.id.ll_pick_cover, "field 'llPickCover' and method 'onViewClicked'");
    target.llPickCover = finder.castView(view, R.id.ll_pick_cover, "field 'llPickCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.ll_add_site, "field 'llAddSite' and method 'onViewClicked'");
    target.llAddSite = finder.castView(view, R.id.ll_add_site, "field 'llAddSite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_area, "field 'recyclerViewArea'");
    target.recyclerViewArea = finder.castView(view, R.id.recyclerView_area, "field 'recyclerViewArea'");
    view = finder.findRequiredView(source, R.id.rl_add_contact, "field 'rlAddContact' and method 'onViewClicked'");
    target.rlAddContact = finder.castView(view, R.id.rl_add_contact, "field 'rlAddContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choosed_mobile, "field 'tvChoosedMobile'");
    target.tvChoosedMobile = finder.castView(view, R.id.tv_choosed_mobile, "field 'tvChoosedMobile'");
    view = finder.findRequiredView(source, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
    target.recyclerViewQrcode = finder.castView(view, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
  }

  /**
   * Only the field references are cleared here. The listeners set during bind stay on the views.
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
