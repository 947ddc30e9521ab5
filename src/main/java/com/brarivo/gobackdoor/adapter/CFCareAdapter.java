/*
 * List adapter over plain Objects whose convert binds nothing, so each row shows its layout
 * exactly as inflated.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description:关注
 */
public class CFCareAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private Activity act;

    public CFCareAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
        this.act = act;
    }

    /**
     * Left empty: no item data is written into the row's views.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object individualModel) {

    }
}
