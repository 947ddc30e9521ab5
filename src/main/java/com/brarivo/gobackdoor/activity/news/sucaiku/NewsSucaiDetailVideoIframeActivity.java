/*
 * Shows one library item as an HTML page in a web view, with an ad card, like and collect
 * controls, share actions and a comment list beneath it. onCreate reads the item passed in the
 * intent, then initData fires two network requests (page data with ad and counters, then the
 * comment list) and builds and loads the HTML locally, after which initView sets the static parts.
 * The web view's finish callback records the page height that the full-text and comment-jump
 * actions use as an offset. Fields filled by the page-data response, the ad and the share links,
 * stay null until it arrives; the ad-card tap checks for that and sharing falls back to an id-only
 * link. Like and collect taps change the screen first and then tell the server, while a posted
 * comment appears only after the list is fetched again.
 */
package com.brarivo.gobackdoor.activity.news.sucaiku;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.brarivo.gobackdoor.adapter.CommentListAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.CommentListModel;
import com.brarivo.gobackdoor.model.SucaikuDetailModel;
import com.brarivo.gobackdoor.model.SucaikuListModel;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.brarivo.gobackdoor.view.MyWebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
素材库视频详情页
 */
public class NewsSucaiDetailVideoIframeActivity extends BaseActivity {

