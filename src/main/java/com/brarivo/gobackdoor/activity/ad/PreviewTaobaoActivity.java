/*
 * Shows a read-only preview of a product ad with a cover image, a title, an original price and an
 * actual price, all passed in as string extras on the launching intent. onCreate binds the views,
 * then reads the extras, and initView writes them into the views. The back row closes the screen.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.view.RoundImageView;

public class PreviewTaobaoActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ad_title)
    TextView tvAdTitle;
    @Bind(R.id.iv_cover)
    RoundImageView ivCover;
    @Bind(R.id.tv_price_origin)
    TextView tvPriceOrigin;
    @Bind(R.id.tv_price_actual)
    TextView tvPriceActual;
    private String imgCoverUrl;
    private String title;
    private String originPrice;
    private String actualPrice;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_preview_taobao);
        // Binding must come before initView, because the view fields stay null until ButterKnife
        // assigns them.
        ButterKnife.bind(this);
        // getExtras() is null when the intent carries no extras, so callers must supply a bundle;
        // a missing key falls back to an empty string.
        imgCoverUrl = getIntent().getExtras().getString("imgCoverUrl", "");
        title = getIntent().getExtras().getString("title", "");
        originPrice = getIntent().getExtras().getString("originPrice", "");
        actualPrice = getIntent().getExtras().getString("actualPrice", "");
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("预览");
        // Glide loads the URL asynchronously into the round image view; with an empty URL no image
        // is shown.
        Glide.with(this).load(imgCoverUrl).into(ivCover);
        tvAdTitle.setText(title);
        // Only the original price gets the label and currency sign; for example, an originPrice of
        // "99" displays as 原价￥99, while actualPrice is shown unchanged.
        tvPriceOrigin.setText("原价￥" + originPrice);
        tvPriceActual.setText(actualPrice);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
