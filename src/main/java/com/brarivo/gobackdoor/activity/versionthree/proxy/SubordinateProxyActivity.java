package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

/**
 * The agent's subordinate agents (opened by + in the agent center). The server offers no list of
 * them, so the screen shows that there are none yet.
 */
public class SubordinateProxyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_subordinate);
        initData();
        initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "下级代理商");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
