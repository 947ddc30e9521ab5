/*
 * Binds member order entries to rows that show the order id, the item count in two places and the
 * total paid.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.MemberOrdersModel;

import java.util.List;

public class MemberOrdersAdapter extends BaseQuickAdapter<MemberOrdersModel.InfoBean.ResultsBean, BaseViewHolder>{

    private Activity act;

    public MemberOrdersAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<MemberOrdersModel.InfoBean.ResultsBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberOrdersModel.InfoBean.ResultsBean individualModel) {

        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        TextView tvOrderNumBottom = helper.getView(R.id.tv_order_num_bottom);
        TextView tvOrderAllPrice = helper.getView(R.id.tv_order_all_price);

        String tradeId = individualModel.getTradeId();
        int countTrade = individualModel.getCountTrade();
        // payPrice is a double and is turned into text with Double.toString.
        double payPrice = individualModel.getPayPrice();

        tvOrderNo.setText("订单编号："+tradeId);
        // The same count fills two views: the bare number, and a sentence such as "共3件商品" for a
        // count of 3.
        tvOrderNum.setText(""+countTrade);
        tvOrderNumBottom.setText("共"+countTrade+"件商品");
        // There is no fixed decimal format, so 12.5 shows as "￥12.5" and 12 as "￥12.0".
        tvOrderAllPrice.setText("￥"+payPrice);
    }
}
