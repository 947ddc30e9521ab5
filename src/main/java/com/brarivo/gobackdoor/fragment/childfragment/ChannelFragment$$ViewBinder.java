/*
 * Copies the two views that ChannelFragment needs from its inflated layout into the recyclerview
 * and easyrefreshlayout fields. bind uses findRequiredView, so a layout that lacks either id fails
 * during binding instead of leaving a field null.
 */
package com.brarivo.gobackdoor.fragment.childfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.R;

public class ChannelFragment$$ViewBinder<T extends ChannelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
  }

  /**
   * Runs from ButterKnife.unbind and nulls both fields, which the fragment's network callbacks
   * test before they touch a view.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.easyrefreshlayout = null;
  }
}
