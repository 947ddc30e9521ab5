/*
 * Lets the user pick one of three deposit tiers (3000, 2000 or 1000), pay it through Alipay or
 * WeChat Pay, and then report the paid order to the server. A tier click moves the highlight and
 * rewrites the price texts. A commit click reads the price back from tvChoosedPrice, offers the
 * pay methods in a bottom dialog and posts an order to the matching pay endpoint. Alipay's
 * blocking pay call runs on a worker thread and hands its result to mHandler, while WeChat's
 * outcome arrives as a WXPayEvent over EventBus; both success paths call doCommitCheck, which
 * relies on orderCommitPrice and orderNo having been set by the earlier steps.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.alipay.AuthResult;
import com.brarivo.gobackdoor.alipay.PayResult;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.eventbus.WXPayEvent;
import com.brarivo.gobackdoor.model.AliPayInfoModel;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.OriginWxBackModel;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarginMoneyActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.ll_zhekou_sanzhe)
    LinearLayout llZhekouSanzhe;
    @Bind(R.id.ll_zhekou_sizhe)
    LinearLayout llZhekouSizhe;
    @Bind(R.id.ll_zhekou_wuzhe)
    LinearLayout llZhekouWuzhe;
    @Bind(R.id.tv_choosed_price)
    TextView tvChoosedPrice;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_zhekou_tips)
    TextView tvZhekouTips;
    /**
     * Created in onCreate and used by initWxPay to send the WeChat PayReq.
     */
    private IWXAPI api;
    private String userId;
    /**
     * Order number generated by the latest initAliPay or initWxPay call and sent again by
     * doCommitCheck, so the audit request names the same order as the payment.
     */
    private String orderNo;
    /**
     * Tier amount as text ("3000", "2000" or "1000"), set on each commit click; doCommitCheck
     * derives the agent level from it.
     */
    private String orderCommitPrice;
    private HashMap<String, String> paramMap;
    private String payment;
    private String payAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_margin_money);
        ButterKnife.bind(this);
        // Uses the stored user id, or the given fallback when none is stored; this value is sent
        // in the asAgent request.
        userId = SP.getString(this,"userId","374043");
        api = WXAPIFactory.createWXAPI(this,"wx_app_id_placeholder");
        // Registering lets wxPayCallBack receive events; onDestroy unregisters, so the bus stops
        // holding this activity.
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText("充值");
    }

    @OnClick({R.id.ll_back, R.id.tv_commit, R.id.ll_zhekou_sanzhe, R.id.ll_zhekou_sizhe, R.id.ll_zhekou_wuzhe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                // The tier is recovered from the displayed text by looking for a digit. "￥2000"
                // has no 3 but has a 2, so orderCommitPrice becomes "2000".
                String priceTemp = tvChoosedPrice.getText().toString();
                orderCommitPrice = "";
                if (priceTemp.contains("3")) {
                    orderCommitPrice = "3000";
                } else if (priceTemp.contains("2")) {
                    orderCommitPrice = "2000";
                } else if (priceTemp.contains("1")) {
                    orderCommitPrice = "1000";
                }
                // The amount moves on as a double, so initPay later passes "3000.0" rather than
                // "3000" to the pay methods, which parse it again.
                final double choosedActualPrice = Double.parseDouble(orderCommitPrice);
                initPay(choosedActualPrice);
                break;
            // Each tier case highlights its own row, greys the other two and writes the same
            // amount into tvPrice and tvChoosedPrice. The commit branch depends on that text.
            case R.id.ll_zhekou_sanzhe:
                llZhekouSanzhe.setBackgroundResource(R.drawable.bg_corners_stroke_tequan);
                llZhekouSizhe.setBackgroundResource(R.color.app_gray);
                llZhekouWuzhe.setBackgroundResource(R.color.app_gray);
                tvPrice.setText("￥3000");
                tvZhekouTips.setText("充值后获得3折优惠");
                tvChoosedPrice.setText("￥3000");
                break;
            case R.id.ll_zhekou_sizhe:
                llZhekouSanzhe.setBackgroundResource(R.color.app_gray);
                llZhekouSizhe.setBackgroundResource(R.drawable.bg_corners_stroke_tequan);
                llZhekouWuzhe.setBackgroundResource(R.color.app_gray);
                tvPrice.setText("￥2000");
                tvZhekouTips.setText("充值后获得4折优惠");
                tvChoosedPrice.setText("￥2000");
                break;
            case R.id.ll_zhekou_wuzhe:
                llZhekouSanzhe.setBackgroundResource(R.color.app_gray);
                llZhekouSizhe.setBackgroundResource(R.color.app_gray);
                llZhekouWuzhe.setBackgroundResource(R.drawable.bg_corners_stroke_tequan);
                tvPrice.setText("￥1000");
                tvZhekouTips.setText("充值后获得5折优惠");
                tvChoosedPrice.setText("￥1000");
                break;
        }
    }

    private void initPay(final double choosedActualPrice) {
        ArrayList<String> list = new ArrayList<>();
        list.add("支付宝支付");
        list.add("微信支付");
        // Item positions follow the list order: 0 is Alipay and 1 is WeChat Pay. The cancel
        // button's handler does nothing.
        StyledDialog.buildBottomItemDialog(list, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {

                if (position == 0) {
                    // payment records the chosen method as "1" for Alipay or "2" for WeChat Pay.
                    payment = "1";
                    initAliPay(""+choosedActualPrice);
                } else if (position == 1){
                    payment = "2";
                    initWxPay(""+choosedActualPrice);
                }

            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();


    }

    private void initAliPay(String orderAllPrice) {
        // Converts yuan to cents for the server: "3000.0" becomes 300000.0 and then 300000. The
        // tier amounts are whole yuan, so the int cast drops nothing.
        double realPrice = Double.parseDouble(orderAllPrice) * 100;
        int realPriceInt = (int) realPrice;
        String curDateStr = DateUtil.getCurDateStrForPay();
        // Overwriting orderNo here ties a later doCommitCheck to this most recent order.
        orderNo = DateUtil.getCurDateStrForPayForMilSecond();
        HashMap<String, String> map = new HashMap<>();
        map.put("productName", "代理商保证金");
        map.put("orderNo", orderNo);
        map.put("orderCommitPrice", "" + realPriceInt);
        map.put("orderIp", "192.168.1.55");
        map.put("orderTime", curDateStr);
        payAmount = String.valueOf(realPriceInt);
        OkHttpUtils
                .post()
                .url("http://www.payhost.example/app/pay/alipay")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                AliPayInfoModel apiData = gson.fromJson(response, AliPayInfoModel.class);
                // Status 1 means the server returned order info, which is passed to the Alipay SDK
                // unchanged; any other status shows the server's message instead.
                if (apiData.getStatus() == 1) {
                    final String orderInfo = apiData.getInfo();

                    // payV2 blocks until the user finishes in Alipay, so it runs on its own
                    // thread. Its result map is then posted to mHandler to get back to the main
                    // thread for the toasts and the follow-up request.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(MarginMoneyActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    private void initWxPay(String orderAllPrice) {
        double realPrice = Double.parseDouble(orderAllPrice) * 100;
        int realPriceInt = (int) realPrice;
        String curDateStr = DateUtil.getCurDateStrForPay();
        orderNo = DateUtil.getCurDateStrForPayForMilSecond();
        HashMap<String, String> map = new HashMap<>();
        map.put("productName", "代理商保证金");
        map.put("orderNo", orderNo);
        map.put("orderCommitPrice", "" + realPriceInt);
        map.put("orderIp", "192.168.1.55");
        map.put("orderTime", curDateStr);
        // The WeChat order carries the same fields as the Alipay one, plus orderPeriod.
        map.put("orderPeriod", "30");
        payAmount = String.valueOf(realPriceInt);
        OkHttpUtils
                .post()
                .url("http://www.payhost.example/app/pay/wx_pay")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                OriginWxBackModel apiData = gson.fromJson(response, OriginWxBackModel.class);
                // On status 1, each PayReq field is copied from the server's prepay info. sendReq
                // passes the request to the WeChat app and does not return the payment result;
                // that result comes back later as a WXPayEvent.
                if (apiData.getStatus() == 1) {
                    OriginWxBackModel.InfoBean infoBean = apiData.getInfo();
                    PayReq request = new PayReq();
                    request.appId = infoBean.getAppid();
                    request.partnerId = infoBean.getPartnerid();
                    request.prepayId = infoBean.getPrepayid();
                    request.packageValue = infoBean.getPackageX();
                    request.nonceStr = infoBean.getNoncestr();
                    request.timeStamp = infoBean.getTimestamp();
                    request.sign = infoBean.getSign();
                    api.sendReq(request);
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }


    /****************
     * 微信支付回调
     ****************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayCallBack(WXPayEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN. The event's contents are not read,
        // so any posted WXPayEvent leads straight to doCommitCheck.
        doCommitCheck();
    }

    /***********************************************************************************************
     *
     *
     *
     * 支付宝支付
     *
     *
     *
     **********************************************************************************************/
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The handler is created on the main thread along with the other field initializers, so
     * handleMessage runs there and can show toasts and start doCommitCheck.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj carries the map that payV2 returned. Only a resultStatus of "9000"
                    // counts as paid and goes on to report the order to the server; anything else
                    // only shows a failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MarginMoneyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        doCommitCheck();
                    } else {
                        Toast.makeText(MarginMoneyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // An authorization counts as successful only when resultStatus is "9000" and the
                // result code is "200". Both outcomes just show a toast with the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(MarginMoneyActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(MarginMoneyActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /*************************************************************
     *
     *
     *
     * 支付完成后的网络请求
     *
     *
     *
     ********************************************************************/

    private void doCommitCheck() {
        // Maps the paid tier to an agent level by digit: "3000" gives "3", "2000" gives "4" and
        // "1000" gives "5", matching the 3, 4 and 5 discount tips shown on the tier rows.
        // orderCommitPrice must already have been set by a commit click.
        String agentLevel = "";
        if (orderCommitPrice.contains("3")) {
            agentLevel = "3";
        } else if (orderCommitPrice.contains("2")) {
            agentLevel = "4";
        } else if (orderCommitPrice.contains("1")) {
            agentLevel = "5";
        }

        OkHttpUtils
                .post()
                .url("http://www.payhost.example/app/api/agentAudit/asAgent")
                .addParams("userId", userId)
                .addParams("agentLevel", agentLevel)
                .addParams("orderNo", orderNo)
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
                        // Only a status-1 reply closes the screen after a success toast; otherwise
                        // the server's message is shown and the user stays here.
                        if (apiData.getStatus() == 1) {
                            T.showShort("充值成功，请刷新后查看！");
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });

    }
}
