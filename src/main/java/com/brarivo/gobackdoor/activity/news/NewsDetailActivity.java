/*
 * Shows one news article by docid and the interactive area below it. Three independent
 * asynchronous requests start from onCreate: one loads the article JSON and renders it as styled
 * HTML in the web view, one loads adverts, hot news, like and collect state, and sharing text, and
 * one loads the comment list. The responses can arrive in any order, so fields such as advertBean
 * and sharedTitle stay null until their request succeeds. A web-view finish callback measures the
 * page and moves the bottom panel below either the full page or the collapsed "full text" bar.
 * Clicks go through onViewClicked to like, collect, share, comment, scroll and advert handlers,
 * which report to the server and then refresh state.
 */
package com.brarivo.gobackdoor.activity.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.CommentListAdapter;
import com.brarivo.gobackdoor.adapter.NewsDetailHotRecommendAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.global.OkHttpConstant;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.CommentListModel;
import com.brarivo.gobackdoor.model.NewsBottomWholeModel;
import com.brarivo.gobackdoor.model.NewsDetailModel;
import com.brarivo.gobackdoor.ugc.utils.DensityUtil;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.brarivo.gobackdoor.view.MyWebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressWarnings("deprecation")
public class NewsDetailActivity extends BaseActivity {

    @Bind(R.id.webView)
    MyWebView webView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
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
    private String body;
    private String title;
    private String source;
    private String ptime;
    private List<NewsDetailModel.DetailBean.ImgBean> imgList;
    private NewsDetailModel.DetailBean detailBean;
    private String replaceAfterBody = "";
    private NewsBottomWholeModel apiData;
    private List<NewsBottomWholeModel.InfoBean.HotNewsBean> hotNewsBeanList;
    private List<NewsBottomWholeModel.InfoBean.AdvertListBean> advertList;
    private NewsDetailHotRecommendAdapter newsDetailHotRecommendAdapter;
    private NewsBottomWholeModel.InfoBean.AdvertBean advertBean;
    private NewsBottomWholeModel.InfoBean infoBean;
    /**
     * isGood, isCollection and goodsCount start from the bottom-page response. After that they are
     * flipped locally on each tap, without waiting for the server.
     */
    private boolean isGood;
    private int newsGoods;
    private boolean isCollection;
    private String docid;
    private String userId;
    /**
     * The like count shown in tvZanCount. It is seeded with the same value as newsGoods but is the
     * only one of the two that later taps change.
     */
    private int goodsCount;
    // list摆放的位置
    private int webViewWholeHeight;
    // 要分享的标题
    private String sharedTitle;
    // 摘要，要分享的内容
    private String sharedDigest;
    private String sharedImg;
    private String sharedLinkUrl;
    private Bitmap bitmap;
    private List<CommentListModel.InfoBean> commentOriginList = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    /**
     * Set when the user expands the article. It decides whether the bottom panel sits below the
     * whole web view or below the expand bar, and which scroll offset scrollFromComment uses.
     */
    private boolean isClickedFullText = false;
    /**
     * Toggled by each comment-icon tap, so taps alternate between scrolling to the comments and
     * back to the top.
     */
    private boolean isOnCommentPosition = false;
    private Bitmap sharedBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the binder looks views up in the
        // inflated layout. Everything after it uses those fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        isClickedFullText = false;
        // The user id falls back to a fixed default when none is stored. It is read before any
        // request because all three requests send it or docid.
        userId = SP.getString(this, "userId", "374043");
        docid = getIntent().getExtras().getString("docid", "");
        // The share link is built once from docid and userId. doShare and both advert-share paths
        // reuse it unchanged.
        sharedLinkUrl = "http://www.newsapp.example/new/index.html?docid=" + docid + "&queryType=2&userId=" + userId ;
        // The web settings are applied before initData, so the HTML loaded by the article response
        // always renders with JavaScript and the viewport options already set.
        initWebViewSetting();
        initData();
        initView();
        initWebLoadDataListener();
    }

    @Override
    public void initData() {
        // The three loads run concurrently, and nothing here waits for one before starting the
        // next.
        initWebData();
        initBottomPageData();
        initCommentList(false);
    }


    @Override
    public void initView() {
        tvTitle.setText("");
        ivRight.setImageResource(R.drawable.ic_three_points);
        ivRight.setVisibility(View.VISIBLE);
        // The expand hint is shown as an animated GIF. Glide's asGif only accepts GIF sources, so
        // R.drawable.ic_click_full_text must be a GIF resource.
        Glide.with(this).load(R.drawable.ic_click_full_text).asGif().into(ivClickFullText);
    }

    /**
     * The id list matches the thirteen listeners set by the binder. Every case below handles one
     * of those ids.
     */
    @OnClick({R.id.ll_back, R.id.cardView, R.id.iv_right, R.id.ll_click_full_text, R.id.ll_dianzan, R.id.ll_cha_ad, R.id.ll_pyq, R.id.ll_wx, R.id.tv_commit_comment, R.id.ll_jiazhuang_write_comment, R.id.iv_comment, R.id.iv_collecte, R.id.iv_share})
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
            case R.id.ll_click_full_text:
                // Before the page-finished callback runs, webViewWholeHeight is still 0, so an
                // early tap places the bottom panel at the very top.
                isClickedFullText = true;
                llWholeBottom.setTop(webViewWholeHeight);
                llClickFullText.setVisibility(View.GONE);
                break;
            case R.id.ll_dianzan:
                doDianZan();
                break;
            case R.id.ll_cha_ad:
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
                // The placeholder bar is hidden and the real input row is shown, focused and given
                // the keyboard. checkCommit and onBackPressed reverse this swap.
                rlJiazhuangWriteComment.setVisibility(View.GONE);
                rlZhendeWriteComment.setVisibility(View.VISIBLE);
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();//请求获得焦点
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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
     * Jumps between the top of the page and an estimated position of the comment list. The offset
     * is the card height plus a fixed 2250-dp block converted with DensityUtil.dip2px, plus the
     * page height once the article is expanded.
     */
    private void scrollFromComment() {


        int fragmentHeightDp = 2250;
        int fagmentHeightPx = DensityUtil.dip2px(this, fragmentHeightDp);


        if (isOnCommentPosition) { // 如果是在评论区，就要滑到顶部
            isOnCommentPosition = false;
            scrollView.scrollTo(0, 0);
        } else {

            isOnCommentPosition = true;

            // Example: page height 4000 px, card height 300 px and a converted block of 6750 px
            // scroll to 4000 + 300 + 6750 = 11050 px. When the article is collapsed the same
            // values give 7050 px.
            if (isClickedFullText) {
                scrollView.scrollTo(0, webViewWholeHeight + cardView.getHeight() + fagmentHeightPx);
            } else {
                scrollView.scrollTo(0, cardView.getHeight() + fagmentHeightPx);
            }

        // Logs only on the downward scroll, because it sits inside the else branch.
        L.i("webViewWholeHeight", webViewWholeHeight + "");
    }
}

    /**
     * Opens the advert behind the card. contentType 1 opens the article screen with its text, 2
     * opens the picture screen with its title, and 3 and 4 open contentUrl in an external viewer.
     * Any other value does nothing.
     */
    private void initCardViewClick() {
        // advertBean is null until the bottom-page request succeeds, so taps before then are
        // ignored.
        if (advertBean == null) {
            return;
        }
        int contentType = advertBean.getContentType();
        String createTimeStr = DateUtil.long2strTimeShort(advertBean.getCreateTime());
        Intent intent;
        Uri uri;
        switch (contentType) {
            case 1:
                 intent = new Intent(this, AdArticleActivity.class);
                intent.putExtra("advertId", advertBean.getAdvertId());
                intent.putExtra("contentTitle",  advertBean.getContentTitle());
                intent.putExtra("contentText",  advertBean.getContentText());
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
                uri = Uri.parse(advertBean.getContentUrl());
                intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                break;
        }
    }

    /**
     * The text and timestamp are captured before the input is cleared, so the request sends what
     * the user typed. Empty input shows a toast and leaves the input row open.
     */
    private void checkCommit() {
        String comment = etComment.getText().toString();
        String curDateStr = DateUtil.getCurDateStrComment();
        if (!TextUtils.isEmpty(comment)) {
            rlZhendeWriteComment.setVisibility(View.GONE);
            rlJiazhuangWriteComment.setVisibility(View.VISIBLE);
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            etComment.setText("");
            doCommitComment(comment, curDateStr);
        } else {
            T.showShort("请输入评论内容!");
        }
    }

    /**
     * Runs the block below through MyWebView's setDf callback. It records the web view's height
     * and only then reveals the bottom panel, so the panel is never shown at an unmeasured
     * position.
     */
    private void initWebLoadDataListener() {
        webView.setDf(new MyWebView.PlayFinish() {
            @Override
            public void After() {

                webViewWholeHeight = webView.getHeight();

                if (isClickedFullText) {
                    llWholeBottom.setTop(webViewWholeHeight);
                } else {
                    // When collapsed, the panel starts where the expand bar ends. For example, a
                    // bar at top 1200 with height 150 puts the panel at 1350.
                    int clickFullTextTop = llClickFullText.getTop();
                    int clickFullTextHeight = llClickFullText.getHeight();
                    llWholeBottom.setTop(clickFullTextTop  + clickFullTextHeight);
                }
                llWholeBottom.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Configures the web view for the generated article HTML. Images are fit to width, zoom is
     * off, cached resources are used even when stale before the network is tried, and file URLs
     * are refused.
     */
    private void initWebViewSetting() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);    //缩放至屏幕的大小

        webSettings.setSupportZoom(false);  //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        // setDisplayZoomControls only applies when the built-in zoom controls are enabled, and
        // they are disabled on the line above.
        webSettings.setDisplayZoomControls(true);

        // 缓存
        // 设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);//图片自动加载
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * Fetches the article JSON for docid and renders it with a local stylesheet. Errors only show
     * a toast, so the web view stays empty and the bottom panel is never revealed.
     */
    private void initWebData() {


        String url = "http://c.3g.163.com/nc/article/" + docid + "/full.html";

        //构造一个请求
        OkHttpUtils.get()
                .url(url)
                .addHeader("Content-Type", OkHttpConstant.Content_Type)
                .addHeader("User-Agent", OkHttpConstant.User_Agent)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.i("onError", "网络繁忙，请重试");
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse", response);
                        if (!TextUtils.isEmpty(response)) {
                            // The article is keyed by its own docid at the top level. Replacing
                            // docid with "Detail", for example turning {"X1":{...}} into
                            // {"Detail":{...}}, lets one fixed model field read any article. Every
                            // other occurrence of docid in the text changes too.
                            String result = response.replace(docid, "Detail");
                            Gson gson = new Gson();
                            NewsDetailModel newsDetailModel = gson.fromJson(result, NewsDetailModel.class);
                            detailBean = newsDetailModel.getDetail();
                            initWebDetail();

                        }
                    }

                    // Builds one HTML page in this order: the style header, the title span, source
                    // and ptime separated by three non-breaking spaces, then the body.
                    private void initWebDetail() {
                        title = detailBean.getTitle();
                        source = detailBean.getSource();
                        ptime = detailBean.getPtime();
                        body = detailBean.getBody();
                        imgList = detailBean.getImg();

                        String htmlStart = "<html> <head> <meta charset=\"utf-8\" />" +
                        "<style type=\"text/css\">  " +
                        ".title {margin-left: 25.000000px;margin-right: 25.000000px;padding-top:28px;margin-bottom:0px;} " +
                        ".title .tit {font-family: 微软雅黑;color:#0C0B0C;line-height: 80.000000px;font-size: 60.000000px;letter-spacing:3.000000px;text-align:justify;font-weight:500;}  " +
                        ".title .nav {font-family: 微软雅黑;letter-spacing:2.000000px;color:#929292;line-height: 45.000000px;font-size: 35.000000px;} " +
                        ".newsContent {margin-left: 25.000000px;margin-right: 25.000000px;overflow:hidden;padding-top:0px;margin-top:0px;} " +
                        ".newsContent p {font-family: 微软雅黑;font-size: 50.000000px;line-height: 65.000000px;letter-spacing:5.000000px;color:#464646;text-align:justify;margin-top:0px;}  " +
                        ".newsContent img {margin-bottom:30px;} " +
                        " </style> </head> ";
                        String titleOpenStr = "<div class = 'title'><span class = 'tit'>";
                        String navOpenStr = "</span><p class = 'nav'>";
                        String spaceStr = "&nbsp;&nbsp;&nbsp;";
                        String contentOpenStr = "</p></div><div class = 'newsContent'>";
                        String contentCloseStr = "</div> </body></html>";
                        replaceAfterBody = body;
                        // Each image's ref marker in the body is replaced by an img tag for its
                        // src. The src is HTML-escaped, and a null src becomes an empty attribute.
                        // The check uses the original body, while the replacements build up in
                        // replaceAfterBody.
                        for (int j = 0; j < imgList.size(); j++) {
                            String ref = imgList.get(j).getRef();
                            String src = imgList.get(j).getSrc();
                            String replaceImgSrc = "<img src='" + TextUtils.htmlEncode(src == null ? "" : src) + "' width=100%''/>";
                            if (body.contains(ref)) {
                                replaceAfterBody = replaceAfterBody.replace(ref, replaceImgSrc);
                            }
                        }

                        // Title, source and time are escaped through encodeText, but the body is
                        // inserted as HTML because it carries the article markup.
                        String completeHTMLStr = htmlStart + titleOpenStr +  encodeText(title) + navOpenStr + encodeText(source) + spaceStr + encodeText(ptime) + contentOpenStr + replaceAfterBody + contentCloseStr;
                        // With a null base URL the page loads as about:blank, so only absolute
                        // image URLs in the body resolve.
                        webView.loadDataWithBaseURL(null, completeHTMLStr, "text/html", "utf-8", null);
                    }
                });
    }

    private static String encodeText(String text) {
        // A null becomes an empty string instead of the text "null". Any other value has its HTML
        // special characters escaped.
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /**
     * Posts docid, userId and queryType "1". A status of 1 fills the advert card, the hot-news
     * list, the like and collect icons and the sharing fields, and starts downloading the share
     * image. Any other status shows the server message.
     */
    private void initBottomPageData() {

        OkHttpUtils
                .post()
                .url("http://www.newsapp.example/app/api/category_news/query_news_Details" )
                .addParams("docid",docid)
                .addParams("userId", userId)
                .addParams("queryType","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        apiData = gson.fromJson(response, NewsBottomWholeModel.class);

                        if (apiData.getStatus() == 1) {

                            advertBean = apiData.getInfo().getAdvert();
                            hotNewsBeanList = apiData.getInfo().getHotNews();
                            advertList = apiData.getInfo().getAdvertList();
                            infoBean = apiData.getInfo();
                            NewsBottomWholeModel.InfoBean.CategoryNewsBean categoryNews = apiData.getInfo().getCategoryNews();

                            // 要分享的标题
                            sharedTitle = categoryNews.getTitle();
                            // 摘要，要分享的内容
                            sharedDigest = categoryNews.getDigest();


                            initAdModual(advertBean);
                            initBottomRecyclerView(hotNewsBeanList, advertList);
                            initBottomTopZanView(infoBean);

                            sharedImg = categoryNews.getImgsrc0();
                            // The return value is not used. The download only updates the bitmap
                            // field later, on another thread.
                            getBitmap(sharedImg);


                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });

    }

    /**
     * Sets the like and collect icons from the server flags and shows the like count from
     * newsGoods.
     */
    private void initBottomTopZanView(NewsBottomWholeModel.InfoBean infoBean) {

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

    private void initAdModual(NewsBottomWholeModel.InfoBean.AdvertBean advertBean) {
        String coverUrl = advertBean.getCover();
        String title = advertBean.getTitle();
        tvAdTitle.setText(title);
        Glide
                .with(NewsDetailActivity.this)
                .load(coverUrl)
                .into(ivAdCover);
    }

    /**
     * Inserts up to three adverts into the hot-news list at indexes 2, 5 and 8, each clamped to
     * the current size, and marks every remaining item as a news row.
     */
    private void initBottomRecyclerView(final List<NewsBottomWholeModel.InfoBean.HotNewsBean> hotNewsBeanList, List<NewsBottomWholeModel.InfoBean.AdvertListBean> advertList) {

        for (int i = 0; i < advertList.size(); i++) {
            NewsBottomWholeModel.InfoBean.HotNewsBean hotNewsBean = new NewsBottomWholeModel.InfoBean.HotNewsBean();
            NewsBottomWholeModel.InfoBean.AdvertListBean advertListBean = advertList.get(i);
            hotNewsBean.setTitle(advertListBean.getTitle());
            hotNewsBean.setImgsrc0(advertListBean.getCover());
            hotNewsBean.setItemType(2);
            hotNewsBean.setAdType(advertListBean.getAdType());
            hotNewsBean.setContentType(advertListBean.getContentType());
            hotNewsBean.setAdvertId(advertListBean.getAdvertId());
            hotNewsBean.setContentUrl(advertListBean.getContentUrl());
            hotNewsBean.setContentTitle(advertListBean.getTitle());
            hotNewsBean.setContentText(advertListBean.getContentText());
            // The inserts are sequential, so each index counts earlier inserted adverts. Ten news
            // items N0..N9 become N0 N1 A0 N2 N3 A1 N4 N5 A2 N6... while a one-item list becomes
            // N0 A0 A1 A2. A fourth or later advert matches no case and is skipped.
            switch (i) {
                case 0:
                    hotNewsBeanList.add(Math.min(2, hotNewsBeanList.size()), hotNewsBean);
                    break;
                case 1:
                    hotNewsBeanList.add(Math.min(5, hotNewsBeanList.size()), hotNewsBean);
                    break;
                case 2:
                    hotNewsBeanList.add(Math.min(8, hotNewsBeanList.size()), hotNewsBean);
                    break;
            }
        }

        // Item type 2 marks an advert row. Every other item is forced to type 1, so the adapter
        // only ever sees these two types.
        for (int k = 0; k < hotNewsBeanList.size(); k++) {
            if (hotNewsBeanList.get(k).getItemType() != 2) {
                hotNewsBeanList.get(k).setItemType(1);
            }
        }

        newsDetailHotRecommendAdapter = new NewsDetailHotRecommendAdapter(NewsDetailActivity.this, hotNewsBeanList);

        initRecyclerView(recyclerview, newsDetailHotRecommendAdapter);

        newsDetailHotRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Advert rows forward the tap by clicking the row's own iv_ad view. News rows open
                // another instance of this activity for that item's docid.
                if (hotNewsBeanList.get(position).getItemType() == 2) {
                    view.findViewById(R.id.iv_ad).performClick();
                    return;
                }
                String docid = hotNewsBeanList.get(position).getDocid();
                Intent intent = new Intent(NewsDetailActivity.this, NewsDetailActivity.class);
                intent.putExtra("docid", docid);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a full-screen focusable share popup over frameContainer. The background is dark gray
     * with alpha 200 of 255. The cancel area closes it, and the share buttons leave it open.
     */
    private void showSharePop() {

        View popView = getLayoutInflater().inflate(R.layout.pop_share, null);
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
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
                Intent intent = new Intent(NewsDetailActivity.this, ChooseWechatAdActivity.class);
                intent.putExtra("sharedTitle", sharedTitle);
                intent.putExtra("sharedDigest", sharedDigest);
                intent.putExtra("sharedLinkUrl", sharedLinkUrl);
                // This path also passes sharedImg, while the ll_cha_ad button path sends only the
                // title, digest and link.
                intent.putExtra("sharedImg", sharedImg);
                startActivity(intent);
            }
        });

    }

    /**
     * Shares directly to the given platform without showing the platform picker. It uses whatever
     * sharedTitle, sharedDigest and sharedImg hold at that moment.
     */
    private void doShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.disableSSOWhenAuthorize();
        //关闭sso授权
        // title标题
        oks.setTitle(sharedTitle);
        // text是分享文本
        oks.setText(sharedDigest);
        // imageUrl是网络图片的地址
        oks.setImageUrl(sharedImg);
        oks.setUrl(sharedLinkUrl);
        oks.show(NewsDetailActivity.this);
    }

    /**
     * Downloads the image on a new thread and returns straight away. The result is the bitmap
     * field as it was before this download, which is null on the first call.
     */
    public Bitmap getBitmap(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    conn = (HttpURLConnection) imageurl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // decodeStream yields null for data it cannot decode, which then replaces any
                    // earlier bitmap.
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();


        return bitmap;
    }



    /**
     * Toggles the like icon and count at once and reports the change with action "1": operate "2"
     * to remove, "1" to add. If the count is 12 while liked, a tap shows 11 and sends ("1", "2").
     */
    private void doDianZan() {

        if (isGood) {
            ivZan.setImageResource(R.drawable.ic_zan);
            isGood = false;
            operateNews("1", "2");
            // The count is adjusted locally and never reconciled with the server. A failed request
            // only shows a toast.
            goodsCount--;
            tvZanCount.setText(""+goodsCount);
        } else {
            ivZan.setImageResource(R.drawable.ic_zaned);
            isGood = true;
            operateNews("1", "1");
            goodsCount++;
            tvZanCount.setText(""+goodsCount);
        }
    }

    /**
     * Same pattern as liking, with action "2". There is no count to adjust.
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
     * Loads up to 200 comments on page 1 and updates the badge. When isAddNewComment is false, or
     * no adapter exists yet, a new adapter is built and attached. Otherwise the existing adapter
     * receives the new list.
     */
    private void initCommentList(final boolean isAddNewComment) {
        OkHttpUtils
                .get()
                .url("http://www.newsapp.example/app/api/newsComments/getNewsComments")
                .addParams("newsId", docid)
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
                            // Empties the list the current adapter holds, then points the field at
                            // the freshly parsed list.
                            commentOriginList.clear();
                            commentOriginList = apiData.getInfo();
                            if (!isAddNewComment || commentListAdapter == null) {
                                commentListAdapter = new CommentListAdapter(NewsDetailActivity.this, R.layout.individual_comment, commentOriginList);

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsDetailActivity.this);
                                recyclerviewComment.setLayoutManager(linearLayoutManager);
                                recyclerviewComment.setAdapter(commentListAdapter);
                            } else {
                                commentListAdapter.setNewData(commentOriginList);
                                recyclerviewComment.requestFocus();
                            }
                            // A zero count hides the badge. Otherwise it shows the number of
                            // comments loaded, which is capped by the page size of 200.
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

    /**
     * Posts a top-level comment with pid "0". Success reloads the whole list through the update
     * path. Failure shows the server message, and the typed text is already cleared.
     */
    private void doCommitComment(String comment, String curDateStr) {
        OkHttpUtils
                .post()
                .url("http://www.newsapp.example/app/api/newsComments/newsComments")
                .addParams("userId", userId)
                .addParams("pid", "0")
                .addParams("newsId", docid)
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

                        if (apiData.getStatus() == 1) {

                            initCommentList(true);

                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a like or collect change and ignores success. Only a status other than 1 produces a
     * toast.
     */
    private void operateNews(String action,String operate) {
        OkHttpUtils
                .get()
                .url("http://www.newsapp.example/app/api/news/operateNews")
                .addParams("userId", userId)
                .addParams("newsId", docid)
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

    @Override
    public void onBackPressed() {
        // An open comment input is closed first and the placeholder bar returns. The activity
        // finishes only when no input is open. super.onBackPressed is never called.
        if (rlZhendeWriteComment.getVisibility() == View.VISIBLE) {
            rlZhendeWriteComment.setVisibility(View.GONE);
            rlJiazhuangWriteComment.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
}
