/*
 * Binds the video list, where each row embeds an inline JZVideoPlayerStandard prepared with the
 * item's MP4 URL. The cover image is loaded into the player's own thumbnail view. Tapping the
 * row's outer layout opens the older video detail page with the same URL and the video id, so the
 * list and the detail page play from the same source.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.news.VideoDetailOldActivity;
import com.brarivo.gobackdoor.model.VideoListModel;

import java.util.List;

public class NewsVideoListAdapter extends BaseQuickAdapter<VideoListModel.InfoBean.ListBean, BaseViewHolder> {

    /**
     * Host activity for Glide loads and for starting the detail page.
     */
    private Activity act;

    public NewsVideoListAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<VideoListModel.InfoBean.ListBean>
            data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoListModel.InfoBean.ListBean individualModel) {

        TextView tvTitle = (TextView) helper.getView(R.id.tv_video_title);
        JZVideoPlayerStandard videoplayer = helper.getView(R.id.videoplayer);
        TextView tvSource = (TextView) helper.getView(R.id.tv_source);
        TextView view = (TextView) helper.getView(R.id.tv_play_times);
        LinearLayout llwholeVideo = (LinearLayout) helper.getView(R.id.ll_whole_video);

        String title = individualModel.getTitle();
        String coverUrl = individualModel.getCover();                       // 视频封面图片url
        // Final so the click listener below can capture it.
        final String mp4_url = individualModel.getMp4_url();                // 视频播放url
        String videosource = individualModel.getVideosource();              // 来源
        final String vid = individualModel.getVid();                        // VId

        // The thumbnail belongs to the player, so the cover replaces the player's default preview
        // and is center-cropped to fill it.
        ImageView thumbImageView = videoplayer.thumbImageView;
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        tvTitle.setText(title);
        Glide.with(act).load(coverUrl).into(thumbImageView);
        // setUp runs on every bind, so a recycled player is pointed at this row's URL instead of
        // the previous one.
        videoplayer.setUp(mp4_url, 0, "");
        tvSource.setText(videosource);

        llwholeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(act, VideoDetailOldActivity.class);
                intent.putExtra("mp4Url", mp4_url);
                intent.putExtra("vid", vid);
                act.startActivity(intent);
            }
        });

    }

    private void initJZVideoPlayer(BaseViewHolder helper) {

    }
}
