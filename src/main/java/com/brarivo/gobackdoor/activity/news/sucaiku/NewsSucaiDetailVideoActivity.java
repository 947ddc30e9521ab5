/*
 * Displays one material item as a video page with an ad card, like and collect toggles, sharing
 * and comments. onCreate reads a serialized list item from the intent extras into fields, then
 * fires the detail and comment-list requests and starts the player. Those requests answer
 * asynchronously, so advertBean, sharedLinkUrl, sharedLinkPartUrl and the like/collect flags stay
 * unset until the detail response arrives, and click handlers may run before that. Like and
 * collect change the icon and local flag first and then send operateNews; a failed response only
 * shows a toast. Writing a comment swaps a placeholder row for the real input row, and back closes
 * that row first.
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
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.news.AdArticleActivity;
import com.brarivo.gobackdoor.activity.news.AdPicActivity;
import com.brarivo.gobackdoor.activity.news.ChooseWechatTiepianActivity;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewsSucaiDetailVideoActivity extends BaseActivity {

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
    @Bind(R.id.scrollView)
    ScrollView scrollView;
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

    /**
     * goodsCount and newsGoods both start from the server's like count, but only goodsCount is
     * changed by later like taps.
     */
    private int newsId, goodsCount, newsGoods, advertId;
    /**
     * sharedLinkUrl (queryType=2) is used for direct sharing and sharedLinkPartUrl (queryType=1)
     * is passed to the chooser screen; both stay null until the detail request succeeds.
     */
    private String sharedDigest,sharedTitle ,sharedImg, userId, sharedLinkUrl, sharedLinkPartUrl;
    /**
     * isGood and isCollection mirror the server state after the detail response and are then
     * flipped locally on each tap; isOnCommentPosition records which end of the scroll toggle the
     * page is at.
     */
    private boolean isClickedFullText = false, isOnCommentPosition = false, isGood, isCollection;
    private String adCover, adTitle, mp4Url, createTimeStr, source, content, createTime, status;
    private Bundle bundle;
    private SucaikuDetailModel.InfoBean.AdvertBean advertBean;
    /**
     * Holds whatever list the last successful comment fetch returned; the reference is replaced on
     * every fetch, not appended to.
     */
    private List<CommentListModel.InfoBean> commentOriginList = new ArrayList<>();
    private SucaikuListModel.InfoBean.ListBean sucaiDetailModel;
    private CommentListAdapter commentListAdapter;
    private int webViewWholeHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sucaiku_detail_video);
        ButterKnife.bind(this);
        // userId is read before initData because every request below sends it.
        userId = SP.getString(this, "userId", "374043");
        bundle = getIntent().getExtras();
        // The launching intent must carry extras with a serialized item under "sucaiDetailModel";
        // every field set below comes from it.
        sucaiDetailModel = (SucaikuListModel.InfoBean.ListBean) bundle.getSerializable("sucaiDetailModel");
        sharedTitle = sucaiDetailModel.getTitle();
        sharedImg = sucaiDetailModel.getCovers();
        sharedDigest = sucaiDetailModel.getInstruction();
        content = sucaiDetailModel.getContent();
        source = sucaiDetailModel.getSource();
        createTime = DateUtil.long2strTimeShort(sucaiDetailModel.getCreateTime());
        newsId = sucaiDetailModel.getId();
        status = sucaiDetailModel.getStatus();
        // Order matters: initData only starts network calls, initView needs status from above, and
        // initVideo needs the bound player.
        initData();
        initView();
        initVideo(sucaiDetailModel);
    }


    private void initVideo(SucaikuListModel.InfoBean.ListBean sucaiDetailModel) {
        // For video items the content field holds the media URL played here.
        mp4Url = sucaiDetailModel.getContent();
        // The cover loads into the player's thumbnail so something shows before playback starts.
        Glide.with(this).load(sucaiDetailModel.getCovers()).into(videoplayer.thumbImageView);
        // Configures the player with the URL, screen mode 0 and an empty title; the title is shown
        // in tvVideoTitle instead.
        videoplayer.setUp(mp4Url, 0, "");
        // Playback starts automatically as soon as the page opens.
        videoplayer.startVideo();
        tvVideoTitle.setText(sucaiDetailModel.getTitle());
        tvVideoSource.setText(sucaiDetailModel.getSource());
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The two requests run independently; either may finish first, and a failed detail request
        // leaves the ad card and counts unset.
        initPageData();
        initCommentList(false);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        tvTitle.setText("素材");
        ivRight.setImageResource(R.drawable.ic_points);
        // Only status "2" shows the top-right share button; any other value hides it.
        if (status.equals("2")){
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定的点击事件
     */

    @OnClick({R.id.ll_back, R.id.cardView, R.id.iv_right, R.id.ll_dianzan, R.id.ll_cha_ad, R.id.ll_pyq, R.id.ll_wx, R.id.tv_commit_comment, R.id.ll_jiazhuang_write_comment, R.id.iv_comment, R.id.iv_collecte, R.id.iv_share})
    public void onViewClicked(View view) {
        // Every case below is reached only through the bound click listeners, which pass the
        // tapped view.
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
            case R.id.ll_cha_ad:
                // The chooser receives the queryType=1 link, which is still null if the detail
                // response has not arrived.
                Intent intentChaAd = new Intent(this, ChooseWechatTiepianActivity.class);
                intentChaAd.putExtra("sharedTitle", sharedTitle);
                intentChaAd.putExtra("sharedDigest", sharedDigest);
                intentChaAd.putExtra("sharedImg", sharedImg);
                intentChaAd.putExtra("sharedLinkUrl", sharedLinkPartUrl);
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
                // Swaps the placeholder row for the real input row, then focuses the field and
                // toggles the soft keyboard so the user can type at once.
                rlJiazhuangWriteComment.setVisibility(View.GONE);
                rlZhendeWriteComment.setVisibility(View.VISIBLE);
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
                InputMethodManager inputManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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

    private void scrollFromComment() {
        // The target offset is the card's current pixel height plus a fixed 2250 dp converted to
        // pixels; for example, if dip2px returns 4500 and the card is 300 px tall, the view
        // scrolls to y=4800.
        int fragmentHeightDp = 2250;
        int fagmentHeightPx = DensityUtil.dip2px(this, fragmentHeightDp);
        // Each tap alternates between the top of the page and the comment offset.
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
     * 网络请求初始化页面数据
     */
    private void initPageData() {
        // Fetches the item's detail, including the ad and the like/collect state, for this user
        // and item id.
        OkHttpUtils.get().url("http://www.sample.example/app/api/query_share_material_Lib")
                .addParams("userId", "" + userId)
                .addParams("id", "" + newsId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                L.i("onError", "网络繁忙，请重试");
            }

            @Override
            public void onResponse(String s, int i) {
                L.i("onResponse", s);
                Gson gson = new Gson();
                SucaikuDetailModel sucaikuDetailModel = gson.fromJson(s, SucaikuDetailModel.class);
                // Only status 1 is handled; any other status leaves the page without ad, counts or
                // share links.
                if (sucaikuDetailModel.getStatus() ==1){
                    advertBean = sucaikuDetailModel.getInfo().getAdvert();
                    SucaikuDetailModel.InfoBean infoBean = sucaikuDetailModel.getInfo();
                    advertId = advertBean.getId();
                    // The share links are built here from newsId and userId, differing only in
                    // queryType.
                    sharedLinkUrl = "http://www.sample.example/video1/index.html?id=" + newsId + "&queryType=2&userId=" + userId;
                    sharedLinkPartUrl = "http://www.sample.example/video1/index.html?id=" + newsId + "&queryType=1&userId=" + userId;
                    // initAdModule runs before the like/collect view is filled, and both require
                    // advertBean and infoBean from this response.
                    initAdModule();
                    initBottomTopZanView(infoBean);
                }
            }
        });
    }

    /**
     * 初始化广告条
     */
    private void initAdModule() {
        adCover = advertBean.getCover();
        adTitle = advertBean.getTitle();
        // advertId is assigned again here from the same advert, so both paths leave it equal.
        advertId = advertBean.getId();
        Glide.with(this).load(adCover).into(ivAdCover);
        tvAdTitle.setText(adTitle);
    }

    /**
     * 初始化点赞和shoucang
     *
     * @param infoBean
     */
    private void initBottomTopZanView(SucaikuDetailModel.InfoBean infoBean) {
        // Seeds the local toggle flags and both counters from the server; later taps change them
        // only locally.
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
        tvZanCount.setText(newsGoods + "");
    }

    /**
     * 点击插放点击事件
     */
    private void initCardViewClick() {
        // Does nothing until the detail response has set advertBean.
        if (advertBean == null) return;
        int contentType = advertBean.getContentType();
        String createTimeStr = advertBean.getCreateTime();
        // Content type 1 opens the article screen, 2 opens the picture screen, 3 and 4 open
        // contentUrl in an external viewer; any other value does nothing.
        switch (contentType) {
            case 1:
                Intent intent = new Intent(this, AdArticleActivity.class);
                intent.putExtra("advertId", advertBean.getAdvertId());
                intent.putExtra("contentTitle", advertBean.getTitle());
                intent.putExtra("contentText", advertBean.getContentText());
                intent.putExtra("createTimeStr", createTimeStr);
                // The "source" extra carries the advert's userId, not a source name.
                intent.putExtra("source", advertBean.getUserId());
                startActivity(intent);
                break;
            case 2:
                Intent intent1 = new Intent(this, AdPicActivity.class);
                intent1.putExtra("advertId", advertBean.getAdvertId());
                intent1.putExtra("contentTitle", advertBean.getTitle());
                intent1.putExtra("createTimeStr", createTimeStr);
                intent1.putExtra("source", advertBean.getUserId());
                startActivity(intent1);
                break;
            case 3:
            case 4:
                Uri uri = Uri.parse(advertBean.getContentUrl());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 弹出分享的pop
     */
    private void showSharePop() {
        View popView = getLayoutInflater().inflate(R.layout.pop_share, null);
        // Full-screen and focusable, so the popup covers the page and takes input until dismissed.
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The translucent dark background dims the page behind the share options.
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        // frameContainer is only used to reach the window; position 0,0 with no gravity places the
        // full-screen popup over it.
        pop.showAtLocation(frameContainer, Gravity.NO_GRAVITY, 0, 0);
        pop.update();
        RelativeLayout rlCancelAnim = (RelativeLayout) popView.findViewById(R.id.rl_cancel_anim);
        LinearLayout llShareWechat = (LinearLayout) popView.findViewById(R.id.ll_share_wechat);
        LinearLayout llShareWechatMoment = (LinearLayout) popView.findViewById(R.id.ll_share_wechat_moment);
        LinearLayout llShareWithAd = (LinearLayout) popView.findViewById(R.id.ll_share_with_ad);
        // Only the cancel area dismisses the popup; the share options leave it open behind the
        // share flow.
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
                // Same chooser launch as the ll_cha_ad case, also using the queryType=1 link.
                Intent intent = new Intent(NewsSucaiDetailVideoActivity.this, ChooseWechatTiepianActivity.class);
                intent.putExtra("sharedTitle", sharedTitle);
                intent.putExtra("sharedImg", sharedImg);
                intent.putExtra("sharedDigest", sharedDigest);
                intent.putExtra("sharedLinkUrl", sharedLinkPartUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * 分享
     *
     * @param platform
     */
    private void doShare(String platform) {
        // Shares straight to the given platform with title, digest and cover image, without the
        // chooser dialog.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(sharedTitle);
        oks.setText(sharedDigest);
        oks.setImageUrl(sucaiDetailModel.getCovers());
        // If the detail response has not arrived, the same queryType=2 link is built here, so
        // sharing still works early.
        oks.setUrl(sharedLinkUrl != null ? sharedLinkUrl : "http://www.sample.example/video1/index.html?id=" + newsId + "&queryType=2&userId=" + userId);
        oks.show(this);
    }

    /**
     * 点击收藏
     */
    private void doCollect() {
        // Updates the icon and flag immediately, then sends action "2" with operate "1" to collect
        // or "2" to uncollect.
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
     * 判断评论后就行提交评论的处理
     */
    private void checkCommit() {
        // The timestamp is taken at tap time and sent as the comment's createTime.
        String comment = etComment.getText().toString();
        String curDateStr = DateUtil.getCurDateStrComment();
        // Empty input only shows a toast and keeps the input row open.
        if (!TextUtils.isEmpty(comment)) {
            rlZhendeWriteComment.setVisibility(View.GONE);
            rlJiazhuangWriteComment.setVisibility(View.VISIBLE);
            InputMethodManager inputManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // The field is cleared before the request; the text survives in the local variable
            // passed on.
            etComment.setText("");
            doCommitComment(comment, curDateStr);
        } else {
            T.showShort("请输入评论内容!");
        }
    }
    /**
     * 具体实现评论提交
     */
    private void doCommitComment(String comment, String curDateStr) {
        // Posts a top-level comment, with pid always sent as 0.
        OkHttpUtils.post().url("http://www.sample.example/app/api/newsComments/newsComments")
                .addParams("userId", userId)
                .addParams("pid", 0 + "")
                .addParams("newsId", "" + newsId)
                .addParams("content", comment)
                .addParams("createTime", curDateStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(s, BaseResultModel.class);
                        if (apiData.getStatus() == 1) {
                            // On success the list is reloaded with isAddNewComment true, so the
                            // existing adapter is updated rather than replaced.
                            initCommentList(true);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * 网络数据处理，责任：点赞、收藏或取消
     *
     * @param action  1.赞和取消赞 2.收藏
     * @param operate 1.点赞，收藏 2.取消赞，取消收藏
     */
    private void operateNews(String action, String operate) {
        // action 1 is like and 2 is collect; operate 1 applies it and 2 removes it, as the callers
        // pass.
        OkHttpUtils.get().url("http://www.sample.example/app/api/news/operateNews")
                .addParams("userId", userId)
                .addParams("newsId", "" + newsId)
                .addParams("action", action)
                .addParams("operate", operate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(s, BaseResultModel.class);
                        // Failure only shows the server message; the icon, flag and count already
                        // changed by the caller are left as they are.
                        if (apiData.getStatus() != 1) {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * 网络数据获取评论列表
     */
    private void initCommentList(final boolean isAddNewComment) {
        // Only the first page of up to 200 comments is requested.
        OkHttpUtils.get().url("http://www.sample.example/app/api/newsComments/getNewsComments")
                .addParams("newsId", "" + newsId)
                .addParams("currentPage", "1")
                .addParams("pageSize", "200")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        CommentListModel apiData = gson.fromJson(s, CommentListModel.class);
                        if (apiData.getStatus() == 1) {
                            // The old list is cleared and the field is then pointed at the
                            // server's new list.
                            commentOriginList.clear();
                            commentOriginList = apiData.getInfo();
                            // A new adapter is built on the first load, or whenever no adapter
                            // exists yet; later reloads hand the new list to the existing one.
                            if (!isAddNewComment || commentListAdapter == null) {
                                commentListAdapter = new CommentListAdapter(NewsSucaiDetailVideoActivity.this, R.layout.individual_comment, commentOriginList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsSucaiDetailVideoActivity.this);
                                recyclerviewComment.setLayoutManager(linearLayoutManager);
                                recyclerviewComment.setAdapter(commentListAdapter);
                            } else {
                                commentListAdapter.setNewData(commentOriginList);
                                recyclerviewComment.requestFocus();
                            }
                            // The badge shows the comment count and is hidden at zero.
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
     * 点赞的方法
     */
    private void doDianZan() {
        // Toggles locally and adjusts the shown count by one; for example, a count of 5 becomes 6
        // after a like and returns to 5 after an unlike.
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
     * 页面暂停时释放视频
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player on pause so playback and its resources stop whenever the page
        // leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // An open comment input row takes priority: back only swaps it for the placeholder row.
        if (rlZhendeWriteComment.getVisibility() == View.VISIBLE) {
            rlZhendeWriteComment.setVisibility(View.GONE);
            rlJiazhuangWriteComment.setVisibility(View.VISIBLE);
        } else {
            // If the player consumed the back press, the activity stays open.
            if (JZVideoPlayer.backPress()){
                return;
        }
            super.onBackPressed();
        }
    }
}
