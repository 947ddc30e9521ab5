/*
 * Binds each user who received a red packet to a row that shows only that user's avatar. The
 * avatar is loaded from the head-image path with Glide into a circular image view, and the
 * activity is kept as Glide's context.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.RedPacketDetailModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RedPacketReceiverAdapter extends BaseQuickAdapter<RedPacketDetailModel.InfoBean.UsersBean, BaseViewHolder> {
    private Activity act;

    public RedPacketReceiverAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<RedPacketDetailModel.InfoBean.UsersBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketDetailModel.InfoBean.UsersBean individualModel) {

        CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);

        // centerCrop scales the image to fill the view, so an avatar of any aspect ratio covers
        // the round view.
        Glide.with(act).load(individualModel.getHeadPath()).centerCrop().into(ivAvatar);

    }

}
