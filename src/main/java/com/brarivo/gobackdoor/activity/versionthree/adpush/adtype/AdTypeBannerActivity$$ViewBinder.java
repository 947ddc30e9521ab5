/*
 * Binds the banner-ad screen's layout views into the activity's fields and sends clicks on seven
 * of them to one handler. bind looks up each view by its resource id, casts it to the field's type
 * and stores it on the target. Clickable views also get a debounced listener that calls
 * target.onViewClicked, which switches on the view id. unbind clears the same eighteen fields, so
 * the binder must run after the content view is set and before any field is read.
 */
package com.brarivo.gobackdoor.activity.versionthree.adpush.adtype;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

@SuppressWarnings("unchecked")
public class AdTypeBannerActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.versionthree.adpush.adtype.AdTypeBannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout lacks this id, so a renamed
    // id breaks binding at startup rather than at first use.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, so adding a clickable view means
        // adding its id to the switch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only read or written by the activity, for example the
    // title text set in initView.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_style_tip, "field 'tvStyleTip'");
    target.tvStyleTip = finder.castView(view, R.id.tv_style_tip, "field 'tvStyleTip'");
    view = finder.findRequiredView(source, R.id.ll_choose_cover_style, "field 'llChooseCoverStyle' and method 'onViewClicked'");
    target.llChooseCoverStyle = finder.castView(view, R.id.ll_choose_cover_style, "field 'llChooseCoverStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_ad_content_tip, "field 'tvAdContentTip'");
    target.tvAdContentTip = finder.castView(view, R.id.tv_ad_content_tip, "field 'tvAdContentTip'");
    view = finder.findRequiredView(source, R.id.ll_edit_content, "field 'llEditContent'");
    target.llEditContent = finder.castView(view, R.id.ll_edit_content, "field 'llEditContent'");
    view = finder.findRequiredView(source, R.id.rl_edit_content, "field 'rlEditContent' and method 'onViewClicked'");
    target.rlEditContent = finder.castView(view, R.id.rl_edit_content, "field 'rlEditContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_loc, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.tv_loc, "field 'tvLoc'");
    view = finder.findRequiredView(source, R.id.ll_choose_loc, "field 'llChooseLoc'");
    target.llChooseLoc = finder.castView(view, R.id.ll_choose_loc, "field 'llChooseLoc'");
    view = finder.findRequiredView(source, R.id.rl_choose_loc, "field 'rlChooseLoc' and method 'onViewClicked'");
    target.rlChooseLoc = finder.castView(view, R.id.rl_choose_loc, "field 'rlChooseLoc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_area, "field 'recyclerViewArea'");
    target.recyclerViewArea = finder.castView(view, R.id.recyclerView_area, "field 'recyclerViewArea'");
    view = finder.findRequiredView(source, R.id.ll_contact, "field 'llContact'");
    target.llContact = finder.castView(view, R.id.ll_contact, "field 'llContact'");
    view = finder.findRequiredView(source, R.id.rl_add_contact, "field 'rlAddContact' and method 'onViewClicked'");
    target.rlAddContact = finder.castView(view, R.id.rl_add_contact, "field 'rlAddContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button routes through the same handler and starts the JSON conversion and field
    // checks before any network request.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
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
    // The image placeholder opens the gallery flow whose result becomes the cover image.
    view = finder.findRequiredView(source, R.id.ll_img_temp, "field 'llImgTemp' and method 'onViewClicked'");
    target.llImgTemp = finder.castView(view, R.id.ll_img_temp, "field 'llImgTemp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvStyleTip = null;
    target.llChooseCoverStyle = null;
    target.ivImg = null;
    target.tvAdContentTip = null;
    target.llEditContent = null;
    target.rlEditContent = null;
    target.tvLoc = null;
    target.llChooseLoc = null;
    target.rlChooseLoc = null;
    target.recyclerViewArea = null;
    target.llContact = null;
    target.rlAddContact = null;
    target.btnCommit = null;
    target.tvChoosedMobile = null;
    target.recyclerViewQrcode = null;
    target.llImgTemp = null;
  }
}
