/*
 * Binds each interest record of the wallet to a row. Each row shows a fixed source label, the
 * profit time formatted by DateUtil.long2strTimeLong, and the profit amount with a plus sign in
 * front. The label is the same Chinese text on every row; only the time and amount come from the
 * item.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.WalletBAccumulateModel;
import com.brarivo.gobackdoor.utils.DateUtil;

import java.util.List;

public class WalleteBAccumulatedapter extends BaseQuickAdapter<WalletBAccumulateModel.InfoBean.ListBean, BaseViewHolder> {

    private Activity act;

    public WalleteBAccumulatedapter(Activity act, @LayoutRes int layoutResId, @Nullable List<WalletBAccumulateModel.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBAccumulateModel.InfoBean.ListBean individualModel) {

        TextView tvSource = helper.getView(R.id.tv_source);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvFinancialNumber = helper.getView(R.id.tv_financial_number);

        double profit = individualModel.getProfit();
        long profitTime = individualModel.getProfitTime();

        tvSource.setText("后门钱包利息");
        tvTime.setText(""+DateUtil.long2strTimeLong(profitTime));
        // The plus sign is plain text, so a profit of 0.5 shows as +0.5 and a profit of 3 shows as
        // +3.0 because of Java's double-to-string form.
        tvFinancialNumber.setText("+"+ profit);

    }


}
