/*
 * Connects each view field of VideoDetailOldActivity to the view with the matching resource id in
 * the layout, and later detaches those fields again. bind finds every view through the Finder,
 * casts it to the field's declared type and stores it on the target. For each view whose
 * description also names onViewClicked, bind attaches a debouncing click listener that passes the
 * clicked view to that one activity method. unbind sets the same fields back to null, so any field
 * read after unbind is null. Each lookup carries a description string naming the field (and
 * method), which is used in the failure message when a view is missing or has the wrong class.
 */
package com.brarivo.gobackdoor.activity.news;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jzvd.JZVideoPlayerStandard;

import com.brarivo.gobackdoor.R;

/**
 * Generic in T so the same binder also works for subclasses of the activity. It assigns the
 * activity's package-private fields directly, so it has to live in the same package as the
 * activity.
 */
public class VideoDetailOldActivity$$ViewBinder<T extends VideoDetailOldActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Binds the fields in a fixed order that follows the field list. A required view that is
     * absent makes findRequiredView fail, and no field after it gets set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines first finds the view by id and
        // then casts it, so a layout view of an unexpected class fails at the cast step, with the
        // field name in the message.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The listener goes on the found view object, which is the same object just stored in the
        // field. DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this single handler, and the activity tells them
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        // A description without "and method" means the view gets only the field assignment and no
        // listener.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view is cast to the player class so the activity can reach the player's thumbnail
        // view and call setUp and startVideo on it.
        view = (View) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
        target.videoplayer = (JZVideoPlayerStandard) finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
        view = (View) finder.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle'");
        target.tvVideoTitle = (TextView) finder.castView(view, R.id.tv_video_title, "field 'tvVideoTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_video_source, "field 'tvVideoSource'");
        target.tvVideoSource = (TextView) finder.castView(view, R.id.tv_video_source, "field 'tvVideoSource'");
        view = (View) finder.findRequiredView(source, R.id.ll_whole_bottom, "field 'llWholeBottom'");
        target.llWholeBottom = (LinearLayout) finder.castView(view, R.id.ll_whole_bottom, "field 'llWholeBottom'");
        view = (View) finder.findRequiredView(source, R.id.frame_container, "field 'frameContainer'");
        target.frameContainer = (FrameLayout) finder.castView(view, R.id.frame_container, "field 'frameContainer'");
        view = (View) finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
        target.ivZan = (ImageView) finder.castView(view, R.id.iv_zan, "field 'ivZan'");
        // Only the surrounding LinearLayout is clickable. The ImageView ivZan bound just above
        // receives no listener and only changes its icon.
        view = (View) finder.findRequiredView(source, R.id.ll_dianzan, "field 'llDianzan' and method 'onViewClicked'");
        target.llDianzan = (LinearLayout) finder.castView(view, R.id.ll_dianzan, "field 'llDianzan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_cha_ad, "field 'llChaAd' and method 'onViewClicked'");
        target.llChaAd = (LinearLayout) finder.castView(view, R.id.ll_cha_ad, "field 'llChaAd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_pyq, "field 'llPYQ' and method 'onViewClicked'");
        target.llPYQ = (LinearLayout) finder.castView(view, R.id.ll_pyq, "field 'llPYQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_wx, "field 'llWX' and method 'onViewClicked'");
        target.llWX = (LinearLayout) finder.castView(view, R.id.ll_wx, "field 'llWX'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_collecte, "field 'ivCollecte' and method 'onViewClicked'");
        target.ivCollecte = (ImageView) finder.castView(view, R.id.iv_collecte, "field 'ivCollecte'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_ad_cover, "field 'ivAdCover'");
        target.ivAdCover = (ImageView) finder.castView(view, R.id.iv_ad_cover, "field 'ivAdCover'");
        view = (View) finder.findRequiredView(source, R.id.tv_ad_title, "field 'tvAdTitle'");
        target.tvAdTitle = (TextView) finder.castView(view, R.id.tv_ad_title, "field 'tvAdTitle'");
        // The card is both stored and clickable. In the activity, a click on it opens whatever the
        // loaded advert points to.
        view = (View) finder.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onViewClicked'");
        target.cardView = (CardView) finder.castView(view, R.id.cardView, "field 'cardView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_zan_count, "field 'tvZanCount'");
        target.tvZanCount = (TextView) finder.castView(view, R.id.tv_zan_count, "field 'tvZanCount'");
        // Two separate RecyclerViews are bound here, one for related items and one for comments.
        // The activity attaches adapters to them only after the network responses arrive, not
        // during binding.
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.recyclerview_comment, "field 'recyclerviewComment'");
        target.recyclerviewComment = (RecyclerView) finder.castView(view, R.id.recyclerview_comment, "field 'recyclerviewComment'");
        view = (View) finder.findRequiredView(source, R.id.ll_comment_whole, "field 'llCommentWhole'");
        target.llCommentWhole = (LinearLayout) finder.castView(view, R.id.ll_comment_whole, "field 'llCommentWhole'");
        view = (View) finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
        target.etComment = (EditText) finder.castView(view, R.id.et_comment, "field 'etComment'");
        view = (View) finder.findRequiredView(source, R.id.tv_commit_comment, "field 'tvCommitComment' and method 'onViewClicked'");
        target.tvCommitComment = (TextView) finder.castView(view, R.id.tv_commit_comment, "field 'tvCommitComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // This clickable LinearLayout and the RelativeLayout bound next have different ids. The
        // activity switches visibility between rlJiazhuangWriteComment and rlZhendeWriteComment.
        view = (View) finder.findRequiredView(source, R.id.ll_jiazhuang_write_comment, "field 'llJiazhuangWriteComment' and method 'onViewClicked'");
        target.llJiazhuangWriteComment = (LinearLayout) finder.castView(view, R.id.ll_jiazhuang_write_comment, "field 'llJiazhuangWriteComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_jiazhuang_write_comment, "field 'rlJiazhuangWriteComment'");
        target.rlJiazhuangWriteComment = (RelativeLayout) finder.castView(view, R.id.rl_jiazhuang_write_comment, "field 'rlJiazhuangWriteComment'");
        view = (View) finder.findRequiredView(source, R.id.rl_zhende_write_comment, "field 'rlZhendeWriteComment'");
        target.rlZhendeWriteComment = (RelativeLayout) finder.castView(view, R.id.rl_zhende_write_comment, "field 'rlZhendeWriteComment'");
        // ivComment is clickable, while badgeButton, bound last, is only a TextView. The activity
        // shows the comment count in it or hides it.
        view = (View) finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
        target.ivComment = (ImageView) finder.castView(view, R.id.iv_comment, "field 'ivComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView only needs the layout view to be a TextView or a subclass of it, whatever the
        // id suggests.
        view = (View) finder.findRequiredView(source, R.id.badgeButton, "field 'badgeButton'");
        target.badgeButton = (TextView) finder.castView(view, R.id.badgeButton, "field 'badgeButton'");
    }

    /**
     * Clears exactly the thirty fields that bind set, in the same order. The listeners stay
     * attached to the views themselves; only the activity's references to the views are dropped.
     */
    @Override
    public void unbind(T target) {
        target.llBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.videoplayer = null;
        target.tvVideoTitle = null;
        target.tvVideoSource = null;
        target.llWholeBottom = null;
        target.frameContainer = null;
        target.ivZan = null;
        target.llDianzan = null;
        target.llChaAd = null;
        target.llPYQ = null;
        target.llWX = null;
        target.ivCollecte = null;
        target.ivShare = null;
        target.ivAdCover = null;
        target.tvAdTitle = null;
        target.cardView = null;
        target.tvZanCount = null;
        target.recyclerview = null;
        target.recyclerviewComment = null;
        target.llCommentWhole = null;
        target.etComment = null;
        target.tvCommitComment = null;
        target.scrollView = null;
        target.llJiazhuangWriteComment = null;
        target.rlJiazhuangWriteComment = null;
        target.rlZhendeWriteComment = null;
        target.ivComment = null;
        target.badgeButton = null;
    }
}
