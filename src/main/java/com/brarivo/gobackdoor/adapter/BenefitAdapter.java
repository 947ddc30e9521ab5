/*
 * Binds HomeBottomModel items into rows that all use one layout. convert looks up six views in the
 * row and fills them from the model's picture URL, title, prices and sales count. The picture is
 * loaded through Glide using the Activity given to the constructor.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.HomeBottomModel;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.util.List;

/**
 * description:福利的适配器
 */
public class BenefitAdapter extends BaseQuickAdapter<HomeBottomModel, BaseViewHolder> {
    /**
     * Activity passed to Glide.with for every row's image load.
     */
    private Activity act;

    public BenefitAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<HomeBottomModel> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBottomModel individualModel) {
        // Each of these ids is used without a null check, so the layout given to the constructor
        // must contain all six.
        RoundImageView ivGoodsPic = helper.getView(R.id.iv_goodspic);
        TextView tvTitle = helper.getView(R.id.tv_goods_title);
        TextView tvPriceTaobao = helper.getView(R.id.tv_price_taobao);
        TextView tvSalesVolume = helper.getView(R.id.tv_sales_volume);
        TextView tvPriceAfter = helper.getView(R.id.tv_price_after);
        TextView tvPriceQuan = helper.getView(R.id.tv_price_quan);

        String goodsPicUrl = individualModel.getGoodsPic();
        String goodsTitle = individualModel.getGoodsTitle();

        double priceTaobao = individualModel.getPriceTaobao();
        double priceAfter = individualModel.getPriceAfter();
        double priceQuan = individualModel.getPriceQuan();
        int salesVolume = individualModel.getSalesVolume();

        Glide.with(act).load(goodsPicUrl).into(ivGoodsPic);
        tvTitle.setText(goodsTitle);
        // The prices are doubles joined straight into the text with no fixed decimals, so 12.5
        // shows as "淘宝价 ￥ 12.5" and 9 shows as "淘宝价 ￥ 9.0".
        tvPriceTaobao.setText("淘宝价 ￥ " + priceTaobao);
        tvSalesVolume.setText("销量" + salesVolume);
        // Joining with "" turns the double into a CharSequence for setText; 9.9 shows as "9.9".
        tvPriceAfter.setText("" + priceAfter);
        tvPriceQuan.setText("￥" + priceQuan);
    }
}
