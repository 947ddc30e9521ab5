/*
 * Binds product results to rows and works out the price after the coupon from two strings: the
 * final price and the coupon description. convert parses both, subtracts the coupon amount from
 * the price and formats prices to two decimals. The coupon amount is shown as cut from the text,
 * without reformatting.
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
import com.brarivo.gobackdoor.model.CategoryModel;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * description:首页底部商品列表 分类界面使用
 */
public class HomeBottomAdapter extends BaseQuickAdapter<CategoryModel.InfoBean.ResultsBean, BaseViewHolder> {
    /**
     * Activity passed to Glide.with for the product picture.
     */
    private Activity act;
    @LayoutRes
    int layoutResId;
    public int getLayoutResId() {
        return layoutResId;
    }
    /**
     * Nothing in this class reads the field except the getter. The constructor passed its int to
     * super by value, so a new value here changes only what getLayoutResId returns.
     */
    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }
    /**
     * The getter and setter use this class's own field, which starts as the constructor's
     * layoutResId.
     */
    public HomeBottomAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<CategoryModel.InfoBean.ResultsBean> data) {
        super(layoutResId, data);
        this.act = act;
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel.InfoBean.ResultsBean individualModel) {
        RoundImageView ivGoodsPic = helper.getView(R.id.iv_goodspic);
        TextView tvTitle = helper.getView(R.id.tv_goods_title);
        TextView tvPriceTaobao = helper.getView(R.id.tv_price_taobao);
        TextView tvSalesVolume = helper.getView(R.id.tv_sales_volume);
        TextView tvPriceAfter = helper.getView(R.id.tv_price_after);
        TextView tvPriceQuan = helper.getView(R.id.tv_price_quan);
        // The pattern always gives two decimals and at least one integer digit: 24.9 becomes
        // "24.90" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        String goodsPicUrl = individualModel.getPictUrl();
        String goodsTitle = individualModel.getTitle();
        String couponInfo = individualModel.getCouponInfo();
        // 券面额取 "减" 与最后一个 "元" 之间的数字
        int indexOfJian = couponInfo.indexOf("减");
        int indexOfSecondYuan = couponInfo.lastIndexOf("元");
        // The final price arrives as a String. A non-numeric value throws NumberFormatException
        // and binding of the row fails.
        double priceTaobao = Double.parseDouble(individualModel.getZkFinalPrice());
        // For "满20元减5元", 减 is at index 4 and the last 元 at 6, so substring(5, 6) gives "5". If 减
        // is absent, indexOf returns -1 and the cut starts at 0. If no 元 follows 减, substring
        // throws.
        String priceQuanStr = couponInfo.substring(indexOfJian + 1, indexOfSecondYuan);
        double priceQuanDouble = Double.parseDouble(priceQuanStr);
        // With a final price of "29.90" and a coupon of 5, priceAfter is 24.9, shown as "24.90".
        double priceAfter = priceTaobao - priceQuanDouble;
        int salesVolume = individualModel.getVolume();

        Glide.with(act).load(goodsPicUrl)
                .placeholder(R.drawable.ic_empty_view_item)
                .into(ivGoodsPic);
        tvTitle.setText(goodsTitle);
        tvPriceTaobao.setText(" ￥ " + df.format(priceTaobao));
        tvSalesVolume.setText("销量  " + salesVolume);
        tvPriceAfter.setText("" + df.format(priceAfter));
        // Uses the raw cut text, so a coupon of "5" shows as " 券5元" rather than as a two-decimal
        // value.
        tvPriceQuan.setText(" 券" + priceQuanStr + "元");
    }
}
