/*
 * Binds the recyclerview and easyrefreshlayout fields of a RedPacketReceivedFragment from the
 * inflated root passed in as the source. Binding fails if either id is missing, and unbind nulls
 * both fields.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.R;

public class RedPacketReceivedFragment$$ViewBinder<T extends RedPacketReceivedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
    target.easyrefreshlayout = finder.castView(view, R.id.easyrefreshlayout, "field 'easyrefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, recyclerview is null, which the fragment's initRecyclerView checks before
    // using it.
    target.recyclerview = null;
    target.easyrefreshlayout = null;
  }
}
