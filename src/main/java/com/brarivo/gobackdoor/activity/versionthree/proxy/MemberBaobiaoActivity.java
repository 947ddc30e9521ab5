/*
 * Shows the member report screen. onCreate inflates the layout, binds its views and then sets the
 * title. The three report text views are bound but get no text from this class, and the back row
 * closes the screen.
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

public class MemberBaobiaoActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_yuefeimember)
    TextView tvYuefeimember;
    @Bind(R.id.tv_nianfei_member)
    TextView tvNianfeiMember;
    @Bind(R.id.tv_xiajidaili_count)
    TextView tvXiajidailiCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_baobiao_member);
        // Binding must follow setContentView so the ids resolve, and must come before initView,
        // which writes to tvTitle.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("会员报表");
    }

    /**
     * Takes no View argument, matching the binder's call, since this activity handles only one
     * clickable id.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
