/*
 * Treats each string in the list as an image source and loads it with Glide into the row's rounded
 * iv_qrcode view. There is no per-row state, selection or click handling, and the caller's layout
 * must contain that id.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.util.List;

public class QRListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity act;

    public QRListAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String individualModel) {
        RoundImageView ivImg = (RoundImageView) helper.getView(R.id.iv_qrcode);
        Glide.with(act).load(individualModel).into(ivImg);
    }
}
