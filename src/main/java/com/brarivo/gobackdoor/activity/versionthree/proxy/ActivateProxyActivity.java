/*
 * Offers two routes to agent activation. One shared listener dispatches on the clicked view's id:
 * back finishes the screen, and the two buttons go to the personal or the company form through
 * toNextActivityAndCloseThis.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

/**
 * Becoming an agent: the user picks personal or company verification and fills in that form.
 */
public class ActivateProxyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_activate);
        initData();
        initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "激活代理商");
        // A single listener serves all three views. A click on an id that has no case in the
        // switch does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_back:
                        finish();
                        break;
                    case R.id.btn_personal:
                        toNextActivityAndCloseThis(EditPersonalActivity.class);
                        break;
                    case R.id.btn_company:
                        toNextActivityAndCloseThis(EditCompanyActivity.class);
                        break;
                }
            }
        };
        // Each id wired here must also appear as a case in the switch above; a new button needs
        // both a case and a setOnClickListener call.
        findViewById(R.id.ll_back).setOnClickListener(listener);
        findViewById(R.id.btn_personal).setOnClickListener(listener);
        findViewById(R.id.btn_company).setOnClickListener(listener);
    }
}
