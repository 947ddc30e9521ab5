/*
 * Connects the settings screen's layout to its fields. bind looks up twelve views by resource id
 * in the given source, casts each one to its field's type and stores it on the target. Eight of
 * them, the back row, six settings rows and the logout button, also get a click listener that
 * forwards to target.onViewClicked. unbind clears the same twelve fields. Because every lookup is
 * required, bind must run after the layout is in place.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

/**
 * T can be SettingActivity or a subclass. Fields are assigned directly, which works because they
 * are non-private and this class shares their package.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text with each lookup names the field and method involved. findRequiredView and
   * castView put it in the exception they throw when the id is missing from source or the view has
   * another type, so a layout change fails here at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one was
    // handled. Every row routes to the same onViewClicked, which tells rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, cache, version-name and mobile views only display text, so they get a field but
    // no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_unbind_taobao, "field 'rlUnbindTaobao' and method 'onViewClicked'");
    target.rlUnbindTaobao = finder.castView(view, R.id.rl_unbind_taobao, "field 'rlUnbindTaobao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_version_now, "field 'rlVersionNow' and method 'onViewClicked'");
    target.rlVersionNow = finder.castView(view, R.id.rl_version_now, "field 'rlVersionNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    target.rlClearCache = finder.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_protocal, "field 'rlUserProtocal' and method 'onViewClicked'");
    target.rlUserProtocal = finder.castView(view, R.id.rl_user_protocal, "field 'rlUserProtocal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tv_version_name, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.rl_bind_mobile, "field 'rlBindMobile' and method 'onViewClicked'");
    target.rlBindMobile = finder.castView(view, R.id.rl_bind_mobile, "field 'rlBindMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_pwd, "field 'rlSetPwd' and method 'onViewClicked'");
    target.rlSetPwd = finder.castView(view, R.id.rl_set_pwd, "field 'rlSetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views. After this
   * call, reading these fields through target gives null.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.rlUnbindTaobao = null;
    target.rlVersionNow = null;
    target.rlClearCache = null;
    target.rlUserProtocal = null;
    target.btnLogout = null;
    target.tvCache = null;
    target.tvVersionName = null;
    target.rlBindMobile = null;
    target.rlSetPwd = null;
    target.tvMobile = null;
  }
}
