/*
 * Shows the user's ad center: three tabs, each a list fragment for one ad status, plus four
 * entries for publishing a new ad that open only for a current VIP. onCreate binds the views and
 * reads the stored user id. It then starts an asynchronous user-center request that sets isVIP,
 * and builds the tabs and the pager. Tab labels in tabList and fragments in fragmentList are
 * paired by index and the pager adapter reads both, so the two lists must keep the same order.
 */
package com.brarivo.gobackdoor.activity.versionthree.adpush;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.versionthree.adpush.adtype.AdTypeVideoActivity;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.RedPacketUserCenterModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class AdCenterActivity extends BaseActivity {

    //当前用户是否是VIP会员
    private boolean isVIP = false;

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.ll_type_video)
    LinearLayout llTypeVideo;
    @Bind(R.id.ll_type_zixun)
    LinearLayout llTypeZixun;
    @Bind(R.id.ll_type_jiaodiantu)
    LinearLayout llTypeJiaodiantu;
    @Bind(R.id.ll_type_shop)
    LinearLayout llTypeShop;

    private List<String> tabList = new ArrayList<>();//tab合集
    private List<Fragment> fragmentList = new ArrayList<>();//fragment合集

    private long nowTime;
    private String userId;

    /**
     * The labels are filled at construction so they are ready before initTabLayout walks them, and
     * index i pairs with the fragment created at the same index.
     */
    public AdCenterActivity() {
        tabList.add("投放中");
        tabList.add("审核中");
        tabList.add("审核未通过");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3_ad_center);
        ButterKnife.bind(this);
        // Falls back to a fixed default id when no user id has been stored.
        userId = SP.getString(this, "userId", "374043");
        // initData only starts the request, so initView runs before any VIP result is known. Until
        // the response arrives isVIP stays false, and the publish entries show the non-member
        // message.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    private void initPageData() {
        OkHttpUtils.get().url("http://www.adserver.example/app/api/user/userCenter")
                .addParams("userId", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                RedPacketUserCenterModel apiData = gson.fromJson(response, RedPacketUserCenterModel.class);
                // Only status 1 counts as success; any other status shows the server message and
                // leaves isVIP unchanged.
                if (apiData.getStatus() == 1) {//返回成功
                    RedPacketUserCenterModel.InfoBean.VipInfoBean vipInfo = apiData.getInfo().getVipInfo();
                    Date dateNow = new Date();
                    nowTime = dateNow.getTime();

                    // Example: with vipEndTime one hour after nowTime the third branch sets isVIP
                    // true; one hour before, the second branch sets it false. If the two are
                    // exactly equal no branch runs, and isVIP keeps its earlier value.
                    if (vipInfo == null) {//该会员不是VIP  也没有购买VIP
                        isVIP = false;
                    } else if (vipInfo != null && nowTime > vipInfo.getVipEndTime()) {//该会员曾经购买过VIP  但目前过期
                        isVIP = false;
                    } else if (vipInfo != null && nowTime < vipInfo.getVipEndTime()) {//该会员VIP在有效期内
                        isVIP = true;
                    }
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    @Override
    public void initView() {
        tvTitle.setText("广告中心");
        initTabLayout();
        initViewPager();
    }

    @OnClick({R.id.ll_back, R.id.ll_type_video, R.id.ll_type_zixun, R.id.ll_type_jiaodiantu, R.id.ll_type_shop})
    public void onViewClicked(View view) {
        // Each of the four ad-type entries opens AdTypeVideoActivity for a VIP. Otherwise it shows
        // a message asking the user to top up before publishing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_type_video:
                if (isVIP) {//如果是VIP
                    toNextActivity(AdTypeVideoActivity.class);
                } else {
                    T.showShort("您还不是会员，请充值后发布广告");
                }
                break;
            case R.id.ll_type_zixun:
                if (isVIP) {//如果是VIP
                    toNextActivity(AdTypeVideoActivity.class);
                } else {
                    T.showShort("您还不是会员，请充值后发布广告");
                }
                break;
            case R.id.ll_type_jiaodiantu:
                if (isVIP) {//如果是VIP
                    toNextActivity(AdTypeVideoActivity.class);
                } else {
                    T.showShort("您还不是会员，请充值后发布广告");
                }
                break;
            case R.id.ll_type_shop:
                if (isVIP) {//如果是VIP
                    toNextActivity(AdTypeVideoActivity.class);
                } else {
                    T.showShort("您还不是会员，请充值后发布广告");
                }
                break;
        }
    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Example: i = 0 pairs the first label with a fragment for status "2", i = 1 with status
        // "1", and i = 2 with status "3". A fourth label added in the constructor would get a tab
        // here but no fragment.
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            if (i == 0) {
                AdStatusFragment adStatusFragment = AdStatusFragment.newInstance("2");
                fragmentList.add(adStatusFragment);
            }
            if (i == 1) {
                AdStatusFragment adStatusFragment = AdStatusFragment.newInstance("1");
                fragmentList.add(adStatusFragment);
            }
            if (i == 2) {
                AdStatusFragment adStatusFragment = AdStatusFragment.newInstance("3");
                fragmentList.add(adStatusFragment);
            }
        }

    }

    /**
     * Must run after initTabLayout so fragmentList is full when the adapter first reports its
     * count. setupWithViewPager then rebuilds the tabs from the adapter's page titles, replacing
     * those added in initTabLayout.
     */
    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        CategoryAdapter viewpagerAdapter = new CategoryAdapter(fm);
        viewPager.setAdapter(viewpagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Serves pages straight from fragmentList and titles from tabList by position. The state
     * adapter may destroy a page and later ask for it again, and getItem then returns the same
     * instance from the list.
     */
    class CategoryAdapter extends FragmentStatePagerAdapter {
        public CategoryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            //根据位置获取相应的Fragment
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            //设置title的个数
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //根据位置获取相应的Fragment的标题
            return tabList.get(position);
        }
    }
}
