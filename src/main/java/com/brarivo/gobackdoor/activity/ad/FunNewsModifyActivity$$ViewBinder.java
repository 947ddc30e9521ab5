/*
 * Connects the views of FunNewsModifyActivity's layout to its fields and sends clicks on fifteen
 * of them to the activity's single onViewClicked handler. bind looks up each id under source
 * through the finder, casts the view to the field's declared type and stores it on target. unbind
 * later sets all twenty-five fields back to null. bind must run after the layout is set, because
 * every lookup is required, and any field read after unbind is null.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

/**
 * T is bounded by FunNewsModifyActivity, so this binder writes the activity's fields directly;
 * those fields therefore cannot be private.
 */
public class FunNewsModifyActivity$$ViewBinder<T extends FunNewsModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is cast and stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description goes into that error message, naming both the field and the click method.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView casts to the declared type of llBack; if the layout holds a different view class
    // for this id, it fails with a message naming the field.
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // A DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables clicks, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so onViewClicked must switch on
        // view.getId() to tell the fifteen sources apart.
        target.onViewClicked(p0);
      }
    });
    // tvTitle is bound without a listener; the activity fills its text in initView.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_ad_article, "field 'llAdArticle' and method 'onViewClicked'");
    target.llAdArticle = finder.castView(view, R.id.ll_ad_article, "field 'llAdArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ad_pic, "field 'llAdPic' and method 'onViewClicked'");
    target.llAdPic = finder.castView(view, R.id.ll_ad_pic, "field 'llAdPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ad_link, "field 'llAdLink' and method 'onViewClicked'");
    target.llAdLink = finder.castView(view, R.id.ll_ad_link, "field 'llAdLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pick_photo, "field 'rlPickPhoto' and method 'onViewClicked'");
    target.rlPickPhoto = finder.castView(view, R.id.rl_pick_photo, "field 'rlPickPhoto'");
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
    view = finder.findRequiredView(source, R.id.ll_pick_cover, "field 'llPickCover' and method 'onViewClicked'");
    target.llPickCover = finder.castView(view, R.id.ll_pick_cover, "field 'llPickCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_cover, "field 'frameCover' and method 'onViewClicked'");
    target.frameCover = finder.castView(view, R.id.frame_cover, "field 'frameCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDynamicAd gets no listener; the activity only hides it once a content panel is shown.
    view = finder.findRequiredView(source, R.id.ll_dynamic_ad, "field 'llDynamicAd'");
    target.llDynamicAd = finder.castView(view, R.id.ll_dynamic_ad, "field 'llDynamicAd'");
    // The edit texts are bound but not listened to; the activity reads their text when the user
    // commits.
    view = finder.findRequiredView(source, R.id.et_article_title, "field 'etArticleTitle'");
    target.etArticleTitle = finder.castView(view, R.id.et_article_title, "field 'etArticleTitle'");
    view = finder.findRequiredView(source, R.id.et_article_content, "field 'etArticleContent'");
    target.etArticleContent = finder.castView(view, R.id.et_article_content, "field 'etArticleContent'");
    view = finder.findRequiredView(source, R.id.ll_result_article, "field 'llResultArticle' and method 'onViewClicked'");
    target.llResultArticle = finder.castView(view, R.id.ll_result_article, "field 'llResultArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_real_link, "field 'etRealLink'");
    target.etRealLink = finder.castView(view, R.id.et_real_link, "field 'etRealLink'");
    view = finder.findRequiredView(source, R.id.ll_result_link, "field 'llResultLink' and method 'onViewClicked'");
    target.llResultLink = finder.castView(view, R.id.ll_result_link, "field 'llResultLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picture list, the area grid and the QR grid are bound here, but their layout managers
    // and adapters are set later by the activity.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_result_pic, "field 'llResultPic' and method 'onViewClicked'");
    target.llResultPic = finder.castView(view, R.id.ll_result_pic, "field 'llResultPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ad_title, "field 'etAdTitle'");
    target.etAdTitle = finder.castView(view, R.id.et_ad_title, "field 'etAdTitle'");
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
    // rlAddContact opens the contact screen through onViewClicked.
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
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.llAdArticle = null;
    target.llAdPic = null;
    target.llAdLink = null;
    target.rlPickPhoto = null;
    target.tvPreview = null;
    target.tvCommit = null;
    target.llPickCover = null;
    target.ivCover = null;
    target.frameCover = null;
    target.llDynamicAd = null;
    target.etArticleTitle = null;
    target.etArticleContent = null;
    target.llResultArticle = null;
    target.etRealLink = null;
    target.llResultLink = null;
    target.recyclerView = null;
    target.llResultPic = null;
    target.etAdTitle = null;
    target.llAddSite = null;
    target.recyclerViewArea = null;
    target.rlAddContact = null;
    target.tvChoosedMobile = null;
    target.recyclerViewQrcode = null;
  }
}
