/*
 * Shows a list of plain strings, one per row, by writing each string into the search-name text
 * view of the given layout.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;

import java.util.List;

public class SearchPreAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Activity act;


    public SearchPreAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String individualModel) {
        TextView tvName = helper.getView(R.id.tv_search_name);

        // The string is set unchanged, without the empty-string concatenation the other adapters
        // use, so a null item shows a blank row instead of the word null.
        tvName.setText(individualModel);

    }
}
