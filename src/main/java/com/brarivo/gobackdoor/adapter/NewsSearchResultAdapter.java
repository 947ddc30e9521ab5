/*
 * Binds news search results into a single caller-supplied layout, with one title, source and
 * thumbnail per row. convert reads the three display fields and hands them to the one-picture
 * binder, which also wires the row to open the article detail page by document id.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.news.NewsDetailActivity;
import com.brarivo.gobackdoor.model.NewsSearchResultModel;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.util.List;

public class NewsSearchResultAdapter extends BaseQuickAdapter<NewsSearchResultModel
        .InfoBean, BaseViewHolder> {

    /**
     * Host activity used as Glide's lifecycle owner and as the context for opening the detail
     * page.
     */
    private Activity act;

    public NewsSearchResultAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<NewsSearchResultModel.InfoBean>
            data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsSearchResultModel.InfoBean individualModel) {

        String title = individualModel.getTitle();
        String imgsrc = individualModel.getImgsrc0();
        String source = individualModel.getSource();

        initOnePicView(helper, individualModel, title, imgsrc, source);
    }

    private void initOnePicView(BaseViewHolder helper, final NewsSearchResultModel.InfoBean individualModel, String title, String imgsrc, String source) {

        TextView tvTitleOnePic = helper.getView(R.id.tv_title_one_pic);
        LinearLayout llOnePic = helper.getView(R.id.ll_one_pic);
        TextView tvFrom = helper.getView(R.id.tv_from);
        RoundImageView ivThumbImg = helper.getView(R.id.iv_thumbimg);

        // TextUtils.isEmpty treats both null and an empty string as missing, so either case shows
        // the fixed fallback title instead.
        if (!TextUtils.isEmpty(title)) {
            tvTitleOnePic.setText(title);
        } else {
            tvTitleOnePic.setText("青青子衿");
        }
        tvFrom.setText(source);
        Glide.with(act).load(imgsrc).into(ivThumbImg);

        // Reassigned on every bind so a recycled row opens the document of its current item; only
        // the docid extra is sent, leaving the detail page to load the rest.
        llOnePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String docid = individualModel.getDocid();
                Intent intent = new Intent(act, NewsDetailActivity.class);
                intent.putExtra("docid", docid);
                act.startActivity(intent);
            }
        });

    }
}
