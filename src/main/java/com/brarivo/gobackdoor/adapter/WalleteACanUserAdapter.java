/*
 * Binds each spending record of the wallet's available balance to a row. Each row shows the source
 * text, the time formatted by DateUtil.long2strTimeLong, and the amount. The three values are read
 * from the model first and then written into the row's text views.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.WalletACanUserBanlanceModel;
import com.brarivo.gobackdoor.utils.DateUtil;

import java.util.List;

public class WalleteACanUserAdapter extends BaseQuickAdapter<WalletACanUserBanlanceModel.InfoBean.ListBean, BaseViewHolder> {

    private Activity act;

    public WalleteACanUserAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<WalletACanUserBanlanceModel.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletACanUserBanlanceModel.InfoBean.ListBean individualModel) {

        String source = individualModel.getExpendSource();
        // The time is a long passed unchanged to DateUtil, which decides the unit and format.
        long time = individualModel.getExpendTime();
        double financialNumber = individualModel.getExpendAmount();

        TextView tvSource = helper.getView(R.id.tv_source);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvFinancialNumber = helper.getView(R.id.tv_financial_number);

        tvSource.setText(source);
        tvTime.setText(""+DateUtil.long2strTimeLong(time));
        // Concatenating a double uses Java's default double-to-string form, so 12.5 shows as 12.5
        // and 10 shows as 10.0, with no currency sign or fixed decimals.
        tvFinancialNumber.setText(""+financialNumber);




    }


}
