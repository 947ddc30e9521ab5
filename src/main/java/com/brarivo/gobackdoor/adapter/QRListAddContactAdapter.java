package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.util.List;

/**
 * QR image list where the first entry is shown with the checked marker.
 */
public class QRListAddContactAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity act;

    public QRListAddContactAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String individualModel) {

        RoundImageView ivImg = (RoundImageView) helper.getView(R.id.iv_qrcode);
        ImageView ivStatus = (ImageView) helper.getView(R.id.iv_qr_status);
        Glide.with(act).load(individualModel).into(ivImg);
        // Only position 0 sets the checked icon; other rows get the unchecked icon, so a recycled
        // view does not keep the checked icon at another position.
        if (helper.getPosition() == 0) {
            ivStatus.setImageResource(R.drawable.ic_qr_checked); // 第一个默认选中
        } else {
            ivStatus.setImageResource(R.drawable.ic_qr_no_checked);
        }
    }
}
