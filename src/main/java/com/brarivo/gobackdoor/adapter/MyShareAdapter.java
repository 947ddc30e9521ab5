/*
 * Binds shared article entries to rows that show a cover image, title, a fixed type label, and the
 * read and share counts.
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
import com.brarivo.gobackdoor.model.MyShareModel;

import java.util.List;

public class MyShareAdapter extends BaseQuickAdapter<MyShareModel.InfoBean.ListBean, BaseViewHolder> {

    /**
     * Used only as the Glide context for the cover image.
     */
    private Activity act;

    public MyShareAdapter(Activity act,@LayoutRes int layoutResId, @Nullable List<MyShareModel.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShareModel.InfoBean.ListBean individualModel) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvYuedu = helper.getView(R.id.tv_yuedu);
        TextView tvZhuanfa = helper.getView(R.id.tv_zhuanfa);

        String covers = individualModel.getCovers();
        String newsTitle = individualModel.getNewsTitle();
        int readCount = individualModel.getReadCount();
        int shareCount = individualModel.getShareCount();

        // The cover string is passed straight to Glide as the image source.
        Glide.with(act)
                .load(covers)
                .into(ivCover);
        tvTitle.setText(newsTitle);
        // Every row gets the same label, whatever the entry contains.
        tvType.setText("推荐");
        // The counts are appended to fixed labels: a read count of 120 shows as "阅读量120" and a
        // share count of 7 as "转发7".
        tvYuedu.setText("阅读量"+readCount);
        tvZhuanfa.setText("转发"+shareCount);

    }
}
