/*
 * Binds each received red-packet record to one row of the given layout. The ad's cover image is
 * loaded with Glide, and the ad title, the received amount and the view count are written as text.
 * The activity passed in is used only as Glide's context, so image loads follow that activity's
 * lifecycle.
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
import com.brarivo.gobackdoor.model.RedPacketReceivedModel;

import java.util.List;

public class RedPackReceivedAdapter extends BaseQuickAdapter<RedPacketReceivedModel.InfoBean, BaseViewHolder> {
    private Activity act;

    public RedPackReceivedAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<RedPacketReceivedModel.InfoBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketReceivedModel.InfoBean individualModel) {

        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTotalAmount = helper.getView(R.id.tv_total_amount);
        TextView tvViews = helper.getView(R.id.tv_views);

        // Cover and title come from the nested advert object, so getAdvert() must return a
        // non-null object for every item in the list.
        Glide.with(act).load(individualModel.getAdvert().getCover()).into(ivCover);
        tvTitle.setText("" + individualModel.getAdvert().getTitle());
        // The amount is wrapped in a fixed Chinese prefix and unit suffix, and number formatting
        // is left to Java's default string conversion.
        tvTotalAmount.setText("已领取" + individualModel.getReceiveAmount() + "元");
        tvViews.setText("查看:" + individualModel.getViews());


    }

}
