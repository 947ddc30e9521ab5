/*
 * Connects MineInfoActivity's views to its fields once the layout is inflated, and clears those
 * fields again. bind looks up each view by resource id through the Finder and casts it into the
 * matching field. The back row, avatar row and nickname row also get a debouncing click listener
 * that forwards the clicked view to onViewClicked. unbind nulls the same seven fields so the
 * activity stops referencing the views.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class MineInfoActivity$$ViewBinder<T extends com.brarivo.gobackdoor.activity.mine.MineInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the inflated layout,
    // so every id bound here must exist in activity_mine_info.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nick, "field 'rlNick' and method 'onViewClicked'");
    target.rlNick = finder.castView(view, R.id.rl_nick, "field 'rlNick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners installed in bind stay
    // attached to the views.
    target.llBack = null;
    target.tvTitle = null;
    target.rlAvatar = null;
    target.rlNick = null;
    target.ivAvatar = null;
    target.tvId = null;
    target.tvNick = null;
  }
}
