/*
 * Binds one row of the ad status list. The cover image is loaded with Glide and the title is
 * shown. Numeric ad type and status codes are turned into fixed Chinese labels, and rejected ads
 * are shown in red.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.AdStatusModel;

import java.util.List;

/**
 * 广告发布之 一  状态表适配器
 */
public class AdStatusListTempAdapter extends BaseQuickAdapter<AdStatusModel.InfoBean.ListBean, BaseViewHolder> {
    private Activity act;

    public AdStatusListTempAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<AdStatusModel.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdStatusModel.InfoBean.ListBean individualModel) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvAdType = helper.getView(R.id.tv_ad_type);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvResuseReason = helper.getView(R.id.tv_resuse_reason);
        LinearLayout llEdit = helper.getView(R.id.ll_edit);
        LinearLayout llDelete = helper.getView(R.id.ll_delete);

        Glide.with(act).load(individualModel.getCover()).into(ivCover);
        // Concatenating with an empty string makes a null title display as the text "null" instead
        // of throwing.
        tvTitle.setText("" + individualModel.getTitle());

        // Codes 1 to 4 each map to a label; any other value sets no text, so a recycled row keeps
        // the label it showed before.
        switch (individualModel.getAdType()) {
            case 1:
                tvAdType.setText("焦点图广告");
                break;
            case 2:
                tvAdType.setText("资讯嵌入广告");
                break;
            case 3:
                tvAdType.setText("店铺广告");
                break;
            case 4:
                tvAdType.setText("视频贴片广告");
                break;
        }

        // The status color is first reset to the title's colors because rows are recycled: without
        // this, a row that once showed status 3 in red would stay red after being rebound to a
        // pending or live ad.
        tvStatus.setTextColor(tvTitle.getTextColors());
        switch (individualModel.getStatus()) {
            case 1:
                tvStatus.setText("待审核");
                break;
            case 2:
                tvStatus.setText("投放中");
                break;
            case 3:
                tvStatus.setText("审核未通过");
                // Only status 3 overrides the color, with red (239, 59, 73); statuses other than 1
                // to 3 keep both the reset color and the old text.
                tvStatus.setTextColor(Color.rgb(239, 59, 73));
                break;
        }
    }
}
