/*
 * Shows one image that Glide loads from the URL passed as the "imgCoverUrl" extra, with a back
 * button. Nothing is returned to the caller.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * 预览: the ad's cover (extra "imgCoverUrl") as the home banner shows it.
 */
public class PreviewHomeBannerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_preview_home_banner);
        initView();
        initData();
    }

    @Override
    public void initData() {
        // The image view is looked up here, so setContentView must run first, which onCreate does.
        Glide.with(this).load(getIntent().getStringExtra("imgCoverUrl")).into((ImageView) findViewById(R.id.iv_cover));
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "预览");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
