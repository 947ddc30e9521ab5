/*
 * Shows a tabbed screen of poster categories, one PosterOfficeFragment per tab, plus a right-hand
 * icon that offers a choice between creating and managing posters. The constructor fills tabList.
 * onCreate binds the views and calls initView, which builds one fragment per label in
 * initTabLayout and then hands fragmentList to a CategoryAdapter in initViewPager. tabList and
 * fragmentList stay index-aligned, and that alignment is what lets onActivityResult forward the
 * editor's result to the fragment on the current page.
 */
package com.brarivo.gobackdoor.activity.versionthree.poster;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class CustomPosterActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;

    private String userId;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels in display order; each index also becomes the category argument of the fragment
     * at that position.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * One fragment per label, built in initTabLayout; the adapter serves these instances instead
     * of creating new ones.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Filling the labels here means they already exist when onCreate reaches initTabLayout.
     */
    public CustomPosterActivity() {
        tabList.add("推荐");
        tabList.add("节日");
        tabList.add("节气");
        tabList.add("活动");
        tabList.add("插画");
        tabList.add("音乐");
        tabList.add("少儿");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_poster);
        ButterKnife.bind(this);
        // Falls back to a fixed id string when no userId has been stored.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
    }

    @Override    public void initView() {
        tvTitle.setText("自定义海报");
        ivRight.setImageResource(R.drawable.ic_ad_add);
        ivRight.setVisibility(View.VISIBLE);
        // Order matters: initTabLayout fills fragmentList, and the adapter's getCount reads that
        // list once initViewPager attaches it. In the reverse order the pager would be attached to
        // an empty list.
        initTabLayout();
        initViewPager();
    }

    @OnClick({R.id.ll_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_right:
                List<String> strings = new ArrayList<>();
                strings.add("新建海报");
                strings.add("管理海报");
                // Position 0 is the first item and opens CreateNewPosterActivity; any other
                // position, which with two items can only be 1, opens ManagePosterActivity.
                StyledDialog.buildBottomItemDialog(strings, "好的", new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (position == 0) {
                            toNextActivity(CreateNewPosterActivity.class);
                        } else {
                            toNextActivity(ManagePosterActivity.class);
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                    }
                }).show();
                break;
        }
    }

    /**
     * 添加tab数据
     */
    private void initTabLayout() {
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            // The category is the tab index as text, so the seven tabs request categories "0"
            // through "6".
            PosterOfficeFragment posterOfficeFragment = PosterOfficeFragment.newInstance(i + "");
            fragmentList.add(posterOfficeFragment);
        }
    }

    /**
     * 初始化fragment
     */
    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        CategoryAdapter viewpagerAdapter = new CategoryAdapter(fm);
        viewPager.setAdapter(viewpagerAdapter);
        // setupWithViewPager fills the tabs from the adapter's page titles, which read the same
        // tabList, so each label lines up with its fragmentList position.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The poster pages start the image editor from this activity, so its result is handed on to
     * the page shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getCurrentItem indexes fragmentList directly, which relies on pager positions matching
        // list positions.
        fragmentList.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * viewPage适配器
     */
    class CategoryAdapter extends FragmentStatePagerAdapter {

        public CategoryAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the pre-built fragment at this position. A state adapter may destroy off-screen
         * pages and request them again, and each request gets the same instance back from
         * fragmentList.
         */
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
            // Uses the same index as getItem, so the title belongs to the fragment at that
            // position.
            return tabList.get(position);
        }
    }
}
