/*
 * Finds the six views of the advert article screen in the inflated layout, casts each one to its
 * field's type and stores it on the fragment; unbind sets all six fields back to null. If any id
 * is missing or a view has the wrong type, bind fails with a message naming the field. After
 * unbind, the fragment's response callback sees null fields and skips its updates.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivo.gobackdoor.R;

public class AdArticleFragment$$ViewBinder<T extends com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail.AdArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content_title, "field 'tvContentTitle'");
    target.tvContentTitle = finder.castView(view, R.id.tv_content_title, "field 'tvContentTitle'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content_text, "field 'tvContentText'");
    target.tvContentText = finder.castView(view, R.id.tv_content_text, "field 'tvContentText'");
    // The QR code list gets an adapter from the fragment only when the server returns at least one
    // code.
    view = finder.findRequiredView(source, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
    target.recyclerViewQrcode = finder.castView(view, R.id.recyclerView_qrcode, "field 'recyclerViewQrcode'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
  }

  @Override
  public void unbind(T target) {
    target.tvContentTitle = null;
    target.tvAuthor = null;
    target.tvDate = null;
    target.tvContentText = null;
    target.recyclerViewQrcode = null;
    target.tvCall = null;
  }
}
