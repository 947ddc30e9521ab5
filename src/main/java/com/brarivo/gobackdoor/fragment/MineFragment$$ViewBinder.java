/*
 * Connects MineFragment to the views of its inflated layout. ButterKnife.bind in the fragment
 * reaches this class, and bind looks up each view by resource id and stores it in the matching
 * fragment field. For the tappable views it also installs a click listener that calls the
 * fragment's single onViewClicked handler. unbind later sets every one of those fields back to
 * null. As a result, the fields hold views only between the fragment's bind call in onCreateView
 * and its unbind call in onDestroyView.
 */
package com.brarivo.gobackdoor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.NumberAnimTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter T extends MineFragment, so subclasses can be bound too. Because the binder
 * writes the fields directly, those fields must stay non-private in MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one find, cast and optional listener step per view, in layout-field order. source is the
   * fragment's inflated root view, and finder resolves ids inside it. A missing id or a view of
   * the wrong type stops binding with an exception quoting the description string, so any later
   * fields stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning it does not change earlier listeners.
    View view;
    // The description names both the field and the click method, so an error message points at
    // both declarations in MineFragment.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    // castView casts to the field's declared type. The id is passed again only so a failed cast
    // can report it.
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // DebouncingOnClickListener ignores further clicks, on any view, until the main thread has run
    // its next queued task. A quick double tap therefore does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here. The fragment tells them apart with view.getId(), so
        // p0 must be the clicked view itself.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_msgs, "field 'ivMsgs' and method 'onViewClicked'");
    target.ivMsgs = finder.castView(view, R.id.iv_msgs, "field 'ivMsgs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // ivAvatar is declared as CircleImageView in the fragment, so the cast checks that subtype
    // rather than plain ImageView.
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data get no listener. Only ids listed in the fragment's @OnClick set
    // receive one.
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    // tv_money must be a NumberAnimTextView in the layout, since the fragment calls
    // setNumberString on this field.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // btn_withdraw and ll_3_withdraw further down both reach onViewClicked, which opens the same
    // withdraw screen for each.
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ad_share, "field 'llAdShare' and method 'onViewClicked'");
    target.llAdShare = finder.castView(view, R.id.ll_ad_share, "field 'llAdShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite_code, "field 'llInviteCode' and method 'onViewClicked'");
    target.llInviteCode = finder.castView(view, R.id.ll_invite_code, "field 'llInviteCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_questions, "field 'llQuestions' and method 'onViewClicked'");
    target.llQuestions = finder.castView(view, R.id.ll_questions, "field 'llQuestions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_servicer, "field 'llServicer' and method 'onViewClicked'");
    target.llServicer = finder.castView(view, R.id.ll_servicer, "field 'llServicer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_suggest, "field 'llSuggest' and method 'onViewClicked'");
    target.llSuggest = finder.castView(view, R.id.ll_suggest, "field 'llSuggest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pull-to-refresh container gets no listener here. The fragment attaches its refresh event
    // itself in initView, which runs after bind returns.
    view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.ll_3_ad_push, "field 'll3AdPush' and method 'onViewClicked'");
    target.ll3AdPush = finder.castView(view, R.id.ll_3_ad_push, "field 'll3AdPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect_counts, "field 'tvCollectCounts'");
    target.tvCollectCounts = finder.castView(view, R.id.tv_collect_counts, "field 'tvCollectCounts'");
    view = finder.findRequiredView(source, R.id.ll_collections, "field 'llCollections' and method 'onViewClicked'");
    target.llCollections = finder.castView(view, R.id.ll_collections, "field 'llCollections'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ad_position_counts, "field 'tvAdPositionCounts'");
    target.tvAdPositionCounts = finder.castView(view, R.id.tv_ad_position_counts, "field 'tvAdPositionCounts'");
    view = finder.findRequiredView(source, R.id.ll_ad_positions, "field 'llAdPositions' and method 'onViewClicked'");
    target.llAdPositions = finder.castView(view, R.id.ll_ad_positions, "field 'llAdPositions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans_counts, "field 'tvFansCounts'");
    target.tvFansCounts = finder.castView(view, R.id.tv_fans_counts, "field 'tvFansCounts'");
    view = finder.findRequiredView(source, R.id.ll_fans_3, "field 'llFans3' and method 'onViewClicked'");
    target.llFans3 = finder.castView(view, R.id.ll_fans_3, "field 'llFans3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fabiao_counts, "field 'tvFabiaoCounts'");
    target.tvFabiaoCounts = finder.castView(view, R.id.tv_fabiao_counts, "field 'tvFabiaoCounts'");
    view = finder.findRequiredView(source, R.id.ll_fabiao, "field 'llFabiao' and method 'onViewClicked'");
    target.llFabiao = finder.castView(view, R.id.ll_fabiao, "field 'llFabiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_3_sucai_center, "field 'll3SucaiCenter' and method 'onViewClicked'");
    target.ll3SucaiCenter = finder.castView(view, R.id.ll_3_sucai_center, "field 'll3SucaiCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_3_fenxiang, "field 'll3Fenxiang' and method 'onViewClicked'");
    target.ll3Fenxiang = finder.castView(view, R.id.ll_3_fenxiang, "field 'll3Fenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_3_withdraw, "field 'll3Withdraw' and method 'onViewClicked'");
    target.ll3Withdraw = finder.castView(view, R.id.ll_3_withdraw, "field 'll3Withdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The proxy entry is bound and clickable whatever its visibility. The fragment shows or hides
    // it afterwards from its stored isProxy value.
    view = finder.findRequiredView(source, R.id.ll_3_proxy, "field 'll3Proxy' and method 'onViewClicked'");
    target.ll3Proxy = finder.castView(view, R.id.ll_3_proxy, "field 'll3Proxy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind so the fragment stops holding the destroyed view hierarchy. The
   * listeners stay on the views and are released along with them.
   */
  @Override
  public void unbind(T target) {
    target.ivSetting = null;
    target.ivMsgs = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvId = null;
    target.tvMoney = null;
    target.btnWithdraw = null;
    target.ivAd = null;
    target.llAdShare = null;
    target.llInviteCode = null;
    target.llQuestions = null;
    target.llServicer = null;
    target.llSuggest = null;
    // The fragment's page-data callbacks test this field for null, which is how a response
    // arriving after unbind gets ignored.
    target.easyrefreshlayout = null;
    target.tvLabel = null;
    target.ll3AdPush = null;
    target.tvCollectCounts = null;
    target.llCollections = null;
    target.tvAdPositionCounts = null;
    target.llAdPositions = null;
    target.tvFansCounts = null;
    target.llFans3 = null;
    target.tvFabiaoCounts = null;
    target.llFabiao = null;
    target.ll3SucaiCenter = null;
    target.ll3Fenxiang = null;
    target.ll3Withdraw = null;
    target.ll3Proxy = null;
  }
}
