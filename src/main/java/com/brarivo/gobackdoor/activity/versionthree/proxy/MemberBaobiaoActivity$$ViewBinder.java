/*
 * Binds the five views of MemberBaobiaoActivity by id into the target's fields and clears them
 * again in unbind. Only the back row gets a click listener, and it calls the no-argument
 * onViewClicked.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class MemberBaobiaoActivity$$ViewBinder<T extends MemberBaobiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if ll_back is missing from the layout. The same
    // holds for every lookup below.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The listener ignores the view passed in, because the target's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_yuefeimember, "field 'tvYuefeimember'");
    target.tvYuefeimember = finder.castView(view, R.id.tv_yuefeimember, "field 'tvYuefeimember'");
    view = finder.findRequiredView(source, R.id.tv_nianfei_member, "field 'tvNianfeiMember'");
    target.tvNianfeiMember = finder.castView(view, R.id.tv_nianfei_member, "field 'tvNianfeiMember'");
    view = finder.findRequiredView(source, R.id.tv_xiajidaili_count, "field 'tvXiajidailiCount'");
    target.tvXiajidailiCount = finder.castView(view, R.id.tv_xiajidaili_count, "field 'tvXiajidailiCount'");
  }

  /**
   * Nulls the same five fields that bind set; the listener on the back view stays attached.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvYuefeimember = null;
    target.tvNianfeiMember = null;
    target.tvXiajidailiCount = null;
  }
}
