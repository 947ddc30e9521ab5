/*
 * Keeps one fragment per tab and a row of tab labels built in code, and switches tabs with hide
 * and show transactions, so a tab's fragment stays alive once it has been added. onCreate runs
 * initView before initData because initData calls showTab, which needs both the fragments and the
 * tabs arrays filled. Fragments that the fragment manager restored are found by the tag "tab" plus
 * index and reused in place of the fresh ones. current remembers the visible tab, so asking for
 * the same tab again does nothing.
 */
package com.brarivo.gobackdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.fragment.FallPieFragment;
import com.brarivo.gobackdoor.fragment.HomeFragment;
import com.brarivo.gobackdoor.fragment.MineFragment;
import com.brarivo.gobackdoor.fragment.NewsFragment;
import com.brarivo.gobackdoor.fragment.ShenggouFragment;

/**
 * The home screen: the tab fragments behind a bottom tab bar. The int extra "whichFragment" names
 * the tab to show (0 首页, 1 资讯, 2 省购, 3 钱包, 4 我的), also when the screen is already running.
 */
public class MainActivity extends BaseActivity {

    /**
     * The number of titles sets how many labels are built, and showTab indexes tabs with a
     * fragment index, so this array and the fragments array must stay the same length (5 each).
     */
    private static final String[] TITLES = {"首页", "资讯", "省购", "钱包", "我的"};

    private Fragment[] fragments;
    private final TextView[] tabs = new TextView[TITLES.length];
    /**
     * -1 means no tab is shown yet, so the first showTab call never takes the early return.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initData();
    }

    @Override
    public void initView() {
        fragments = new Fragment[]{new HomeFragment(), new NewsFragment(), new ShenggouFragment(), new FallPieFragment(), new MineFragment()};
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the manager brings back fragments under their tags;
            // using those avoids adding a second copy of a tab on top of the old one.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        LinearLayout llTabs = (LinearLayout) findViewById(R.id.ll_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            llTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
    }

    @Override
    public void initData() {
        showTab(getIntent().getIntExtra("whichFragment", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Defaulting to current means an intent without the extra keeps the tab that is already
        // shown, because showTab then returns early.
        showTab(intent.getIntExtra("whichFragment", current));
    }

    private void showTab(int index) {
        // An out-of-range index falls back to the first tab; for example, 7 or -2 shows 首页.
        if (index < 0 || index >= fragments.length) {
            index = 0;
        }
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other added fragment is hidden, so only the chosen one is visible in fl_content.
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // On the first visit the fragment is added under its tag, which is what the lookup in
            // initView finds after recreation.
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        }
        transaction.commit();
        current = index;
        for (TextView tab : tabs) {
            // The label is matched by identity with the chosen index's label, so exactly one tab
            // is marked selected and coloured.
            boolean selected = tab == tabs[index];
            tab.setSelected(selected);
            tab.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.little_little_black));
        }
    }
}
