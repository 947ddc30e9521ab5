/*
 * Shows the activity_proxy_shouyi_detail layout, whose views are bound by annotation. The only
 * text set in code is the title, and tapping the back row closes the screen.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

public class ShouyiDetailActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_benyue)
    TextView tvBenyue;
    @Bind(R.id.tv_benyue_shouyi)
    TextView tvBenyueShouyi;
    @Bind(R.id.tv_shangyue)
    TextView tvShangyue;
    @Bind(R.id.tv_shangyue_shouyi)
    TextView tvShangyueShouyi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_shouyi_detail);
        // Binding must follow setContentView, because the binder searches the inflated layout for
        // each id; initView then depends on tvTitle being assigned.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("收益明细");
    }


    /**
     * Reached through the debouncing listener the binder puts on ll_back, so no view argument is
     * needed.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
