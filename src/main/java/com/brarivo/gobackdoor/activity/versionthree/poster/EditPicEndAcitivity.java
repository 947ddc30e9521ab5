/*
 * Shows an edited picture from a local file. onCreate reads the path from the extra "picPath"
 * before initView, which prints the path in tv_path and loads the file into the image view.
 */
package com.brarivo.gobackdoor.activity.versionthree.poster;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

import java.io.File;

/**
 * The finished poster: shows the edited picture whose file path comes as the extra "picPath".
 */
public class EditPicEndAcitivity extends BaseActivity {

    private ImageView ivPic;
    private String picPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pic_end);
        // Read before initView, which depends on it. The value is null when the extra is absent.
        picPath = getIntent().getStringExtra("picPath");
        initData();
        initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "我的海报");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivPic = (ImageView) findViewById(R.id.iv_pic);
        ((TextView) findViewById(R.id.tv_path)).setText(picPath);
        // With no path, the text view gets null and shows nothing. No load is started, so the
        // image keeps what the layout gave it.
        if (picPath != null) {
            Glide.with(this).load(new File(picPath)).into(ivPic);
        }
    }
}
