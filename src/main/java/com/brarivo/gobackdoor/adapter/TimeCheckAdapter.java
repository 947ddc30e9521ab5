/*
 * Builds a sectioned list of time choices. Header rows show the group name from the section's
 * header field, and item rows show the section's payload t as text. Both bind steps log the
 * holder's position through the project's L logger. The check-mark image views are looked up in
 * each row but not changed here.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.MySection;
import com.brarivo.gobackdoor.utils.L;

import java.util.List;

public class TimeCheckAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    private Activity act;

    public TimeCheckAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);


    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {

        ImageView view = helper.getView(R.id.iv_time_section_all_checked);
        TextView tvGroupCheck = helper.getView(R.id.tv_time_group_name);

        // header is set as given; TextView shows an empty line if it is null.
        tvGroupCheck.setText(item.header);
        L.d("head position", "" + helper.getPosition());

    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        ImageView view = helper.getView(R.id.iv_time_if_checked);
        TextView tvSingleCheck = helper.getView(R.id.tv_time_name);

        // String.valueOf accepts any payload type and turns a null payload into the text null.
        tvSingleCheck.setText(String.valueOf(item.t));
        L.d("item position", "" + helper.getPosition());



    }


}
