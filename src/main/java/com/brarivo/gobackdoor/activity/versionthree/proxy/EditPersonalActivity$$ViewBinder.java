/*
 * Wires the edit-personal screen's views into an EditPersonalActivity. bind looks up each required
 * view by resource id in source and casts it into the matching target field. For the back row,
 * both photo rows and the commit button it also installs a click listener that forwards to
 * target.onViewClicked. unbind nulls the same nine fields, and bind must run before any of them is
 * read.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class EditPersonalActivity$$ViewBinder<T extends EditPersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method for the error findRequiredView reports
    // when source has no view with that id.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops further clicks until the main looper's next frame, so a
    // quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, both text inputs and both image views get only a field assignment and no
    // listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'");
    target.etIdNumber = finder.castView(view, R.id.et_id_number, "field 'etIdNumber'");
    view = finder.findRequiredView(source, R.id.ll_pic_pos, "field 'llPicPos' and method 'onViewClicked'");
    target.llPicPos = finder.castView(view, R.id.ll_pic_pos, "field 'llPicPos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pic_neg, "field 'llPicNeg' and method 'onViewClicked'");
    target.llPicNeg = finder.castView(view, R.id.ll_pic_neg, "field 'llPicNeg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pos, "field 'ivPos'");
    target.ivPos = finder.castView(view, R.id.iv_pos, "field 'ivPos'");
    view = finder.findRequiredView(source, R.id.iv_neg, "field 'ivNeg'");
    target.ivNeg = finder.castView(view, R.id.iv_neg, "field 'ivNeg'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etIdNumber = null;
    target.llPicPos = null;
    target.llPicNeg = null;
    target.btnCommit = null;
    target.ivPos = null;
    target.ivNeg = null;
  }
}
