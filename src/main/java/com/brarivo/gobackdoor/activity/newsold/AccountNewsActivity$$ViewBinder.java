/*
 * Looks up each view the account screen needs in the source and casts it to the matching field's
 * type on the target activity. Six of those views also get a click listener that passes the
 * clicked view to target.onViewClicked. unbind clears the same eleven fields. bind must run before
 * the activity reads any of these fields, which AccountNewsActivity does through ButterKnife.bind
 * in onCreate.
 */
package com.brarivo.gobackdoor.activity.newsold;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class AccountNewsActivity$$ViewBinder<T extends AccountNewsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, and its description string names
   * the field and method that needed it, so a renamed or removed layout id surfaces here rather
   * than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners share this one handler, which tells them apart by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nick, id and count views get no listener; only the back icon, avatar and enclosing
    // layouts react to taps.
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_count, "field 'tvDynamicCount'");
    target.tvDynamicCount = finder.castView(view, R.id.tv_dynamic_count, "field 'tvDynamicCount'");
    view = finder.findRequiredView(source, R.id.ll_dynamic, "field 'llDynamic' and method 'onViewClicked'");
    target.llDynamic = finder.castView(view, R.id.ll_dynamic, "field 'llDynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_care_count, "field 'tvCareCount'");
    target.tvCareCount = finder.castView(view, R.id.tv_care_count, "field 'tvCareCount'");
    view = finder.findRequiredView(source, R.id.ll_care, "field 'llCare' and method 'onViewClicked'");
    target.llCare = finder.castView(view, R.id.ll_care, "field 'llCare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = finder.castView(view, R.id.ll_fans, "field 'llFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection' and method 'onViewClicked'");
    target.rlMyCollection = finder.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling every field drops the target's references to the views after unbinding; this list must
   * mirror the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvId = null;
    target.tvDynamicCount = null;
    target.llDynamic = null;
    target.tvCareCount = null;
    target.llCare = null;
    target.tvFansCount = null;
    target.llFans = null;
    target.rlMyCollection = null;
  }
}
