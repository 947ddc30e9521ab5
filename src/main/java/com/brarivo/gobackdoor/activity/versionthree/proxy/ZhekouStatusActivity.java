/*
 * Displays the activity_proxy_zhekou_status layout under a fixed title. Clicks from two views go
 * to one method, which branches on the view id.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

public class ZhekouStatusActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_zhekou_status)
    TextView tvZhekouStatus;
    @Bind(R.id.tv_zhekou_now)
    TextView tvZhekouNow;
    @Bind(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @Bind(R.id.tv_sendback)
    TextView tvSendback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_zhekou_status);
        // Must run after setContentView and before initView, since initView writes to the bound
        // tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的折扣");
    }

    @OnClick({R.id.ll_back, R.id.tv_sendback})
    public void onViewClicked(View view) {
        // The view id picks the action: ll_back finishes the activity, and a tv_sendback click
        // matches its own case and leaves the screen open.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sendback:
                break;
        }
    }
}
