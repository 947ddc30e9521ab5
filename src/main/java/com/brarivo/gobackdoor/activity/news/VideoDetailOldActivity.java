/*
 * Shows one news video: it plays the clip, lists related items and comments, shows an advert card,
 * and handles likes, collecting, commenting and sharing to WeChat chat or Moments. onCreate reads
 * the video id and the user id, builds two share links, and then initData starts two independent
 * HTTP requests whose callbacks fill the views once the answers arrive. The detail callback sets
 * the shared fields (advertBean, videoDetailBean, share title, digest and image) that later clicks
 * read, and it starts getBitmap, which downloads the cover into bitmap on a background thread for
 * doShare to use. Like and collect change their icons and counters immediately and then report the
 * change to the server. Posting a comment reloads the whole comment list.
 */
package com.brarivo.gobackdoor.activity.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.CommentListAdapter;
import com.brarivo.gobackdoor.adapter.NewsVideoDetailBottomAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.CommentListModel;
import com.brarivo.gobackdoor.model.VideoDetailModel;
import com.brarivo.gobackdoor.model.VideoDetailModel.InfoBean;
import com.brarivo.gobackdoor.model.VideoDetailModel.InfoBean.AdvertBean;
import com.brarivo.gobackdoor.model.VideoDetailModel.InfoBean.CategoryVideoBean;
import com.brarivo.gobackdoor.model.VideoDetailModel.InfoBean.HotNewsBean;
import com.brarivo.gobackdoor.ugc.utils.DensityUtil;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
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

/**
 * Des:新闻－视频 详情
 */
