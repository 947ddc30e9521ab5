/*
 * Recycler adapter over image URL strings, used for home banner pictures. Each row loads its URL
 * into the iv_photo view through Glide.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;

import java.util.List;

public class AdHomeBannerPicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Activity act;
    public AdHomeBannerPicAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.act=act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String individualModel) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // The item itself is the URL, so no model object sits between the list data and the image
        // load.
        Glide.with(act).load(individualModel).into(ivPhoto);
    }
}
