/*
 * Binds each ad that can be chosen for a red packet to a row. The cover is loaded with Glide, the
 * title is set as text, and the numeric ad type is mapped to a fixed Chinese category label. The
 * stored activity serves only as Glide's context.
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
import com.brarivo.gobackdoor.model.AdStatusModel;

import java.util.List;

public class RedPacketChooseAdAdapter extends BaseQuickAdapter<AdStatusModel.InfoBean.ListBean, BaseViewHolder> {
    private Activity act;

    public RedPacketChooseAdAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<AdStatusModel.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdStatusModel.InfoBean.ListBean individualModel) {

        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvAdType = helper.getView(R.id.tv_ad_type);

        Glide.with(act).load(individualModel.getCover()).into(ivCover);
        // Concatenating with an empty string means a null title is shown as the text null instead
        // of an empty view.
        tvTitle.setText("" + individualModel.getTitle());
        // Only types 1 to 4 have labels; for any other value no text is set, so the view keeps
        // whatever text it already held.
        switch (individualModel.getAdType()) {
            case 1:
                tvAdType.setText("首页焦点");
                break;
            case 2:
                tvAdType.setText("娱乐资讯");
                break;
            case 3:
                tvAdType.setText("淘宝商品");
                break;
            case 4:
                tvAdType.setText("视频贴片");
                break;
        }

    }

}
