/*
 * Attaches EditCompanyActivity's layout views to its seventeen view fields and sends taps on seven
 * of them to its single onViewClicked handler, while unbind sets the same seventeen fields back to
 * null. bind must run once the target's layout is in place, because every lookup is required and
 * fails when the id is absent. Fields must not be read after unbind. Each click listener calls
 * back through the final target reference, so the handler tells the views apart by id, not by
 * which listener fired.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class EditCompanyActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.versionthree.proxy.EditCompanyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source by id, casts it to the field's type and assigns it. The
   * description strings only appear in the error raised when a view is missing or of the wrong
   * type, so they should keep naming the field and, where present, the handler.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // A debouncing listener is used so that a rapid second tap is dropped rather than delivered.
    // doClick forwards the tapped view itself, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the text inputs need no handler, so they are only looked up and cast.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'");
    target.etIdNumber = finder.castView(view, R.id.et_id_number, "field 'etIdNumber'");
    // The three upload prompts, the two picture prompts below and the commit button all share the
    // same handler as the back row.
    view = finder.findRequiredView(source, R.id.ll_up_yingye, "field 'llUpYingye' and method 'onViewClicked'");
    target.llUpYingye = finder.castView(view, R.id.ll_up_yingye, "field 'llUpYingye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_up_kaihu, "field 'llUpKaihu' and method 'onViewClicked'");
    target.llUpKaihu = finder.castView(view, R.id.ll_up_kaihu, "field 'llUpKaihu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_up_shuiwu, "field 'llUpShuiwu' and method 'onViewClicked'");
    target.llUpShuiwu = finder.castView(view, R.id.ll_up_shuiwu, "field 'llUpShuiwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_legal_name, "field 'etLegalName'");
    target.etLegalName = finder.castView(view, R.id.et_legal_name, "field 'etLegalName'");
    view = finder.findRequiredView(source, R.id.et_legal_id_number, "field 'etLegalIdNumber'");
    target.etLegalIdNumber = finder.castView(view, R.id.et_legal_id_number, "field 'etLegalIdNumber'");
    view = finder.findRequiredView(source, R.id.ll_pic_pos, "field 'llPicPos' and method 'onViewClicked'");
    target.llPicPos = finder.castView(view, R.id.ll_pic_pos, "field 'llPicPos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pic_neg, "field 'llPicNeg' and method 'onViewClicked'");
    target.llPicNeg = finder.castView(view, R.id.ll_pic_neg, "field 'llPicNeg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five preview ImageViews are bound without listeners. The activity only shows and fills
    // them after an upload succeeds.
    view = finder.findRequiredView(source, R.id.iv_yingye, "field 'ivYingye'");
    target.ivYingye = finder.castView(view, R.id.iv_yingye, "field 'ivYingye'");
    view = finder.findRequiredView(source, R.id.iv_kaihu, "field 'ivKaihu'");
    target.ivKaihu = finder.castView(view, R.id.iv_kaihu, "field 'ivKaihu'");
    view = finder.findRequiredView(source, R.id.iv_shuiwu, "field 'ivShuiwu'");
    target.ivShuiwu = finder.castView(view, R.id.iv_shuiwu, "field 'ivShuiwu'");
    view = finder.findRequiredView(source, R.id.iv_pos, "field 'ivPos'");
    target.ivPos = finder.castView(view, R.id.iv_pos, "field 'ivPos'");
    view = finder.findRequiredView(source, R.id.iv_neg, "field 'ivNeg'");
    target.ivNeg = finder.castView(view, R.id.iv_neg, "field 'ivNeg'");
  }

  /**
   * Clears exactly the seventeen fields set in bind, so a field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etIdNumber = null;
    target.llUpYingye = null;
    target.llUpKaihu = null;
    target.llUpShuiwu = null;
    target.etLegalName = null;
    target.etLegalIdNumber = null;
    target.llPicPos = null;
    target.llPicNeg = null;
    target.btnCommit = null;
    target.ivYingye = null;
    target.ivKaihu = null;
    target.ivShuiwu = null;
    target.ivPos = null;
    target.ivNeg = null;
  }
}
