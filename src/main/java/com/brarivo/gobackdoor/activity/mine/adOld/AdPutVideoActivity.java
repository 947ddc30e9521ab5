package com.brarivo.gobackdoor.activity.mine.adOld;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

/**
 * 视频广告: the old placement flow's next step for a video ad (a mockup, like the screens before it).
 */
public class AdPutVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_put);
        initView();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "视频广告");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
