/*
 * Loads each string in the list as an image into the row's rounded iv_qrcode view through Glide,
 * keeping no per-row state.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.util.List;

/**
 * 第3步群活码的添加联系人方式，没有选中标记
 */
public class QRListAddContact3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity act;

    public QRListAddContact3Adapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String individualModel) {
        RoundImageView ivImg = (RoundImageView) helper.getView(R.id.iv_qrcode);
        // Each bind starts a new Glide load into the same view, which replaces any load still
        // pending from the row's previous item.
        Glide.with(act).load(individualModel).into(ivImg);
    }
}
