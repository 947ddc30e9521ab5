/*
 * Looks up the image list and the call button by id in the inflated layout, casts each to the
 * fragment's field type and assigns it. Unbind resets both fields to null so the fragment drops
 * its view references.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivo.gobackdoor.R;

public class AdPicFragment$$ViewBinder<T extends com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail.AdPicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tvCall = null;
  }
}
