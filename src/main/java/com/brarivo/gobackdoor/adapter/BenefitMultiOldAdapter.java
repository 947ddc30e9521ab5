/*
 * Multi-type list adapter whose type-0 rows hold a TabLayout filled with nine fixed category tabs.
 * Type-1 rows get their own layout, but nothing is bound into them. Each time a type-0 row is
 * bound, the tab list is rebuilt and the TabLayout is cleared and refilled.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.MultipleItemBenefit;

import java.util.ArrayList;
import java.util.List;

/**
 * description:福利的适配器(多类型的类型)
 */
public class BenefitMultiOldAdapter extends BaseMultiItemQuickAdapter<MultipleItemBenefit, BaseViewHolder>{
    private Activity act;
    private TabLayout tabLayout;
    private ArrayList<String> tabList;

    public BenefitMultiOldAdapter(Activity act, @Nullable List<MultipleItemBenefit> data) {
        super(data);
        this.act = act;
        // Type 0 is the row with the tab bar; type 1 is registered, but convert has no case for
        // it.
        addItemType(0, R.layout.benefit_multiple_first);
        addItemType(1, R.layout.benefit_multiple_second);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemBenefit individualModel) {
        switch (helper.getItemViewType()) {
            case 0:
                // The TabLayout is kept in a field because initTabLayout reads it from there. The
                // field holds the tab bar of the type-0 row bound most recently.
                tabLayout = helper.getView(R.id.tabLayout);
                initTabLayout();
                break;
        }
    }

    private void initTabLayout() {
        tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("数码");
        tabList.add("配饰");
        tabList.add("居家");
        tabList.add("食品");
        tabList.add("美妆");
        tabList.add("母婴");
        tabList.add("内衣");
        tabList.add("其他");


        // Scrollable mode lets the nine tabs run past the screen width instead of being squeezed
        // to fit it.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Clearing first keeps the count at nine when the same row is bound again, for example
        // after it scrolls back into view.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
        }

    }


}
