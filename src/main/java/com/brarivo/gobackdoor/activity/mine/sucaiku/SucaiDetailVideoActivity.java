/*
 * Shows one item from the material library as a playing video with its title and source, loads the
 * ad attached to it from the server, and lets the user share it to WeChat. onCreate copies the
 * list item passed in the intent extras into fields, starts the ad request, sets up the header and
 * starts playback. The ad response fills advertBean and the share links. The ad card click and
 * both share paths read those fields, so until the response arrives the card does nothing and
 * direct shares use a link without the ad. Playback is released on pause, and the player gets
 * first claim on back presses.
 */
package com.brarivo.gobackdoor.activity.mine.sucaiku;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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

public class SucaiDetailVideoActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.iv_ad_cover)
    ImageView ivAdCover;
    @Bind(R.id.tv_ad_title)
    TextView tvAdTitle;
    @Bind(R.id.cardView)
    CardView cardView;
    @Bind(R.id.ll_whole_bottom)
    LinearLayout llWholeBottom;
    @Bind(R.id.frame_container)
    FrameLayout frameContainer;
    @Bind(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @Bind(R.id.tv_video_title)
    TextView tvVideoTitle;
    @Bind(R.id.tv_video_source)
    TextView tvVideoSource;

    /**
     * The list item received from the previous screen; doShare reads its cover again for the share
     * image.
     */
    private SucaikuListModel.InfoBean.ListBean sucaiDetailModel;
    private Bundle bundle;
    private String sharedTitle;
    private String sharedImg;
    private String sharedDigest;
    private String content;
    private String source;
    private String createTime;
    private String sharedLinkUrl;
    /**
     * sharedLinkUrl carries both the material id and the ad id, while sharedLinkPartUrl carries
     * only the material id and is handed to the ad-picking screen. Both stay null until initAdData
     * gets a successful response.
     */
    private String sharedLinkPartUrl;
    private int newsId;
    private String status;
    private String userId;
    private String mp4Url;
    // 广告
    private int advertId;
    private String adCover;
    private String adTitle;
    /**
     * Null until the ad request returns status 1; initCardViewClick treats null as "not loaded
     * yet".
     */
    private SucaikuDetailModel.InfoBean.AdvertBean advertBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sucaiku_detail_video);
        ButterKnife.bind(this);
        userId = SP.getString(this, "userId", "374043");
        bundle = getIntent().getExtras();
        // The extras must hold a serializable under "sucaiDetailModel"; without it the getters
        // that follow throw.
        sucaiDetailModel = (SucaikuListModel.InfoBean.ListBean) bundle.getSerializable("sucaiDetailModel");
        sharedTitle = sucaiDetailModel.getTitle();
        sharedImg = sucaiDetailModel.getCovers();
        sharedDigest = sucaiDetailModel.getInstruction();
        content = sucaiDetailModel.getContent();
        source = sucaiDetailModel.getSource();
        createTime = DateUtil.long2strTimeShort(sucaiDetailModel.getCreateTime());
        // newsId has to be set before initData runs, because initAdData sends it as the id query
        // parameter.
        newsId = sucaiDetailModel.getId();
        status = sucaiDetailModel.getStatus();

        // initData only starts an asynchronous request, so initView and initVideo run before any
        // ad data exists.
        initData();
        initView();
        initVideo(sucaiDetailModel);
    }

    private void initVideo(SucaikuListModel.InfoBean.ListBean sucaiDetailModel) {
        // For video items, the content field holds the playable MP4 URL.
        mp4Url = sucaiDetailModel.getContent();

        Glide.with(this).load(sucaiDetailModel.getCovers()).into(videoplayer.thumbImageView);
        // The player's own title is left empty because the title is shown in tvVideoTitle below
        // the player.
        videoplayer.setUp(mp4Url, JZVideoPlayer.SCREEN_WINDOW_NORMAL
                , "");
        // Playback starts right away, without waiting for a tap.
        videoplayer.startVideo();
        tvVideoTitle.setText(sucaiDetailModel.getTitle());
        tvVideoSource.setText(sucaiDetailModel.getSource());
    }

    @Override
    public void initData() {
        initAdData();
    }

    @Override
    public void initView() {
        tvTitle.setText("素材");
        ivRight.setImageResource(R.drawable.ic_points);

        // Only status "2" shows the share icon; "1" or any other value hides it and leaves no way
        // to open the share popup. equals is called on status, so a null status from the item
        // throws here.
        if (status.equals("2")){
            ivRight.setVisibility(View.VISIBLE);
        }else {
            ivRight.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_back, R.id.cardView, R.id.iv_right})
    public void onViewClicked(View view) {
        // A single handler serves the three clickable views that the view binder wires up, and
        // tells them apart by id.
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

    /**
     * 加载广告信息
     */
    private void initAdData() {
        // Requests the material with this id from the server; the response carries the ad attached
        // to it.
        OkHttpUtils.get().url("http://www.share-host.example/app/api/query_share_material_Lib")
                .addParams("id", newsId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.i("onError", "网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse", response);
                        // The response may arrive after the user has left; returning here avoids
                        // touching the views of a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        Gson gson = new Gson();
                        SucaikuDetailModel sucaikuDetailModel = gson.fromJson(response, SucaikuDetailModel.class);
                        // Only status 1 counts as success; any other status leaves advertBean and
                        // both share links null.
                        if (sucaikuDetailModel.getStatus() == 1) {
                            advertBean = sucaikuDetailModel.getInfo().getAdvert();
                            advertId = advertBean.getId();
                            adCover = advertBean.getCover();
                            adTitle = advertBean.getTitle();
                            Glide.with(SucaiDetailVideoActivity.this)
                                    .load(adCover)
                                    .into(ivAdCover);
                            tvAdTitle.setText(adTitle);
                            // Example: newsId 42 and advertId 7 give a link ending in
                            // index.html?id=42&advertId=7, while the partial link ends in
                            // index.html?id=42.
                            sharedLinkUrl = "http://www.share-host.example/video1/index.html?id=" + newsId + "&advertId=" + advertId;
                            sharedLinkPartUrl = "http://www.share-host.example/video1/index.html?id=" + newsId;
                        }
                    }
                });
    }

    /**
     * 广告点击动作
     */
    private void initCardViewClick() {
        // 广告数据尚未加载完成
        if (advertBean == null) {
            return;
        }
        int contentType = advertBean.getContentType();
        String createTimeStr = advertBean.getCreateTime();
        // Type 1 opens the article page with the ad's text, type 2 opens the picture page without
        // text, types 3 and 4 open contentUrl in whatever app handles it, and any other type does
        // nothing.
        switch (contentType) {
            case 1:
                Intent intent1 = new Intent(this, AdArticleActivity.class);
                // This extra comes from getAdvertId, not from the getId value that initAdData
                // stored in advertId.
                intent1.putExtra("advertId", advertBean.getAdvertId());
                intent1.putExtra("contentTitle", advertBean.getTitle());
                intent1.putExtra("contentText", advertBean.getContentText());
                intent1.putExtra("createTimeStr", createTimeStr);
                // The "source" extra is filled with the ad's user id.
                intent1.putExtra("source", advertBean.getUserId());
                startActivity(intent1);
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
                Uri uri = Uri.parse(advertBean.getContentUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示分享到微信pop
     */
    private void showSharePop() {
        // 一个自定义的布局，作为显示的内容
        View popView = getLayoutInflater().inflate(R.layout.pop_share, null);

        // The popup is full-screen and focusable, so it takes touches and key presses until it is
        // dismissed.
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置显示背景，显示背景变暗
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        // 设置显示位置
        pop.showAtLocation(frameContainer, Gravity.NO_GRAVITY, 0, 0);

        // 更新
        pop.update();

        // These views belong to the inflated popup layout rather than the activity, so they are
        // looked up by hand instead of through the binder.
        RelativeLayout rlCancelAnim = ((RelativeLayout) popView.findViewById(R.id.rl_cancel_anim));
        LinearLayout llShareWechat = ((LinearLayout) popView.findViewById(R.id.ll_share_wechat));
        LinearLayout llShareWechatMoment = ((LinearLayout) popView.findViewById(R.id.ll_share_wechat_moment));
        LinearLayout llShareWithAd = ((LinearLayout) popView.findViewById(R.id.ll_share_with_ad));

        // 点击取消关闭
        rlCancelAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // 分享到微信好友
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(Wechat.NAME);
            }
        });
        // 分享到微信朋友圈
        llShareWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(WechatMoments.NAME);
            }
        });
        // 选择广告后分享
        llShareWithAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ad-picking screen with the link that carries only the material id;
                // that link is null if the ad request has not yet succeeded.
                Intent intent = new Intent(SucaiDetailVideoActivity.this, ChooseWechatAdActivity.class);
                intent.putExtra("sharedTitle", sharedTitle);
                intent.putExtra("sharedImg", sharedImg);
                intent.putExtra("sharedDigest", sharedDigest);
                intent.putExtra("sharedLinkUrl", sharedLinkPartUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * 以微信好友或者朋友圈形式分享
     *
     * @param platformName 分享平台名称
     */
    private void doShare(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        // Fixes the share to the platform that was tapped in the popup.
        oks.setPlatform(platformName);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(sharedTitle);
        oks.setText(sharedDigest);
        // Uses the item's cover directly, the same value that is stored in sharedImg.
        oks.setImageUrl(sucaiDetailModel.getCovers());
        // Falls back to the material-only link when the ad request has not succeeded; for example,
        // newsId 42 gives a link ending in ?id=42.
        oks.setUrl(sharedLinkUrl != null ? sharedLinkUrl : "http://www.share-host.example/video1/index.html?id=" + newsId);
        oks.show(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player instance, so the video stops when the screen leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player has handled the press itself; only otherwise does
        // the activity go back.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
