/*
 * Shows advertisements in five tabs, each backed by its own list fragment, and gates the add
 * action behind a membership check. The constructor fills in the tab titles, so they exist before
 * onCreate runs initTabLayout, which creates one tab and one fragment per title. initViewPager
 * then hands the fragments to a pager adapter that reads the same two lists. Tapping add fetches
 * the user profile and either opens ad-type selection or offers a dialog with the member purchase
 * screen, a deposit-based alternative, or cancel.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.mine.MemberProductActivity;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.PersonalModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AdListNoEmptyActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_new_ad_not_empty_list);
        ButterKnife.bind(this);
        // Falls back to a fixed default id when nothing is stored; this id is sent with the
        // profile request.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("广告推广");
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        initTabLayout();
        initViewPager();

    }

    /**
     * Fragment order matches tab order: the tab at index i gets a fragment whose adType argument
     * is the string form of i, so the first tab gets "0" and the fifth gets "4".
     */
    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            AdListSpecialFragment adListSpecialFragment = AdListSpecialFragment.newInstance(i+"");
            fragmentList.add(adListSpecialFragment);
        }
    }

    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        CategoryAdapter viewpagerAdapter = new CategoryAdapter(fm);
        viewpager.setAdapter(viewpagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the visible
        // titles come from tabList through getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Runs before onCreate, so tabList is already populated when initTabLayout iterates over it.
     */
    public AdListNoEmptyActivity(){
        tabList.add("全部");
        tabList.add("首页焦点");
        tabList.add("娱乐资讯");
        tabList.add("淘宝推广");
        tabList.add("视频贴片");
    }


    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:

                checkIfMember();
                break;
        }
    }


    //检查用户的权限
    private void checkIfMember() {
        String url="http://www.server.example/app/api/getUserInfo";
        OkHttpUtils.get()
                .url(url)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network failure shows a generic retry notice instead of the
                        // exception text.
                        T.showShort("网络繁忙，请重试");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        PersonalModel apiData = gson.fromJson(response, PersonalModel.class);
                        // Status 1 with a non-empty identity counts as a member and goes straight
                        // to choosing an ad type. An empty or null identity shows the membership
                        // dialog. A null info object does nothing.
                        if (apiData.getStatus() == 1) {
                            if (apiData.getInfo() != null) {
                                PersonalModel.InfoBean infoBean = apiData.getInfo();
                                String identity = infoBean.getIdentity();
                                if (!TextUtils.isEmpty(identity)) {
                                    toNextActivity(ChooseAdTypeActivity.class);
                                } else {

                                    showMemberDialog(infoBean);
                                }

                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }

                    private void showMemberDialog(final PersonalModel.InfoBean infoBean) {
                        StyledDialog.buildIosAlertVertical("您还不是会员,暂无发广告权限", "", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                                toNextActivity(MemberProductActivity.class);
                            }

                            @Override
                            public void onSecond() {
                                // The second choice allows posting when the deposit balance is at
                                // least 100; for example, 100 passes, while 99 shows a notice and
                                // then opens the member screen.
                                if (infoBean.getCalDeposits() >= 100) {
                                    toNextActivity(ChooseAdTypeActivity.class);
                                } else {

                                    T.showShort("积分不足");
                                    toNextActivity(MemberProductActivity.class);

                                }
                            }

                            @Override
                            public void onThird() {

                            }
                        }).setBtnText("成为会员", "100元后门存款体验一次", "取消").show();

                    }
                });


    }


    /**
     * Pages and titles both come from the outer lists by position, so the two lists must stay the
     * same length and order.
     */
    class CategoryAdapter extends FragmentStatePagerAdapter {

        public CategoryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
