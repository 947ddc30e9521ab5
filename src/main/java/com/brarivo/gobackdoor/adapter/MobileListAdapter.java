/*
 * Lists phone-number strings using the library's draggable adapter base and marks the first row as
 * the selected one.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;

import java.util.List;

public class MobileListAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private Activity act;

    public MobileListAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String individualModel) {
        TextView tvMobile = helper.getView(R.id.tv_mobile);
        ImageView ivSelected = helper.getView(R.id.iv_selected);

        tvMobile.setText(individualModel);
        // The mark follows the position, not the number: whatever string is bound at position 0
        // gets it.
        int position = helper.getPosition();
        // The mark is shown at position 0 and hidden everywhere else, so recycled rows
        // do not keep it.
        if (position==0) ivSelected.setVisibility(View.VISIBLE);
        else ivSelected.setVisibility(View.INVISIBLE);

    }
}
