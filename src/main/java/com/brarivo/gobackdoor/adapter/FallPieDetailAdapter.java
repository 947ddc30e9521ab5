/*
 * Binds wallet income records to rows of time and amount. profitTime is formatted by
 * DateUtil.long2strTimeShort, and profit is shown with a leading plus sign and a 元 suffix.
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

/**
 * description:赚饼收支明细
 */
public class FallPieDetailAdapter extends BaseQuickAdapter<WalletBAccumulateModel.InfoBean.ListBean, BaseViewHolder> {
    private Activity act;

    public FallPieDetailAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<WalletBAccumulateModel.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBAccumulateModel.InfoBean.ListBean individualModel) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvIncomeAmount = helper.getView(R.id.tv_income_amount);
        long profitTime = individualModel.getProfitTime();
        double profit = individualModel.getProfit();
        String timeShort = DateUtil.long2strTimeShort(profitTime);
        tvTime.setText(timeShort);
        // The double is joined directly with no fixed decimals, so 1.5 shows as "+1.5元" and 2
        // shows as "+2.0元".
        tvIncomeAmount.setText("+" + profit + "元");
    }
}
