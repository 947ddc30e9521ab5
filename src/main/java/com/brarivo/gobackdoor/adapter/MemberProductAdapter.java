/*
 * Binds membership product entries to rows showing the name, the actual price, the struck-through
 * original monthly price and the description text.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.MemberInfoModel;

import java.util.List;

public class MemberProductAdapter extends BaseQuickAdapter<MemberInfoModel.InfoBean.ProductListBean, BaseViewHolder> {

    /**
     * Kept from the constructor and not read in convert.
     */
    private Activity act;

    public MemberProductAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<MemberInfoModel.InfoBean.ProductListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfoModel.InfoBean.ProductListBean individualModel) {
        TextView tvProductName = helper.getView(R.id.tv_product_name);
        TextView tvPriceActual = helper.getView(R.id.tv_price_actual);
        TextView tvPriceOrigin = helper.getView(R.id.tv_price_origin);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvOpen = helper.getView(R.id.tv_open);

        String productName = individualModel.getProductName();
        double actualPrice = individualModel.getActualPrice();
        double originPrice = individualModel.getOriginPrice();
        String content = individualModel.getContent();
        tvProductName.setText(productName);
        // Double.toString formats both prices, so 19.9 shows as "19.9元" and 20 as "20.0元/月", with
        // no fixed number of decimals.
        tvPriceActual.setText(actualPrice+"元");
        tvPriceOrigin.setText(originPrice+"元/月");
        tvContent.setText(content);

        // 给原价加删除线
        tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
