/*
 * Connects the views of SuggestActivity's inflated layout to its fields and sends clicks to it.
 * bind looks up each view by id and stores it in the matching field. Six of the nine views (back,
 * the three option images, commit and the add-picture area) also get a listener that forwards to
 * the activity's single onViewClicked method. bind must run after the layout is set, because the
 * lookups search the view hierarchy passed in as source. unbind later clears the fields.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class SuggestActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.mine.SuggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method; ButterKnife uses it in the error raised
    // when a required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // A debouncing listener drops rapid repeat taps. Every listener here calls the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, the list and the text box are bound as fields only, so taps on them reach no
    // activity code.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_radio_a, "field 'ivRadioA' and method 'onViewClicked'");
    target.ivRadioA = finder.castView(view, R.id.iv_radio_a, "field 'ivRadioA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_radio_b, "field 'ivRadioB' and method 'onViewClicked'");
    target.ivRadioB = finder.castView(view, R.id.iv_radio_b, "field 'ivRadioB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_radio_c, "field 'ivRadioC' and method 'onViewClicked'");
    target.ivRadioC = finder.castView(view, R.id.iv_radio_c, "field 'ivRadioC'");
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
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_add_view, "field 'llAddView' and method 'onViewClicked'");
    target.llAddView = finder.castView(view, R.id.ll_add_view, "field 'llAddView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_suggest_detail, "field 'etSuggestDetail'");
    target.etSuggestDetail = finder.castView(view, R.id.et_suggest_detail, "field 'etSuggestDetail'");
  }

  /**
   * All nine bound fields are set to null so the activity stops holding view references after
   * unbinding. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.ivRadioA = null;
    target.ivRadioB = null;
    target.ivRadioC = null;
    target.btnCommit = null;
    target.recyclerview = null;
    target.llAddView = null;
    target.etSuggestDetail = null;
  }
}
