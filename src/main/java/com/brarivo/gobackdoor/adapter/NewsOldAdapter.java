/*
 * Binds items of the older headline feed to one-picture or three-picture rows. Two of the three
 * registered types share news_one_pic, so convert only tells THREE_PIC apart from everything else.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.MultipleItemNews;
import com.brarivo.gobackdoor.model.NewsTabIndividualModel;

import java.util.List;
import java.util.Map;

/**
 * Rows of the old 163 headline list (ChannelOldFragment): the top row and rows without extra pictures
 * show one picture, rows with extra pictures show three.
 */
public class NewsOldAdapter extends BaseMultiItemQuickAdapter<NewsTabIndividualModel.TListBean, BaseViewHolder> {

    private Activity act;

    public NewsOldAdapter(Activity act, @Nullable List<NewsTabIndividualModel.TListBean> data) {
        super(data);
        this.act = act;
        // TOP_PIC and ONE_PIC reuse the same layout, so both bind through the else branch of
        // convert.
        addItemType(MultipleItemNews.TOP_PIC, R.layout.news_one_pic);
        addItemType(MultipleItemNews.ONE_PIC, R.layout.news_one_pic);
        addItemType(MultipleItemNews.THREE_PIC, R.layout.news_three_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsTabIndividualModel.TListBean item) {
        // Three-picture rows take the main imgsrc for the first slot and imgextra entries for the
        // other two.
        if (helper.getItemViewType() == MultipleItemNews.THREE_PIC) {
            ((TextView) helper.getView(R.id.tv_title_three_pic)).setText(item.getTitle());
            Glide.with(act).load(item.getImgsrc()).into((ImageView) helper.getView(R.id.iv_three_pic_a));
            // The extra pictures come as {imgsrc} objects.
            Glide.with(act).load(String.valueOf(((Map<?, ?>) item.getImgextra().get(0)).get("imgsrc"))).into((ImageView) helper.getView(R.id.iv_three_pic_b));
            // Index 0 is read without a size check, so a three-picture item must carry at least
            // one extra. The third slot reads index 1 only when a second extra exists.
            if (item.getImgextra().size() > 1) {
                Glide.with(act).load(String.valueOf(((Map<?, ?>) item.getImgextra().get(1)).get("imgsrc"))).into((ImageView) helper.getView(R.id.iv_three_pic_c));
            } else {
                // Loading null clears the third slot, so a recycled row does not keep a picture
                // from an earlier item.
                Glide.with(act).load((String) null).into((ImageView) helper.getView(R.id.iv_three_pic_c));
            }
        } else {
            ((TextView) helper.getView(R.id.tv_title_one_pic)).setText(item.getTitle());
            ((TextView) helper.getView(R.id.tv_from)).setText("来源  " + item.getSource());
            // All other rows show the source and the main picture, with the empty-item drawable as
            // placeholder.
            Glide.with(act).load(item.getImgsrc()).placeholder(R.drawable.ic_empty_view_item).into((ImageView) helper.getView(R.id.iv_thumbimg));
        }
    }
}
