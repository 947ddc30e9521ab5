/*
 * Binds fan entries to rows that show a nickname and a circular avatar, loading the avatar with
 * Glide and falling back to a placeholder image.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.FansInnerModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MeFansAdapter extends BaseQuickAdapter<FansInnerModel, BaseViewHolder> {

    /**
     * Only used as the Glide context.
     */
    private Activity act;

    public MeFansAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<FansInnerModel> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInnerModel individualModel) {
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvAmount = helper.getView(R.id.tv_amount);
        CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);

        String nick_name = individualModel.getNick_name();
        individualModel.getAmount();
        String avatar = individualModel.getAvatar();

        // Concatenating with "" turns a null nickname into the text "null" instead of throwing.
        tvNick.setText("" + nick_name);
        // An empty or null avatar shows the placeholder, so a recycled row does not keep the previous avatar.
        if(!TextUtils.isEmpty(avatar)){
            // A non-empty avatar URL is loaded with the same placeholder, which shows while the
            // image loads.
            Glide.with(act).load(avatar).placeholder(R.drawable.ic_empty_view).into(ivAvatar);
        } else {
            Glide.with(act).load((String) null).placeholder(R.drawable.ic_empty_view).into(ivAvatar);
        }

    }
}
