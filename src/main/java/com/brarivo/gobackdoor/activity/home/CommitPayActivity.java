/*
 * Shows a confirm-order screen for one fixed product, lets the buyer change the quantity and the
 * shipping address, and then pays through Alipay or WeChat Pay. Recipient details arrive as Intent
 * extras in onCreate, in onNewIntent, or in the address picker's result, and are stored in fields
 * that both the labels and the order-recording request read. The quantity lives in the views:
 * every click first re-reads the count from tvOrderNum, and doSub and doAdd rewrite both counters
 * and the total. The two payment paths run in opposite order: Alipay pays first and records the
 * order only after a success status, while WeChat records the order first and requests prepay data
 * only once that succeeds.
 */
package com.brarivo.gobackdoor.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import java.util.UUID;

import okhttp3.Call;

public class CommitPayActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_change_address)
    RelativeLayout rlChangeAddress;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.iv_sub)
    ImageView ivSub;
    @Bind(R.id.tv_order_num_bottom)
    TextView tvOrderNumBottom;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_order_all_price)
    TextView tvOrderAllPrice;
    @Bind(R.id.tv_commit_pay)
    TextView tvCommitPay;
    /**
     * Re-synced from tvOrderNum at the start of every click. doSub keeps it at 1 or more.
     */
    private int orderNumNow = 1;
    /**
     * Unit price used to compute the total; for example, 3 units display 1194.
     */
    private int priceSingle = 398;
    /**
     * Snapshots of the total and count texts taken when the commit button is pressed. The
     * order-recording requests send these strings unchanged.
     */
    private String orderAllPrice;
    private String orderAllNum;
    private String userId;

    private String body;
    /**
     * Shared between the pay request and the order record. initAliPay sets it before paying, so
     * addAliToMemberOrderList sends the same value as tradeId. addWxToMemberOrderList sets it
     * before initWxPay reads it.
     */
    private String orderNo;
    private int amount;
    private long createdTime;
    private IWXAPI api;
    private String addressId;
    private String addressWhole = "";
    private String realName = "";
    private String mobile = "";
    /**
     * Tags the address-picker launch. onActivityResult acts only when this code comes back
     * together with RESULT_CODE.
     */
    private int REQUEST_CODE = 100;
    private int RESULT_CODE = 200;
    public static final String PID = "";
    public static final String APPID = "";
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";
    /**
     * Message.what values that select the branch taken in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    public static final String TARGET_ID = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(CommitPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only a success status leads to recording the order. At this point
                        // orderNo still holds the number that initAliPay sent.
                        addAliToMemberOrderList();

                    } else {
                        Toast.makeText(CommitPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(CommitPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(CommitPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // view in it.
        setContentView(R.layout.activity_home_commit_pay);
        ButterKnife.bind(this);
        // The WeChat API handle is created and registered once here. initWxPay later sends its
        // PayReq through this same handle.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Falls back to a fixed id when no userId is stored. This id is sent with every order
        // record.
        userId = SP.getString(this, "userId", "374043");

        realName = getIntent().getStringExtra("realName");
        mobile = getIntent().getStringExtra("mobile");
        addressWhole = getIntent().getStringExtra("addressWhole");

        // addressId is never displayed, but it is sent with the order record so the server knows
        // the shipping address.
        addressId = getIntent().getStringExtra("addressId");
        initData();
        // initView must run after the extras are read, because it copies these fields into the
        // labels.
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the same extras as onCreate for the case where an Intent is re-delivered to the
        // existing activity. The labels are refreshed here directly because initView is not called
        // again.
        super.onNewIntent(intent);

        realName = intent.getStringExtra("realName");
        mobile = intent.getStringExtra("mobile");
        addressWhole = intent.getStringExtra("addressWhole");
        addressId = intent.getStringExtra("addressId");

        tvRealName.setText("收件人：" + realName);
        tvMobile.setText(mobile);
        tvAddress.setText("收件地址：" + addressWhole);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Fills the labels from the recipient fields read in onCreate; the count and total keep
        // whatever the layout shows until the first plus or minus click.
        tvTitle.setText("确认订单");
        tvRealName.setText("收件人：" + realName);
        tvMobile.setText(mobile);
        tvAddress.setText("收件地址：" + addressWhole);
    }

    @OnClick({R.id.ll_back, R.id.rl_change_address, R.id.iv_sub, R.id.iv_add, R.id.tv_commit_pay})
    public void onViewClicked(View view) {
        // The displayed count is the source of truth. It is parsed before the switch, so a
        // non-numeric text would make parseInt throw even for the back button.
        orderNumNow = Integer.parseInt(tvOrderNum.getText().toString());
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_change_address:
                Intent intent = new Intent(CommitPayActivity.this, AddressChooseAfterActivity.class);
                intent.putExtra("isFromAddPage", false);
                // The picker's reply comes back through onActivityResult tagged with REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.iv_sub:
                doSub();

                break;
            case R.id.iv_add:
                doAdd();
                break;
            case R.id.tv_commit_pay:
                // The total and count are captured as text now, because the dialog callback and
                // the later network callbacks read these fields rather than the views.
                orderAllPrice = tvOrderAllPrice.getText().toString();
                orderAllNum = tvOrderNumBottom.getText().toString();
                ArrayList<String> list = new ArrayList<>();
                list.add("支付宝支付");
                list.add("微信支付");
                StyledDialog.buildBottomItemDialog(list, "取消", new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // The position follows the order in which items were added: 0 is Alipay
                        // and 1 is WeChat. The cancel button goes to onBottomBtnClick, which does
                        // nothing.
                        if (position == 0) {
                            //支付宝支付
                            initAliPay(orderAllPrice, orderAllNum);


                        } else if (position == 1) {
                            //微信支付：先录入订单，成功后再发起支付
                            addWxToMemberOrderList();
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();


                break;

            default:
                break;
        }
    }

    private void initAliPay(String orderAllPrice, String orderAllNum) {
        // Scales the displayed total by 100 and truncates it; for example, "1194" gives 119400.
        // Double.parseDouble throws if the total text is not a number.
        double realPrice = Double.parseDouble(orderAllPrice) * 100;
        int realPriceInt = (int) realPrice;
        String curDateStr = DateUtil.getCurDateStrForPay();
        // A fresh order number for each attempt. It stays in the field so the record step after
        // payment reuses it.
        orderNo = DateUtil.getCurDateStrForPayForMilSecond();
        HashMap<String, String> map = new HashMap<>();
        map.put("productName", "草木方人参雄花五宝茶 高档礼盒套装送礼 男人茶老公茶礼盒3盒装");
        map.put("orderNo", orderNo);
        map.put("orderPrice", realPriceInt + "");
        map.put("orderIp", "192.168.1.55");
        map.put("orderTime", curDateStr);
        OkHttpUtils.post().url("http://www.shop.example/app/pay/alipay")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                AliPayInfoModel apiData = gson.fromJson(response, AliPayInfoModel.class);
                // Status 1 means the server returned the order string to pay with in info. Any
                // other status shows the server's message and stops.
                if (apiData.getStatus() == 1) {

                    String info = apiData.getInfo();
                    final String orderInfo = info;   // 订单信息

                    // payV2 blocks while the Alipay flow runs, so it is called on a new thread.
                    // Its result map is handed back through mHandler as SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(CommitPayActivity.this);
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

    private void initWxPay(String orderAllPrice, String orderAllNum) {
        // Same price scaling as initAliPay: the total text times 100, truncated to an int.
        double realPrice = Double.parseDouble(orderAllPrice) * 100;
        int realPriceInt = (int) realPrice;
        String curDateStr = DateUtil.getCurDateStrForPay();
        String uuidStr = UUID.randomUUID().toString();
        uuidStr = uuidStr.substring(0, 5);

        HashMap<String, String> map = new HashMap<>();
        map.put("productName", "草木方人参雄花五宝茶 高档礼盒套装送礼 男人茶老公茶礼盒3盒装");
        // This is the value addWxToMemberOrderList has just stored, so the payment and the record
        // share one number.
        map.put("orderNo", orderNo);
        map.put("orderPrice", realPriceInt + "");
        map.put("orderIp", "192.168.1.55");
        map.put("orderTime", curDateStr);
        map.put("orderPeriod", "30");
        OkHttpUtils.post().url("http://www.shop.example/app/pay/wx_pay")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                OriginWxBackModel apiData = gson.fromJson(response, OriginWxBackModel.class);
                // Status 1 carries the prepay fields. Each one is copied into a PayReq and sent to
                // WeChat through the api registered in onCreate.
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

    private void addAliToMemberOrderList() {//用orderNo做tradeId

        long currentTime = createdTime * 1000;
        String strTimeLong = DateUtil.long2strTime(currentTime);
        // Records the paid order. tradeId is the orderNo that was sent to Alipay, and payPrice and
        // countTrade are the text snapshots from the commit click. createTime and earningTime
        // carry the same formatted string.
        OkHttpUtils.post().url("http://www.shop.example/app/api/entering_order")
                .addParams("userId", userId)
                .addParams("platform", "自营")
                .addParams("tradeId", orderNo)
                .addParams("titile", "草木方人参雄花五宝茶 高档礼盒套装送礼 男人茶老公茶礼盒3盒装")
                .addParams("createTime", "" + strTimeLong)
                .addParams("earningTime", "" + strTimeLong)
                .addParams("isValid", "1")
                .addParams("payPrice", orderAllPrice)
                .addParams("addressId", addressId)
                .addParams("countTrade", orderAllNum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                // On success, calls toNextActivityAndCloseThis with MemberOrdersHomeActivity.
                if (apiData.getStatus() == 1) {
                    //成功
                    toNextActivityAndCloseThis(MemberOrdersHomeActivity.class);

                } else {
                    T.showShort(apiData.getMsg());

                }


            }
        });

    }

    private void addWxToMemberOrderList() {//用orderNo做tradeId

        // A new order number is generated before recording, because WeChat records the order
        // first. initWxPay then reuses this number for the payment request.
        orderNo = DateUtil.getCurDateStrForPayForMilSecond();
        long currentTime = createdTime * 1000;
        String strTimeLong = DateUtil.long2strTime(currentTime);
        OkHttpUtils.post().url("http://www.shop.example/app/api/entering_order")
                .addParams("userId", userId)
                .addParams("platform", "自营")
                .addParams("tradeId", orderNo)
                .addParams("titile", "草木方人参雄花五宝茶 高档礼盒套装送礼 男人茶老公茶礼盒3盒装")
                .addParams("createTime", "" + strTimeLong)
                .addParams("earningTime", "" + strTimeLong)
                .addParams("isValid", "1")
                .addParams("payPrice", orderAllPrice)
                .addParams("addressId", addressId)
                .addParams("countTrade", orderAllNum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                if (apiData.getStatus() == 1) {
                    //成功
                    initWxPay(orderAllPrice, orderAllNum);

                } else {
                    T.showShort(apiData.getMsg());

                }


            }
        });

    }

    private void doSub() {
        // The count never drops below 1; at 1 the click leaves all three views unchanged.
        if (orderNumNow == 1) {
            return;
        }
        orderNumNow--;
        tvOrderNum.setText("" + orderNumNow);
        tvOrderNumBottom.setText("" + orderNumNow);
        // The total is recomputed from the count; for example, 2 units give 796.
        tvOrderAllPrice.setText("" + (orderNumNow * priceSingle));

    }

    private void doAdd() {
        // Both count labels and the total are kept in step, since the next click re-reads
        // tvOrderNum and commit reads the other two.
        orderNumNow++;
        tvOrderNum.setText("" + orderNumNow);
        tvOrderNumBottom.setText("" + orderNumNow);
        tvOrderAllPrice.setText("" + (orderNumNow * priceSingle));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result, including a cancelled picker, leaves the
        // current address untouched.
        if (resultCode == RESULT_CODE && requestCode == REQUEST_CODE) {
            // 从第二个页面back结果集里拿到数据
            realName = data.getStringExtra("realName");
            mobile = data.getStringExtra("mobile");
            addressWhole = data.getStringExtra("addressWhole");
            // addressId is updated as well, so the next order record uses the newly chosen
            // address.
            addressId = data.getStringExtra("addressId");
            tvRealName.setText("收件人：" + realName);
            tvMobile.setText(mobile);
            tvAddress.setText("收件地址：" + addressWhole);
        }
    }
}
