/*
 * Recycler adapter that shows advert QR code images. For each item, Glide loads the item's image
 * URL into the row's round image view.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.AdvertDetailModel;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.util.List;

public class AdDetailQRListAdapter extends BaseQuickAdapter<AdvertDetailModel.InfoBean.AdvertQrCodeListBean, BaseViewHolder> {
    private Activity act;

    public AdDetailQRListAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<AdvertDetailModel.InfoBean.AdvertQrCodeListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertDetailModel.InfoBean.AdvertQrCodeListBean individualModel) {
        // The row layout passed in must contain iv_qrcode, or the view lookup finds nothing to
        // load into.
        RoundImageView ivImg = helper.getView(R.id.iv_qrcode);
        // Glide is tied to the activity, so loads follow that activity's lifecycle.
        Glide.with(act).load(individualModel.getImgUrl()).into(ivImg);
    }
}
