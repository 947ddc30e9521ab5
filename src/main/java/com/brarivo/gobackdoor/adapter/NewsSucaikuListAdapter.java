/*
 * Binds the SucaikuListModel list, where each bean's item type picks a one-picture, three-picture
 * or video layout. convert dispatches to one bind method per type; each fills titles, sources and
 * cover images through Glide and installs a click listener. Every click ends in toNextStep, which
 * passes the whole bean as a Serializable extra, so the detail screens receive the full item
 * rather than an id. Picture rows always open the article page, while video rows choose between
 * two players from the end of the content link.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.news.sucaiku.NewsSucaiDetailArticleActivity;
import com.brarivo.gobackdoor.activity.news.sucaiku.NewsSucaiDetailVideoActivity;
import com.brarivo.gobackdoor.activity.news.sucaiku.NewsSucaiDetailVideoIframeActivity;
import com.brarivo.gobackdoor.model.SucaikuListModel;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.util.List;

public class NewsSucaikuListAdapter extends BaseMultiItemQuickAdapter<SucaikuListModel
        .InfoBean.ListBean, BaseViewHolder> {

    /**
     * Host activity that owns the Glide loads and starts every detail screen.
     */
    private Activity act;

    public NewsSucaikuListAdapter(Activity act, @Nullable List<SucaikuListModel.InfoBean.ListBean> data) {
        super(data);
        this.act = act;
        // Item types 1, 3 and 2 map to the one-picture, three-picture and video layouts;
        // registration order does not matter because lookup is by type.
        addItemType(1, R.layout.news_one_pic);
        addItemType(3, R.layout.news_three_pic);
        addItemType(2, R.layout.news_sucaiku_video);

    }

    @Override
    protected void convert(BaseViewHolder helper, final SucaikuListModel.InfoBean.ListBean individualModel) {

        switch (helper.getItemViewType()) {
            case 1: // 单图
                initOnePicView(helper, individualModel);
                break;
            case 2: // 视频
                initVideoView(helper, individualModel);
                break;
            case 3: // 3图
                initThreeView(helper, individualModel);
                break;
            // Any other type leaves the row's views untouched.
            default:
                break;
        }
    }

    private void initVideoView(BaseViewHolder helper, final SucaikuListModel.InfoBean.ListBean individualModel) {
        LinearLayout llWholeVideo = helper.getView(R.id.ll_whole_video);
        TextView tvVideoTitle = helper.getView(R.id.tv_video_title);
        TextView tvSource = helper.getView(R.id.tv_source);
        RoundImageView ivCover = helper.getView(R.id.iv_cover);

        tvVideoTitle.setText("" + individualModel.getTitle());
        tvSource.setText("" + individualModel.getSource());

        // 获取屏幕的宽度像素，从而设置图片显示的尺寸
        DisplayMetrics dm = act.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        // Glide resizes the cover to the screen width minus 40 pixels by a height of width × 400 /
        // 690, using integer division; on a 1080-pixel-wide screen that is 1040 by 626.
        Glide.with(act).load(individualModel.getCovers())
                .override(width - 40, width * 400 / 690)
                .into(ivCover);

        llWholeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = individualModel.getContent();
                // 链接末尾含mp的用普通播放页面，其余用iframe页面
                boolean ifMp4 = content.substring(content.length() - 4, content.length() - 1).contains("mp");
                if (ifMp4) {
                    toNextStep(individualModel, NewsSucaiDetailVideoActivity.class);
                } else {
                    toNextStep(individualModel, NewsSucaiDetailVideoIframeActivity.class);
                }
            }
        });
    }

    private void initOnePicView(BaseViewHolder helper, final SucaikuListModel.InfoBean.ListBean individualModel) {
        LinearLayout llOnePic = helper.getView(R.id.ll_one_pic);
        TextView tvTitleOnePic = helper.getView(R.id.tv_title_one_pic);
        TextView tvFrom = helper.getView(R.id.tv_from);
        RoundImageView ivThumbImg = helper.getView(R.id.iv_thumbimg);

        tvTitleOnePic.setText("" + individualModel.getTitle());
        tvFrom.setText("来源  " + individualModel.getSource());
        Glide.with(act).load(individualModel.getCovers()).into(ivThumbImg);

        llOnePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-picture rows and three-picture rows both open the same article detail page.
                toNextStep(individualModel, NewsSucaiDetailArticleActivity.class);
            }
        });
    }

    private void initThreeView(BaseViewHolder helper, final SucaikuListModel.InfoBean.ListBean individualModel) {
        TextView tvTitleThreePic = helper.getView(R.id.tv_title_three_pic);
        RoundImageView ivThreePicA = helper.getView(R.id.iv_three_pic_a);
        RoundImageView ivThreePicB = helper.getView(R.id.iv_three_pic_b);
        RoundImageView ivThreePicC = helper.getView(R.id.iv_three_pic_c);
        LinearLayout llThreePic = helper.getView(R.id.ll_three_pic);

        tvTitleThreePic.setText(individualModel.getTitle());
        Glide.with(act).load(individualModel.getCovers()).into(ivThreePicA);
        Glide.with(act).load(individualModel.getCovers2()).into(ivThreePicB);
        Glide.with(act).load(individualModel.getCovers3()).into(ivThreePicC);

        llThreePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextStep(individualModel, NewsSucaiDetailArticleActivity.class);
            }
        });
    }

    /**
     * Packs the list bean under the sucaiDetailModel key and starts cls from the host activity;
     * each target screen must read that same key.
     */
    private void toNextStep(SucaikuListModel.InfoBean.ListBean individualModel, Class cls) {
        Intent intent = new Intent(act, cls);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sucaiDetailModel", individualModel);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }
}
