/*
 * Shows ad entries of four kinds, each with a cover image and a status label, and picks the row
 * layout by item type. convert first fills the text for the item's type, then loads the cover and
 * maps the numeric status to a label. The cover and status steps run for every type.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.AdListNewModel;

import java.util.List;

/**
 * description:选择公众号广告(多类型)
 */
public class ChooseWechatAdAdapter extends BaseMultiItemQuickAdapter<AdListNewModel.InfoBean.ListBean, BaseViewHolder> {
    /**
     * Activity passed to Glide.with for the cover image.
     */
    private Activity act;
    //待审核
    private int STATUS_WAIT_AUDIT = 1;
    //投放中
    private int STATUS_IS_SHOWING = 2;
    //审核不通过
    private int STATUS_AUDIT_FAIL = 3;
    //暂停投放
    private int STATUS_PAUSE_SHOW = 4;

    /**
     * Types 2 and 3 share one layout, and convert fills its tv_title from the title in both cases.
     * Type 0 has no case in convert, so its rows get only the cover and the status label.
     */
    public ChooseWechatAdAdapter(Activity act, @Nullable List<AdListNewModel.InfoBean.ListBean> data) {
        super(data);
        this.act = act;
        //首页banner
        addItemType(0, R.layout.individual_new_ad_homebanner_no_ad);
        //粉丝头条
        addItemType(2, R.layout.individual_new_ad_funs_news_no_ad);
        //淘宝商品
        addItemType(1, R.layout.individual_new_ad_taobao_goods_no_ad);
        //首页顶贴
        addItemType(3, R.layout.individual_new_ad_funs_news_no_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdListNewModel.InfoBean.ListBean individualModel) {
        // Both views are fetched before the switch, so every layout registered in the constructor
        // must contain iv_cover and tv_status.
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvStatus = helper.getView(R.id.tv_status);
        String cover = individualModel.getCover();
        int status = individualModel.getStatus();

        switch (helper.getItemViewType()) {
            // Type 1 adds an original and an actual price. Both are Strings shown as given, so an
            // original price of "39.9" shows as "原价￥39.9".
            case 1:
                //淘宝商品数据
                TextView tvTitleTaobao = helper.getView(R.id.tv_title);
                TextView tvOriginPrice = helper.getView(R.id.tv_price_origin);
                TextView tvActualPrice = helper.getView(R.id.tv_price_actual);
                String origiPrice = individualModel.getOrigiPrice();
                String actualPrice = individualModel.getActualPrice();
                String titleTaobao = individualModel.getTitle();
                tvOriginPrice.setText("原价￥" + origiPrice);
                // The actual price is shown raw, with no currency sign.
                tvActualPrice.setText(actualPrice);
                // Joining with "" turns a null title into the text "null". Cases 2 and 3 pass the
                // title to setText directly.
                tvTitleTaobao.setText("" + titleTaobao);
                break;

            case 2:
                //粉丝头条
                TextView tvTitleFuns = helper.getView(R.id.tv_title);
                String titleFuns = individualModel.getTitle();
                tvTitleFuns.setText(titleFuns);
                break;

            case 3:
                //首页置顶
                TextView tvTitlePaste = helper.getView(R.id.tv_title);
                String titlePaste = individualModel.getTitle();
                tvTitlePaste.setText(titlePaste);
                break;
        }

        // Runs after the switch, so the cover loads for every type, type 0 included.
        Glide.with(act).load(cover).into(ivCover);

        // Statuses 1 to 4 each get a label. Any other value leaves tv_status with the text it
        // already had, either from the layout or from the row's earlier binding.
        if (status == STATUS_WAIT_AUDIT) {
            tvStatus.setText("待审核");
        } else if (status == STATUS_IS_SHOWING) {
            tvStatus.setText("投放中");
        } else if (status == STATUS_AUDIT_FAIL) {
            tvStatus.setText("审核不通过");
        } else if (status == STATUS_PAUSE_SHOW) {
            tvStatus.setText("暂停投放广告");
        }

    }
}
