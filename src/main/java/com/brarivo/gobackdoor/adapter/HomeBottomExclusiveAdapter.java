/*
 * Binds category product rows into a list, choosing for each row between an ad layout and a coupon
 * layout that share one item view. convert first looks up the row's views into instance fields. It
 * then calls initAdView or initCommonView, which read those fields, so the lookup must run first
 * on every bind. Ad rows open the item's coupon click URL with a plain VIEW intent, while coupon
 * rows open it through the Alibaba trade SDK in initCouponPage. The two flags given at
 * construction decide whether the first two rows may use the ad layout.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.CategoryModel;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBottomExclusiveAdapter extends BaseQuickAdapter<CategoryModel.InfoBean.ResultsBean, BaseViewHolder> {

    /**
     * Used as the Glide context, to start the VIEW intent and as the host activity for the trade
     * page.
     */
    private Activity act;
    @LayoutRes
    int layoutResId;
    /**
     * These view fields hold only the row being bound right now: each convert call overwrites them
     * and the init method it calls reads them straight away.
     */
    private ImageView ivAdTag;
    private LinearLayout llGetCoupon;
    private LinearLayout llWhole;
    private RoundImageView ivGoodsPic;
    private TextView tvTitle;
    private TextView tvPriceTaobao;
    private TextView tvSalesVolume;
    private TextView tvPriceAfter;
    private TextView tvPriceQuan;
    private TextView tvCouponAfterTemp;
    /**
     * A row at position 0 or 1 uses the ad layout only if isAll, isGeneral and the item's ad test
     * are all true.
     */
    private boolean isAll;
    private boolean isGeneral;


    public HomeBottomExclusiveAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<CategoryModel.InfoBean.ResultsBean> data, boolean isAll, boolean isGeneral) {
        super(layoutResId, data);
        this.act = act;
        this.isAll = isAll;
        this.isGeneral = isGeneral;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CategoryModel.InfoBean.ResultsBean individualModel) {
        ivGoodsPic = helper.getView(R.id.iv_goodspic);
        tvTitle = helper.getView(R.id.tv_goods_title);
        tvPriceTaobao = helper.getView(R.id.tv_price_taobao);
        tvSalesVolume = helper.getView(R.id.tv_sales_volume);
        tvPriceAfter = helper.getView(R.id.tv_price_after);
        tvPriceQuan = helper.getView(R.id.tv_price_quan);
        tvCouponAfterTemp = helper.getView(R.id.tv_coupon_after_temp);
        ivAdTag = helper.getView(R.id.iv_ad_tag);
        llGetCoupon = helper.getView(R.id.ll_get_coupon);
        llWhole = helper.getView(R.id.ll_whole);
        // The layout is chosen by position, so only the first two positions can ever show the ad
        // layout; every later position takes the coupon layout.
        int adapterPosition = helper.getAdapterPosition();
        //有促销价的商品视为广告商品
        boolean isAdTaobaoGoods = individualModel.getAfterPrice()==null?false:true;
        boolean isAllIsGeneralIsAd = isAll&&isGeneral&&isAdTaobaoGoods; //三者同时满足时，前两项显示为广告商品
        // Example: with both flags true, an item whose after price is "9.90" gets the ad layout at
        // position 1 but the coupon layout at position 2.
        if (adapterPosition == 0) {
            if (isAllIsGeneralIsAd) initAdView(individualModel);
            else initCommonView(individualModel);
        } else if (adapterPosition == 1) {
            if (isAllIsGeneralIsAd) initAdView(individualModel);
            else initCommonView(individualModel);
        } else {
            initCommonView(individualModel);
        }

    }

    //广告商品
    private void initAdView(final CategoryModel.InfoBean.ResultsBean individualModel) {
        // The pattern always prints two decimals and at least one integer digit: 12.5 becomes
        // "12.50" and 0.456 becomes "0.46".
        DecimalFormat df = new DecimalFormat("######0.00");
        String goodsPicUrl = individualModel.getPictUrl();
        String goodsTitle = individualModel.getTitle();
        // Both prices arrive as strings. A null or non-numeric value throws here, before any view
        // is changed.
        double priceTaobao = Double.parseDouble(individualModel.getZkFinalPrice());
        double priceAfter = Double.parseDouble(individualModel.getAfterPrice());
        Glide.with(act)
                .load(goodsPicUrl)
                .placeholder(R.drawable.ic_empty_view_item)
                .into(ivGoodsPic);
        tvTitle.setText(goodsTitle);
        tvPriceTaobao.setText(" 原价￥ " + df.format(priceTaobao));
        tvCouponAfterTemp.setText("现价￥");
        tvPriceAfter.setText("" + df.format(priceAfter));
        // Shows the ad tag and hides the coupon block and sales count. The common layout sets
        // these views and the label back to their usual state when a row is recycled.
        ivAdTag.setVisibility(View.VISIBLE);
        llGetCoupon.setVisibility(View.GONE);
        tvSalesVolume.setVisibility(View.GONE);
        // Setting a new listener replaces the coupon-layout listener that a recycled row may still
        // carry.
        llWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String clickUrl = individualModel.getCouponClickUrl();
                Uri uri = Uri.parse(clickUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                act.startActivity(intent);
            }
        });
    }

    //普通商品（附带优惠卷）
    private void initCommonView(final CategoryModel.InfoBean.ResultsBean individualModel) {
        DecimalFormat df = new DecimalFormat("######0.00");
        String goodsPicUrl = individualModel.getPictUrl();
        String goodsTitle = individualModel.getTitle();
        double priceTaobao = Double.parseDouble(individualModel.getZkFinalPrice());
        String couponInfo = individualModel.getCouponInfo();
        // The coupon amount is the text between the first "减" and the last "元". For example,
        // "满30元减5元" gives substring(5, 6) = "5"; with a final price of "29.9" the shown price
        // after coupon is "24.90". If either character is missing, the indices become invalid and
        // substring throws.
        int indexOfJian = couponInfo.indexOf("减");
        int indexOfSecondYuan = couponInfo.lastIndexOf("元");
        String priceQuanStr = couponInfo.substring(indexOfJian + 1, indexOfSecondYuan);
        double priceQuanDouble = Double.parseDouble(priceQuanStr);
        // The result is not clamped, so a coupon larger than the price gives a negative price
        // after coupon.
        double priceAfter = priceTaobao - priceQuanDouble;
        int salesVolume = individualModel.getVolume();
        Glide.with(act)
                .load(goodsPicUrl)
                .placeholder(R.drawable.ic_empty_view_item)
                .into(ivGoodsPic);
        tvTitle.setText(goodsTitle);
        tvPriceTaobao.setText(" 淘宝价￥ " + df.format(priceTaobao));
        tvSalesVolume.setText("销量  " + salesVolume);
        tvPriceAfter.setText("" + df.format(priceAfter));
        // This shows the raw substring, not the parsed double, so a coupon of "5" shows as "券5元"
        // and not "5.0".
        tvPriceQuan.setText(" 券" + priceQuanStr + "元");
        tvCouponAfterTemp.setText("券后价￥");
        // These three calls restore the coupon state on a recycled row that the ad layout had
        // changed.
        ivAdTag.setVisibility(View.GONE);
        llGetCoupon.setVisibility(View.VISIBLE);
        tvSalesVolume.setVisibility(View.VISIBLE);
        llWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String couponClickUrl = individualModel.getCouponClickUrl();
                initCouponPage(couponClickUrl);
            }
        });
    }

    /**
     * 跳转到Taobao
     *
     * @param couponClickUrl
     */
    private void initCouponPage(String couponClickUrl) {
        // Opens the coupon URL as an AlibcPage through AlibcTrade.show with OpenType.Native, using
        // the taoke params and the extra isv_code parameter built here.
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        AlibcBasePage page = new AlibcPage(couponClickUrl);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");
        AlibcTrade.show(act, page, showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
