/*
 * Connects ManagePosterActivity's view fields to its layout and sends clicks on the back area and
 * the right-hand icon to onViewClicked. bind finds each id in source, casts it to the field type
 * and assigns it, and a missing id makes findRequiredView fail with the quoted description. unbind
 * nulls all five fields so the activity drops its view references. onCreate runs bind immediately
 * after setContentView, before any field is used.
 */
package com.brarivo.gobackdoor.activity.versionthree.poster;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;

public class ManagePosterActivity$$ViewBinder<T extends ManagePosterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled; both listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNoPoster and recyclerView carry no listener; only ll_back and iv_right are wired to
    // clicks.
    view = finder.findRequiredView(source, R.id.tv_no_poster, "field 'tvNoPoster'");
    target.tvNoPoster = finder.castView(view, R.id.tv_no_poster, "field 'tvNoPoster'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvNoPoster = null;
    target.recyclerView = null;
  }
}
