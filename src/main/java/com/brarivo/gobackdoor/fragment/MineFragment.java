/*
 * Shows the signed-in user's profile page. onCreateView inflates and binds the layout, reads the
 * stored userId and isProxy values, starts a profile request, and sets up pull-to-refresh and the
 * proxy entry. The profile response fills nickname, ID, label, balance, avatar and banner, and
 * caches avatar URL and nick in SP; pulling down repeats the same request. Every tap on a bound
 * view arrives in onViewClicked, which opens another activity, starts a server check first (invite
 * code, proxy status) or opens the Unicorn customer-service chat.
 */
package com.brarivo.gobackdoor.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.mine.QuestionsActivity;
import com.brarivo.gobackdoor.activity.ad.AdListNoEmptyActivity;
import com.brarivo.gobackdoor.activity.fallpie.WalletWithdrawActivity;
import com.brarivo.gobackdoor.activity.mine.FenxiangMineActivity;
import com.brarivo.gobackdoor.activity.mine.InviteCodeActivity;
import com.brarivo.gobackdoor.activity.mine.MemberOrdersActivity;
import com.brarivo.gobackdoor.activity.mine.MemberProductActivity;
import com.brarivo.gobackdoor.activity.mine.MineEarningsActivity;
import com.brarivo.gobackdoor.activity.mine.MineFansActivity;
import com.brarivo.gobackdoor.activity.mine.MineInfoActivity;
import com.brarivo.gobackdoor.activity.mine.MineMsgActivity;
import com.brarivo.gobackdoor.activity.mine.MineZfbActivity;
import com.brarivo.gobackdoor.activity.mine.MyFabiaoActivity;
import com.brarivo.gobackdoor.activity.mine.PosterChooseActivity;
import com.brarivo.gobackdoor.activity.mine.SettingActivity;
import com.brarivo.gobackdoor.activity.mine.SuggestActivity;
import com.brarivo.gobackdoor.activity.mine.sucaiku.SucaikuActivity;
import com.brarivo.gobackdoor.activity.versionthree.adpush.AdCenterActivity;
import com.brarivo.gobackdoor.activity.versionthree.collection.MyCollectionsActivity;
import com.brarivo.gobackdoor.activity.versionthree.proxy.ActivateProxyActivity;
import com.brarivo.gobackdoor.activity.versionthree.proxy.ProxyCenterActivity;
import com.brarivo.gobackdoor.activity.versionthree.proxy.ProxyWaitCheckActivity;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.EvenRefModel;
import com.brarivo.gobackdoor.model.PersonalModel;
import com.brarivo.gobackdoor.model.QiYuModel;
import com.brarivo.gobackdoor.ugc.utils.DensityUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.brarivo.gobackdoor.view.NumberAnimTextView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MineFragment extends BaseFragment {
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.iv_msgs)
    ImageView ivMsgs;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_money)
    NumberAnimTextView tvMoney;
    @Bind(R.id.btn_withdraw)
    Button btnWithdraw;
    @Bind(R.id.iv_ad)
    ImageView ivAd;
    @Bind(R.id.ll_ad_share)
    LinearLayout llAdShare;
    @Bind(R.id.ll_invite_code)
    LinearLayout llInviteCode;
    @Bind(R.id.ll_questions)
    LinearLayout llQuestions;
    @Bind(R.id.ll_servicer)
    LinearLayout llServicer;
    @Bind(R.id.ll_suggest)
    LinearLayout llSuggest;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.ll_3_ad_push)
    LinearLayout ll3AdPush;
    @Bind(R.id.tv_collect_counts)
    TextView tvCollectCounts;
    @Bind(R.id.ll_collections)
    LinearLayout llCollections;
    @Bind(R.id.tv_ad_position_counts)
    TextView tvAdPositionCounts;
    @Bind(R.id.ll_ad_positions)
    LinearLayout llAdPositions;
    @Bind(R.id.tv_fans_counts)
    TextView tvFansCounts;
    @Bind(R.id.ll_fans_3)
    LinearLayout llFans3;
    @Bind(R.id.tv_fabiao_counts)
    TextView tvFabiaoCounts;
    @Bind(R.id.ll_fabiao)
    LinearLayout llFabiao;
    @Bind(R.id.ll_3_sucai_center)
    LinearLayout ll3SucaiCenter;
    @Bind(R.id.ll_3_fenxiang)
    LinearLayout ll3Fenxiang;
    @Bind(R.id.ll_3_withdraw)
    LinearLayout ll3Withdraw;
    @Bind(R.id.ll_3_proxy)
    LinearLayout ll3Proxy;
    /**
     * Holds the banner's target URL, overwritten by each successful profile response.
     */
    private String bannerProductShopUrl;
    /**
     * Proxy status string read from SP once in onCreateView. "2" and "3" show the proxy entry and
     * choose its destination; any other value hides it. The profile request does not update it.
     */
    private String isProxy;
    /**
     * Read from SP with a fixed fallback when nothing is stored. It is sent as the userId
     * parameter of every request and is also placed in the share QR code and the customer-service
     * data.
     */
    private String userId;
    private View fragmentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout attributes are not applied
        // against a container.
        fragmentView = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must come before initData and initView, because both use bound fields such as
        // easyrefreshlayout; in the reverse order they would dereference null.
        ButterKnife.bind(this, fragmentView);
        // Both values are read only here, so values stored later take effect only when the view is
        // created again.
        userId = SP.getString(mActivity, "userId", "374043");
        isProxy = SP.getString(mActivity, "isProxy", "0");
        // The request runs asynchronously and its callback is delivered later on the main thread,
        // so initView has already installed the refresh header by the time the response is
        // handled.
        initData();
        initView();
        checkIfProxy();
        return fragmentView;
    }

    /**
     * 代理入口仅在isProxy为2或3时显示
     */
    private void checkIfProxy() {
        ll3Proxy.setVisibility(View.GONE);
        // Example: isProxy "2" or "3" makes the entry visible, while "0" (the default) or any
        // other value leaves it GONE.
        if (isProxy.equals("3") || isProxy.equals("2")) {
            ll3Proxy.setVisibility(View.VISIBLE);
        } else {
            ll3Proxy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Pending page-data callbacks then find easyrefreshlayout null and
        // return early.
        ButterKnife.unbind(this);
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        initRefreshHead();
        initRefreshEvent();
    }

    /**
     * Reached only when isProxy is "3". It fetches the profile again and routes by
     * info.agentAudit: null opens the activation page, and any non-null value opens the
     * waiting-for-review page. A non-1 status shows the server's msg; status 1 with a null info
     * does nothing.
     */
    private void checkUserType() {
        OkHttpUtils.get()
                .url("http://www.mall-app.example/app/api/getUserInfo")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        PersonalModel apiData = gson.fromJson(response, PersonalModel.class);
                        int status = apiData.getStatus();
                        if (status == 1) {
                            if (apiData.getInfo() != null) {
                                Object agentAudit = apiData.getInfo().getAgentAudit();
                                if (agentAudit == null) {
                                    toNextActivity(ActivateProxyActivity.class);
                                } else {
                                    toNextActivity(ProxyWaitCheckActivity.class);
                                }
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Single handler for every id in this list; the binder routes all those clicks here, and the
     * switch picks the action by view id. Some destinations repeat, such as ll_ad_positions and
     * ll_3_ad_push both opening AdCenterActivity.
     */
    @OnClick({R.id.iv_avatar, R.id.ll_invite_code, R.id.ll_suggest, R.id.ll_questions, R.id.ll_servicer, R.id.iv_ad, R.id.iv_setting, R.id.iv_msgs,
            R.id.ll_collections, R.id.ll_ad_positions, R.id.ll_fans_3, R.id.ll_fabiao, R.id.btn_withdraw,R.id.ll_3_ad_push,R.id.ll_3_proxy,
            R.id.ll_3_sucai_center,R.id.ll_3_fenxiang,R.id.ll_3_withdraw, R.id.ll_ad_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                toNextActivity(MineInfoActivity.class);
                break;
            case R.id.ll_questions:
                toNextActivity(QuestionsActivity.class);
                break;
            case R.id.ll_servicer:
                //人工客服的使用
                initRobotServicer();
                break;
            case R.id.iv_ad:
                toNextActivity(MemberProductActivity.class);
                break;
            case R.id.iv_setting:
                toNextActivity(SettingActivity.class);
                break;
            case R.id.iv_msgs:
                toNextActivity(MineMsgActivity.class);
                break;
            case R.id.ll_collections:
                toNextActivity(MyCollectionsActivity.class);
                break;
            case R.id.ll_ad_positions:
                toNextActivity(AdCenterActivity.class);
                break;
            case R.id.ll_fans_3:
                toNextActivity(MineFansActivity.class);
                break;
            case R.id.ll_fabiao:
                toNextActivity(MyFabiaoActivity.class);
                break;
            case R.id.btn_withdraw:
                toNextActivity(WalletWithdrawActivity.class);
                break;
            case R.id.ll_3_ad_push:
                toNextActivity(AdCenterActivity.class);
                break;
            case R.id.ll_3_proxy:
                // "3" needs a server check first to choose between the activation and review
                // pages, while "2" goes straight to the proxy center. Any other value does
                // nothing, and checkIfProxy hides the entry for those values anyway.
                if (isProxy.equals("3")) {
                    checkUserType();
                } else if (isProxy.equals("2")) {
                    toNextActivity(ProxyCenterActivity.class);
                }
                break;
            case R.id.ll_3_sucai_center:
                toNextActivity(SucaikuActivity.class);
                break;
            case R.id.ll_3_fenxiang:
                toNextActivity(FenxiangMineActivity.class);
                break;
            case R.id.ll_3_withdraw:
                toNextActivity(WalletWithdrawActivity.class);
                break;
            case R.id.ll_ad_share:
                toNextActivity(PosterChooseActivity.class);
                break;
            case R.id.ll_invite_code:
                // The invite-code page opens only after the server reports that no referrer is set
                // yet.
                checkEvenRef();
                break;
            case R.id.ll_suggest:
                toNextActivity(SuggestActivity.class);
                break;
            case R.id.ll_ad_push:
                toNextActivity(AdListNoEmptyActivity.class);
                break;
            case R.id.ll_sucaiku:
                toNextActivity(SucaikuActivity.class);
                break;
            case R.id.ll_member_orders:
                toNextActivity(MemberOrdersActivity.class);
                break;
            case R.id.ll_my_fans:
                toNextActivity(MineFansActivity.class);
                break;
            case R.id.ll_my_earnings:
                toNextActivity(MineEarningsActivity.class);
                break;
            case R.id.ll_my_zfb:
                toNextActivity(MineZfbActivity.class);
                break;
        }
    }

    /**
     * Shared by the first load and pull-to-refresh. Each call sends a new request, and each
     * response that arrives ends the refresh animation and refills the header.
     */
    private void initPageData() {
        OkHttpUtils.get()
                .url("http://www.mall-app.example/app/api/getUserInfo")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                        // Skips the UI when the view was unbound before the error arrived.
                        if (easyrefreshlayout != null) {
                            easyrefreshlayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Returning here also skips parsing, so a late response changes neither
                        // the views nor SP.
                        if (easyrefreshlayout == null) {
                            return;
                        }
                        // The refresh ends before parsing, so the spinner stops even when the
                        // status is not 1.
                        easyrefreshlayout.refreshComplete();
                        initMineUIData(response);
                    }
                });
    }

    /**
     * Status 1 with a non-null info fills the header. Status 1 with a null info leaves the views
     * as they were. Any other status shows the server's msg as a toast.
     */
    private void initMineUIData(String response) {
        Gson gson = new Gson();
        PersonalModel apiData = gson.fromJson(response, PersonalModel.class);
        int status = apiData.getStatus();
        if (status == 1) {
            if (apiData.getInfo() != null) {
                PersonalModel.InfoBean infoBean = apiData.getInfo();
                //加载个人信息，头像信息以及banner的设置
                initElementView(infoBean);
            }
        } else {
            T.showShort(apiData.getMsg());
        }
    }

    @SuppressLint("SetTextI18n")
    private void initElementView(PersonalModel.InfoBean infoBean) {
        String avatarUrl = infoBean.getAvatar_url();
        double balance = infoBean.getBalance();
        String bannerProductImg = infoBean.getBannerProduct_img();
        bannerProductShopUrl = infoBean.getBannerProduct_url();
        String nick = infoBean.getNick();
        // This local shadows the userId field, so the displayed ID comes from the server while
        // requests keep using the value read from SP.
        String userId = infoBean.getUserId();
        String identity = infoBean.getIdentity();
        tvLabel.setText(identity);
        // Appending "" makes a null nick display as the text "null" instead of passing null to
        // setText.
        tvNick.setText(nick + "");
        // balance is a double, so 12.5 becomes "12.5" and 12 becomes "12.0" before
        // NumberAnimTextView receives the string.
        tvMoney.setNumberString(balance + "");
        tvId.setText("ID:" + userId);
        // A null or empty URL falls back to the bundled default avatar.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(mActivity).load(avatarUrl).into(ivAvatar);
        } else {
            Glide.with(mActivity).load(R.drawable.ic_default_avatar).into(ivAvatar);
        }
        // DiskCacheStrategy.SOURCE keeps the original downloaded banner on disk, so later loads of
        // the same URL can come from the cache.
        Glide.with(mActivity).load(bannerProductImg).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivAd);
        //整体的头像信息
        SP.setString(mActivity, "avatarUrl", avatarUrl);
        // initRobotServicer reads nick back from SP, so the chat's name field reflects the last
        // loaded profile.
        SP.setString(mActivity, "nick", nick);

    }

    /**
     * 淘宝产品的数据列表的打开
     */
    private void initTaobaoShop(String shopUrl) {
        // Opens shopUrl through AlibcTrade as a native page, passing the fixed isv_code extra and
        // taoke parameters. Both callbacks are empty, so the page gives no feedback on success or
        // failure.
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        AlibcBasePage alibcBasePage = new AlibcPage(shopUrl);
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");
        AlibcTrade.show(mActivity, alibcBasePage, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });

    }


    /**
     * The icon resource must be an AnimationDrawable, because getDrawable is cast to it; starting
     * it once here keeps the frames running whenever the header shows. The last step paints the
     * whole refresh layout in that red.
     */
    private void initRefreshHead() {
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_headview_zayin, null);
        ImageView ivRefreshIcon = (ImageView) headerView.findViewById(R.id.iv_refresh);
        ivRefreshIcon.setImageResource(R.drawable.refresh_head);
        AnimationDrawable animationDrawable1 = (AnimationDrawable) ivRefreshIcon.getDrawable();
        animationDrawable1.start();
        easyrefreshlayout.setRefreshHeadView(headerView);
        easyrefreshlayout.setBackgroundColor(Color.rgb(239, 59, 73));
    }


    private void initRefreshEvent() {
        // Load-more is turned off, so only a pull-down triggers onRefreshing, which reruns
        // initPageData; onLoadMore stays empty.
        easyrefreshlayout.setLoadMoreModel(LoadModel.NONE);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                initPageData();
            }
        });


    }

    /**
     * 获取是否已填写推荐人
     */
    private void checkEvenRef() {
        OkHttpUtils.post()
                .url("http://www.mall-app.example/app/api/getRefId")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        EvenRefModel apiData = gson.fromJson(response, EvenRefModel.class);
                        int status = apiData.getStatus();
                        // Example: an empty or null refId opens InviteCodeActivity, while a refId
                        // of "123" shows a toast naming that ID instead.
                        if (status == 1) {
                            String refId = apiData.getInfo().getRefId();
                            if (TextUtils.isEmpty(refId)) {
                                toNextActivity(InviteCodeActivity.class);
                            } else {
                                T.showShort("您已经填写过推荐人，他的ID是：" + refId);
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }


    /**
     * 淘宝我的订单页面的打开
     */
    private void initTaobaoMyOrders() {
        // Same setup as initTaobaoShop, except the page is AlibcMyOrdersPage instead of a URL
        // page.
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        //我的订单页
        AlibcBasePage alibcBasePage = new AlibcMyOrdersPage(0, true);
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        //淘客参数
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");
        AlibcTrade.show(mActivity, alibcBasePage, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * 内容的分享，样式是网址的分享
     */
    private void showShareWebUrl() {
        // Builds a OnekeyShare link share with fixed title, text, image and link; show then opens
        // the share picker on mActivity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("网购新姿势，阅读新体验，注册领取200元红包");
        // titleUrl 标题跳转链接
        oks.setTitleUrl("http://www.mall-app.example");
        // text是分享文本
        oks.setText("致力于打造一款集合购物、资讯阅读、自主商品推广的综合性软件，以移动应用为载体，实现多个平台的联动，为大家提供更多实惠、有益、便利的信息体验。");
        // imageUrl是网络图片路径
        oks.setImageUrl("http://203.0.113.10:81/lALPBbCc1bPPg6nMgsyC_130_130.png");
        // url 分享链接
        oks.setUrl("http://www.mall-app.example");
        oks.show(mActivity);

    }

    /**
     * 内容的分享类型,分享一张bitmap
     */
    private void showShareBitmap(){
        // The QR code encodes the registration link with this user's userId as ref_id, so each
        // user's shared image carries their own referral. The QR code is drawn onto bg_share
        // before sharing.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //获取二维码的宽高
        int qrWidth = DensityUtil.dip2px(mActivity, 80);
        int qrHeight = DensityUtil.dip2px(mActivity, 80);
        //生成二维码的图片
        Bitmap qrcodeBitmap = CodeUtils.createImage("http://www.mall-app.example/app/share/share_register?ref_id=" + userId, qrWidth, qrHeight, null);
        //根据二维码和背景生成新的bitmap
        Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_share);
        Bitmap shareBitmap = combineBitmap(bgBitmap, qrcodeBitmap);
        oks.setImageData(shareBitmap);
        // 启动分享GUI
        oks.show(mActivity);
   }

    /**
     * 生成新的图片，前景居中并向下偏移后画在背景上
     */
    public Bitmap combineBitmap(Bitmap background, Bitmap foreground) {

        // Without a background there is nothing to draw on, so null is returned in place of a
        // bitmap.
        if (background == null) {
            return null;
        }

        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        // Drawing goes into a new ARGB_8888 bitmap the size of the background, so neither input
        // bitmap is changed.
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);

        //需要向下偏移的距离
        int moreHeight = DensityUtil.dip2px(mActivity, 190);

        Canvas canvas = new Canvas(newmap);
        canvas.drawBitmap(background, 0, 0, null);
        // Example: with a 720x1280 background, a 240x240 QR code and moreHeight of 570 px, x is
        // (720-240)/2 = 240 and y is (1280-240)/2 + 570 = 1090. The code is centred horizontally
        // and pushed below the vertical centre.
        canvas.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2 + moreHeight, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return newmap;
    }


    /**
     * 人工客服的启动
     */
    private void initRobotServicer() {
        // 通过 new ConsultSource 需要传入三个参数，它们分别是：
        // sourceUrl 咨询来源页面
        // sourceTitle 咨询来源标题
        // customInfo 自定义的客服信息(用户信息)
        String sourceurl="";
        // MineStr becomes the consult-source title, and serverStr becomes the chat window title
        // passed to openServiceActivity.
        String MineStr = "我的";
        String serverStr = "人工客服";
        ConsultSource consultSource = new ConsultSource(sourceurl, MineStr, "custom information string");

        // 设置用户信息，请参考 API 文档中 YSFUserInfo 的说明
        YSFUserInfo yFUserInfo = new YSFUserInfo();
        yFUserInfo.userId = userId;
        // The token comes from SP and is empty when none has been stored.
        yFUserInfo.authToken = SP.getString(mActivity, "token", "");
        //接入客服的信息
        String phoneNumb = SP.getString(mActivity, "mobile", "");
        String nick = SP.getString(mActivity, "nick", "");
        String realName = SP.getString(mActivity, "realName", "");

        // Builds the extra user data as a list of key/value QiYuModel objects. real_name gets the
        // cached nick, mobile_phone the cached mobile, and email and avatar both get userId.
        List<QiYuModel> qiYuModels=new ArrayList<>();
        QiYuModel qiYuModel0=new QiYuModel();
        qiYuModel0.setKey("real_name");
        qiYuModel0.setValue(nick);
        QiYuModel qiYuModel1=new QiYuModel();
        qiYuModel1.setKey("mobile_phone");
        qiYuModel1.setValue(phoneNumb);
        QiYuModel qiYuModel2=new QiYuModel();
        qiYuModel2.setKey("email");
        qiYuModel2.setValue(userId);
        QiYuModel qiYuModel3=new QiYuModel();
        qiYuModel3.setKey("avatar");
        qiYuModel3.setValue(userId);
        qiYuModels.add(qiYuModel0);
        qiYuModels.add(qiYuModel1);
        qiYuModels.add(qiYuModel2);
        qiYuModels.add(qiYuModel3);
        Gson gson=new Gson();
        // The list is serialized to a JSON array string by Gson because YSFUserInfo.data takes a
        // string.
        String toQiYuJson = gson.toJson(qiYuModels);
        yFUserInfo.data = toQiYuJson;


        // 让 SDK 保存用户信息
        Unicorn.setUserInfo(yFUserInfo);

        // 开启聊天窗口
        Unicorn.openServiceActivity(mActivity, serverStr, consultSource);
    }


}