public class VideoDetailOldActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @Bind(R.id.tv_video_title)
    TextView tvVideoTitle;
    @Bind(R.id.tv_video_source)
    TextView tvVideoSource;
    @Bind(R.id.ll_whole_bottom)
    LinearLayout llWholeBottom;

    /**
     * Set from the intent extra in onCreate. initVideo then overwrites it with the server's
     * address, and only that server value reaches the player.
     */
    private String mp4Url;
    /**
     * Video id taken from the "vid" extra, defaulting to an empty string. It is sent as vid or
     * newsId in every request and embedded in both share links.
     */
    private String docid;
    @Bind(R.id.frame_container)
    FrameLayout frameContainer;
    private NewsVideoDetailBottomAdapter newsVideoDetailBottomAdapter;
    private VideoDetailModel apiData;
    /**
     * isGood and isCollection start from the server's answer and are flipped locally by doDianZan
     * and doCollect. newsGoods keeps the received count, while goodsCount is the count that taps
     * change.
     */
    private boolean isGood;
    private int newsGoods;
    private int goodsCount;
    private boolean isCollection;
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
    /**
     * Stays null until the detail request succeeds. initCardViewClick returns early while it is
     * null.
     */
    private AdvertBean advertBean;
    private List<HotNewsBean> hotNewsBeanList;
    private InfoBean infoBean;
    @Bind(R.id.tv_zan_count)
    TextView tvZanCount;
    /**
     * The two links differ only in queryType, 1 or 2. The with-ad link goes to the picker
     * activities, and the without-ad link goes to direct shares in doShare.
     */
    private String sharedLinkUrlWithAd;
    private String sharedLinkUrlWithoutAd;
    private String sharedTitle;
    private String sharedDigest;
    private String sharedImg;
    private CategoryVideoBean videoDetailBean;
    /**
     * Written by the download thread in getBitmap and read on the UI thread in doShare. volatile
     * makes the written reference visible across threads. It stays null until a download succeeds.
     */
    private volatile Bitmap bitmap;
    private Bitmap combineBitmap;
    private String userId;
    @Bind(R.id.rl_jiazhuang_write_comment)
    RelativeLayout rlJiazhuangWriteComment;
    @Bind(R.id.ll_comment_whole)
    LinearLayout llCommentWhole;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    /**
     * Each successful comment load replaces this reference with the list from the response, rather
     * than refilling the existing list.
     */
    private List<CommentListModel.InfoBean> commentOriginList = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.ll_jiazhuang_write_comment)
    LinearLayout llJiazhuangWriteComment;
    @Bind(R.id.rl_zhende_write_comment)
    RelativeLayout rlZhendeWriteComment;
    @Bind(R.id.iv_comment)
    ImageView ivComment;
    @Bind(R.id.badgeButton)
    TextView badgeButton;

    /**
     * Toggle used by scrollFromComment. It starts false, so the first tap scrolls down to the
     * comments and the next tap scrolls back to the top.
     */
    private boolean isOnCommentPosition = false;
    private int webViewWholeHeight;

    /**
     * Order matters here. The view fields must be bound before initData and initView touch them,
     * and docid and userId must be read before the share links and requests use them. getExtras()
     * is used without a null check, so the starting intent has to carry extras.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_video);
        ButterKnife.bind(this);
        // When no user id is stored, userId falls back to a fixed default id.
        userId = SP.getString(this, "userId", "374043");
        mp4Url = getIntent().getExtras().getString("mp4Url", "");
        docid = getIntent().getExtras().getString("vid", "");
        // Produces the same link as the next line except that queryType is 1 here and 2 there.
        sharedLinkUrlWithAd = "http://www.newsapp.example/video/index.html?vid=" + docid + "&queryType=1&userId=" + userId;
        sharedLinkUrlWithoutAd = "http://www.newsapp.example/video/index.html?vid=" + docid + "&queryType=2&userId=" + userId;
        initData();
        initView();
    }


    /**
     * Fires both requests back to back. Their callbacks may finish in either order, since each
     * fills different views.
     */
    @Override
    public void initData() {
        initBottomPageData();
        initCommentList(false);
    }

    @Override
    public void initView() {
        tvTitle.setText("视频详情");
        ivRight.setImageResource(R.drawable.ic_three_points);
        ivRight.setVisibility(View.VISIBLE);
    }


    /**
     * The view's id selects the action. iv_right and iv_share both open the same share popup, and
     * ll_pyq and ll_wx share directly without the popup.
     */
    @OnClick({R.id.ll_back, R.id.cardView, R.id.iv_right, R.id.ll_dianzan, R.id.ll_cha_ad, R.id.ll_pyq, R.id.ll_wx, R.id.tv_commit_comment,
            R.id.ll_jiazhuang_write_comment, R.id.iv_comment, R.id.iv_collecte, R.id.iv_share})
    public void onViewClicked(View view) {
        Intent intentChaAd;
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
            case R.id.ll_dianzan:
                doDianZan();
                break;
            // Passes the with-ad link and the current share data on to the picker activity. The
            // share fields are still null if the detail request has not succeeded yet.
            case R.id.ll_cha_ad:
                intentChaAd = new Intent(this, ChooseWechatTiepianActivity.class);
                intentChaAd.putExtra("sharedTitle", sharedTitle);
                intentChaAd.putExtra("sharedDigest", sharedDigest);
                intentChaAd.putExtra("sharedImg", sharedImg);
                intentChaAd.putExtra("sharedLinkUrl", sharedLinkUrlWithAd);
                startActivity(intentChaAd);
                break;
            case R.id.ll_pyq:
                doShare(WechatMoments.NAME);
                break;
            case R.id.ll_wx:
                doShare(Wechat.NAME);
                break;
            case R.id.tv_commit_comment:
                //评论
                checkCommit();
                break;
            // Replaces the placeholder bar with the real input bar, gives focus to the EditText,
            // and toggles the soft keyboard so it appears. onBackPressed reverses this swap.
            case R.id.ll_jiazhuang_write_comment:
                rlJiazhuangWriteComment.setVisibility(View.GONE);
                rlZhendeWriteComment.setVisibility(View.VISIBLE);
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
     * Switches between the top of the page and a fixed offset. The offset is 445 + 1805 = 2250 dp
     * passed through DensityUtil.dip2px, plus the advert card's current height. For example, if
     * dip2px yields 4500 px and the card is 300 px tall, the view scrolls to y = 4800.
     */
    private void scrollFromComment() {
        int fragmentHeightDp = 445 + 1805;
        int fagmentHeightPx = DensityUtil.dip2px(this, fragmentHeightDp);
        if (isOnCommentPosition) {
            isOnCommentPosition = false;
            scrollView.scrollTo(0, 0);
        } else {
            isOnCommentPosition = true;
            scrollView.scrollTo(0, cardView.getHeight() + fagmentHeightPx);
            L.i("webViewWholeHeight", "" + webViewWholeHeight);
        }
    }

    /**
     * Empty input only shows a toast. Otherwise the comment is sent, the keyboard is toggled, and
     * the field is cleared immediately, before the server answers.
     */
    private void checkCommit() {
        String comment = etComment.getText().toString();
        // The timestamp is taken at tap time and sent as createTime together with the comment.
        String curDateStr = DateUtil.getCurDateStrComment();
        if (!TextUtils.isEmpty(comment)) {
            doCommitComment(comment, curDateStr);
            InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            etComment.setText("");
        } else {
            T.showShort("请输入评论内容!");
        }
    }

    /**
     * Routes by contentType. 1 opens the article screen with the content title and text; 2 opens
     * the picture screen with the advert title; 3 and 4 both open contentUrl through ACTION_VIEW;
     * any other value does nothing.
     */
    private void initCardViewClick() {
        if (advertBean == null) {
            return;
        }
        int contentType = advertBean.getContentType();
        String createTimeStr = DateUtil.long2strTimeShort(advertBean.getCreateTime());
        //1,图文，2，图片，3外链
        Intent intent;
        switch (contentType) {
            case 1:
                intent = new Intent(this, AdArticleActivity.class);
                intent.putExtra("advertId", advertBean.getAdvertId());
                intent.putExtra("contentTitle", advertBean.getContentTitle());
                intent.putExtra("contentText", advertBean.getContentText());
                intent.putExtra("createTimeStr", createTimeStr);
                // The "source" extra carries the advert's user id, not a source name.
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
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the detail with queryType 2. On status 1 it stores the response parts, starts the
     * cover download, and then fills the advert, the related list, the like bar and finally the
     * player. Any other status shows the server's message.
     */
    private void initBottomPageData() {
        OkHttpUtils
                .get()
                .url("http://www.newsapp.example/app/api/category_news/query_video_Details")
                .addParams("vid", docid)
                .addParams("queryType", "2")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        apiData = gson.fromJson(response, VideoDetailModel.class);
                        if (apiData.getStatus() == 1) {
                            advertBean = apiData.getInfo().getAdvert();
                            hotNewsBeanList = apiData.getInfo().getHotNews();
                            infoBean = apiData.getInfo();
                            videoDetailBean = apiData.getInfo().getCategoryVideo();
                            // The title serves as both share title and digest, because doShare
                            // sends sharedDigest as the share text.
                            sharedTitle = videoDetailBean.getTitle();
                            sharedDigest = videoDetailBean.getTitle();
                            sharedImg = videoDetailBean.getCover();
                            // The download runs in the background and its return value is not used
                            // here. doShare reads the field bitmap once the thread has set it.
                            getBitmap(sharedImg);
                            initAdModual(advertBean);
                            initBottomRecyclerView(hotNewsBeanList);
                            initBottomTopZanView(infoBean);
                            initVideo(videoDetailBean);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the cover into the player's thumbnail, sets the server URL with screen mode 0 and an
     * empty title, and starts playback right away, before the title and source texts are filled.
     */
    private void initVideo(CategoryVideoBean videoDetailBean) {
        mp4Url = videoDetailBean.getMp4_url();
        Glide.with(this).load(videoDetailBean.getCover()).into(videoplayer.thumbImageView);
        videoplayer.setUp(mp4Url, 0, "");
        videoplayer.startVideo();
        tvVideoTitle.setText(videoDetailBean.getTitle());
        tvVideoSource.setText(videoDetailBean.getVideosource());
    }


    /**
     * Copies the server's like and collect state into the fields that the toggles use, and picks
     * matching icons. newsGoods and goodsCount both start from getNewsGoods, so they are equal
     * until the first tap.
     */
    private void initBottomTopZanView(InfoBean infoBean) {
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
     * Fills only the card's title and cover. The click target is worked out later in
     * initCardViewClick from the same advertBean.
     */
    private void initAdModual(AdvertBean advertBean) {
        String coverUrl = advertBean.getCover();
        String title = advertBean.getTitle();
        tvAdTitle.setText(title);
        Glide.with(this).load(coverUrl).into(ivAdCover);
    }

    /**
     * An item click opens NewsDetailActivity with that item's docid. The list captured here is the
     * one given to the adapter, so click positions index into it directly.
     */
    private void initBottomRecyclerView(final List<HotNewsBean> hotNewsBeanList) {
        newsVideoDetailBottomAdapter = new NewsVideoDetailBottomAdapter(this, R.layout.news_one_pic_detail_bottom, hotNewsBeanList);
        initRecyclerView(recyclerview, newsVideoDetailBottomAdapter);
        newsVideoDetailBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String docid = hotNewsBeanList.get(position).getDocid();
                Intent intent = new Intent(VideoDetailOldActivity.this, NewsDetailActivity.class);
                intent.putExtra("docid", docid);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a full-screen focusable popup over frameContainer. The cancel area dismisses it, the
     * two WeChat rows call doShare, and the with-ad row opens the video picker with the with-ad
     * link.
     */
    private void showSharePop() {
        View popView = getLayoutInflater().inflate(R.layout.pop_share, null);
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // An alpha of 200 out of 255 gives a mostly opaque dark grey overlay behind the popup
        // content.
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
                Intent intent = new Intent(VideoDetailOldActivity.this, ChooseWechatVideoActivity.class);
                intent.putExtra("sharedTitle", sharedTitle);
                intent.putExtra("sharedDigest", sharedDigest);
                intent.putExtra("sharedLinkUrl", sharedLinkUrlWithAd);
                intent.putExtra("sharedImg", sharedImg);
                startActivity(intent);
            }
        });
    }


    /**
     * Centres the ic_video drawable over the downloaded cover and shares the title, the digest,
     * that image and the without-ad link to the given platform. If the cover has not arrived yet,
     * combineBitmap returns null, and null is passed as the image data.
     */
    private void doShare(String platform) {
        Bitmap foreBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video);
        combineBitmap = combineBitmap(bitmap, foreBitmap);
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(sharedTitle);
        oks.setText(sharedDigest);
        oks.setImageData(combineBitmap);
        oks.setUrl(sharedLinkUrlWithoutAd);
        oks.show(this);
    }

    /**
     * Starts a thread that opens the URL, decodes the response stream into the field bitmap, and
     * closes the stream and connection in finally. A malformed URL or an I/O error only prints the
     * stack trace and leaves bitmap unchanged.
     */
    public Bitmap getBitmap(final String url) {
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
                    conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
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
     * A null background gives null. Otherwise a new ARGB_8888 bitmap of the background's size gets
     * the background at (0, 0) and the foreground centred on it. For example, a 640x360 cover with
     * a 100x100 icon draws the icon at ((640-100)/2, (360-100)/2) = (270, 130).
     */
    public Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newmap);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);// 保存
        canvas.restore();
        return newmap;
    }

    /**
     * Flips the like state locally first and then informs the server, sending action 1 with
     * operate 2 to unlike and operate 1 to like. The counter moves by one, so a liked count of 12
     * becomes 11. A server failure only shows a toast, and the local change stays.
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
     * Uses the same local-first scheme as likes, with action 2 and operate 2 to remove or 1 to
     * add. There is no counter.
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
     * Sends userId, newsId, action and operate. Success gives no feedback; any other status shows
     * the server's message as a toast.
     */
    private void operateNews(String action, String operate) {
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

    /**
     * Loads page 1 with pageSize 200 as a single list. When isAddNewComment is false or no adapter
     * exists yet, a new adapter and layout manager are installed. Otherwise the existing adapter
     * receives the new list and the comment list takes focus. The badge shows the count, or is
     * hidden when the count is zero.
     */
    private void initCommentList(final boolean isAddNewComment) {
        OkHttpUtils
                .get()
                .url("http://www.newsapp.example/app/api/newsComments/getNewsComments")
                .addParams("newsId", "" + docid)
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

                            if (!isAddNewComment || commentListAdapter == null) {
                                commentListAdapter = new CommentListAdapter(VideoDetailOldActivity.this, R.layout.individual_comment, commentOriginList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VideoDetailOldActivity.this);
                                recyclerviewComment.setLayoutManager(linearLayoutManager);
                                recyclerviewComment.setAdapter(commentListAdapter);
                            } else {
                                commentListAdapter.setNewData(commentOriginList);
                                recyclerviewComment.requestFocus();
                            }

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
     * Posts the comment with pid 0. On status 1 it reloads the comments with isAddNewComment true,
     * so the existing adapter is reused instead of being replaced.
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
     * Releases every player instance, so playback stops whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Back first closes the real comment bar. Otherwise it lets the player handle the press when
     * backPress returns true, and only after that does it finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (rlZhendeWriteComment.getVisibility() == View.VISIBLE) {
            rlZhendeWriteComment.setVisibility(View.GONE);
            rlJiazhuangWriteComment.setVisibility(View.VISIBLE);
        } else if (JZVideoPlayer.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }
    }
}
