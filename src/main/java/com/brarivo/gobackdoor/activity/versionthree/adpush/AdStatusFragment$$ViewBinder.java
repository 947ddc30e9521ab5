/*
 * Binds the layout's recyclerView into AdStatusFragment's field, failing if the id is absent.
 * unbind clears the field, so a late network response finds it null.
 */
package com.brarivo.gobackdoor.activity.versionthree.adpush;

import android.view.View;

import butterknife.ButterKnife;

import com.brarivo.gobackdoor.R;

public class AdStatusFragment$$ViewBinder<T extends com.brarivo.gobackdoor.activity.versionthree.adpush.AdStatusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
