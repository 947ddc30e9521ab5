/*
 * Shows the user's ads grouped by placement, with a floating group header that follows scrolling.
 * onCreate binds views, forces the non-empty layout, then initView fills the RecyclerView from a
 * fixed in-memory list built by initOriginList and registers a scroll listener. That listener
 * reads the same outList and the layout manager to move and relabel tvTopLocation, so outList, the
 * adapter data and the header have to stay in step. Clicks on the back and add rows go through
 * onViewClicked.
 */
package com.brarivo.gobackdoor.activity.mine.adOld;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.AdManageAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.AdManageInnerModel;
import com.brarivo.gobackdoor.model.AdManageModel;
import com.brarivo.gobackdoor.utils.DensityUtils;
import com.brarivo.gobackdoor.view.ScrollYLinearLayoutManager;

import java.util.ArrayList;

/**
 * 我的广告管理页面
 */

public class AdManageActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_empty_add_ad)
    LinearLayout llAddAdEmpty;
    @Bind(R.id.ll_add_ad)
    LinearLayout llAddAd;
    @Bind(R.id.tv_top_location)
    TextView tvTopLocation;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @Bind(R.id.ll_not_empty_view)
    LinearLayout llNotEmptyView;

    //定义记录recyclerview当前位置的标识符
    private int mCurrentPosition = 0;

    /**
     * Chooses which of llEmptyView and llNotEmptyView decideWhichView shows.
     */
    private boolean IS_EMPTY_VIEW = true;

    //定义顶部悬浮高度
    private int TOP_HEIGHT = DensityUtils.dp2px(40);
    //定义列表单位高度
    private int ITEM_HEIGHT = DensityUtils.dp2px(70);

    //定义recyclerview的外层实体类
    private ArrayList<AdManageModel> outList = new ArrayList<>();
    private AdManageAdapter adManageAdapter;
    private ScrollYLinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_manage);
        ButterKnife.bind(this);

        // Must be set before initView, because decideWhichView reads it only once there; changing
        // it later has no visible effect unless decideWhichView is called again.
        IS_EMPTY_VIEW = false;
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        tvTitle.setText("广告管理");

        // Visibility is chosen before the list is set up, and the RecyclerView is populated either
        // way.
        decideWhichView();

        initThisRecyclerView();

        initRecyclerviewScrollListener();

    }

    private void decideWhichView() {
        if (IS_EMPTY_VIEW) {
            llEmptyView.setVisibility(View.VISIBLE);
            llNotEmptyView.setVisibility(View.GONE);
        } else {
            llEmptyView.setVisibility(View.GONE);
            llNotEmptyView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Replaces the outList field with the freshly built list before creating the adapter, so the
     * adapter and the scroll listener are both given the list built here.
     */
    private void initThisRecyclerView() {
        outList = initOriginList();
        adManageAdapter = new AdManageAdapter(this, R.layout.individual_ad_manage_new, outList);
        linearLayoutManager = new ScrollYLinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adManageAdapter);
    }

    private void initRecyclerviewScrollListener() {
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 下一项顶到悬浮标题时，将标题向上推出
                View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                // Worked example: if TOP_HEIGHT comes to 80 px and the next group's row has its
                // top at 50 px, the header is placed at -30 px, slid up by the overlap. Once that
                // top is above 80 px again, the header snaps back to 0. A null view means the next
                // row is not laid out, and the header stays where it is.
                if (view != null) {
                    if (view.getTop() <= TOP_HEIGHT) {
                        tvTopLocation.setY(-(TOP_HEIGHT - view.getTop()));
                    } else {
                        tvTopLocation.setY(0);
                    }
                }

                // When the first visible row changes, the header is reset to y 0 and relabelled
                // from outList at that position, with a leading space; adapter positions are used
                // directly as outList indices. mCurrentPosition starts at 0, matching the first
                // row at launch, so this listener writes no header text until the first row
                // changes.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    tvTopLocation.setY(0);
                    String locationStr = outList.get(mCurrentPosition).getLocationStr();
                    tvTopLocation.setText(" " + locationStr);
                }
            }
        });

    }

    @NonNull
    private ArrayList<AdManageModel> initOriginList() {
        ArrayList<AdManageModel> outList = new ArrayList<>();

        ArrayList<AdManageInnerModel> innerListA = new ArrayList<>();
        ArrayList<AdManageInnerModel> innerListB = new ArrayList<>();
        ArrayList<AdManageInnerModel> innerListC = new ArrayList<>();
        ArrayList<AdManageInnerModel> innerListD = new ArrayList<>();

        for (int i = 0; i < 3; i++) {

            AdManageInnerModel adManageInnerModel = new AdManageInnerModel("", "审核中");
            innerListA.add(adManageInnerModel);
        }

        for (int i = 0; i < 2; i++) {

            AdManageInnerModel adManageInnerModel = new AdManageInnerModel("", "已上线");
            innerListB.add(adManageInnerModel);
        }

        for (int i = 0; i < 2; i++) {

            AdManageInnerModel adManageInnerModel = new AdManageInnerModel("", "已通过");
            innerListC.add(adManageInnerModel);
        }

        for (int i = 0; i < 4; i++) {

            AdManageInnerModel adManageInnerModel = new AdManageInnerModel("", "已上线");
            innerListD.add(adManageInnerModel);
        }

        AdManageModel adManageModelA = new AdManageModel("首页焦点图", innerListA);
        AdManageModel adManageModelB = new AdManageModel("首页公告区", innerListB);
        AdManageModel adManageModelC = new AdManageModel("娱乐广告位置", innerListC);
        AdManageModel adManageModelD = new AdManageModel("大舌头", innerListD);


        outList.add(adManageModelA);
        outList.add(adManageModelB);
        outList.add(adManageModelC);
        outList.add(adManageModelD);
        return outList;
    }

    @OnClick({R.id.ll_back, R.id.ll_add_ad, R.id.ll_empty_add_ad})
    public void onViewClicked(View view) {
        // Both add rows, the one in the empty layout and the one in the list layout, open
        // AdPositionActivity; back closes this screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_add_ad:
                toNextActivity(AdPositionActivity.class);
                break;
            case R.id.ll_empty_add_ad:
                toNextActivity(AdPositionActivity.class);
                break;
        }
    }
}
