/*
 * Shows the picked banner pictures by URL, loading each into its photo view with Glide and
 * exposing the photo and delete icons as child-click targets.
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

public class AdNewBannerPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity act;

    public AdNewBannerPicAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String picUrl) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        ImageView ivDelete = helper.getView(R.id.iv_delete);

        Glide.with(act).load(picUrl).into(ivPhoto);
        // Registering both ids routes their taps to the adapter's item-child click listener, which
        // tells a preview tap from a delete tap by view id.
        helper.addOnClickListener(R.id.iv_photo);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
