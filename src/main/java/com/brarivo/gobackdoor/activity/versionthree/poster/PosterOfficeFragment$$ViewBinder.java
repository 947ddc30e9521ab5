/*
 * Binds PosterOfficeFragment's single RecyclerView field to that id under the fragment's inflated
 * root and clears it again on unbind; no click handler is set.
 */
package com.brarivo.gobackdoor.activity.versionthree.poster;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brarivo.gobackdoor.R;

public class PosterOfficeFragment$$ViewBinder<T extends PosterOfficeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
