/*
 * Hosts the wallet detail screen: four tabs, each backed by its own fragment in a ViewPager,
 * opening on the tab given by the defaultPosition extra. initView sets the title, then
 * initTabLayout fills the parallel lists tabList and fragmentList, and initViewPager attaches an
 * adapter over those lists and links the tabs to the pager. Titles and fragments are matched by
 * index, so both lists must keep the same order and length.
 */
package com.brarivo.gobackdoor.activity.fallpie;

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

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.WalleteACanUserAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细界面
 */
public class WalletDetailActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private WalleteACanUserAdapter walleteACanUserAdapter;
    private List<Object> walleteDetailList;
    private ArrayList<String> tabList;
    /**
     * Index of the tab selected at start, read from the intent extras. It must lie between 0 and
     * 3, because there are four tabs.
     */
    private int defaultPosition = 0;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fallpie_wallet_detail);
        ButterKnife.bind(this);
        // getExtras() must not be null here, so callers need to pass a bundle; a missing key
        // selects tab 0.
        defaultPosition = getIntent().getExtras().getInt("defaultPosition", 0);
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("钱包明细");
        // Must run before initViewPager, because the adapter reads fragmentList and tabList.
        initTabLayout();
        initViewPager();
    }

    private void initTabLayout() {
        tabList = new ArrayList<>();
        tabList.add("可用余额");
        tabList.add("累计收益");
        tabList.add("后门存款");
        tabList.add("消费笔数");

        // These tabs are replaced when setupWithViewPager rebuilds the strip from the adapter's
        // page titles.
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
        }
        WalletDetailACanUseFragment walletDetailACanUseFragment = WalletDetailACanUseFragment.newInstance();
        WalletDetailBAccumulateFragment walletDetailBAccumulateFragment = WalletDetailBAccumulateFragment.newInstance();
        WalletDetailCDepositFragment walletDetailCDepositFragment = WalletDetailCDepositFragment.newInstance();
        WalletDetailDConsumeCountFragment walletDetailDConsumeCountFragment = WalletDetailDConsumeCountFragment.newInstance();

        // Each fragment is added at the same index as its title in tabList, so the pager page and
        // its tab label correspond.
        fragmentList.add(walletDetailACanUseFragment);
        fragmentList.add(walletDetailBAccumulateFragment);
        fragmentList.add(walletDetailCDepositFragment);
        fragmentList.add(walletDetailDConsumeCountFragment);
    }

    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        CategoryAdapter viewpagerAdapter = new CategoryAdapter(fm);
        viewpager.setAdapter(viewpagerAdapter);
        // Rebuilds the tabs from the adapter, so the labels actually shown come from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        // getTabAt returns null for an index outside 0 to 3, so defaultPosition must stay in that
        // range.
        tabLayout.getTabAt(defaultPosition).select();

    }

    @OnClick({R.id.ll_back, R.id.tv_title})
    public void onViewClicked(View view) {
        // Title clicks also reach this switch but match no case, so only the back row has an
        // effect.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Serves pages from fragmentList and titles from tabList by position, so getCount and the
     * titles both follow the four entries built in initTabLayout.
     */
    class CategoryAdapter extends FragmentStatePagerAdapter {

        public CategoryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance created in initTabLayout each time, rather than a new
            // fragment.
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

}
