/*
 * Copies the recyclerview and easyrefreshlayout views from ChannelOldFragment's layout into its
 * fields with findRequiredView, which fails binding if either id is absent. unbind clears both
 * fields, and the fragment's callbacks check those fields for null.
 */
package com.brarivo.gobackdoor.fragment.childfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.R;

public class ChannelOldFragment$$ViewBinder<T extends ChannelOldFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.easyrefreshlayout = null;
  }
}
