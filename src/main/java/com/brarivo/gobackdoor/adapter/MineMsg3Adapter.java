/*
 * Binds message entries to rows that show a title, content and a short time string built from the
 * entry's creation time.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.Msg3Model;
import com.brarivo.gobackdoor.utils.DateUtil;

import java.util.List;

public class MineMsg3Adapter extends BaseQuickAdapter<Msg3Model.InfoBean.ListBean, BaseViewHolder> {
    private Activity act;

    public MineMsg3Adapter(Activity act, @LayoutRes int layoutResId, @Nullable List<Msg3Model.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg3Model.InfoBean.ListBean individualModel) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        // DateUtil.long2strTimeShort decides the text form of the creation time.
        String timeShort = DateUtil.long2strTimeShort(individualModel.getCreateTime());
        // Prefixing with "" turns a null title or content into the text "null" instead of
        // throwing.
        tvTitle.setText(""+individualModel.getTitle());
        tvContent.setText(""+individualModel.getContent());
        tvTime.setText(""+timeShort);
    }
}
