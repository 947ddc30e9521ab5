/*
 * Shows poster images, one per row, loading each entry's image URL into the row's ImageView with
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
import com.brarivo.gobackdoor.model.MyPosterListModel;

import java.util.List;

public class MyPosterAdapter extends BaseQuickAdapter<MyPosterListModel.InfoBean.ContentBean,BaseViewHolder> {
    /**
     * Used only as the Glide context, so loads follow this activity's lifecycle.
     */
    private Activity act;

    public MyPosterAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<MyPosterListModel.InfoBean.ContentBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPosterListModel.InfoBean.ContentBean individualModel) {
        ImageView ivImg = helper.getView(R.id.iv_img);

        // No placeholder is set, so the view keeps what Glide shows until the new image arrives.
        Glide.with(act).load(individualModel.getImgUrl()).into(ivImg);
    }
}
