/*
 * Binds the edit screen's views into the activity and routes their clicks to it. bind looks up
 * each view by id in the source, casts it to the type of the matching field, and stores it there.
 * For most views it also attaches a listener that forwards the click to the one handler,
 * onViewClicked, which tells views apart by id. unbind clears the same fields. It must run after
 * the layout that holds these ids has been set, or the first lookup fails.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

/**
 * The type bound lets this binder serve the activity or any subclass of it. Fields are assigned
 * directly, so each bound field in the target must stay non-private and keep the name used here.
 */
public class HomeBannerEditActivity$$ViewBinder<T extends HomeBannerEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // goes into that exception's message. castView also fails if the view's runtime class does not
    // match the field type, so a layout change to ll_back's view class must be matched in the
    // field.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // A debounced listener drops a second click on any debounced view until the main thread
    // handles its next message. A fast double tap on a button therefore calls onViewClicked once,
    // not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method forwards to the same target method, so adding a clickable
        // view means adding both a listener here and an id case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // tvTitle only gets its field; no click listener is attached to it.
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
    // llDynamicAd and the two article edit fields are bound without listeners. The activity
    // changes their visibility or text but never handles taps on them.
    view = finder.findRequiredView(source, R.id.ll_dynamic_ad, "field 'llDynamicAd'");
    target.llDynamicAd = finder.castView(view, R.id.ll_dynamic_ad, "field 'llDynamicAd'");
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
    // The picture list, area list and QR code list views are bound as plain fields. The activity
    // gives each of them a layout manager and an adapter later.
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
    // rlAddContact is the last view to get a debounced listener. It forwards to the same handler,
    // which opens the contact screen for that id.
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
    target.llAddSite = null;
    target.recyclerViewArea = null;
    target.rlAddContact = null;
    target.tvChoosedMobile = null;
    target.recyclerViewQrcode = null;
  }
}
