/*
 * Binds category entries to rows, each showing the category's icon loaded with Glide and its name
 * as text. The icon is held as an int, not a URL or path. The activity is kept as Glide's context.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.ShenggouTopModel;

import java.util.List;

public class ShenggouTopAdapter extends BaseQuickAdapter<ShenggouTopModel,BaseViewHolder> {
    private Activity act;


    public ShenggouTopAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<ShenggouTopModel> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShenggouTopModel individualModel) {
        String name = individualModel.getCategoryName();
        // The icon is stored as an int, so the model supplies it as a drawable resource id.
        int cover = individualModel.getCategoryIcon();
        int categoryId = individualModel.getCategoryId();

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvCategoryName = helper.getView(R.id.tv_category_name);

        // An int argument selects Glide's resource-id overload, so cover must be a valid drawable
        // resource id or the load fails.
        Glide.with(act).load(cover).into(ivIcon);
        tvCategoryName.setText(name);
    }


}
