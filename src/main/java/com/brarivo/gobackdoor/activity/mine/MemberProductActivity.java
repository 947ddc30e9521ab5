/*
 * Shows the member center and sells membership products. onCreate reads the user id, registers the
 * WeChat pay API and EventBus, then asks the server for VIP info, which fills the status tip and
 * the product list. Tapping a product stores its type, id and price in fields and opens a dialog
 * choosing Alipay or WeChat. Each path posts an order with the price in hundredths and hands the
 * returned order data to that payment SDK. An Alipay success reaching mHandler, or any WXPayEvent,
 * calls becomeVipMember, which reads the stored type and id to register the purchase and update
 * the day counters.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.mine.member.InviteCodeOpenMemberActivity;
import com.brarivo.gobackdoor.adapter.MemberProductAdapter;
import com.brarivo.gobackdoor.alipay.AuthResult;
import com.brarivo.gobackdoor.alipay.PayResult;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.eventbus.WXPayEvent;
import com.brarivo.gobackdoor.model.AliPayInfoModel;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.MemberInfoModel;
import com.brarivo.gobackdoor.model.OriginWxBackModel;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberProductActivity extends BaseActivity {

    /**
     * Message what-codes for mHandler: SDK_PAY_FLAG carries a payV2 result map and SDK_AUTH_FLAG
     * an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_pay_again)
    TextView tvPayAgain;
    @Bind(R.id.tv_month_days)
    TextView tvMonthDays;
    @Bind(R.id.tv_season_days)
    TextView tvSeasonDays;
    @Bind(R.id.tv_year_days)
    TextView tvYearDays;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_invite_code_open)
    TextView tvInviteCodeOpen;
    private MemberProductAdapter adapter;
    /**
     * This is the same list the adapter displays, so item clicks index into it by adapter
     * position. Replacing it without giving the adapter the new list would make clicks pick the
     * wrong product.
     */
    private List<MemberInfoModel.InfoBean.ProductListBean> productList;
    private String HAS_BUY_TEJIA = "1";
    private String userId;
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    //会员基本信息
    private MemberInfoModel.InfoBean.VipInfoBean vipInfo;

    /**
     * The current time in milliseconds from Date.getTime, taken when the VIP info arrives and
     * compared with vipEndTime.
     */
    private long nowTime;
    /**
     * choosedType, choosedProductId and choosedActualPrice hold the last tapped product and are
     * overwritten on each tap. becomeVipMember reads whatever type and id are current when a
     * payment completes.
     */
    private String choosedType;
    private String choosedProductId;
    private double choosedActualPrice;
    private String existedType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_member_product);
        ButterKnife.bind(this);
        // userId is the key for both the VIP query and the join request.
        userId = SP.getString(this, "userId", "374043");
        //预先申请支付API
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // 将该app注册到微信
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // 订阅事件
        EventBus.getDefault().register(this);
        // initData only starts the asynchronous VIP query and returns at once. initView then fills
        // the title, nickname and avatar, which don't depend on that response.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData(userId);
    }

    private void initPageData(String userId) {
        OkHttpUtils.get().url("http://www.member-center.example/api/vip/queryVipInfo")
                .addParams("userId", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                MemberInfoModel apiData = gson.fromJson(response, MemberInfoModel.class);
                // Status 1 means success. Any other status shows the server's msg and leaves the
                // tip and the product list unfilled.
                if (apiData.getStatus() == 1) {
                    vipInfo = apiData.getInfo().getVipInfo();
                    initElement();
                    initRecyclerView(apiData);
                } else {
                    T.showShort(apiData.getMsg());
                }
            }

            // Picks the tip from vipEndTime. Missing vipInfo, or an end time already passed, shows
            // the non-member text; an end time still ahead shows the VIP text with the short end
            // date. Example: an end time 1000 ms after nowTime gives the VIP text. If nowTime
            // equals the end time exactly, no branch matches and the tip keeps its layout text.
            private void initElement() {
                //获取当前时间
                Date dateNow = new Date();
                nowTime = dateNow.getTime();
                if (vipInfo == null) {
                    tvTips.setText("非VIP会员");
                } else if (vipInfo != null && nowTime > vipInfo.getVipEndTime()) {
                    tvTips.setText("非VIP会员");
                } else if (vipInfo != null && nowTime < vipInfo.getVipEndTime()) {
                    long endTime = vipInfo.getVipEndTime();
                    String endTimeShort = DateUtil.long2strTimeShort(endTime);
                    tvTips.setText("VIP会员  " + endTimeShort);
                }
            }

            // Builds the product list on the server's products. The click listener is attached
            // here, so product taps only work after a successful query.
            private void initRecyclerView(MemberInfoModel apiData) {
                productList = apiData.getInfo().getProductList();
                adapter = new MemberProductAdapter(MemberProductActivity.this, R.layout.individual_member_product, productList);
                recyclerView.setLayoutManager(new LinearLayoutManager(MemberProductActivity.this));
                recyclerView.setAdapter(adapter);
                // With nested scrolling off, the outer ScrollView moves the whole page, rather
                // than the RecyclerView scrolling its own area.
                recyclerView.setNestedScrollingEnabled(false);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes productList, the list handed to the adapter, so the
                        // tapped row and the product record match.
                        MemberInfoModel.InfoBean.ProductListBean productListBean = productList.get(position);
                        choosedType = productListBean.getType();
                        choosedProductId = productListBean.getProductId();
                        choosedActualPrice = productListBean.getActualPrice();
                        // Only the price goes to initPay; the type and id stay in fields until
                        // becomeVipMember reads them after payment.
                        initPay(choosedActualPrice);
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        tvTitle.setText("会员中心");
        String nick = SP.getString(MemberProductActivity.this, "nick", "");
        String avatarUrl = SP.getString(MemberProductActivity.this, "avatarUrl", "");
        tvMobile.setText("" + nick);
        Glide.with(MemberProductActivity.this).load(avatarUrl).into(ivAvatar);
        scrollView.smoothScrollTo(0, 0);
    }

    @OnClick({R.id.ll_back, R.id.tv_pay_again, R.id.tv_invite_code_open})
    public void onViewClicked(View view) {
        // Back finishes the activity and the invite-code entry opens InviteCodeOpenMemberActivity.
        // Other ids fall through to default.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_invite_code_open:
                toNextActivity(InviteCodeOpenMemberActivity.class);
                break;
            default:
                break;
        }
    }


    //初始化调出支付界面
    private void initPay(final double choosedActualPrice) {
        //1.定义dialog呈现的数据的内容
        ArrayList<String> list = new ArrayList<String>();
        // Dialog positions follow list order: 0 is Alipay and 1 is WeChat, matching the branches
        // in onItemClick below.
        list.add("支付宝支付");
        list.add("微信支付");

        //底部以item形式展示
        StyledDialog.buildBottomItemDialog(list, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    // The price is turned into a string here and parsed back to a double in the
                    // pay method.
                    initAliPay(choosedActualPrice + "");//支付宝支付
                } else if (position == 1) {
                    initWxPay(choosedActualPrice + "");// 微信支付
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }

    //支付宝支付
    private void initAliPay(String orderAllPrice) {
        // Converts the price to hundredths with rounding. Example: 19.9 * 100 is
        // 1989.9999999999998 as a double; Math.round turns it into 1990, where a plain int cast
        // would give 1989.
        double payPrice = Double.parseDouble(orderAllPrice) * 100;
        int intPayPrice = (int) Math.round(payPrice);
        // Both order strings are formatted from the current clock by DateUtil; the second becomes
        // orderNo.
        String orderTime = DateUtil.getCurDateStrForPay();
        String orderCode = DateUtil.getCurDateStrForPayForMilSecond();
        Map<String, String> params = new HashMap<String, String>();
        params.put("productName", "后门会员充值");
        params.put("orderNo", orderCode);
        params.put("orderPrice", "" + intPayPrice);
        params.put("orderIp", "192.168.1.55");
        params.put("orderTime", orderTime);
        PostFormBuilder post = OkHttpUtils.post();
        post.url("http://www.member-center.example/pay/alipay")
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                AliPayInfoModel apiData = gson.fromJson(response, AliPayInfoModel.class);
                // On status 1, info is the order string that payV2 takes as its first argument.
                // Any other status shows the server message and opens no payment.
                if (apiData.getStatus() == 1) {
                    final String orderInfo = apiData.getInfo();// 订单信息 ,后台返回
                    // payV2 blocks until the payment flow ends, so it runs on a new thread. Its
                    // result map is then posted to mHandler, which handles the outcome on the main
                    // thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(MemberProductActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    T.showShort(apiData.getMsg());
                }

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MemberProductActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only this success branch registers the membership. On failure the chosen
                        // product fields are kept, and a later success still uses the most recent
                        // tap.
                        becomeVipMember();
                    } else {
                        Toast.makeText(MemberProductActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(MemberProductActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(MemberProductActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信支付
    private void initWxPay(String orderAllPrice) {
        // Uses the same rounding into hundredths and the same time-based order strings as
        // initAliPay.
        double payPrice = Double.parseDouble(orderAllPrice) * 100;
        int intPayPrice = (int) Math.round(payPrice);
        String orderTime = DateUtil.getCurDateStrForPay();
        String orderCode = DateUtil.getCurDateStrForPayForMilSecond();
        //备注:这里选择固定的30天
        Map<String, String> paramsWx = new HashMap<String, String>();
        paramsWx.put("productName", "后门会员充值");
        paramsWx.put("orderNo", orderCode);
        paramsWx.put("orderPrice", "" + intPayPrice);
        paramsWx.put("orderIp", "192.168.1.55");
        paramsWx.put("orderTime", orderTime);
        paramsWx.put("orderPeriod", "30");

        PostFormBuilder post = OkHttpUtils.post();
        post.url("http://www.member-center.example/pay/wx_pay")
                .params(paramsWx)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                OriginWxBackModel apiData = gson.fromJson(response, OriginWxBackModel.class);
                // Copies each prepay field from the server reply into PayReq, and sendReq passes
                // it to WeChat. The payment outcome does not come back here; it arrives later as a
                // WXPayEvent.
                if (apiData.getStatus() == 1) {
                    OriginWxBackModel.InfoBean info = apiData.getInfo();
                    PayReq request = new PayReq();
                    request.appId = info.getAppid();
                    request.partnerId = info.getPartnerid();
                    request.prepayId = info.getPrepayid();
                    request.packageValue = info.getPackageX();
                    request.nonceStr = info.getNoncestr();
                    request.timeStamp = info.getTimestamp();
                    request.sign = info.getSign();
                    api.sendReq(request);
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    /**
     * Registers the chosen product for the user, then updates the counters on screen without
     * reloading the page. The counter for the bought card is parsed from its TextView and
     * extended, and the other two are set to 0. Example: type 3 with the season counter at 90
     * shows 180, and month and year show 0. Each counter's text must be an integer, or parseInt
     * throws.
     */
    private void becomeVipMember() {
        OkHttpUtils.post().url("http://www.member-center.example/api/vip/joinUs")
                .addParams("productId", choosedProductId)
                .addParams("userId", userId)
                .addParams("type", choosedType)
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
                    // Types 1 and 2 both add 30 days to the month counter. A type other than 1
                    // through 4 leaves the counters and the tip unchanged.
                    if (choosedType.equals("1") || choosedType.equals("2")) {
                        int existedDay = Integer.parseInt(tvMonthDays.getText().toString());
                        existedDay = existedDay + 30;
                        tvMonthDays.setText("" + existedDay);
                        tvSeasonDays.setText("0");
                        tvYearDays.setText("0");
                        //更新tvTip
                        tvTips.setText("VIP月卡会员");
                    } else if (choosedType.equals("3")) {
                        int existedDay = Integer.parseInt(tvSeasonDays.getText().toString());
                        existedDay = existedDay + 90;
                        tvMonthDays.setText("0");
                        tvSeasonDays.setText("" + existedDay);
                        tvYearDays.setText("0");
                        tvTips.setText("VIP季卡会员");
                    } else if (choosedType.equals("4")) {
                        int existedDay = Integer.parseInt(tvYearDays.getText().toString());
                        existedDay = existedDay + 365;
                        tvMonthDays.setText("0");
                        tvSeasonDays.setText("0");
                        tvYearDays.setText("" + existedDay);
                        tvTips.setText("VIP年卡会员");
                    }
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }


    /*******  WeChat -call-back *******/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayCallBack(WXPayEvent pe) {
        //成为会员
        becomeVipMember();
    }


    /**
     * 反注册EventBus *
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate, so EventBus no longer holds this activity or
        // delivers WXPayEvent to it.
        EventBus.getDefault().unregister(this);
    }
}
