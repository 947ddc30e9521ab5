/*
 * Binds each material-library entry to a row. The cover is loaded with Glide, and the title and
 * introduction are set as text. A string status code becomes a Chinese review-state label, and a
 * video marker is shown or hidden by the entry's type. Status and type are compared as strings, so
 * the model must hold them as the digit strings used in the cases.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.SucaikuListModel;

import java.util.List;

public class SucaikuListAdapter extends BaseQuickAdapter<SucaikuListModel.InfoBean.ListBean, BaseViewHolder> {
    private Activity act;

    public SucaikuListAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<SucaikuListModel.InfoBean.ListBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, SucaikuListModel.InfoBean.ListBean individualModel) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        TextView tvIntro = helper.getView(R.id.tv_intro);
        TextView tvStatus = helper.getView(R.id.tv_status);

        String title = individualModel.getTitle();
        String cover = individualModel.getCovers();
        String intro = individualModel.getInstruction();
        String status = individualModel.getStatus();//0草稿1待审核2审核成功3审核失败


        Glide.with(act).load(cover).into(ivCover);

        tvTitle.setText(title);
        tvIntro.setText(intro);
        // A switch on a String calls hashCode on it, so a null status throws NullPointerException;
        // a code outside 0 to 3 sets no label and leaves the view's earlier text in place.
        switch (status) {
            case "0":
                tvStatus.setText("草稿");
                break;
            case "1":
                tvStatus.setText("待审核");
                break;
            case "2":
                tvStatus.setText("已审核");
                break;
            case "3":
                tvStatus.setText("审核失败");
                break;

        }
        String type = individualModel.getType();
        // type must not be null. The video marker is shown for type 2 and hidden otherwise.
        if (type.equals("2")) {
            // Both branches set visibility because row views are reused for other items and would
            // otherwise keep the marker state of an earlier entry.
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the marker's space in the layout.
            ivVideo.setVisibility(View.GONE);
        }

    }

}
