/*
 * Binds the views of ProxyCenterActivity to its fields and routes their clicks back into the
 * activity. bind looks up twenty views by id and stores each one in the matching target field. It
 * attaches a debouncing click listener to the eleven clickable ones. Seven of these forward to the
 * shared onViewClicked(View), which switches on the view id. The four period tabs each call their
 * own no-argument handler. unbind clears the same twenty fields.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

/**
 * The bound type T must be ProxyCenterActivity or a subclass, because every field and handler
 * written here belongs to that activity.
 */
public class ProxyCenterActivity$$ViewBinder<T extends ProxyCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder resolves ids against source, which the activity supplies when
   * ButterKnife.bind(this) runs after its content view is set. The description strings are only
   * used in the error that findRequiredView throws when an id is missing from the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before view is
    // reassigned to the next id.
    View view;
    // findRequiredView fails immediately if ll_back is missing, so a layout without any of these
    // ids breaks binding rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's switch on its id can tell ll_back,
        // iv_right and the other shared targets apart.
        target.onViewClicked(p0);
      }
    });
    // tvTitle is bound without a listener; the activity only sets its text.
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
    view = finder.findRequiredView(source, R.id.tv_zhekou_status, "field 'tvZhekouStatus' and method 'onViewClicked'");
    target.tvZhekouStatus = finder.castView(view, R.id.tv_zhekou_status, "field 'tvZhekouStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_margin, "field 'tvMargin' and method 'onViewClicked'");
    target.tvMargin = finder.castView(view, R.id.tv_margin, "field 'tvMargin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWithdrawMoney is display-only, unlike tv_withdraw just below, which also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    target.tvWithdrawMoney = finder.castView(view, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shouyi_detail, "field 'rlShouyiDetail' and method 'onViewClicked'");
    target.rlShouyiDetail = finder.castView(view, R.id.rl_shouyi_detail, "field 'rlShouyiDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next five text views are display-only targets, so they get no listener.
    view = finder.findRequiredView(source, R.id.tv_shangyue_shouyi, "field 'tvShangyueShouyi'");
    target.tvShangyueShouyi = finder.castView(view, R.id.tv_shangyue_shouyi, "field 'tvShangyueShouyi'");
    view = finder.findRequiredView(source, R.id.tv_benyueshouyi, "field 'tvBenyueshouyi'");
    target.tvBenyueshouyi = finder.castView(view, R.id.tv_benyueshouyi, "field 'tvBenyueshouyi'");
    view = finder.findRequiredView(source, R.id.tv_yuefei_member, "field 'tvYuefeiMember'");
    target.tvYuefeiMember = finder.castView(view, R.id.tv_yuefei_member, "field 'tvYuefeiMember'");
    view = finder.findRequiredView(source, R.id.tv_nianfei_member, "field 'tvNianfeiMember'");
    target.tvNianfeiMember = finder.castView(view, R.id.tv_nianfei_member, "field 'tvNianfeiMember'");
    view = finder.findRequiredView(source, R.id.tv_xiajidaili_count, "field 'tvXiajidailiCount'");
    target.tvXiajidailiCount = finder.castView(view, R.id.tv_xiajidaili_count, "field 'tvXiajidailiCount'");
    view = finder.findRequiredView(source, R.id.rl_baobiao_member, "field 'rlBaobiaoMember' and method 'onViewClicked'");
    target.rlBaobiaoMember = finder.castView(view, R.id.rl_baobiao_member, "field 'rlBaobiaoMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    // The four period tabs use handlers with no parameters, so the View p0 delivered to doClick is
    // dropped.
    view = finder.findRequiredView(source, R.id.tv_jinri, "field 'tvJinri' and method 'onTvJinriClicked'");
    target.tvJinri = finder.castView(view, R.id.tv_jinri, "field 'tvJinri'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvJinriClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuori, "field 'tvZuori' and method 'onTvZuoriClicked'");
    target.tvZuori = finder.castView(view, R.id.tv_zuori, "field 'tvZuori'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvZuoriClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qiri, "field 'tvQiri' and method 'onTvQiriClicked'");
    target.tvQiri = finder.castView(view, R.id.tv_qiri, "field 'tvQiri'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQiriClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sanshiri, "field 'tvSanshiri' and method 'onTvSanshiriClicked'");
    target.tvSanshiri = finder.castView(view, R.id.tv_sanshiri, "field 'tvSanshiri'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSanshiriClicked();
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity stops referencing its views; the click listeners
   * set in bind are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvZhekouStatus = null;
    target.tvMargin = null;
    target.tvWithdrawMoney = null;
    target.tvWithdraw = null;
    target.rlShouyiDetail = null;
    target.tvShangyueShouyi = null;
    target.tvBenyueshouyi = null;
    target.tvYuefeiMember = null;
    target.tvNianfeiMember = null;
    target.tvXiajidailiCount = null;
    target.rlBaobiaoMember = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvJinri = null;
    target.tvZuori = null;
    target.tvQiri = null;
    target.tvSanshiri = null;
  }
}
