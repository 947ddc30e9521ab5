/*
 * Binds the hot-recommendation rows under a news detail page, mixing plain news rows and ad rows
 * in one list. Each bean's item type selects the layout registered in the constructor, and convert
 * routes the row to the matching bind method. News rows only show a title, a prefixed source and a
 * thumbnail. Ad rows also install a click listener that opens an in-app page or an external
 * viewer, depending on the ad's content type. The stored Activity is both the Glide lifecycle
 * owner and the context used to start those screens.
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
import com.brarivo.gobackdoor.model.NewsBottomWholeModel;
import com.brarivo.gobackdoor.utils.DateUtil;

import java.util.List;

public class NewsDetailHotRecommendAdapter extends BaseMultiItemQuickAdapter<NewsBottomWholeModel
        .InfoBean.HotNewsBean, BaseViewHolder> {

    /**
     * Host activity; image loads are tied to its lifecycle, and every navigation from an ad click
     * starts from it.
     */
    private Activity act;

    public NewsDetailHotRecommendAdapter(Activity act, @Nullable List<NewsBottomWholeModel
            .InfoBean
            .HotNewsBean> data) {
        super(data);
        this.act = act;
        // Type 1 maps to the one-picture news layout and type 2 to the ad layout; the view ids
        // looked up in the bind methods come from these two layouts.
        addItemType(1, R.layout.news_one_pic_detail_bottom);
        addItemType(2, R.layout.news_is_ad);

    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsBottomWholeModel.InfoBean.HotNewsBean
            individualModel) {
        // Only type 2 gets ad binding; every other type, including 1, falls through to the news
        // binding.
        switch (helper.getItemViewType()) {
                case 2: // 广告
                    initAdView(helper, individualModel);
                    break;
                default: // 其他
                    initNewsView(helper, individualModel);
                    break;
            }
    }

    private void initNewsView(BaseViewHolder helper, NewsBottomWholeModel.InfoBean.HotNewsBean individualModel) {
        TextView tvTitle = helper.getView(R.id.tv_title_one_pic);
        TextView tvFrom = helper.getView(R.id.tv_from);
        ImageView ivImg = helper.getView(R.id.iv_img);
        String title = individualModel.getTitle();
        String source = individualModel.getSource();
        String imgsrc0 = individualModel.getImgsrc0();
        tvTitle.setText(title);
        tvFrom.setText("来源  " + source);
        // The placeholder drawable fills the image view until the download finishes, so a recycled
        // row does not keep showing the previous row's picture meanwhile.
        Glide.with(act).load(imgsrc0).placeholder(R.drawable.ic_empty_view_item).into(ivImg);
    }

    private void initAdView(BaseViewHolder helper, final NewsBottomWholeModel.InfoBean.HotNewsBean individualModel) {
        TextView tvTitleAd = helper.getView(R.id.tv_title_ad);
        ImageView ivAd = helper.getView(R.id.iv_ad);
        // Concatenating with an empty string means a null title shows as the text null rather than
        // as a blank label.
        tvTitleAd.setText("" + individualModel.getTitle());
        Glide.with(act).load(individualModel.getImgsrc0()).into(ivAd);
        // The listener is set on the ad image only, and it is reassigned on every bind so a
        // recycled view opens the ad of its current item.
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content type picks the target: 1 opens the article page, 2 opens the
                // multi-picture page, 3 and 4 open the content URL in an external viewer. Any
                // other value makes the click do nothing.
                int contentType = individualModel.getContentType();
                // The formatted time is computed for every click, even for types 3 and 4, which do
                // not use it.
                String createTimeStr = DateUtil.long2strTimeShort(individualModel.getCreateTime());
                if (contentType == 1) { // 软文
                    Intent intent = new Intent(act, AdArticleActivity.class);
                    intent.putExtra("advertId", individualModel.getAdvertId());
                    intent.putExtra("contentTitle", individualModel.getContentTitle());
                    intent.putExtra("contentText", individualModel.getContentText());
                    // The article page receives both the raw creation time and its formatted short
                    // form.
                    intent.putExtra("contentTime", individualModel.getCreateTime());
                    intent.putExtra("createTimeStr", createTimeStr);
                    intent.putExtra("source", individualModel.getSource());
                    act.startActivity(intent);
                } else if (contentType == 2) { // 多图
                    Intent intent = new Intent(act, AdPicActivity.class);
                    intent.putExtra("advertId", individualModel.getAdvertId());
                    // The picture page takes the general title as contentTitle, whereas the
                    // article branch sends the separate content title under the same key.
                    intent.putExtra("contentTitle", individualModel.getTitle());
                    intent.putExtra("createTimeStr", createTimeStr);
                    intent.putExtra("source", individualModel.getSource());
                    act.startActivity(intent);
                } else if (contentType == 3 || contentType == 4) { // 链接
                    String clickUrl = individualModel.getContentUrl();
                    // The content URL is parsed as is and handed to ACTION_VIEW, so the system
                    // picks whichever installed app handles that URI.
                    Uri uri = Uri.parse(clickUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    act.startActivity(intent);
                }
            }
        });

    }
}
