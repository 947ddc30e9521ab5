/*
 * A title field and a body field; the confirm button returns both to the caller and closes the
 * screen, while back closes it without setting a result. title() and result() are hooks: a
 * subclass can change the heading and the extras it returns while keeping this layout and these
 * buttons.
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
 * 文章: the article of an ad. 确定 returns "contentTitle" and "contentText" with result code 100.
 */
public class BannerArticleActivity extends BaseActivity {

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
        initTitle((TextView) findViewById(R.id.tv_title), title());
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
                // The result code is 100, not RESULT_OK, so the caller must test for 100. The text
                // goes back as typed, and empty fields are sent as empty strings.
                setResult(100, result(etTitle.getText().toString(), etContent.getText().toString()));
                finish();
            }
        });
    }

    protected String title() {
        return "文章";
    }

    /**
     * Subclasses override this to return the two values under different keys.
     */
    protected Intent result(String title, String text) {
        return new Intent().putExtra("contentTitle", title).putExtra("contentText", text);
    }
}
