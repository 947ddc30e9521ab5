/*
 * A list adapter over untyped items whose bind step does nothing, so every row shows the given
 * layout exactly as inflated.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShenggouAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    private Activity act;

    public ShenggouAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object individualModel) {

    }

}
