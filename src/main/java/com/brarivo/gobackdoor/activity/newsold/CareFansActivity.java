/*
 * Shows two lists on one screen, the care list and the fans list, with a two-tab strip that
 * toggles which one is visible. onCreate reads the "which" extra before initView, because
 * initTabLayout uses it to choose the first visible list. initView fills each list with
 * placeholder rows and attaches its adapter, then builds the tabs and selects the requested one.
 * Only after that does it register the listener that swaps visibility on later tab changes.
 */
package com.brarivo.gobackdoor.activity.newsold;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.CFCareAdapter;
import com.brarivo.gobackdoor.adapter.CFFansAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CareFansActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.care_recyclerview)
    RecyclerView careRecyclerview;
    @Bind(R.id.fans_recyclerview)
    RecyclerView fansRecyclerview;
    private ArrayList<String> tabList;
    /**
     * Holds "care" or "fans" as sent by AccountNewsActivity and decides which tab is selected
     * first.
     */
    private String which;
    private List<Object> careList = new ArrayList<>();
    private List<Object> fansList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_care_fans);
        ButterKnife.bind(this);
        // The two-argument getString returns "care" when the bundle has no "which" key, so the
        // screen opens on the care tab by default.
        which = getIntent().getExtras().getString("which", "care");
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的好友");
        initCareView();
        initFansView();
        initTabLayout();
        initTabListener();
    }

    private void initCareView() {
        // Fills the list with placeholder items
        Object data = new Object();
        // Nine references to one shared Object; the adapter receives this list as its data.
        careList.add(data);
        careList.add(data);
        careList.add(data);
        careList.add(data);
        careList.add(data);
        careList.add(data);
        careList.add(data);
        careList.add(data);
        careList.add(data);
        CFCareAdapter careAdapter = new CFCareAdapter(this, R.layout.individual_cf_care, careList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        careRecyclerview.setLayoutManager(linearLayoutManager);
        careRecyclerview.setAdapter(careAdapter);
    }

    private void initFansView() {
        // Fills the list with placeholder items
        Object data = new Object();
        // Seven references to the same shared Object, passed to CFFansAdapter as its data.
        fansList.add(data);
        fansList.add(data);
        fansList.add(data);
        fansList.add(data);
        fansList.add(data);
        fansList.add(data);
        fansList.add(data);
        CFFansAdapter fansAdapter = new CFFansAdapter(this, R.layout.individual_cf_fans, fansList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        fansRecyclerview.setLayoutManager(linearLayoutManager);
        fansRecyclerview.setAdapter(fansAdapter);
    }

    private void initTabLayout() {
        tabList = new ArrayList<>();
        tabList.add("关注");
        tabList.add("粉丝");
        // Tab order fixes the positions: the first title is index 0 (care) and the second index 1
        // (fans). Both the select calls below and the listener rely on that order.
        for (String title : tabList) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The listener is not registered yet, so selecting a tab here fires no callback, and each
        // branch must set visibility directly. For a value other than "care" or "fans" neither
        // branch runs, and both lists keep the visibility given by the layout.
        if (which.equals("care")) {
            tabLayout.getTabAt(0).select();
            careRecyclerview.setVisibility(View.VISIBLE);
            fansRecyclerview.setVisibility(View.GONE);
        } else if (which.equals("fans")) {
            tabLayout.getTabAt(1).select();
            careRecyclerview.setVisibility(View.GONE);
            fansRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    private void initTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 shows the fans list; with two tabs that is position 1.
                int tabIndex = tab.getPosition();
                if (tabIndex == 0) {
                    careRecyclerview.setVisibility(View.VISIBLE);
                    fansRecyclerview.setVisibility(View.GONE);
                } else {
                    careRecyclerview.setVisibility(View.GONE);
                    fansRecyclerview.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A tap on the back layout closes this screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
