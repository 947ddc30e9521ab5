/*
 * Shows one material-library item that arrives serialized in the Intent. The item's title, source,
 * date and HTML body are rendered into a WebView. The ad linked to the item is fetched by the
 * item's id and shown in a card. A share popup offers WeChat, Moments or an ad-choosing screen.
 * onCreate copies the item's fields before initData runs, because both the HTML page and the
 * request read them. The ad request fills advertBean and the two share links asynchronously; until
 * it succeeds, tapping the card does nothing and direct shares fall back to a link without the ad
 * id.
 */
package com.brarivo.gobackdoor.activity.mine.sucaiku;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.news.AdArticleActivity;
import com.brarivo.gobackdoor.activity.news.AdPicActivity;
import com.brarivo.gobackdoor.activity.news.ChooseWechatAdActivity;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.SucaikuDetailModel;
import com.brarivo.gobackdoor.model.SucaikuListModel;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SucaiDetailArticleActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.ll_whole_bottom)
    LinearLayout llWholeBottom;
    @Bind(R.id.cardView)
    CardView cardView;
    @Bind(R.id.iv_ad_cover)
    ImageView ivAdCover;
    @Bind(R.id.tv_ad_title)
    TextView tvAdTitle;
    @Bind(R.id.frame_container)
    FrameLayout frameContainer;

    private String source;
    private String createTimeStr;
    private String content;
    private String sharedLinkPartUrl;
    private String sharedLinkUrl;
    private String sharedTitle;
    private String sharedImg;
    private String sharedDigest;

    /**
     * Item read from the Intent extras; the title, cover, digest, body, source, time, id and
     * status fields below are copied from it once in onCreate.
     */
    private SucaikuListModel.InfoBean.ListBean sucaiDetailModel;
    private String status;
    /**
     * Item id, sent as the id of the ad request and put into both share links.
     */
    private int newsId;
    private String adCover; //广告封面
    private String adTitle; //广告标题
    private Bundle bundle;
    private String userId;
    /**
     * Stays null until the ad request returns status 1; initCardViewClick checks it before using
     * it.
     */
    private SucaikuDetailModel.InfoBean.AdvertBean advertBean;
    private int advertId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sucaiku_detail);
        ButterKnife.bind(this);
        userId = SP.getString(this, "userId", "374043");
        bundle = getIntent().getExtras();
        // The starting Intent must carry extras holding a serializable item under
        // "sucaiDetailModel"; without them this line and the getters below fail.
        sucaiDetailModel = (SucaikuListModel.InfoBean.ListBean) bundle.getSerializable("sucaiDetailModel");
        sharedTitle = sucaiDetailModel.getTitle();
        sharedImg = sucaiDetailModel.getCovers();
        sharedDigest = sucaiDetailModel.getInstruction();
        content = sucaiDetailModel.getContent();
        source = sucaiDetailModel.getSource();
        // Converted to display text once here; initWebViewData puts it in the grey nav line under
        // the title.
        createTimeStr = DateUtil.long2strTimeShort(sucaiDetailModel.getCreateTime());
        newsId = sucaiDetailModel.getId();
        status = sucaiDetailModel.getStatus();
        // initData runs after the copies above because it builds the page from them and sends
        // newsId.
        initData();
        //得到视图后设置视图并更新视图
        initView();
    }

    @Override
    public void initData() {
        // Only starts the request, and its reply lands after the page below has begun loading, so
        // the ad card fills in later.
        initAdData();
        // The settings are applied before loadDataWithBaseURL so that they take effect for this
        // page.
        initWebViewSetting();
        initWebViewData();
    }

    @Override
    public void initView() {
        tvTitle.setText("素材");
        // The icon is set whatever the status; the check below only decides whether it is visible,
        // and so whether the share popup can be opened at all.
        ivRight.setImageResource(R.drawable.ic_points);
        //仅状态为 "2" 时显示分享按钮
        if (status.equals("2")) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_back, R.id.cardView, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.cardView:
                initCardViewClick();
                break;
            case R.id.iv_right:
                showSharePop();
                break;
        }
    }

    private void initCardViewClick() {
        // Taps that come before the ad reply arrives, or after it failed or returned another
        // status, are ignored.
        if (advertBean == null) {
            return;
        }
        int contentType = advertBean.getContentType();
        // This local shadows the field of the same name, so the ad screens receive the ad's own
        // creation time string, not the item's formatted date.
        String createTimeStr = advertBean.getCreateTime();
        Intent intent;
        // Type 1 opens the article screen with title and text. Type 2 opens the picture screen
        // without text. Types 3 and 4 hand contentUrl to any app that handles a view intent, and
        // other values do nothing. For example, contentType 2 starts AdPicActivity with advertId,
        // contentTitle, createTimeStr and the ad's userId as source.
        switch (contentType) {
            case 1:
                intent = new Intent(this, AdArticleActivity.class);
                intent.putExtra("advertId", advertBean.getAdvertId());
                intent.putExtra("contentTitle", advertBean.getTitle());
                intent.putExtra("contentText", advertBean.getContentText());
                intent.putExtra("createTimeStr", createTimeStr);
                intent.putExtra("source", advertBean.getUserId());
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(this, AdPicActivity.class);
                intent.putExtra("advertId", advertBean.getAdvertId());
                intent.putExtra("contentTitle", advertBean.getTitle());
                intent.putExtra("createTimeStr", createTimeStr);
                intent.putExtra("source", advertBean.getUserId());
                startActivity(intent);
                break;
            case 3:
            case 4:
                Uri uri = Uri.parse(advertBean.getContentUrl());
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                startActivity(viewIntent);
                break;
        }
    }

    private void initWebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        //有缓存首先加载缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        //允许网页打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    private void initWebViewData() {
        // The page is built by concatenation: the head and CSS, a title span, a nav paragraph
        // holding the source, three non-breaking spaces and the date, then the body div. For
        // example, a title A&B with source X and date D gives a title span containing A&amp;B and
        // a nav line reading X, three &nbsp; entities, then D.
        String htmlHeadStr = "<html> \n" +
                "<head> \n" +
                "<meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable = no\"/>" +
                "<style type=\"text/css\"> \n" +
                "*{margin: 0;padding: 0;box-sizing: border-box;}\n" +
                " .title {margin-left: 17.000000px;margin-right: 17.000000px;margin-top:15px;margin-bottom:15px;}\n" +
                " .title .tit {font-family: 微软雅黑;color:#0C0B0C;font-size: 25.000000px;letter-spacing:3.000000px;text-align:justify;font-weight:500;} \n" +
                " .title .nav {font-family: 微软雅黑;letter-spacing:2.000000px;color:#929292;font-size: 13.000000px;padding-top:8px}\n" +
                " .newsContent {margin-left: 17.000000px;margin-right: 17.000000px;overflow:hidden;padding-top:0px;margin-top:0px;margin-bottom:30px;}\n" +
                "  .newsContent img {margin-bottom:30px;}\n" +
                "  </style> \n" +
                "</head> \n" +
                " <body>\n" +
                "<div class = 'title'><span class = 'tit'>";
        String navStartStr = "</span><p class = 'nav'>";
        String spacesStr = "&nbsp;&nbsp;&nbsp;";
        String contentStartStr = "</p></div><div class = 'newsContent'>";
        String htmlEndStr = "</div> \n" +
                "</body>\n" +
                "</html>";
        // Title and source are HTML-escaped, with null becoming empty, while content is inserted
        // unescaped so its own markup renders.
        String titleHtml = sharedTitle == null ? "" : TextUtils.htmlEncode(sharedTitle);
        String sourceHtml = source == null ? "" : TextUtils.htmlEncode(source);
        String allHTMLStr = htmlHeadStr + titleHtml + navStartStr + sourceHtml + spacesStr + createTimeStr + contentStartStr + content + htmlEndStr;
        // With a null base URL the page has no origin, so relative links or image paths inside
        // content have no host to resolve against.
        webView.loadDataWithBaseURL(null, allHTMLStr, "text/html", "UTF-8", null);
    }

    private void initAdData() {
        // Fetches the detail record for newsId, whose info carries the advert shown under the
        // article.
        OkHttpUtils
                .get()
                .url("http://www.app-server.example/zhm/api/query_share_material_Lib")
                .addParams("id", newsId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only L.i is called; the card stays empty, advertBean stays
                        // null and sharing uses the link without advertId.
                        L.i("onError", "网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse", response);
                        Gson gson = new Gson();
                        SucaikuDetailModel sucaikuDetailModel = gson.fromJson(response, SucaikuDetailModel.class);
                        // Any status other than 1 leaves every ad field and share link unset,
                        // which has the same effect as a failure.
                        if (sucaikuDetailModel.getStatus() == 1) {
                            advertBean = sucaikuDetailModel.getInfo().getAdvert();
                            adCover = advertBean.getCover();
                            adTitle = advertBean.getTitle();
                            advertId = advertBean.getId();
                            // Glide's load is tied to this activity, and the cover arrives in the
                            // card image asynchronously.
                            Glide.with(SucaiDetailArticleActivity.this).load(adCover).into(ivAdCover);
                            tvAdTitle.setText(adTitle);
                            // The two links differ only in the ad id. For newsId 12 and advertId
                            // 5, the full one ends in ?id=12&advertId=5 and is used by doShare,
                            // and the partial one ends in ?id=12 and is handed to the ad-choosing
                            // screen.
                            sharedLinkUrl = "http://www.app-server.example/new/material.html?id=" + newsId + "&advertId=" + advertId;
                            sharedLinkPartUrl  = "http://www.app-server.example/new/material.html?id=" + newsId;
                        }
                    }
                });
    }

    /**
     * 弹出分享
     */
    private void showSharePop() {
        // The popup fills the whole screen, is focusable, and gets a dark grey background at alpha
        // 200 over the page.
        View popView = getLayoutInflater().inflate(R.layout.pop_share, null);
        PopupWindow pop = new PopupWindow(popView,
                android.app.ActionBar.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        // frameContainer only supplies the window to attach to; NO_GRAVITY with offset 0,0 places
        // the popup at the top-left corner.
        pop.showAtLocation(frameContainer, Gravity.NO_GRAVITY, 0, 0);
        pop.update();

        RelativeLayout rlCancelAnim = (RelativeLayout) popView.findViewById(R.id.rl_cancel_anim);
        LinearLayout llShareWechat = (LinearLayout) popView.findViewById(R.id.ll_share_wechat);
        LinearLayout llShareWechatMoment = (LinearLayout) popView.findViewById(R.id.ll_share_wechat_moment);
        LinearLayout llShareWithAd = (LinearLayout) popView.findViewById(R.id.ll_share_with_ad);

        // Only the cancel area dismisses the popup; the share rows leave it open behind whatever
        // they launch.
        rlCancelAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(Wechat.NAME);
            }
        });
        llShareWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(WechatMoments.NAME);
            }
        });
        llShareWithAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The partial link without advertId goes under the key sharedLinkUrl, and it is
                // still null if the ad reply has not arrived.
                Intent intent = new Intent(SucaiDetailArticleActivity.this, ChooseWechatAdActivity.class);
                //先转移部分数据
                intent.putExtra("sharedTitle", sharedTitle);
                intent.putExtra("sharedImg", sharedImg);
                intent.putExtra("sharedDigest", sharedDigest);
                intent.putExtra("sharedLinkUrl", sharedLinkPartUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Shares to the named platform with the item's title, digest and cover. The link is the full
     * link with advertId when the ad reply has set it, and otherwise the id-only link built
     * inline.
     */
    private void doShare(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platformName);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(sharedTitle);
        // text是分享文本
        oks.setText(sharedDigest);
        // imageUrl是图片的网络路径
        oks.setImageUrl(sucaiDetailModel.getCovers());
        // 分享链接
        oks.setUrl(sharedLinkUrl != null ? sharedLinkUrl : "http://www.app-server.example/new/material.html?id=" + newsId);
        //启动分享gridview
        oks.show(this);
    }
}
