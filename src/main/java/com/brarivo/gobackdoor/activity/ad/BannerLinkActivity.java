/*
 * A single-field screen that returns the entered link under resultKey() with result code 100, then
 * closes. title() and resultKey() are hooks, so a subclass can reuse this layout for another kind
 * of value under its own heading and key.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

/**
 * 外链: the link of an ad. 确定 returns it as "link" with result code 100 (a subclass names its own title and key).
 */
public class BannerLinkActivity extends BaseActivity {

    private EditText etLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_edit_link);
        initView();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), title());
        etLink = (EditText) findViewById(R.id.et_link);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no validation, so an empty field is returned as an empty string. Back
                // sets no result, so the caller gets the default RESULT_CANCELED.
                setResult(100, new Intent().putExtra(resultKey(), etLink.getText().toString()));
                finish();
            }
        });
    }

    protected String title() {
        return "外链";
    }

    protected String resultKey() {
        return "link";
    }
}
