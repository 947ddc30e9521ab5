/*
 * Binds each consumption record of the wallet to a row. The item's title fills the source view,
 * the earning time is formatted by DateUtil.long2strTimeLong, and the pay price is shown in Java's
 * default double text form. Values are read from the model before being written into the three row
 * views.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.WalletDConsumeCountModel;
import com.brarivo.gobackdoor.utils.DateUtil;

import java.util.List;

public class WalleteDConsumedapter extends BaseQuickAdapter<WalletDConsumeCountModel.InfoBean.ListBean, BaseViewHolder> {

    private Activity act;

    public WalleteDConsumedapter(Activity act, @LayoutRes int layoutResId, @Nullable List<WalletDConsumeCountModel.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDConsumeCountModel.InfoBean.ListBean individualModel) {

        TextView tvSource = helper.getView(R.id.tv_source);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvFinancialNumber = helper.getView(R.id.tv_financial_number);

        long earningTime = individualModel.getEarningTime();
        double payPrice = individualModel.getPayPrice();
        // The getter's spelling follows the model class, so it has to match that class.
        String titile = individualModel.getTitile();

        // The title is set without concatenation; TextView shows a null title as an empty line.
        tvSource.setText(titile);
        tvTime.setText("" + DateUtil.long2strTimeLong(earningTime));
        tvFinancialNumber.setText("" + payPrice);

    }


}
