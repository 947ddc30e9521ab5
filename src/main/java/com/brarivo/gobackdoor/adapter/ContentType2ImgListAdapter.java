/*
 * Shows one image per row: each item's URL is loaded by Glide into iv_img, fitted inside the view,
 * with a placeholder while it loads.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.ImgListModel;

import java.util.List;

/**
 * description:内容（图片）
 */
public class ContentType2ImgListAdapter extends BaseQuickAdapter<ImgListModel.InfoBean, BaseViewHolder> {

    private Activity act;

    public ContentType2ImgListAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<ImgListModel.InfoBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgListModel.InfoBean individualModel) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // fitCenter scales the whole image to fit inside the view and keeps its aspect ratio.
        // DiskCacheStrategy.RESULT stores the transformed result on disk, so reloading the same
        // image can skip decoding and resizing.
        Glide.with(act)
                .load(individualModel.getImgUrl())
                .placeholder(R.drawable.ic_empty_view)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(ivImg);
    }
}
