/*
 * Shows one material-library article passed in through the intent, and lets the user like,
 * collect, comment on and share it. onCreate reads the article from the "sucaiDetailModel" extra.
 * It then renders title, source, date and body as an HTML page in the web view and starts three
 * asynchronous requests. The page-detail response fills advertBean, the share links and the
 * like/collect state. The comment response fills the list and badge. A finish callback on the web
 * view places the bottom block once the page height is known. Like and collect change the screen
 * and local flags first and then tell the server.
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
import com.brarivo.gobackdoor.ugc.utils.DensityUtil;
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

/**
 * Most state here is filled in later by network callbacks, so handlers must cope with fields still
 * unset: advertBean null and sharedLinkUrl null before the detail response.
 */
public class NewsSucaiDetailArticleActivity extends BaseActivity {


    @Bind(R.id.webView)
    MyWebView webView;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.ll_whole_bottom)
    LinearLayout llWholeBottom;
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
    @Bind(R.id.ll_comment_whole)
    LinearLayout llCommentWhole;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @Bind(R.id.ll_click_full_text)
    LinearLayout llClickFullText;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.iv_click_full_text)
    ImageView ivClickFullText;
    @Bind(R.id.ll_jiazhuang_write_comment)
    LinearLayout llJiazhuangWriteComment;
    @Bind(R.id.rl_jiazhuang_write_comment)
    RelativeLayout rlJiazhuangWriteComment;
    @Bind(R.id.rl_zhende_write_comment)
    RelativeLayout rlZhendeWriteComment;
    @Bind(R.id.iv_comment)
    ImageView ivComment;
    @Bind(R.id.badgeButton)
    TextView badgeButton;

    private Bundle bundle;
    /**
     * The article as passed in the intent; title, cover, digest, content, source, time, id and
     * status are all read from it once in onCreate.
     */
    private SucaikuListModel.InfoBean.ListBean sucaiDetailModel;
    /**
     * Stays null until initPageData gets a status-1 response; initCardViewClick returns early
     * while it is null.
     */
    private SucaikuDetailModel.InfoBean.AdvertBean advertBean;
    /**
     * Set once the user taps the full-text bar; it decides whether the bottom block sits below the
     * full web view or below that bar.
     */
    private boolean isClickedFullText = false;
    /**
     * Toggled by scrollFromComment so that the comment icon alternately jumps to the comments and
     * back to the top.
     */
    private boolean isOnCommentPosition = false;
    private CommentListAdapter commentListAdapter;
    private List<CommentListModel.InfoBean> commentOriginList = new ArrayList<>();

    private int newsId;

    private String sharedTitle;
    private String sharedImg;
    private String sharedDigest;
    /**
     * Full share link with the advertId; null until the detail response arrives, which is why
     * doShare has a fallback.
     */
    private String sharedLinkUrl;
    /**
     * Share link without the ad parameter, handed to the ad-picker screen from the share popup.
     */
    private String sharedLinkPartUrl;
    /**
     * Web view height recorded in the page-finished callback; 0 before that, so scrolls or
     * full-text taps made earlier use 0.
     */
    private int webViewWholeHeight;
    private boolean isGood;
    private boolean isCollection;
    /**
     * The like count that doDianZan changes; newsGoods holds the same server value but is only
     * shown once.
     */
    private int goodsCount;
    private String createTimeStr;
    private String status;
    private String userId;
    private int advertId;
    private String adCover;
    private String adTitle;
    private int newsGoods;
    private String source;
    private String content;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sucaiku_detail_article);
        ButterKnife.bind(this);
        // The "userId" preference is used for all requests, with the fixed default when nothing is
        // stored.
        userId =  SP.getString(this, "userId", "374043");

        // The intent must carry a serializable ListBean under "sucaiDetailModel"; it is read
        // without a null check, so launching without it throws here.
        bundle = getIntent().getExtras();
        sucaiDetailModel = (SucaikuListModel.InfoBean.ListBean) bundle.getSerializable("sucaiDetailModel");
        sharedTitle = sucaiDetailModel.getTitle();
        sharedImg = sucaiDetailModel.getCovers();
        sharedDigest = sucaiDetailModel.getInstruction();
        content = sucaiDetailModel.getContent();
        source = sucaiDetailModel.getSource();
        // Formatted once here and shown in the page header line next to the source.
        createTimeStr = DateUtil.long2strTimeShort(sucaiDetailModel.getCreateTime());
        newsId = sucaiDetailModel.getId();

        status = sucaiDetailModel.getStatus();

        // initData must run before initView only for the requests; initView needs status, which is
        // already set above.
        initData();
        initView();
        initWebLoadDataListener();
    }

    @Override
    public void initData() {
        initPageData();
        initWebViewSetting();
        initWebViewData();
        initCommentList(false);
    }

    @Override
    public void initView() {
        tvTitle.setText("素材");
        // Only material with status "2" shows the top-right share icon.
        if(status.equals("2")){
            ivRight.setVisibility(View.VISIBLE);
        }else{
            ivRight.setVisibility(View.GONE);
        }

        // Glide plays the bundled resource as an animated GIF in the full-text hint icon.
        Glide.with(this).load(R.drawable.ic_click_full_text).asGif().into(ivClickFullText);

    }


    @OnClick({R.id.ll_back, R.id.cardView, R.id.iv_right, R.id.ll_click_full_text, R.id.ll_dianzan,
            R.id.ll_cha_ad, R.id.ll_pyq, R.id.ll_wx, R.id.tv_commit_comment, R.id.ll_jiazhuang_write_comment,
            R.id.iv_comment, R.id.iv_collecte, R.id.iv_share})
    public void onViewClicked(View view) {
        // Every clickable view routes here and is told apart by id.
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
            case R.id.ll_click_full_text:
                isClickedFullText = true;
                // Moves the bottom block's top edge to the full page height; the flag set above
                // also makes a later page-finished callback use that height.
                llWholeBottom.setTop(webViewWholeHeight);
                llClickFullText.setVisibility(View.GONE);
                break;
            case R.id.ll_dianzan:
                doDianZan();
                break;
            case R.id.ll_cha_ad:
                // This path passes the full share link with the advertId, and no image, while the
                // popup's ad option passes the link without it.
                Intent intentChaAd = new Intent(this, ChooseWechatAdActivity.class);
                intentChaAd.putExtra("sharedTitle", sharedTitle);
                intentChaAd.putExtra("sharedDigest", sharedDigest);
                intentChaAd.putExtra("sharedLinkUrl", sharedLinkUrl);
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
                rlJiazhuangWriteComment.setVisibility(View.GONE);
                rlZhendeWriteComment.setVisibility(View.VISIBLE);
                // The field must become focusable before requestFocus can take effect, and the
                // soft keyboard is toggled only after focus lands on it.
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.iv_comment:
                scrollFromComment();
                break;
            case R.id.iv_collecte:
                doCollect();
                break;
            case R.id.iv_share:
                showSharePop();
                break;
        }
    }

    /**
     * The first tap scrolls down to the comments and the next returns to the top. The target is
     * the card height plus a fixed offset, plus the page height after full text was opened. For
     * example, with page 3000 px and card 400 px the target is 3400 px plus the offset.
     */
    private void scrollFromComment() {
        // A fixed 2250 dp, converted to pixels by DensityUtil.dip2px for this screen.
        int fragmentHeightDp = 750 * 3;
        int fagmentHeightPx = DensityUtil.dip2px(this, fragmentHeightDp);
        if (isOnCommentPosition) {
            //回到点评之前位置
            isOnCommentPosition = false;
            scrollView.scrollTo(0, 0);
        } else {
            isOnCommentPosition = true;
            if (isClickedFullText) {
                //全文前提下滚到评论区
                scrollView.scrollTo(0, webViewWholeHeight + cardView.getHeight() + fagmentHeightPx);
            } else {
                //非全文前提下滚到评论区
                scrollView.scrollTo(0, cardView.getHeight() + fagmentHeightPx);
            }
            L.i("webViewWholeHeight", "" + webViewWholeHeight);

        }
    }

    /**
     * Opens the ad behind the card according to its content type: 1 as an article screen, 2 as a
     * picture screen, 3 or 4 as a URL in an external viewer. Any other type does nothing.
     */
    private void initCardViewClick() {
        if (advertBean == null) {
            return;
        }
        int contentType = advertBean.getContentType();
        // This local shadows the field of the same name, so the ad screens receive the ad's own
        // creation time, not the article's.
        String createTimeStr = advertBean.getCreateTime();
        switch (contentType) {
            case 1:
                Intent intent = new Intent(this, AdArticleActivity.class);
                intent.putExtra("advertId", advertBean.getAdvertId());
                intent.putExtra("contentTitle", advertBean.getTitle());
                intent.putExtra("contentText", advertBean.getContentText());
                intent.putExtra("createTimeStr", createTimeStr);
                intent.putExtra("source", advertBean.getUserId());
                startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(this, AdPicActivity.class);
                intent2.putExtra("advertId", advertBean.getAdvertId());
                intent2.putExtra("contentTitle", advertBean.getTitle());
                intent2.putExtra("createTimeStr", createTimeStr);
                intent2.putExtra("source", advertBean.getUserId());
                startActivity(intent2);
                break;
            case 3:
            case 4:
                // The URL is handed to whichever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse(advertBean.getContentUrl());
                Intent intent3 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent3);
                break;
        }
    }

    private void initWebViewSetting() {
        // Wide viewport plus overview mode together shrink a wide page to fit the view's width.
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);// 关键点
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setBuiltInZoomControls(false);// 不使用内置的缩放控件
        // This has no visible effect because built-in zoom controls are turned off on the line
        // above.
        webSettings.setDisplayZoomControls(true);

        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    private void initWebLoadDataListener() {
        // Runs when MyWebView reports the page finished. It records the page height, then sets the
        // bottom block's top either to that height (full text opened) or just under the full-text
        // bar, and finally shows the block.
        webView.setDf(new MyWebView.PlayFinish() {
            @Override
            public void After() {
                webViewWholeHeight = webView.getHeight();
                if (isClickedFullText) {
                    // setTop moves the view's edge directly, so a later layout pass may put it
                    // back where its layout params say.
                    llWholeBottom.setTop(webViewWholeHeight);
                } else {
                    int clickFullTextTop = llClickFullText.getTop();
                    int clickFullTextHeight = llClickFullText.getHeight();
                    // For example, a bar at top 800 px with height 120 px puts the bottom block's
                    // top at 920 px.
                    llWholeBottom.setTop(clickFullTextTop + clickFullTextHeight);
                }
                llWholeBottom.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Builds one HTML document: a style header, the title span, a nav line with source and date,
     * then the content inside the newsContent div. The page is loaded with no base URL.
     */
    private void initWebViewData() {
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

        String navOpenStr = "</span><p class = 'nav'>";
        String spaceStr = "&nbsp;&nbsp;&nbsp;";
        String contentOpenStr = "</p></div><div class = 'newsContent'>";

        String htmlTailStr = "</div> \n" +
                "</body>\n" +
                "</html>";


        // Title, source and date are escaped because they are plain text; content is inserted
        // unescaped because it is already HTML markup.
        String allHTMLStr = htmlHeadStr + htmlText(sharedTitle) + navOpenStr + htmlText(source) + spaceStr + htmlText(createTimeStr) +
                contentOpenStr + content + htmlTailStr;
        // With a null base URL, relative links and image paths inside content do not resolve
        // against any server.
        webView.loadDataWithBaseURL(null, allHTMLStr, "text/html", "utf-8", null);
    }

    /**
     * Returns an empty string for null, so a missing source or date leaves a blank gap rather than
     * the text "null"; otherwise it escapes HTML special characters, turning "A&B" into "A&amp;B".
     */
    private static String htmlText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    private void initPageData() {

        // Fetches the page details for this user and article. A network error is only logged,
        // which leaves advertBean and the share links unset.
        OkHttpUtils
                .get()
                .url("http://www.app-server.example/svc/api/query_share_material_Lib")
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
                        SucaikuDetailModel sucaikuDetailModel = gson.fromJson(response, SucaikuDetailModel.class);
                        // Only status 1 is acted on; any other status leaves the ad card, share
                        // links and like/collect icons in their layout defaults.
                        if (sucaikuDetailModel.getStatus() == 1) {

                            advertBean = sucaikuDetailModel.getInfo().getAdvert();

                            SucaikuDetailModel.InfoBean infoBean = sucaikuDetailModel.getInfo();
                            // advertId is set here, before the share link uses it
                            initAdModule();
                            // With newsId 42 and advertId 7 this ends in
                            // material.html?id=42&advertId=7.
                            sharedLinkUrl = "http://www.app-server.example/new/material.html?id="
                                    + newsId + "&advertId=" + advertId;
                            sharedLinkPartUrl = "http://www.app-server.example/new/material.html?id=" + newsId;
                            initBottomTopZanView(infoBean);
                        }
                    }
                });
    }

    /**
     * Needs advertBean already set by the detail response. advertId comes from getId(), while the
     * card click sends getAdvertId().
     */
    private void initAdModule() {
        adCover = advertBean.getCover();
        adTitle = advertBean.getTitle();
        advertId = advertBean.getId();
        Glide.with(this).load(adCover).into(ivAdCover);
        tvAdTitle.setText(adTitle);
    }

    /**
     * Sets the like and collect icons from the server flags and shows the like count. goodsCount
     * is seeded here so later taps count from the server value.
     */
    private void initBottomTopZanView(SucaikuDetailModel.InfoBean infoBean) {
        isGood = infoBean.isIsGood();
        newsGoods = infoBean.getNewsGoods();
        isCollection = infoBean.isIsCollection();
        goodsCount = infoBean.getNewsGoods();
        if (isGood) {
            ivZan.setImageResource(R.drawable.ic_zaned);
        } else {
            ivZan.setImageResource(R.drawable.ic_zan);
        }

        if (isCollection) {
            ivCollecte.setImageResource(R.drawable.ic_shoucanged);
        } else {
            ivCollecte.setImageResource(R.drawable.ic_shoucang);
        }
        tvZanCount.setText("" + newsGoods);
    }

    /**
     * Opens a full-screen focusable popup with share choices over a translucent dark background.
     * Only the cancel area dismisses it; the share buttons leave it open.
     */
    private void showSharePop() {

        View popView = getLayoutInflater().inflate(R.layout.pop_share, null);

        final PopupWindow pop = new PopupWindow(
                popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        // Alpha 200 of 255 gives a mostly opaque dark grey backdrop.
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        // frameContainer only supplies the window to attach to; NO_GRAVITY with 0,0 puts the popup
        // at the top-left, filling the screen.
        pop.showAtLocation(frameContainer, Gravity.NO_GRAVITY, 0, 0);
        pop.update();

        RelativeLayout rlCancelAnim = (RelativeLayout) popView.findViewById(R.id.rl_cancel_anim);

        LinearLayout llShareWechat = (LinearLayout) popView.findViewById(R.id.ll_share_wechat);
        LinearLayout llShareWechatMoment = (LinearLayout) popView.findViewById(R.id.ll_share_wechat_moment);
        LinearLayout llShareWithAd = (LinearLayout) popView.findViewById(R.id.ll_share_with_ad);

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
                Intent intent = new Intent(NewsSucaiDetailArticleActivity.this, ChooseWechatAdActivity.class);
                intent.putExtra("sharedTitle", sharedTitle);
                intent.putExtra("sharedImg", sharedImg);
                intent.putExtra("sharedDigest", sharedDigest);
                // Passes the link without the advertId under the key "sharedLinkUrl", plus the
                // cover image, unlike the bottom-bar ad button.
                intent.putExtra("sharedLinkUrl", sharedLinkPartUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Shares straight to the given WeChat platform with the article's title, digest and cover.
     * Before the detail response it uses the id-only link.
     */
    private void doShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(sharedTitle);
        // text是分享文本
        oks.setText(sharedDigest);
        //imageUrl是图片的网络路径
        oks.setImageUrl(sucaiDetailModel.getCovers());

        // 分享链接
        oks.setUrl(sharedLinkUrl != null ? sharedLinkUrl : "http://www.app-server.example/new/material.html?id=" + newsId);

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Flips the icon and flag at once, then sends action "2" with operate "1" to collect or "2" to
     * remove. A failed request only shows a toast and leaves the local state flipped.
     */
    private void doCollect() {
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

    /**
     * Empty input only shows a toast. Otherwise it swaps back to the placeholder bar, toggles the
     * keyboard, clears the field and posts the text with a timestamp taken before the check.
     */
    private void checkCommit() {
        String comment = etComment.getText().toString();
        String curDateStr = DateUtil.getCurDateStrComment();
        if (!TextUtils.isEmpty(comment)) {
            rlZhendeWriteComment.setVisibility(View.GONE);
            rlJiazhuangWriteComment.setVisibility(View.VISIBLE);
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            etComment.setText("");
            doCommitComment(comment, curDateStr);
        } else {
            T.showShort("请输入评论内容!");
        }
    }

    /**
     * Posts the comment; on status 1 it reloads the comment list in update mode, otherwise it
     * shows the server's message.
     */
    private void doCommitComment(String comment, String curDateStr) {
        OkHttpUtils
                .post()
                .url("http://www.app-server.example/svc/api/newsComments/newsComments")
                .addParams("userId", userId)
                .addParams("pid", "0")
                .addParams("newsId", "" + newsId)
                .addParams("content", comment)
                .addParams("createTime", curDateStr)//发表评论的时间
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
                            initCommentList(true);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });

    }

    /**
     * Shared by like and collect: action "1" is like and "2" is collect; operate "1" sets and "2"
     * clears. Only failures produce output, as a toast.
     */
    private void operateNews(String action, String operate) {
        OkHttpUtils
                .get()
                .url("http://www.app-server.example/svc/api/news/operateNews")
                .addParams("userId", userId)
                .addParams("newsId", "" + newsId)
                .addParams("action", action)
                .addParams("operate", operate)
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
                        if (apiData.getStatus() != 1) {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads page 1 with size 200, so at most 200 comments appear. The first load builds the
     * adapter and layout manager. A reload after posting gives the new list to the existing
     * adapter, or builds one if none exists yet.
     */
    private void initCommentList(final boolean isAddNewComment) {
        OkHttpUtils
                .get()
                .url("http://www.app-server.example/svc/api/newsComments/getNewsComments")
                .addParams("newsId", "" + newsId)
                .addParams("currentPage", "1")
                .addParams("pageSize", "200")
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
                            commentOriginList = apiData.getInfo();
                            if(!isAddNewComment || commentListAdapter == null){
                                commentListAdapter = new CommentListAdapter(
                                        NewsSucaiDetailArticleActivity.this, R.layout.individual_comment, commentOriginList);

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsSucaiDetailArticleActivity.this);
                                recyclerviewComment.setLayoutManager(linearLayoutManager);
                                recyclerviewComment.setAdapter(commentListAdapter);
                            }else{
                                commentListAdapter.setNewData(commentOriginList);
                                recyclerviewComment.requestFocus();
                            }

                            // The badge shows the number of comments fetched and hides when there
                            // are none.
                            if(commentOriginList.size() == 0){
                                badgeButton.setVisibility(View.GONE);
                            }else{
                                badgeButton.setText("" + commentOriginList.size());
                                badgeButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Toggles the like icon and flag, tells the server, and adjusts the shown count by one; for
     * example a liked article showing 10 drops to 9 on tap.
     */
    private void doDianZan() {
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
     * Back first closes an open comment input bar and restores the placeholder; only when that bar
     * is hidden does it finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (rlZhendeWriteComment.getVisibility() == View.VISIBLE) {
            rlZhendeWriteComment.setVisibility(View.GONE);
            rlJiazhuangWriteComment.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
}
