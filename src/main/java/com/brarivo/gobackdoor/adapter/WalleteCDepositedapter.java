/*
 * Binds each deposit-task record to a row. The task name fills the source view, the task time is
 * formatted by DateUtil.long2strTimeLong, and the amount is shown in Java's default double text
 * form. The row layout must contain the same three views the other wallet adapters use: tv_source,
 * tv_time and tv_financial_number.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.WalletCDepositeModel;
import com.brarivo.gobackdoor.utils.DateUtil;

import java.util.List;

public class WalleteCDepositedapter extends BaseQuickAdapter<WalletCDepositeModel.InfoBean.ListBean, BaseViewHolder> {

    private Activity act;

    public WalleteCDepositedapter(Activity act, @LayoutRes int layoutResId, @Nullable List<WalletCDepositeModel.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletCDepositeModel.InfoBean.ListBean individualModel) {

        TextView tvSource = helper.getView(R.id.tv_source);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvFinancialNumber = helper.getView(R.id.tv_financial_number);

        String task = individualModel.getTask();
        double amount = individualModel.getAmount();
        long taskTime = individualModel.getTaskTime();

        tvSource.setText(task);
        tvTime.setText(""+DateUtil.long2strTimeLong(taskTime));
        // No sign or rounding is applied, so an amount of 20 shows as 20.0 and 0.125 shows as
        // 0.125.
        tvFinancialNumber.setText(""+amount);

    }


}
