/*
 * Binds the related-news rows under a video detail page into one caller-supplied layout. Each row
 * shows the item's title, bare source and thumbnail, with a placeholder drawable while the image
 * loads. No click handling is installed here, so row taps are left to listeners set on the adapter
 * from outside.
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
import com.brarivo.gobackdoor.model.VideoDetailModel;

import java.util.List;

public class NewsVideoDetailBottomAdapter extends BaseQuickAdapter<VideoDetailModel
        .InfoBean.HotNewsBean, BaseViewHolder> {

    /**
     * Host activity, used only as Glide's lifecycle owner.
     */
    private Activity act;

    public NewsVideoDetailBottomAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<VideoDetailModel
            .InfoBean
            .HotNewsBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoDetailModel.InfoBean.HotNewsBean
            individualModel) {
        TextView tvTitle = helper.getView(R.id.tv_title_one_pic);
        TextView tvFrom = helper.getView(R.id.tv_from);
        ImageView ivImg = helper.getView(R.id.iv_img);
        String title = individualModel.getTitle();
        String source = individualModel.getSource();
        String imgsrc0 = individualModel.getImgsrc0();
        tvTitle.setText(title);
        // The source is shown as is, with no label prefix.
        tvFrom.setText(source);
        Glide.with(act).load(imgsrc0).placeholder(R.drawable.ic_empty_view_item).into(ivImg);
    }
}