    /**
     * Custom web view whose finish callback, attached in initWebLoadDataListener, is the only
     * place webViewWholeHeight is assigned.
     */
    @Bind(R.id.webView)
    MyWebView webView;

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.frame_container)
    FrameLayout frameContainer;
    @Bind(R.id.iv_zan)
    ImageView ivZan;
    @Bind(R.id.ll_dianzan)
    LinearLayout llDianzan;
    @Bind(R.id.ll_cha_ad)
    LinearLayout llChaAd;
    @Bind(R.id.ll_pyq)
    LinearLayout llPYQ;
    @Bind(R.id.ll_wx)
    LinearLayout llWX;
    @Bind(R.id.iv_collecte)
    ImageView ivCollecte;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.iv_ad_cover)
    ImageView ivAdCover;
    @Bind(R.id.tv_ad_title)
    TextView tvAdTitle;
    @Bind(R.id.cardView)
    CardView cardView;
    @Bind(R.id.tv_zan_count)
    TextView tvZanCount;
    @Bind(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @Bind(R.id.ll_comment_whole) //评论总布局
            LinearLayout llCommentWhole;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @Bind(R.id.ll_click_full_text)
    LinearLayout llClickFullText;//点击全文的布局
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.iv_click_full_text)
    ImageView ivClickFullText;//点击全文布局内部的图标
    @Bind(R.id.ll_jiazhuang_write_comment)
    LinearLayout llJiazhuangWriteComment;//底部假状态的写评论布局
    @Bind(R.id.rl_jiazhuang_write_comment)
    RelativeLayout rlJiazhuangWriteComment;//底部假状态的写评论区域
    @Bind(R.id.rl_zhende_write_comment)
    RelativeLayout rlZhendeWriteComment;//底部真实状态的写评论区域
    @Bind(R.id.iv_comment)
    ImageView ivComment;//评论图标
    @Bind(R.id.badgeButton)
    TextView badgeButton;
    @Bind(R.id.ll_whole_bottom)
    LinearLayout llWholeBottom;


    private boolean isClickedFullText = false;//是否点击了全文
    /**
     * Flipped on every comment-icon tap, so taps alternate between jumping to the comments and
     * returning to the top; manual scrolling does not reset it.
     */
    private boolean isOnCommentPosition = false;//是否处于评论位置
    /**
     * Replaced by the list from each successful comment fetch; its size drives the badge text and
     * visibility.
     */
    private List<CommentListModel.InfoBean> commentOriginList = new ArrayList<>();

    private CommentListAdapter commentListAdapter;

    private Bundle bundle;


    /**
     * Web view height in pixels when its page finished; it stays 0 until then, so a full-text or
     * comment-icon tap before that uses 0 as the offset.
     */
    private int webViewWholeHeight;

    //分享的变量
    private String sharedTitle;
    private String sharedImg;
    private String sharedDigest;
    /**
     * Both links stay null until the page-data request succeeds.
     */
    private String sharedLinkUrl;//分享的链接（带有参数）
    private String sharedLinkPartUrl;//分享的链接除去广告id部分的url link

    //广告栏的变量
    private String adCover;
    private String adTitle;
    private int advertId;

    //共用变量
    private String content;
    private String source;
    private String createTimeStr;
    private int newsId;
    private boolean isGood;
    private int newsGoods;
    private boolean isCollection;
    /**
     * goodsCount starts equal to newsGoods from the same response, but only goodsCount moves with
     * like taps; newsGoods keeps the server's value.
     */
    private int goodsCount;

    //从上个列表页传过来的数据中获取
    private String status;//页面状态（被点击/未被点击）
    private String userId;//user id

    //素材model类和广告model类
    private SucaikuListModel.InfoBean.ListBean sucaiDetailModel;
    /**
     * Null until page data arrives; initCardViewClick returns early until then.
     */
    private SucaikuDetailModel.InfoBean.AdvertBean advertBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sucaiku_detail_article_iframe);
        // Binding must happen before initData and initView, since both touch bound views.
        ButterKnife.bind(this);
        //首先获取user信息
        userId = SP.getString(this, "userId", "374043");

        // userId falls back to a fixed default when none is stored. The intent must carry the item
        // under "sucaiDetailModel", because its getters are called without a null check.
        bundle = getIntent().getExtras();
        sucaiDetailModel = (SucaikuListModel.InfoBean.ListBean)bundle.getSerializable("sucaiDetailModel");

        sharedTitle = sucaiDetailModel.getTitle();
        sharedImg = sucaiDetailModel.getCovers();
        sharedDigest = sucaiDetailModel.getInstruction();
        content = sucaiDetailModel.getContent();
        source = sucaiDetailModel.getSource();
        // This formatted date is inserted as is into the HTML header line next to the source.
        createTimeStr = DateUtil.long2strTimeShort(sucaiDetailModel.getCreateTime());
        newsId = sucaiDetailModel.getId();
        status = sucaiDetailModel.getStatus();

        // initData runs first, so both requests and the HTML load have started before initView
        // runs; the load-finished listener is attached last, after loadDataWithBaseURL has been
        // called.
        initData();
        initView();
        initWebLoadDataListener();
    }

    @Override
    public void initData() {
        initPageData();
        // Settings are applied before initWebViewData loads the page, so JavaScript and the wide
        // viewport are in effect for that load.
        initWebViewSetting();
        initWebViewData();
        // false makes the comment callback always build a fresh adapter on this first load.
        initCommentList(false);
    }

    @Override
    public void initView() {
        tvTitle.setText("素材");

        // Only status "2" shows the top-right share icon; any other value hides it, and status
        // must be non-null since equals is called on it.
        if (status.equals("2")) {//页面初始为未被点击
            ivRight.setVisibility(View.VISIBLE);//右上角分享栏为可见
        } else {
            ivRight.setVisibility(View.GONE);
        }
        // Glide plays the bundled drawable as an animated GIF inside the full-text icon.
        Glide.with(this)
                .load(R.drawable.ic_click_full_text)
                .asGif()
                .into(ivClickFullText);
    }

    /**
     * One handler serves every clickable id wired by the binder; an id not listed falls to the
     * default branch and does nothing.
     */
    @OnClick({R.id.ll_back, R.id.cardView, R.id.iv_right, R.id.ll_click_full_text, R.id.ll_dianzan, R.id.ll_cha_ad, R.id.ll_pyq, R.id.ll_wx, R.id.tv_commit_comment, R.id.ll_jiazhuang_write_comment, R.id.iv_comment, R.id.iv_collecte, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.cardView:
                //点击广告
                initCardViewClick();
                break;
            case R.id.iv_right:
                showSharePop();
                break;
            case R.id.ll_click_full_text:
                isClickedFullText = true;
                // setTop moves the bar's top edge directly to the recorded web page height instead
                // of changing its layout params.
                llWholeBottom.setTop(webViewWholeHeight);//将布局置于web页面底部
                llClickFullText.setVisibility(View.GONE);//将布局直接隐藏掉
                break;
            case R.id.ll_dianzan:
                doDianZan();
                break;
            case R.id.ll_cha_ad:
                // Passes title, digest and the link that includes advertId, but no image, to the
                // ad picker.
                Intent intentChaAd = new Intent(NewsSucaiDetailVideoIframeActivity.this, ChooseWechatAdActivity.class);
                intentChaAd.putExtra("sharedTitle", sharedTitle);
                intentChaAd.putExtra("sharedDigest", sharedDigest);
                intentChaAd.putExtra("sharedLinkUrl", sharedLinkUrl);//包含广告参数的链接
                startActivity(intentChaAd);
                break;
            case R.id.ll_pyq:
                doShare(WechatMoments.NAME);
                break;
            case R.id.ll_wx:
                doShare(Wechat.NAME);
                break;
            case R.id.tv_commit_comment:
                checkCommit();
                break;
            case R.id.ll_jiazhuang_write_comment:
                // Swaps the placeholder row for the real input; checkCommit and onBackPressed swap
                // them back.
                rlJiazhuangWriteComment.setVisibility(View.GONE);
                rlZhendeWriteComment.setVisibility(View.VISIBLE);
                //使editText触发焦点，从而弹出键盘,这是在真正去写评论
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
                InputMethodManager m = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state, so this shows it when
                // hidden; the focus calls before it make the edit text the keyboard's target.
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.iv_comment:
                //二次点击可以回到顶部
                if (isOnCommentPosition) {
                    isOnCommentPosition = false;
                    scrollView.scrollTo(0, 0);
                } else {
                    // Target y is the web page height plus the ad card height plus a fixed 300 px;
                    // for example 1200 + 180 + 300 scrolls to 1680.
                    isOnCommentPosition = true;
                    //将图片的顶部值放在webview的底部
                    scrollView.scrollTo(0, webViewWholeHeight + cardView.getHeight() + 300);//默认上面再加300像素
                    L.i("webViewWholeHeight", "" + webViewWholeHeight);
                }
                break;
            case R.id.iv_collecte:
                doCollect();
                break;
            case R.id.iv_share:
                //弹出pupwindow
                showSharePop();
                break;
            default:
                break;
        }
    }

    /**
     * Routes a card tap by the ad's contentType: 1 opens the text-ad page with its body text, 2
     * the picture-ad page without it, 3 and 4 open the ad's URL with ACTION_VIEW, and any other
     * value does nothing.
     */
    private void initCardViewClick() {
        if (advertBean == null) {
            return;
        }
        int contentType = advertBean.getContentType();
        // This local hides the field of the same name, so the ad's own creation time is sent, not
        // the item's.
        String createTimeStr = advertBean.getCreateTime();
        //按广告的内容类型分别打开不同的页面
        switch (contentType) {
            case 1:
                //广告文字素材
                Intent intent = new Intent(this, AdArticleActivity.class);
                intent.putExtra("advertId", advertBean.getAdvertId());
                intent.putExtra("contentTitle", advertBean.getTitle());
                intent.putExtra("contentText", advertBean.getContentText());
                // Both ad pages receive the advertiser's user id under the key "source" and the
                // ad's advertId rather than its id.
                intent.putExtra("createTimeStr", createTimeStr);//广告内容的创建时间

                //source是广告发布者的userId
                intent.putExtra("source", advertBean.getUserId());
                startActivity(intent);
                break;
            case 2:
                //广告图片素材
                Intent intent2 = new Intent(this, AdPicActivity.class);
                intent2.putExtra("advertId", advertBean.getAdvertId());
                intent2.putExtra("contentTitle", advertBean.getTitle());
                intent2.putExtra("createTimeStr", createTimeStr);
                intent2.putExtra("source", advertBean.getUserId());
                startActivity(intent2);
                break;
            case 3:
            case 4:
                //广告链接素材(可以直接在系统浏览器中打开)
                Uri uri = Uri.parse(advertBean.getContentUrl());
                Intent intentMediaLink = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentMediaLink);
                break;
            default:
                break;
        }
    }

    private void initWebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        //设置启用js
        webSettings.setJavaScriptEnabled(true);
        //将webView设置为非窄屏模式,让html里面的内容按照指定比例显示
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置WebView是否支持缩放
        webSettings.setSupportZoom(false);
        // 设置是否使用内置的缩放机制
        webSettings.setBuiltInZoomControls(false);

        //是否显示缩放控制布局
        webSettings.setDisplayZoomControls(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one, and
        // goes to the network only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 缓存模式
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    private void initWebLoadDataListener() {
        // When the web view calls After, its current height is stored and the bottom bar becomes
        // visible; before that the bar's visibility comes from the layout.
        webView.setDf(new MyWebView.PlayFinish() {
            @Override
            public void After() {
                //获取WebView加载完成后的高度，并显示底部布局
                webViewWholeHeight = webView.getHeight();
                llWholeBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initWebViewData() {
        // Builds a whole HTML document around the item: inline styles, the title, a line with
        // source and date, then the item's content.
        String headStr = "<html> \n" +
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
        String secondStr = "</span>" + "<p class = 'nav'>";
        // Three non-breaking spaces separate the source from the date on the nav line.
        String thirdStr = "&nbsp;&nbsp;&nbsp;";
        String fourthStr = "</p></div>" + "<div class = 'newsContent'>";
        String footerStr = "</div> \n" +
                "</body>\n" +
                "</html>";

        //在内容的第一个标签中加入宽高属性
        String[] strings = content.split(">");
        // Inserts width and height text just before the first '>' of the content and keeps only
        // the text up to the second '>'; for example <iframe src="v" ></iframe> becomes <iframe
        // src="v" width="100%" height="210px"></iframe>. The content needs a '>' with more text
        // after it, or strings[1] does not exist.
        String contentString = strings[0] + "width=\"100%\" height=\"210px\">" + strings[1]+">";

        // Title and source are HTML-escaped and become empty text when null.
        String titleHtml = sharedTitle == null ? "" : TextUtils.htmlEncode(sharedTitle);
        String sourceHtml = source == null ? "" : TextUtils.htmlEncode(source);
        // The pieces join in order head, title, nav line, date, content, footer; the page is then
        // loaded with a null base URL, which WebView treats as about:blank.
        String htmlStr = headStr + titleHtml + secondStr + sourceHtml + thirdStr + createTimeStr + fourthStr + contentString + footerStr;

        //加载html编写的内容
        webView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);//这种写法可以正确解码
    }

    /*
    初始化广告数据和下方初始状态数据
     */
    private void initPageData() {

        // Fetches this user's view of the item: the ad to show and the like and collect state. On
        // error only a log line is written, so the ad card and counters keep whatever the layout
        // shows.
        OkHttpUtils
                .get()
                .url("http://www.share-app.example/app/api/query_share_material_Lib")
                .addParams("userId", "" + userId)
                .addParams("id", "" + newsId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.i("onError", "网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse", response);

                        Gson gson = new Gson();
                        SucaikuDetailModel sucaikuDetailModel = gson.fromJson(response,SucaikuDetailModel.class);
                        // A status other than 1 is ignored without any message.
                        if (sucaikuDetailModel.getStatus() == 1) {

                            //初始化广告数据
                            advertBean = sucaikuDetailModel.getInfo().getAdvert();
                            SucaikuDetailModel.InfoBean infoBean = sucaikuDetailModel.getInfo();
                            // The ad's id, not its advertId, goes into the link; for example item
                            // 57 with ad 9 gives material.html?id=57&advertId=9.
                            sharedLinkUrl = "http://www.share-app.example/new/material.html?id=" + newsId + "&advertId=" + advertBean.getId();
                            // The shorter link is the same URL without the advertId parameter.
                            sharedLinkPartUrl = "http://www.share-app.example/new/material.html?id=" + newsId;

                            //广告部分
                            initAdModule();
                            //点赞,收藏等素材部分
                            initBottomTopZanView(infoBean);
                        }
                    }
                });
    }

    /*
    初始化广告栏的内容
     */
    private void initAdModule() {

        // Reads from advertBean, so it is only called after that field is set from the response.
        adCover = advertBean.getCover();
        adTitle = advertBean.getTitle();
        advertId = advertBean.getId();

        Glide.with(this).load(adCover).into(ivAdCover);
        tvAdTitle.setText(adTitle);

    }

    /*
    * 初始化底部的分享还有点赞，收藏栏
    * */
    private void initBottomTopZanView(SucaikuDetailModel.InfoBean infoBean) {

        // The two flags pick the initial like and collect icons; the count label shows newsGoods
        // as returned.
        isGood = infoBean.isIsGood();
        newsGoods = infoBean.getNewsGoods();
        isCollection = infoBean.isIsCollection();
        goodsCount = infoBean.getNewsGoods();

        //判断是否点赞

        if (isGood) {
            ivZan.setImageResource(R.drawable.ic_zaned);
        } else {
            ivZan.setImageResource(R.drawable.ic_zan);
        }
        //判断是否收藏
        if (isCollection) {
            ivCollecte.setImageResource(R.drawable.ic_shoucanged);
        } else {
            ivCollecte.setImageResource(R.drawable.ic_shoucang);
        }
        //点赞数
        tvZanCount.setText("" + newsGoods);
    }

    /*
    显示二级分享栏*/
    private void showSharePop() {
        // Inflates the share sheet as a full-screen, focusable popup anchored at the top-left of
        // frameContainer, over a dark grey background at alpha 200 of 255; only a tap on the
        // transparent backdrop dismisses it.
        View popView = getLayoutInflater().inflate(R.layout.pop_share, null);
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置半透明背景
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        pop.showAtLocation(frameContainer, Gravity.NO_GRAVITY, 0, 0);
        pop.update();

        //初始化POP里面的控件
        RelativeLayout rlCancelAnim = (RelativeLayout) popView.findViewById(R.id.rl_cancel_anim);//分享二级弹窗的透明背景
        LinearLayout llShareWechat = (LinearLayout) popView.findViewById(R.id.ll_share_wechat);
        LinearLayout llShareWechatMoment = (LinearLayout) popView.findViewById(R.id.ll_share_wechat_moment);
        LinearLayout llShareWithAd = (LinearLayout) popView.findViewById(R.id.ll_share_with_ad);

        //添加监听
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
                Intent intent = new Intent(NewsSucaiDetailVideoIframeActivity.this, ChooseWechatAdActivity.class);
                intent.putExtra("sharedTitle", sharedTitle);
                intent.putExtra("sharedImg", sharedImg);
                intent.putExtra("sharedDigest", sharedDigest);
                // The popup's with-ad option sends the link without advertId and includes the
                // cover image, unlike the bottom-bar insert-ad row.
                intent.putExtra("sharedLinkUrl", sharedLinkPartUrl);
                startActivity(intent);
            }
        });
    }

    /*
    开始分享
     */
    private void doShare(String type) {
        // Setting a platform sends the share straight to that target instead of showing a platform
        // list; SSO is turned off for authorization.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(type);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle(sharedTitle);
        //分享内容（简介）
        oks.setText(sharedDigest);
        //设置分享图片
        oks.setImageUrl(sucaiDetailModel.getCovers());
        //分享的全文信息
        oks.setUrl(sharedLinkUrl != null ? sharedLinkUrl : "http://www.share-app.example/new/material.html?id=" + newsId);
        // The image is the item's cover, and the link falls back to the id-only URL while page
        // data has not arrived.
        oks.show(this);
    }

    /*
    将点击收藏的数据更新到服务器
     */
    private void doCollect() {

        // The icon and flag flip before the request is sent; operateNews gets action "2" for
        // collect, with operate "1" when turning it on and "2" when turning it off.
        if (isCollection) {
            ivCollecte.setImageResource(R.drawable.ic_shoucang);
            isCollection = false;
            operateNews("2", "2");

        } else {
            ivCollecte.setImageResource(R.drawable.ic_shoucanged);
            isCollection = true;
            operateNews("2", "1");
        }
    }

    /*
    检查输入框中是否输入了评论，然后再提交评论
     */
    private void checkCommit() {
        // The text is read before the box is cleared, and the timestamp is taken at tap time, not
        // when the server answers.
        String comment = etComment.getText().toString();
        String curDateStr = DateUtil.getCurDateStrComment();

        // TextUtils.isEmpty treats only zero-length text as missing, so a comment of spaces is
        // still sent.
        if (!TextUtils.isEmpty(comment)) {
            rlZhendeWriteComment.setVisibility(View.GONE);
            rlJiazhuangWriteComment.setVisibility(View.VISIBLE);
            //收起键盘
            InputMethodManager m = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Same toggle as opening the input; here it hides the keyboard that opening showed.
            m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            //清空编辑框
            etComment.setText("");
            //上传评论到接口
            doCommitComment(comment, curDateStr);
        } else {
            T.showShort("请输入评论内容!");
        }

    }

    /*
    提交评论
     */
    private void doCommitComment(String comment, String curDateStr) {
        // Posts the comment with pid "0"; on status 1 the list is fetched again with
        // isAddNewComment true so the existing adapter is reused, and any other status shows the
        // server's message.
        OkHttpUtils
                .post()
                .url("http://www.share-app.example/app/api/newsComments/newsComments")
                .addParams("userId", userId)
                .addParams("pid", "0")
                .addParams("newsId", "" + newsId)
                .addParams("content", comment)
                .addParams("createTime", curDateStr)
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
                        if (apiData.getStatus() == 1) {//评论成功后，从服务器拉取一遍评论数据
                            initCommentList(true);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /*
    去服务器更新点赞或者收藏接口
     */
    private void operateNews(String action, String operate) {
        //要传进去的参数有userId,newsId,action,operate
        OkHttpUtils
                .get()
                .url("http://www.share-app.example/app/api/news/operateNews")
                .addParams("userId", userId)
                .addParams("newsId", "" + newsId)
                .addParams("action", action)
                .addParams("operate", operate)
                .build()
                .execute(new StringCallback() {
                    // Shared by likes (action "1") and collects (action "2"), with operate "1" for
                    // switching on and "2" for switching off; only failures are reported, as a
                    // toast of the exception or the server message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                        if (apiData.getStatus() != 1) {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /*
    * 从服务器获取新闻的评论列表
    * */
    private void initCommentList(final boolean isAddNewComment) {

        // Requests page 1 with a page size of 200, so at most 200 comments are shown.
        OkHttpUtils
                .get()
                .url("http://www.share-app.example/app/api/newsComments/getNewsComments")
                .addParams("newsId", "" + newsId)
                .addParams("currentPage", "1")
                .addParams("pageSize", "200")//最多显示200条
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        CommentListModel apiData = gson.fromJson(response, CommentListModel.class);
                        if (apiData.getStatus() == 1) {
                            commentOriginList.clear();
                            // The previous list object is emptied before the field is pointed at
                            // the new one.
                            commentOriginList = apiData.getInfo();
                            //显示在界面上
                            if (!isAddNewComment || commentListAdapter == null) {
                                // A new adapter and layout manager are set on the first load, or
                                // on a reload when no adapter exists yet; a reload after posting
                                // only swaps the data and moves focus to the list.
                                commentListAdapter = new CommentListAdapter(NewsSucaiDetailVideoIframeActivity.this, R.layout.individual_comment, commentOriginList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsSucaiDetailVideoIframeActivity.this);
                                recyclerviewComment.setLayoutManager(linearLayoutManager);
                                recyclerviewComment.setAdapter(commentListAdapter);

                            } else {
                                commentListAdapter.setNewData(commentOriginList);
                                recyclerviewComment.requestFocus();
                            }
                            // An empty list hides the badge; otherwise it shows the count, for
                            // example "3" for three comments.
                            if (commentOriginList.size() == 0) {
                                badgeButton.setVisibility(View.GONE);
                            } else {
                                badgeButton.setText("" + commentOriginList.size());
                                badgeButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /*
        实现点赞功能

     */
    private void doDianZan() {
        // Changes the local count by one per tap without waiting for the server; with 12 likes and
        // not liked, a tap shows 13 and sends operate "1", and a second tap shows 12 and sends
        // "2".
        if (isGood) {
            ivZan.setImageResource(R.drawable.ic_zan);
            isGood = false;
            operateNews("1", "2");
            goodsCount--;
            tvZanCount.setText("" + goodsCount);
        } else {
            ivZan.setImageResource(R.drawable.ic_zaned);
            isGood = true;
            operateNews("1", "1");
            goodsCount++;
            tvZanCount.setText("" + goodsCount);
        }

    }

    /**
     * Back first closes an open comment input; otherwise finish is called directly and
     * super.onBackPressed is never invoked.
     */
    @Override
    public void onBackPressed() {
        //如果底部编辑框处于开启状态，点击返回按钮则关闭编辑框，否则退出界面
        if (rlZhendeWriteComment.getVisibility() == View.VISIBLE) {
            rlZhendeWriteComment.setVisibility(View.GONE);
            rlJiazhuangWriteComment.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

}
