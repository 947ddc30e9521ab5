/*
 * Binds each location group of the ad management list. The row shows the group's location text and
 * hosts a nested vertical list of that group's inner entries, drawn by AdManageInnerAdapter with
 * the individual_ad_manage_inner_new row layout. A fresh inner adapter and layout manager are
 * attached each time a row is bound, so the nested list always shows the group now in that row.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.AdManageInnerModel;
import com.brarivo.gobackdoor.model.AdManageModel;

import java.util.List;

/**
 * ad发布页面的 最根部的适配器 adManageAdapter
 */
public class AdManageAdapter extends BaseQuickAdapter<AdManageModel, BaseViewHolder> {
    /**
     * Held so that each nested adapter and layout manager built in convert gets the same Activity
     * as its context.
     */
    private Activity act;

    public AdManageAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<AdManageModel> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdManageModel individualModel) {
        TextView tvLocation = helper.getView(R.id.tv_location);
        RecyclerView innerRecyclerView = helper.getView(R.id.inner_recyclerview);

        String locationStr = individualModel.getLocationStr();
        List<AdManageInnerModel> innerList = individualModel.getInnerList();
        tvLocation.setText(locationStr);

        AdManageInnerAdapter adManageInnerAdapter = new AdManageInnerAdapter(act, R.layout.individual_ad_manage_inner_new, innerList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        innerRecyclerView.setLayoutManager(linearLayoutManager);
        innerRecyclerView.setAdapter(adManageInnerAdapter);
    }
}
