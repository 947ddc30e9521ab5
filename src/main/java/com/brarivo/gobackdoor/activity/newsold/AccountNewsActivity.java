/*
 * Shows the account page and handles its taps by view id: back closes the screen, while the care
 * and fans layouts open CareFansActivity. That launch carries a "which" extra that picks the
 * starting tab. initData and initView run after binding and are empty here.
 */
package com.brarivo.gobackdoor.activity.newsold;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountNewsActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_dynamic_count)
    TextView tvDynamicCount;
    @Bind(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @Bind(R.id.tv_care_count)
    TextView tvCareCount;
    @Bind(R.id.ll_care)
    LinearLayout llCare;
    @Bind(R.id.tv_fans_count)
    TextView tvFansCount;
    @Bind(R.id.ll_fans)
    LinearLayout llFans;
    @Bind(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_account);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated. It must also come before initData and initView so those methods can use the
        // fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Six ids route here, but only four have a case. A tap on iv_avatar matches none and does
     * nothing, and ll_dynamic and rl_my_collection break without any action.
     */
    @OnClick({R.id.iv_back, R.id.iv_avatar, R.id.ll_dynamic, R.id.ll_care, R.id.ll_fans, R.id.rl_my_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_dynamic:
                break;
            case R.id.ll_care:
                Intent careIntent = new Intent(this, CareFansActivity.class);
                // The strings "care" and "fans" must match the values CareFansActivity compares
                // against; that activity falls back to "care" when the extra is absent.
                careIntent.putExtra("which", "care");
                startActivity(careIntent);
                break;
            case R.id.ll_fans:
                Intent fansIntent = new Intent(this, CareFansActivity.class);
                fansIntent.putExtra("which", "fans");
                startActivity(fansIntent);
                break;
            case R.id.rl_my_collection:
                break;
        }
    }
}
