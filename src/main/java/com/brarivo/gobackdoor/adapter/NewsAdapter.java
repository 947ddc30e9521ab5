/*
 * Binds news-channel items to three row layouts by item type and opens either an article or an ad
 * when a row is tapped. convert fills the layout chosen for the item's type, then attaches a click
 * listener that branches on adInt. A value of 1 sends the item to openAd; anything else starts
 * NewsDetailActivity with the item's docid. openAd picks the landing screen from contentType and
 * adds the advert id, the formatted create time and the source to the intent.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.news.AdArticleActivity;
import com.brarivo.gobackdoor.activity.news.AdPicActivity;
import com.brarivo.gobackdoor.activity.news.NewsDetailActivity;
import com.brarivo.gobackdoor.model.NewsOutListModel;
import com.brarivo.gobackdoor.utils.DateUtil;

import java.util.List;

/**
 * Rows of a news channel (ChannelFragment): type 1 one picture, 2 three pictures, 3 an inserted ad.
 * A news row opens its article; an ad row opens its landing page by content type.
 */
public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsOutListModel.InfoBean.CategoryNewsListBean, BaseViewHolder> {

    /**
     * Used both as the Glide context and as the starter of every activity launched from a row.
     */
    private Activity act;

    public NewsAdapter(Activity act, @Nullable List<NewsOutListModel.InfoBean.CategoryNewsListBean> data) {
        super(data);
        this.act = act;
        // The type numbers registered here are the same ones convert's switch branches on.
        addItemType(1, R.layout.news_one_pic);
        addItemType(2, R.layout.news_three_pic);
        addItemType(3, R.layout.news_is_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsOutListModel.InfoBean.CategoryNewsListBean item) {
        View row = helper.itemView;
        // Any view type other than 2 or 3 takes the default branch and uses the one-picture
        // layout's view ids.
        switch (helper.getItemViewType()) {
            case 2:
                ((TextView) helper.getView(R.id.tv_title_three_pic)).setText(item.getTitle());
                // Three-picture rows read imgsrc0, imgsrc1 and imgsrc2, each showing the
                // empty-item drawable until it loads.
                Glide.with(act).load(item.getImgsrc0()).placeholder(R.drawable.ic_empty_view_item).into((ImageView) helper.getView(R.id.iv_three_pic_a));
                Glide.with(act).load(item.getImgsrc1()).placeholder(R.drawable.ic_empty_view_item).into((ImageView) helper.getView(R.id.iv_three_pic_b));
                Glide.with(act).load(item.getImgsrc2()).placeholder(R.drawable.ic_empty_view_item).into((ImageView) helper.getView(R.id.iv_three_pic_c));
                break;
            case 3:
                ((TextView) helper.getView(R.id.tv_title_ad)).setText(item.getTitle());
                // Ad rows load only the first picture and set no placeholder.
                Glide.with(act).load(item.getImgsrc0()).into((ImageView) helper.getView(R.id.iv_ad));
                break;
            default:
                ((TextView) helper.getView(R.id.tv_title_one_pic)).setText(item.getTitle());
                ((TextView) helper.getView(R.id.tv_from)).setText("来源  " + item.getSource());
                Glide.with(act).load(item.getImgsrc0()).placeholder(R.drawable.ic_empty_view_item).into((ImageView) helper.getView(R.id.iv_thumbimg));
                break;
        }
        // A new listener is attached on every bind and replaces the one a recycled row had, so a
        // tap acts on the item bound last.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click branches on adInt, not on the row type. The two must agree for an ad
                // row to open as an ad.
                if (item.getAdInt() == 1) {
                    openAd(item);
                } else {
                    Intent intent = new Intent(act, NewsDetailActivity.class);
                    intent.putExtra("docid", item.getDocid());
                    act.startActivity(intent);
                }
            }
        });
    }

    private void openAd(NewsOutListModel.InfoBean.CategoryNewsListBean item) {
        // Formatted before the type check, so the time is computed even for the link types that
        // never use it.
        String createTimeStr = DateUtil.long2strTimeShort(item.getCreateTime());
        Intent intent = null;
        // Type 1 passes the title and text to AdArticleActivity; type 2 passes only the title to
        // AdPicActivity.
        if (item.getContentType() == 1) {
            intent = new Intent(act, AdArticleActivity.class);
            intent.putExtra("contentTitle", item.getTitle());
            intent.putExtra("contentText", item.getContentText());
        } else if (item.getContentType() == 2) {
            intent = new Intent(act, AdPicActivity.class);
            intent.putExtra("contentTitle", item.getTitle());
        } else if (item.getContentType() == 3 || item.getContentType() == 4) {
            // Types 3 and 4 open contentUrl with a system VIEW intent and return early, so none of
            // the advert extras below are sent.
            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getContentUrl())));
            return;
        }
        // Any other content type leaves intent null, and the tap does nothing.
        if (intent != null) {
            intent.putExtra("advertId", item.getAdvertId());
            intent.putExtra("createTimeStr", createTimeStr);
            // The extra named "source" carries the item's userId.
            intent.putExtra("source", item.getUserId());
            act.startActivity(intent);
        }
    }
}
