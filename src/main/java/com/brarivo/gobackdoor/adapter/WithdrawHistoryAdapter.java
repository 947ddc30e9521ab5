/*
 * Binds each withdrawal record to a row showing the amount, the time and the status. The time is
 * formatted by DateUtil.long2str, not the long2strTimeLong used by the wallet adapters, so its
 * text form may differ from theirs. The status string is shown exactly as the model holds it.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.WithDrawHistoryModel;
import com.brarivo.gobackdoor.utils.DateUtil;

import java.util.List;

public class WithdrawHistoryAdapter extends BaseQuickAdapter<WithDrawHistoryModel.InfoBean.ResultsBean, BaseViewHolder> {

    private Activity act;

    public WithdrawHistoryAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<WithDrawHistoryModel.InfoBean.ResultsBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawHistoryModel.InfoBean.ResultsBean individualModel) {


        TextView tvSum = helper.getView(R.id.tv_withdraw_sum);
        TextView tvTime = helper.getView(R.id.tv_withdraw_time);
        TextView tvStatus = helper.getView(R.id.tv_withdraw_status);

        double amount = individualModel.getAmount();
        String withdraw_status = individualModel.getWithdraw_status();
        long milliseconds = individualModel.getWithdraw_time();
        // The timestamp is formatted once per bind, before any view is written.
        String time = DateUtil.long2str(milliseconds);

        tvSum.setText(""+amount);
        tvTime.setText(time);
        // Unlike the adapters that map status codes to labels, this one shows the model's status
        // text verbatim, so the model must already hold a readable label.
        tvStatus.setText(withdraw_status);




    }

}
