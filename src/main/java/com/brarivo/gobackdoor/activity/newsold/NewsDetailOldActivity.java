/*
 * Shows one news article. onCreate reads a doc id from the intent, fetches the article JSON over
 * HTTP, builds a complete HTML page from it and loads that page into the web view. The response
 * handler copies the title, source, time, body and image list, swaps each image placeholder in the
 * body for an img tag, and wraps the result in fixed CSS. When the web view reports that it has
 * finished, the bottom bar is shown. A 15-second countdown started at creation opens a full-screen
 * popup when it ends, unless onDestroy cancels it first.
 */
package com.brarivo.gobackdoor.activity.newsold;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.NewsDetailHotRecommendAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.global.OkHttpConstant;
import com.brarivo.gobackdoor.model.NewsDetailModel;
import com.brarivo.gobackdoor.utils.DensityUtils;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.T;
import com.brarivo.gobackdoor.view.MyWebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class NewsDetailOldActivity extends BaseActivity {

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

    /**
     * Article id from the intent, or empty when the key is absent; it is used in the request URL
     * and as the JSON key renamed before parsing.
     */
    private String docid;
    private NewsDetailHotRecommendAdapter newsDetailHotRecommendAdapter;
    private String title;
    private String source;
    private String ptime;
    private String body;
    private List<NewsDetailModel.DetailBean.ImgBean> imgList;
    private NewsDetailModel.DetailBean detailBean;
    /**
     * Body with image placeholders replaced; this is what gets inserted into the page.
     */
    private String replaceAfterBody = "";
    private CountTimer countTimerView;
    private Dialog loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        // Requires the intent to carry extras, since getExtras() is dereferenced directly.
        docid = getIntent().getExtras().getString("docid","");
        initData();
        initView();
        initCountTimer();
    }


    private void initCountTimer() {
        // 15000 ms in 1000 ms steps; onTick does nothing, so the only effect is onFinish firing
        // about 15 s after creation.
        countTimerView = new CountTimer(15000,1000,this);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countTimerView.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from opening the popup after the activity is gone.
        if (countTimerView != null) {
            countTimerView.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        initWebView();
    }


    @Override
    public void initView() {
        tvTitle.setText("新闻详情");
        initWebLoadDataListener();
    }

    private void initWebLoadDataListener() {
        // MyWebView calls After() through this callback; until then the bottom bar keeps whatever
        // visibility the layout gave it.
        webView.setDf(new MyWebView.PlayFinish() {
            @Override
            public void After() {
                llWholeBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initWebView() {
        initWebViewSetting();
        initWebData();
    }

    private void initWebData() {
        String url = "http://c.3g.163.com/nc/article/"+docid+"/full.html";
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("Content-Type", OkHttpConstant.Content_Type)
                .addHeader("User-Agent", OkHttpConstant.User_Agent)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.i("onError","网络繁忙，请重试");
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse",response);
                        // The response keys the article object by its doc id; renaming it to
                        // "Detail" lets one model class fit every article, e.g. {"ABC":{…}}
                        // becomes {"Detail":{…}}. replace swaps every occurrence of the id, not
                        // just the key.
                        String result = response.replace(docid,"Detail");
                        Gson gson = new Gson();
                        NewsDetailModel newsDetailModel = gson.fromJson(result, NewsDetailModel.class);
                        detailBean = newsDetailModel.getDetail();
                        title = detailBean.getTitle();
                        source = detailBean.getSource();
                        ptime = detailBean.getPtime();
                        body = detailBean.getBody();
                        imgList = detailBean.getImg();
                        //拼接html
                        String headStr = "<html> <head> <meta charset=\"utf-8\" /><style type=\"text/css\">  .title " +
                                "{margin-left: 25.000000px;margin-right: 25.000000px;padding-top:28px;margin-bottom:0px;} .title .tit {font-family: 微软雅黑;" +
                                "color:#0C0B0C;line-height: 80.000000px;font-size: 60.000000px;letter-spacing:3.000000px;text-align:justify;font-weight:500;}  " +
                                ".title .nav {font-family: 微软雅黑;letter-spacing:2.000000px;color:#929292;line-height: 45.000000px;font-size: 35.000000px;} " +
                                ".newsContent {margin-left: 25.000000px;margin-right: 25.000000px;overflow:hidden;padding-top:0px;margin-top:0px;} " +
                                ".newsContent p {font-family: 微软雅黑;font-size: 50.000000px;line-height: 65.000000px;letter-spacing:5.000000px;color:#464646;text-align:justify;margin-top:0px;}  " +
                                ".newsContent img {margin-bottom:30px;}  </style> </head> ";

                        String titleOpenStr = "<div class = 'title'><span class = 'tit'>";

                        String titleCloseStr = "</span><p class = 'nav'>";

                        String spaceStr = "&nbsp;&nbsp;&nbsp;";
                        String navCloseStr = "</p></div><div class = 'newsContent'>";

                        String tailStr = "</div> </body></html>";
                        // Replacements pile up in this copy, while the contains test below checks
                        // the original body.
                        replaceAfterBody = body;
                        //替换图片
                        for (int i = 0; i < imgList.size(); i++) {
                            // ref is the placeholder text inside the body, and src is the image
                            // URL that replaces it.
                            String ref = imgList.get(i).getRef();
                            String src = imgList.get(i).getSrc();
                            // Every image gets the same fixed 300 by 200 dp box, converted to
                            // pixels.
                            int width = DensityUtils.dp2px(300.0f);
                            int height = DensityUtils.dp2px(200.0f);
                            // src is HTML-escaped so a quote in the URL stays inside the
                            // attribute, and a null src becomes an empty one.
                            String replaceImgSrc = "<img src='"+TextUtils.htmlEncode(src == null ? "" : src)+"'height='"+height+"' width='"+width+"'/>";
                            if (body.contains(ref)) {
                                // String.replace swaps every occurrence of this ref at once.
                                replaceAfterBody = replaceAfterBody.replace(ref, replaceImgSrc);
                            }
                        }

                        // Title, source and time are escaped through htmlText, but the body is
                        // inserted as HTML.
                        String completeHTMLStr = headStr + titleOpenStr + htmlText(title) + titleCloseStr + htmlText(source) +
                                spaceStr + htmlText(ptime) + navCloseStr + replaceAfterBody + tailStr;

                        // With a null base URL the page loads with an about:blank origin.
                        webView.loadDataWithBaseURL(null, completeHTMLStr, "text/html", "utf-8", null);
                    }
                });
    }

    /**
     * Maps null to empty so a missing field leaves a blank span instead of the text "null".
     */
    private static String htmlText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    private void initWebViewSetting() {
        WebSettings mws = webView.getSettings();
        //设置支持javascript
        mws.setJavaScriptEnabled(true);
        //支持viewport
        mws.setUseWideViewPort(true);
        //设置显示模式
        mws.setLoadWithOverviewMode(true);
        //禁止缩放
        mws.setSupportZoom(false);
        mws.setBuiltInZoomControls(false);
        mws.setDisplayZoomControls(true);
        // Uses any cached copy, even a stale one, and goes to the network only when nothing is
        // cached.
        mws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件
        mws.setAllowFileAccess(true);
        //允许JS自动打开窗口
        mws.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自动加载图片
        mws.setLoadsImagesAutomatically(true);
        //设置编码格式
        mws.setDefaultTextEncodingName("utf-8");
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        // Closes the detail screen; onDestroy then cancels the timer.
        finish();
    }

    @OnClick(R.id.iv_right)
    public void onIvRightClicked() {
    }

    private void showPop() {
        // Inflated with a null parent, so the PopupWindow's MATCH_PARENT size governs the layout.
        View popLayout = getLayoutInflater().inflate(R.layout.pop_tab_post, null);
        // 全屏、可获取焦点的PopupWindow
        PopupWindow mPopupWindow = new PopupWindow(popLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Alpha 200 of 255 gives a mostly opaque dark-grey backdrop behind the popup content.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // frameContainer only supplies the window; NO_GRAVITY at 0,0 pins the popup to the
        // top-left, where MATCH_PARENT makes it fill the window.
        mPopupWindow.showAtLocation(frameContainer, Gravity.NO_GRAVITY, 0, 0);
        mPopupWindow.update();
        // setStatusBarColor exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }


    /**
     * A non-static inner class, so onFinish can call the activity's private showPop.
     */
    public class CountTimer extends CountDownTimer {//内部类才可以访问属性
        private Context context;
        public CountTimer(long millisInFuture, long countDownInterval,Context context) {
            super(millisInFuture, countDownInterval);
            this.context = context;

        }
        @Override
        public void onFinish() {
            // Runs once, when the countdown reaches zero, and shows the popup.
            showPop();
        }
        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
