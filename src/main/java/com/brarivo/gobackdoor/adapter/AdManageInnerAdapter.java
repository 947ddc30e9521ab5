/*
 * Binds one inner ad entry inside a location group of the ad management list, writing the entry's
 * status string into the status label.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.AdManageInnerModel;

import java.util.List;

/**
 * ad发布页面的 中间层的适配器 adManageInnerAdapter
 */
public class AdManageInnerAdapter extends BaseQuickAdapter<AdManageInnerModel, BaseViewHolder> {
    private Activity act;

    /**
     * The Activity is kept alongside the row layout id, which the base adapter inflates for every
     * entry in data.
     */
    public AdManageInnerAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<AdManageInnerModel> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdManageInnerModel individualModel) {
        ImageView ivPreview = helper.getView(R.id.iv_preview);
        TextView tvStatus = helper.getView(R.id.tv_status);
        Button btnEdit = helper.getView(R.id.btn_edit);
        Button btnDelete = helper.getView(R.id.btn_delete);

        individualModel.getPreviewUrl();
        String status = individualModel.getStatus();
        // The status is shown exactly as the model returns it, with no mapping from codes to
        // labels.
        tvStatus.setText(status);
    }
}
