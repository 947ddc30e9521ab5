/*
 * Lets the user send an advert red packet. The user enters a total amount and a count, then picks
 * a location and an advert on two child screens whose results come back through onActivityResult.
 * The user then pays with Alipay or WeChat Pay, and the packet details are posted to the server.
 * The confirm tap leads to initPay's dialog, then to initAliPay or initWxPay. Each of these
 * creates a server order and records payment, orderNo and payAmount in fields that doCommit later
 * sends. The Alipay result returns from a worker thread through mHandler, and the WeChat result
 * arrives as a WXPayEvent over EventBus. Both call doCommitCheck, which re-reads the form before
 * posting.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketSendActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView    tvTitle;
    @Bind(R.id.et_sum_money)
    EditText    etSumMoney;
    @Bind(R.id.et_sum_count)
    EditText    etSumCount;
    @Bind(R.id.tv_loc)
    TextView    tvLoc;
    @Bind(R.id.ll_choose_loc)
    LinearLayout   llChooseLoc;
    @Bind(R.id.tv_ad_selected)
    TextView    tvAdSelected;
    @Bind(R.id.ll_choose_ad)
    LinearLayout   llChooseAd;
    @Bind(R.id.tv_sum_money)
    TextView    tvSumMoney;
    @Bind(R.id.btn_sure)
    Button      btnSure;
    @Bind(R.id.rl_choose_loc)
    RelativeLayout rlChooseLoc;
    @Bind(R.id.iv_cover)
    ImageView   ivCover;
    @Bind(R.id.tv_ad_title)
    TextView    tvAdTitle;
    @Bind(R.id.tv_ad_type)
    TextView    tvAdType;
    @Bind(R.id.cardView)
    CardView    cardView;
    /**
     * The field is overwritten with tvLoc's text on each confirm tap and on each commit check. The
     * coordinate, region and type fields below are filled only when the location picker returns a
     * result.
     */
    private String locDetail;//位置信息
    private String latitude; //纬度
    private String longitude; //经度
    private String regionCode;//城市代码
    /**
     * Set only when the picker returns redPacketType "2". Otherwise it keeps whatever an earlier
     * pick left, or stays null.
     */
    private String regionType;//区域类型
    private String redPacketType;//红包类型
    /**
     * Stays null until the ad picker returns, and the confirm tap is refused while it is empty.
     */
    private String advertId; //广告id

    private String userId; //用户ID
    /**
     * Rebuilt from scratch on every doCommit call, so no entries carry over between attempts.
     */
    private HashMap<String, String> paramMap;

    private String totalAmount; //总金额
    private String totalNumber; //总数量

    //支付宝支付的相关参数
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set by the payment dialog just before the matching pay request is sent, and later sent
     * unchanged to the red packet endpoint.
     */
    private String payment;//支付方式  1.支付宝支付，2.微信支付
    /**
     * Replaced by a new time-based value on every pay attempt, so a commit always carries the most
     * recent order number.
     */
    private String orderNo;//商户订单号
    private double choosedActualPrice; //实付金额
    /**
     * Worked example: an input of "12.5" becomes 1250.0 and then the string "1250".
     */
    private String payAmount;//支付金额，以分为单位，

    /**
     * Views are bound before initView writes tvTitle. Registering with EventBus here lets
     * wxPayCallBack receive payment events, and onDestroy undoes the registration.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_send);
        ButterKnife.bind(this);
        // When no user id has been stored yet, a fixed default id is used instead.
        userId = SP.getString(this,"userId","374043");
        //再微信相关的
        api = WXAPIFactory.createWXAPI(this,"wx_app_id_placeholder");
        api.registerApp("wx_app_id_placeholder");
        EventBus.getDefault().register(this);

        initData();
        initView();
    }

    @Override public void initData() { }

    @Override public void initView() {
        tvTitle.setText("发红包");
    }

    /**
     * Receives the taps forwarded by the view binder as well as those declared in the annotation,
     * and tells them apart by view id.
     */
    @OnClick({ R.id.ll_back, R.id.rl_choose_loc, R.id.btn_sure, R.id.ll_choose_ad }) public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_choose_loc:
                //地图界面了,开始选择地点
                intent = new Intent(RedPacketSendActivity.this, RedPacketChooseLocActivity.class);
                // The chosen location comes back to onActivityResult under request code 4001.
                startActivityForResult(intent,4001);
                break;
            case R.id.btn_sure:
                // The inputs are read at tap time rather than tracked as the user types.
                totalAmount = etSumMoney.getText().toString();
                totalNumber = etSumCount.getText().toString();
                locDetail = tvLoc.getText().toString();
                // The amount, count and advert must be non-empty, and a location must have been
                // chosen, which means the label no longer reads "未选择". Only after that is the
                // amount parsed.
                if (!TextUtils.isEmpty(totalAmount) && !TextUtils.isEmpty(totalNumber) && !TextUtils.isEmpty(advertId) && !locDetail.equals("未选择")) {
                    try {
                        // Input such as "12a" throws here. The break then leaves the switch, so
                        // the user sees a toast and no payment dialog opens.
                        choosedActualPrice = Double.parseDouble(totalAmount);
                    } catch (NumberFormatException e) {
                        T.showShort("金额格式不正确");
                        break;
                    }
                    initPay(choosedActualPrice);
                } else {
                    T.showShort("请先填写完整的信息");
                }
                break;
            case R.id.ll_choose_ad:
                //选择广告
                intent = new Intent(RedPacketSendActivity.this, RedPacketChooseAdActivity.class);
                startActivityForResult(intent,4002);
                break;
        }
    }


    //初始化支付方式的多选的dialog
    private void initPay(final double choosedActualPrice) {
        // The order of the list sets the dialog positions: 0 selects Alipay and 1 selects WeChat
        // in onItemClick.
        final ArrayList<String> list = new ArrayList<>();
        list.add("支付宝支付");
        list.add("微信支付");

        StyledDialog.buildBottomItemDialog(list, "取消", new MyItemDialogListener() {
            @Override public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    payment = "1";
                    // The double is passed as a string, for example 12.5 becomes "12.5", and the
                    // pay method parses it back.
                    initAliPay(choosedActualPrice + "");
                } else if (position == 1) {
                    payment = "2";
                    initWxPay(choosedActualPrice + "");
                }
            }

            // Cancelling closes the dialog without changing payment, orderNo or payAmount.
            @Override public void onBottomBtnClick() {}
        }).show();
    }

    /**
     * 阿里支付
     *
     * @param orderAllPrice 付款金额 单位：元  示例：orderAllPrice ： "0.01"
     */
    private void initAliPay(String orderAllPrice) {
        // Yuan are converted to fen. Rounding matters: 0.29 * 100 gives 28.999999999999996 as a
        // double, which Math.round turns into 29, while a plain int cast would give 28.
        double realPrice = Double.parseDouble(orderAllPrice) * 100;
        int realPriceInt = (int) Math.round(realPrice);
        // The order time uses one date format, and the order number uses the millisecond-precision
        // format from the same helper.
        String curDateStr = DateUtil.getCurDateStrForPay();
        orderNo = DateUtil.getCurDateStrForPayForMilSecond();
        HashMap<String, String> orderMap = new HashMap<>();
        orderMap.put("productName", "发红包");
        orderMap.put("orderNo", orderNo);
        orderMap.put("orderPrice", realPriceInt + "");
        orderMap.put("orderIp", "192.168.1.55");
        orderMap.put("orderTime", curDateStr);

        // payAmount is stored before the request, so the amount doCommit sends is the one this
        // order was created with.
        payAmount = String.valueOf(realPriceInt);//先赋值
        ((PostFormBuilder) OkHttpUtils.post()//新增充值信息到服务器
                .url("http://api.example/app/pay/alipay"))
                .params(orderMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the exception text is shown. No payment starts
                        // and nothing is committed.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Status 1 means the server created the order, and its info string is
                        // handed unchanged to the Alipay SDK as the order info.
                        final AliPayInfoModel apiData = gson.fromJson(response, AliPayInfoModel.class);
                        if (apiData.getStatus() == 1) {
                            final String orderInfo = apiData.getInfo();
                            // payV2 blocks until the user finishes paying, so it runs on a new
                            // thread and posts its result map back through mHandler.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(RedPacketSendActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // mHandler is created when the activity is constructed on the
                                    // main thread. handleMessage therefore runs there, which
                                    // allows the toasts and the view reads in doCommitCheck.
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

    //----------------------------支付宝支付------------------------------//
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
        // Dispatches on msg.what. Payment results carry the SDK's result map in msg.obj, and that
        // map is wrapped in PayResult to read its status.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {//9000为支付成功
                        Toast.makeText(RedPacketSendActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The form is checked again at this point, so the server receives the
                        // values as they stand after payment, together with this order's number
                        // and amount.
                        doCommitCheck();//支付成功之后再提交信息给后台

                    } else {
                        // Any status other than success, including a user cancel, only shows a
                        // toast and leaves the form so the user can try again.
                        Toast.makeText(RedPacketSendActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // The authorization branch reads both the status and the result code, and shows
                // the auth code in a toast either way.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RedPacketSendActivity.this,"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RedPacketSendActivity.this,"授权失败" + String.format("authCode:%s", authResult.getAuthCode()),Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //------------------------微信支付------------------------------//
    private IWXAPI api;
    // 微信支付
    private void initWxPay(String orderAllPrice) {
        // Uses the same yuan-to-fen rounding as the Alipay path. The WeChat request also sends
        // orderPeriod "30", which the Alipay request does not.
        double realPrice = Double.parseDouble(orderAllPrice) * 100;
        int realPriceInt = (int) Math.round(realPrice);
        String curDateStr = DateUtil.getCurDateStrForPay();
        orderNo = DateUtil.getCurDateStrForPayForMilSecond();
        HashMap<String, String> orderMap = new HashMap<>();
        orderMap.put("productName", "发红包");
        orderMap.put("orderNo", orderNo);
        orderMap.put("orderPrice", realPriceInt + "");
        orderMap.put("orderIp", "192.168.1.55");
        orderMap.put("orderTime", curDateStr);
        orderMap.put("orderPeriod","30");

        payAmount = String.valueOf(realPriceInt);//先赋值

        ((PostFormBuilder) OkHttpUtils.post()
                .url("http://api.example/app/pay/wx_pay"))
                .params(orderMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // On status 1, info carries every field WeChat needs for the PayReq, and
                        // each is copied across one to one.
                        OriginWxBackModel apiData = gson.fromJson(response, OriginWxBackModel.class);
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
                            // sendReq only hands the request to WeChat. The outcome does not come
                            // back here but arrives later as a WXPayEvent in wxPayCallBack.
                            api.sendReq(request);

                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    //支付成功之后再提交信息给后台
    private void doCommitCheck(){
        // If a required field is empty at this point, or no location is chosen, nothing is sent
        // and no message is shown, even though payment has already gone through.
        totalAmount = etSumMoney.getText().toString();
        totalNumber = etSumCount.getText().toString();
        locDetail = tvLoc.getText().toString();
        if (!TextUtils.isEmpty(totalAmount) && !TextUtils.isEmpty(totalNumber) && !TextUtils.isEmpty(advertId) && !locDetail.equals("未选择")) {
            doCommit(advertId, totalAmount, totalNumber, latitude, longitude, regionCode, redPacketType, regionType);
        }
    }

    /**
     * 发红包功能
     *
     * @param advertId：广告id
     * @param totalAmount：总金额
     * @param totalNumber：总个数
     * @param latitude：纬度
     * @param longitude：经度
     * @param regionCode：城市代码
     * @param redPacketType：红包类型
     * @param regionType：区域类型
     * 当redPacketType不为1时传入
     */
    private void doCommit(String advertId, String totalAmount, String totalNumber, String latitude, String longitude, String regionCode, String redPacketType, String regionType) {
        // userId comes from onCreate. payment, payAmount and orderNo come from the most recent pay
        // call.
        paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        paramMap.put("advertId", advertId);
        paramMap.put("totalAmount", totalAmount);
        paramMap.put("totalNumber", totalNumber);
        paramMap.put("latitude", latitude);
        paramMap.put("longitude", longitude);
        paramMap.put("regionCode", regionCode);
        paramMap.put("redPacketType", redPacketType);
        paramMap.put("remark", "");
        //添加支付信息
        paramMap.put("payment",payment);
        paramMap.put("payAmount",payAmount);
        paramMap.put("orderNo",orderNo);

        // Type "1" sends a fixed distance of "1" and no regionType. Any other type sends
        // regionType, which is only set when the picker returned type "2".
        if ("1".equals(redPacketType)) {
            paramMap.put("distance", "1");
        } else {
            paramMap.put("regionType", regionType);
        }

        ((PostFormBuilder) OkHttpUtils.post().url("http://api.example/app/api/redPacket/sendRedPacket"))
                .params(paramMap)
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
                        if (apiData.getStatus() == 1) {
                            T.showShort("恭喜，发布广告红包成功");
                            // After a successful post the screen closes. On failure the server's
                            // message is shown and the screen stays open.
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so doCommitCheck can read views. The
     * event's contents are never read; receiving it alone triggers the commit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayCallBack(WXPayEvent event){
        doCommitCheck();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events no longer reach this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 选择界面未返回数据时（如直接返回）不处理
        if (data == null || data.getExtras() == null) {
            return;
        }
        // Request codes 4001 and 4002 match the two startActivityForResult calls in onViewClicked.
        // Any other code is ignored.
        switch (requestCode) {
            case 4001:
                //地图
                String locDetail =  data.getExtras().getString("locDetail");
                latitude =  data.getExtras().getString("latitude");
                longitude =  data.getExtras().getString("longitude");
                regionCode =  data.getExtras().getString("regionCode");
                redPacketType =  data.getExtras().getString("redPacketType");
                // When the type is not "2", regionType keeps its earlier value.
                if (redPacketType.equals("2")) {
                    regionType =  data.getExtras().getString("regionType");
                }
                tvLoc.setText(locDetail);
                break;
            case 4002:
                //广告id
                tvAdSelected.setText("已选择"); //修改选择广告的状态
                // Setting advertId here is what lets the confirm check pass for the advert.
                advertId = data.getExtras().getString("advertId");
                String cover = data.getExtras().getString("cover") ; //封面图
                String adTitle = data.getExtras().getString("title") ; //广告标题
                // getInt returns 0 when the key is missing. No case below matches 0, so tvAdType
                // keeps its previous text.
                int adType = data.getExtras().getInt("adType"); //广告类型

                // Glide loads the cover URL into ivCover, tied to this activity's lifecycle.
                Glide.with(RedPacketSendActivity.this)
                        .load(cover) //封面图
                        .into(ivCover);

                tvAdTitle.setText(adTitle);

                switch (adType){
                    case 1:
                        tvAdType.setText("首页焦点");
                        break;
                    case 2:
                        tvAdType.setText("娱乐资讯");
                        break;
                    case 3:
                        tvAdType.setText("淘宝商品");
                        break;
                    case 4:
                        tvAdType.setText("视频贴片");
                        break;
                }

                // The ad preview card is only made visible after an advert has been picked.
                cardView.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }

    }


}
