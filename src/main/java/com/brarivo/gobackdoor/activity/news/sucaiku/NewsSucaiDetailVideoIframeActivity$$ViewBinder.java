/*
 * Connects the detail activity's fields to the views of its inflated layout and detaches them
 * again. bind looks up each required view by id in the given source, casts it to the field's
 * declared type and stores it on the target. For thirteen of those views it also installs a click
 * listener that forwards to the target's single onViewClicked method. unbind clears the same
 * twenty-nine fields, so fields are usable only between a bind call and the matching unbind call.
 */
package com.brarivo.gobackdoor.activity.news.sucaiku;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

/**
 * The type parameter is bounded by the activity so its package-private view fields can be assigned
 * directly; the binder has no fields of its own, so one instance can serve any number of targets.
 */
public class NewsSucaiDetailVideoIframeActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.news.sucaiku.NewsSucaiDetailVideoIframeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is cast to the field's custom web view type, so a layout that declares a different
    // view class under this id fails here rather than later in the activity.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // Descriptions that say "and method" mark views that get both a field and a click listener;
    // the ones without it are bound as fields only.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Each listener captures the final target and passes the clicked view through unchanged, so
    // the activity tells the buttons apart by the view's id; the debouncing base class ignores
    // rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text view gets no listener; the activity only sets its text.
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
    // The bottom bar is bound only as a field; the activity itself makes it visible and moves it
    // once the web page has finished.
    view = finder.findRequiredView(source, R.id.ll_whole_bottom, "field 'llWholeBottom'");
    target.llWholeBottom = finder.castView(view, R.id.ll_whole_bottom, "field 'llWholeBottom'");
    view = finder.findRequiredView(source, R.id.frame_container, "field 'frameContainer'");
    target.frameContainer = finder.castView(view, R.id.frame_container, "field 'frameContainer'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.ll_dianzan, "field 'llDianzan' and method 'onViewClicked'");
    target.llDianzan = finder.castView(view, R.id.ll_dianzan, "field 'llDianzan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The insert-ad row and the two share rows that follow all route through the same
    // onViewClicked switch.
    view = finder.findRequiredView(source, R.id.ll_cha_ad, "field 'llChaAd' and method 'onViewClicked'");
    target.llChaAd = finder.castView(view, R.id.ll_cha_ad, "field 'llChaAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pyq, "field 'llPYQ' and method 'onViewClicked'");
    target.llPYQ = finder.castView(view, R.id.ll_pyq, "field 'llPYQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWX' and method 'onViewClicked'");
    target.llWX = finder.castView(view, R.id.ll_wx, "field 'llWX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collecte, "field 'ivCollecte' and method 'onViewClicked'");
    target.ivCollecte = finder.castView(view, R.id.iv_collecte, "field 'ivCollecte'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ad cover and ad title are plain fields; taps on the ad are handled by the card view bound
    // next, not by these two views.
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
    view = finder.findRequiredView(source, R.id.tv_zan_count, "field 'tvZanCount'");
    target.tvZanCount = finder.castView(view, R.id.tv_zan_count, "field 'tvZanCount'");
    // The comment list and its surrounding layout are plain fields; the activity sets the adapter
    // after the comment request returns.
    view = finder.findRequiredView(source, R.id.recyclerview_comment, "field 'recyclerviewComment'");
    target.recyclerviewComment = finder.castView(view, R.id.recyclerview_comment, "field 'recyclerviewComment'");
    view = finder.findRequiredView(source, R.id.ll_comment_whole, "field 'llCommentWhole'");
    target.llCommentWhole = finder.castView(view, R.id.ll_comment_whole, "field 'llCommentWhole'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_commit_comment, "field 'tvCommitComment' and method 'onViewClicked'");
    target.tvCommitComment = finder.castView(view, R.id.tv_commit_comment, "field 'tvCommitComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the outer full-text row is clickable; the icon inside it, bound a few lines below, has
    // no listener of its own.
    view = finder.findRequiredView(source, R.id.ll_click_full_text, "field 'llClickFullText' and method 'onViewClicked'");
    target.llClickFullText = finder.castView(view, R.id.ll_click_full_text, "field 'llClickFullText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.iv_click_full_text, "field 'ivClickFullText'");
    target.ivClickFullText = finder.castView(view, R.id.iv_click_full_text, "field 'ivClickFullText'");
    // Of the three write-comment views, only this outer placeholder row takes clicks; the two
    // relative layouts bound next are plain fields that the activity swaps between visible and
    // gone.
    view = finder.findRequiredView(source, R.id.ll_jiazhuang_write_comment, "field 'llJiazhuangWriteComment' and method 'onViewClicked'");
    target.llJiazhuangWriteComment = finder.castView(view, R.id.ll_jiazhuang_write_comment, "field 'llJiazhuangWriteComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jiazhuang_write_comment, "field 'rlJiazhuangWriteComment'");
    target.rlJiazhuangWriteComment = finder.castView(view, R.id.rl_jiazhuang_write_comment, "field 'rlJiazhuangWriteComment'");
    view = finder.findRequiredView(source, R.id.rl_zhende_write_comment, "field 'rlZhendeWriteComment'");
    target.rlZhendeWriteComment = finder.castView(view, R.id.rl_zhende_write_comment, "field 'rlZhendeWriteComment'");
    // The comment icon is the last view given a listener; all thirteen ids wired here match the
    // ids in the activity's onViewClicked annotation.
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge is the last lookup; once it succeeds all twenty-nine fields are set.
    view = finder.findRequiredView(source, R.id.badgeButton, "field 'badgeButton'");
    target.badgeButton = finder.castView(view, R.id.badgeButton, "field 'badgeButton'");
  }

  /**
   * Nulls every field bind set, in the same order, so the target no longer references the views;
   * the click listeners installed on the views are not removed.
   */
  @Override
  public void unbind(T target) {
    target.webView = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llWholeBottom = null;
    target.frameContainer = null;
    target.ivZan = null;
    target.llDianzan = null;
    target.llChaAd = null;
    target.llPYQ = null;
    target.llWX = null;
    target.ivCollecte = null;
    target.ivShare = null;
    target.ivAdCover = null;
    target.tvAdTitle = null;
    target.cardView = null;
    target.tvZanCount = null;
    target.recyclerviewComment = null;
    target.llCommentWhole = null;
    target.etComment = null;
    target.tvCommitComment = null;
    target.llClickFullText = null;
    target.scrollView = null;
    target.ivClickFullText = null;
    target.llJiazhuangWriteComment = null;
    target.rlJiazhuangWriteComment = null;
    target.rlZhendeWriteComment = null;
    target.ivComment = null;
    target.badgeButton = null;
  }
}
