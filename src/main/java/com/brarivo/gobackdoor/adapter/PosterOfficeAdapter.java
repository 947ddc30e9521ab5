/*
 * Binds poster items into a caller-supplied layout, loading each poster's image URL with Glide and
 * showing its title; rows have no click handling here.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.MyPosterListModel;

import java.util.List;

public class PosterOfficeAdapter extends BaseQuickAdapter<MyPosterListModel.InfoBean.ContentBean, BaseViewHolder> {
    /**
     * Host activity that scopes the Glide image loads.
     */
    private Activity act;

    public PosterOfficeAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<MyPosterListModel.InfoBean.ContentBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyPosterListModel.InfoBean.ContentBean individualModel) {
        final ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        Glide.with(act).load(individualModel.getImgUrl()).into(ivImg);
        // The empty-string concatenation turns a null title into the text null instead of an empty
        // label.
        tvTitle.setText("" + individualModel.getTitle());
    }

}
