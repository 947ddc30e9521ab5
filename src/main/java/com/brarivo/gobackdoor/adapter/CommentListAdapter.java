/*
 * Binds comments to rows that show the author's nickname and avatar, the comment text and its
 * creation time. The time is turned into text by DateUtil.long2strTimeMid, and the avatar is
 * loaded with Glide using a default avatar placeholder.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.CommentListModel;
import com.brarivo.gobackdoor.utils.DateUtil;

import java.util.List;

/**
 * description:评论展示
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentListModel.InfoBean, BaseViewHolder> {
    private Activity act;

    public CommentListAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<CommentListModel.InfoBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListModel.InfoBean individualModel) {
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvDate = helper.getView(R.id.tv_date);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);

        // createTime goes to DateUtil unchanged; its unit and output format are set by that
        // helper.
        long createTime = individualModel.getCreateTime();
        String strTime = DateUtil.long2strTimeMid(createTime);

        // getUser() is used twice without a check, so each comment needs a user object for its row
        // to bind.
        tvNick.setText(individualModel.getUser().getNick());
        tvContent.setText(individualModel.getContent());
        tvDate.setText(strTime);
        // The placeholder shows until the avatar image loads.
        Glide.with(act)
                .load(individualModel.getUser().getHeadPath())
                .placeholder(R.drawable.ic_default_avatar)
                .into(ivAvatar);
    }
}
