/*
 * Binds the views of LoginCompleteInfoActivity's layout to its fields and sends clicks on the back
 * row, the avatar row, the set-password row and the commit button to its onViewClicked handler,
 * while unbind nulls the nine fields again. Each lookup is a required one, so a layout without one
 * of these ids fails inside bind, and the quoted description names the field involved.
 */
package com.brarivo.gobackdoor.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginCompleteInfoActivity$$ViewBinder<T extends LoginCompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap calls onViewClicked only once; p0 is the tapped view, and its id picks the
    // branch taken there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etNick and rlNick get no listener: only the entries whose description also says "and method"
    // are wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.et_nick, "field 'etNick'");
    target.etNick = finder.castView(view, R.id.et_nick, "field 'etNick'");
    view = finder.findRequiredView(source, R.id.rl_nick, "field 'rlNick'");
    target.rlNick = finder.castView(view, R.id.rl_nick, "field 'rlNick'");
    view = finder.findRequiredView(source, R.id.rl_set_pwd, "field 'rlSetPwd' and method 'onViewClicked'");
    target.rlSetPwd = finder.castView(view, R.id.rl_set_pwd, "field 'rlSetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field assigned in bind so the activity stops referring to its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.rlAvatar = null;
    target.etNick = null;
    target.rlNick = null;
    target.rlSetPwd = null;
    target.etPwd = null;
    target.btnCommit = null;
  }
}
