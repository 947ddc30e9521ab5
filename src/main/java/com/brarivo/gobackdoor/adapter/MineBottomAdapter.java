/*
 * Binds menu entries, each a drawable resource id and a title, to icon and text rows.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.HomeTopModel;

import java.util.List;

public class MineBottomAdapter extends BaseQuickAdapter<HomeTopModel, BaseViewHolder> {
    /**
     * Kept from the constructor and not read in convert.
     */
    private Activity act;

    public MineBottomAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<HomeTopModel> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopModel individualModel) {
        ImageView ivItem = helper.getView(R.id.iv_item);
        TextView tvItem = helper.getView(R.id.tv_item);

        // The icon comes from a resource id held in the model, not a URL, so it is set directly
        // without Glide.
        ivItem.setImageResource(individualModel.getTitleResource());
        tvItem.setText(individualModel.getTitleName());

    }
}
