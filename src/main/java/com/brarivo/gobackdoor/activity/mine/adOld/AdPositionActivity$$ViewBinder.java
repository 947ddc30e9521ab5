/*
 * Wires AdPositionActivity's views. bind finds each view by id in source and casts it into the
 * target field. For every bound view except the title, it attaches a debouncing click listener
 * that forwards to target.onViewClicked, making that method the single click entry point, which
 * tells views apart by id. unbind nulls the twelve fields that bind set. The activity needs bind
 * to run before initView, since initAllButtons copies the button fields into its list.
 */
package com.brarivo.gobackdoor.activity.mine.adOld;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

/**
 * The generic bound lets one binder serve AdPositionActivity and its subclasses and assign their
 * package-private fields directly.
 */
public class AdPositionActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.mine.adOld.AdPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so each id bound here
    // must exist in activity_ad_position; the string passed to castView is used only if the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Debounced so that a quick double tap on back or next step reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview image gets a listener like the buttons, so a tap on it also reaches
    // onViewClicked, even though that method has no case for its id.
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onViewClicked'");
    target.ivPreview = finder.castView(view, R.id.iv_preview, "field 'ivPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the eight position buttons forwards its click to the same handler. This includes
    // first_b and first_e, which the activity leaves out of its highlight list.
    view = finder.findRequiredView(source, R.id.btn_position_first_a, "field 'btnPositionFirstA' and method 'onViewClicked'");
    target.btnPositionFirstA = finder.castView(view, R.id.btn_position_first_a, "field 'btnPositionFirstA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_position_first_b, "field 'btnPositionFirstB' and method 'onViewClicked'");
    target.btnPositionFirstB = finder.castView(view, R.id.btn_position_first_b, "field 'btnPositionFirstB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_position_first_c, "field 'btnPositionFirstC' and method 'onViewClicked'");
    target.btnPositionFirstC = finder.castView(view, R.id.btn_position_first_c, "field 'btnPositionFirstC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_position_first_d, "field 'btnPositionFirstD' and method 'onViewClicked'");
    target.btnPositionFirstD = finder.castView(view, R.id.btn_position_first_d, "field 'btnPositionFirstD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_position_first_e, "field 'btnPositionFirstE' and method 'onViewClicked'");
    target.btnPositionFirstE = finder.castView(view, R.id.btn_position_first_e, "field 'btnPositionFirstE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_position_third_a, "field 'btnPositionThirdA' and method 'onViewClicked'");
    target.btnPositionThirdA = finder.castView(view, R.id.btn_position_third_a, "field 'btnPositionThirdA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_position_third_b, "field 'btnPositionThirdB' and method 'onViewClicked'");
    target.btnPositionThirdB = finder.castView(view, R.id.btn_position_third_b, "field 'btnPositionThirdB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_position_forth_a, "field 'btnPositionForthA' and method 'onViewClicked'");
    target.btnPositionForthA = finder.castView(view, R.id.btn_position_forth_a, "field 'btnPositionForthA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the twelve fields set in bind. The activity's btnList holds its own references to six
   * buttons, so clearing these fields does not empty that list.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.btnNextStep = null;
    target.ivPreview = null;
    target.btnPositionFirstA = null;
    target.btnPositionFirstB = null;
    target.btnPositionFirstC = null;
    target.btnPositionFirstD = null;
    target.btnPositionFirstE = null;
    target.btnPositionThirdA = null;
    target.btnPositionThirdB = null;
    target.btnPositionForthA = null;
  }
}
