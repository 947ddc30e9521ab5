/*
 * Shows the Alipay withdrawal screen and submits a transfer. onCreate binds the views, reads the
 * user id and posts for the page data: account, mobile number and balance. The balance is kept in
 * a field for later checks. On commit, doWalletWithdraw checks the locally stored mobile, the
 * displayed account text, the balance and the typed amount. Only then does doAlipayTransfer post
 * the request. A successful transfer clears the amount and reloads the page data, so the balance
 * shown and the balance checked stay in step with the server.
 */
package com.brarivo.gobackdoor.activity.fallpie;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.mine.WithdrawSettingActivity;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.WithDrawPageModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WalletWithdrawActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_zfb_account)
    TextView tvZfbAccount;
    @Bind(R.id.tv_change_account)
    TextView tvChangeAccount;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_change_mobile)
    TextView tvChangeMobile;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_amount)
    EditText etAmount;

    private String userId;
    private double amount = 0f;
    /**
     * Stays 0 until the display request succeeds, so a commit before that response is rejected as
     * an insufficient balance.
     */
    private double balance = 0f;
    private String zfbAccount;
    /**
     * Both the balance and the typed amount must reach this value; with 1 here, 0.99 fails and
     * 1.00 passes.
     */
    private double minWithdrawAmount = 1f;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fallpie_wallet_withdraw);
        ButterKnife.bind(this);

        // Falls back to a fixed id when none is stored.
        userId = SP.getString(this, "userId", "374043");
        // initData only starts an asynchronous request, so initView's title text is set before any
        // server data arrives.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        tvTitle.setText("提现");
        tvRight.setText("提现记录");
        tvRight.setVisibility(View.VISIBLE);
    }

    private void initPageData(){
        // Each success overwrites balance and the displayed fields; a failure leaves the previous
        // values in place and only shows a toast.
        OkHttpUtils.post().url("https://www.withdraw-service.example/app/api/withdraw_display")
                .addParams("userId",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        WithDrawPageModel apiData = gson.fromJson(response, WithDrawPageModel.class);
                        // Any status other than 1 shows the server's message and leaves balance
                        // unchanged.
                        if(apiData.getStatus() == 1){
                            String alipayAccount = apiData.getInfo().getAlipayAccount();
                            String mobile = apiData.getInfo().getMobile();
                            balance = apiData.getInfo().getBalance();

                            tvMobile.setText(mobile);
                            tvBalance.setText("可用余额：" + balance + "元");

                            // The placeholder text set in the else branch is what doWalletWithdraw
                            // later compares against to detect a missing account.
                            if(!TextUtils.isEmpty(alipayAccount)){
                                tvZfbAccount.setText(alipayAccount);
                            }
                            else {
                                tvZfbAccount.setText("请在个人中心设置支付宝账号");
                            }
                        }
                        else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.ll_back, R.id.btn_commit, R.id.tv_mobile, R.id.tv_change_mobile, R.id.tv_right})
    public void onViewClicked(View view) {
        // Only the back, commit and records ids have actions; the two mobile views fall through to
        // default.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                doWalletWithdraw();
                break;
            case R.id.tv_right:
                toNextActivity(WithdrawHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    private void doWalletWithdraw(){
        // This reads the mobile from local storage, not from the value the server returned, so an
        // empty stored value sends the user to the settings screen.
        String mobile = SP.getString(this,"mobile", "");

        if(!TextUtils.isEmpty(mobile)){
            String zfbAccount = tvZfbAccount.getText().toString();
            String amountStr = etAmount.getText().toString();
            double amount;
            // For example, "" or "abc" becomes 0, which then fails the minimum-amount check below.
            try {
                amount = Double.parseDouble(amountStr);
            } catch (NumberFormatException e) {
                // empty or malformed input counts as zero
                amount = 0;
            }

            // This string match only works after initPageData has replaced the layout's initial
            // text.
            if(zfbAccount.equals("请在个人中心设置支付宝账号")){
                T.showShort("请在个人中心设置支付宝账号");
            }
            else {
                // The balance is checked before the amount. For example, balance 0.5 shows the
                // insufficient message whatever was typed. Balance 5 with 10 typed also shows it.
                // Balance 5 with 0.5 typed shows the minimum message. Balance 5 with 3 typed goes
                // on to the transfer.
                if(balance >= minWithdrawAmount){
                    if(amount >= minWithdrawAmount){
                        if(amount > balance){
                            T.showShort("余额不足");
                        }
                        else {
                            // The raw typed string is sent, not the parsed double, so "3.50"
                            // reaches the server exactly as entered.
                            doAlipayTransfer(zfbAccount, amountStr);
                        }
                    }
                    else {
                        T.showShort("提现金额最低需要一元");
                    }
                }
                else {
                    T.showShort("余额不足");
                }
            }
        }
        else {
            T.showShort("提现请先设置敏感信息");
            toNextActivity(WithdrawSettingActivity.class);
        }
    }
    /***
     * 支付宝转账
     */
    private void doAlipayTransfer(String zfbAccount, String amount){
        // Both credentials come from local storage; an empty string is sent if either is absent.
        final String token = SP.getString(this,"token","");
        final String contentToken = SP.getString(this,"contentToken","");

        OkHttpUtils.post().url("https://www.withdraw-service.example/app/pay/alipay_transfer")
                .addParams("payeeAccount", zfbAccount)
                .addParams("amount", "" + amount)
                .addParams("token", token)
                .addParams("contentToken", contentToken)
                .addParams("payeeType","ALIPAY_LOGONID")
                .addParams("platform", "Android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                        if(apiData.getStatus() != 1){
                            T.showShort(apiData.getMsg());
                        }
                        else {
                            // Clearing the field and refetching updates the shown balance and the
                            // balance field used by the next commit check.
                            T.showShort("提现成功");
                            etAmount.setText("");
                            initPageData();
                        }
                    }
                });
    }
}
