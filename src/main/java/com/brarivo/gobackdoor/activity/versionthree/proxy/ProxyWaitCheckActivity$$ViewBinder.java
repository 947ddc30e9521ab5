/*
 * Binds the views of ProxyWaitCheckActivity to its fields and sets up the back button. bind looks
 * up nine views by id and stores each one in its field. Only ll_back gets a debouncing click
 * listener, which calls the activity's no-argument onViewClicked. unbind nulls all nine fields.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class ProxyWaitCheckActivity$$ViewBinder<T extends ProxyWaitCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if an id is missing from the layout; the description string
    // is used only in that error.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The listener is attached before view is reused for the next lookup. Because the activity's
    // handler takes no parameters, the clicked view p0 is not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    // The two CardView fields are the containers whose visibility the activity switches after
    // loading the audit data.
    view = finder.findRequiredView(source, R.id.card_personal, "field 'cardPersonal'");
    target.cardPersonal = finder.castView(view, R.id.card_personal, "field 'cardPersonal'");
    view = finder.findRequiredView(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'");
    target.tvEnterpriseName = finder.castView(view, R.id.tv_enterprise_name, "field 'tvEnterpriseName'");
    view = finder.findRequiredView(source, R.id.tv_faren_name, "field 'tvFarenName'");
    target.tvFarenName = finder.castView(view, R.id.tv_faren_name, "field 'tvFarenName'");
    view = finder.findRequiredView(source, R.id.tv_social_code, "field 'tvSocialCode'");
    target.tvSocialCode = finder.castView(view, R.id.tv_social_code, "field 'tvSocialCode'");
    view = finder.findRequiredView(source, R.id.card_company, "field 'cardCompany'");
    target.cardCompany = finder.castView(view, R.id.card_company, "field 'cardCompany'");
  }

  /**
   * Clears every field set in bind; the listener on ll_back is left in place.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRealName = null;
    target.tvIdcard = null;
    target.cardPersonal = null;
    target.tvEnterpriseName = null;
    target.tvFarenName = null;
    target.tvSocialCode = null;
    target.cardCompany = null;
  }
}
