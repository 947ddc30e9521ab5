package com.brarivo.gobackdoor.activity.versionthree.adpush.adtype;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

/**
 * 编辑内容: an ad article. 确定 returns "title" and the text as a paragraph of "html" with result code 100.
 */
public class RichTxtActivity extends BaseActivity {

    private EditText etTitle, etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_rich_txt);
        initView();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "编辑内容");
        etTitle = (EditText) findViewById(R.id.et_title);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", etTitle.getText().toString());
                String text = etContent.getText().toString();
                intent.putExtra("html", text.isEmpty() ? "" : "<p>" + TextUtils.htmlEncode(text) + "</p>");
                setResult(100, intent);
                finish();
            }
        });
    }
}
