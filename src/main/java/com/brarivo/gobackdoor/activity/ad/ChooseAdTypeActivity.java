/*
 * A menu screen. One listener handles the back button and the four type rows, and it maps each row
 * id to the create screen of that ad type through toNextActivity.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

/**
 * 选择广告类型: opens the create screen of the chosen type (首页焦点, 娱乐资讯, 淘宝推广, 视频贴片).
 */
public class ChooseAdTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_choose_type);
        initView();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "选择广告类型");
        // A single listener switches on the view id; an id with no case does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_back:
                        finish();
                        break;
                    case R.id.ll_type_banner:
                        toNextActivity(HomeBannerEditActivity.class);
                        break;
                    case R.id.ll_type_news:
                        toNextActivity(FunNewsEditActivity.class);
                        break;
                    case R.id.ll_type_taobao:
                        toNextActivity(TaobaoGoodsEditActivity.class);
                        break;
                    case R.id.ll_type_paste:
                        toNextActivity(PasteEditActivity.class);
                        break;
                }
            }
        };
        // Each id here has a case above. Adding a new type needs both its row id in this array and
        // a matching case.
        int[] ids = {R.id.ll_back, R.id.ll_type_banner, R.id.ll_type_news, R.id.ll_type_taobao, R.id.ll_type_paste};
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }
}
