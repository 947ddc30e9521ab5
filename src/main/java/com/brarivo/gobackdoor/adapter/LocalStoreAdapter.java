/*
 * Shows a list of image URL strings, one image per row, loading each into the row's ImageView with
 * Glide.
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

public class LocalStoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Glide loads are tied to this activity's lifecycle.
     */
    private Activity act;

    public LocalStoreAdapter(Activity act,@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String individualModel) {
        ImageView ivStoreIndividual = helper.getView(R.id.iv_store_individual);
        Glide.with(act).load(individualModel).into(ivStoreIndividual);
    }
}
