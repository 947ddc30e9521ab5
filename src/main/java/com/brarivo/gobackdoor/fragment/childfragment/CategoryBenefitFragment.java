/*
 * Shows one category's coupon goods as a list with pull-to-refresh and load-more. onCreateView
 * reads the "cat" argument that newInstance stored. initData then sends the first GET request, and
 * initView wires the refresh layout. Each response callback does one of two things: at offset 0 it
 * builds a fresh HomeBottomAdapter over the results, and otherwise it appends the results to
 * originList. The refresh handlers and the EventBus subscribers share the fields cat, sort and
 * mCurrentPosition, so a sort event or a pull-down restarts the list at offset 0 with the current
 * sort. Tapping an item opens that item's coupon click URL through AlibcTrade.
 */
package com.brarivo.gobackdoor.fragment.childfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.HomeBottomAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.eventbus.CategoryScrollEvent;
import com.brarivo.gobackdoor.eventbus.CategorySortEvent;
import com.brarivo.gobackdoor.model.CategoryModel;
import com.brarivo.gobackdoor.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页分类商品列表Fragment
 */

public class CategoryBenefitFragment extends BaseFragment {
    private View fragmentView;
    private RecyclerView recyclerview;
    private EasyRefreshLayout easyrefreshlayout;

    /**
     * Backs the adapter. The first page's result list replaces it, later pages are appended to it,
     * and the click listener indexes into it by position.
     */
    private List<CategoryModel.InfoBean.ResultsBean> originList = new ArrayList<>();
    private List<CategoryModel.InfoBean.ResultsBean> addList = new ArrayList<>();
    private HomeBottomAdapter homeBottomAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Offset sent as page_no. A value of 0 means a first load or a refresh, and any other value
     * means load-more. It moves in steps of 10.
     */
    private int mCurrentPosition = 0;
    /**
     * Sent as page_size with every request.
     */
    private int PAGESIZE = 20;
    private String cat = "";
    /**
     * Sort key sent with every request. It starts at "1" and onCategorySortEvent replaces it.
     */
    private String sort = "1";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_category, null);
        ButterKnife.bind(this, fragmentView);

        recyclerview = (RecyclerView) fragmentView.findViewById(R.id.recyclerview);
        easyrefreshlayout = (EasyRefreshLayout) fragmentView.findViewById(R.id.easyrefreshlayout);

        // Relies on the Bundle built by newInstance. Without it, getArguments() returns null.
        cat = getArguments().getString("cat");
        recyclerview.setNestedScrollingEnabled(false);


        // Sends the first request while the offset is still 0, so its response takes the branch
        // that builds the adapter.
        initData();
        initView();

        return fragmentView;
    }

    @Override
    public void initData() {
        initPageData(cat, sort, mCurrentPosition);
    }

    @Override
    public void initView() {
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Empties the visible list at once. The adapter is still null until a first
                // non-empty response has arrived, hence the check.
                originList.clear();
                if (homeBottomAdapter != null) {
                    homeBottomAdapter.notifyDataSetChanged();
                }
                mCurrentPosition = 0;
                initPageData(cat, sort, mCurrentPosition);
            }

            @Override
            public void onLoadMore() {
                // For example, after the first page (offset 0) the first load-more asks for offset
                // 10 and the next asks for 20. onError undoes the step if the request fails.
                mCurrentPosition = mCurrentPosition + 10;
                initPageData(cat, sort, mCurrentPosition);
            }
        });
    }

    /**
     * These parameters shadow the fields. The callbacks therefore decide between refresh and
     * load-more by this request's own offset, even if the field has changed since the call.
     */
    private void initPageData(final String cat, String sort, final int mCurrentPosition) {
        OkHttpUtils.get()
                .url("http://api.coupon-shop.example/api/getCouponBanner")
                .addParams("adzone_id", "YOUR_ADZONE_ID")
                .addParams("platform", "2")
                .addParams("cat", cat)
                .addParams("q", "")
                .addParams("sort", sort)
                .addParams("page_size", "" + PAGESIZE)
                .addParams("page_no", "" + mCurrentPosition)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        L.i("onError", "网络繁忙，请重试");
                        // Offset 0 was a first load or a refresh, so only the refresh indicator is
                        // closed. Otherwise the field steps back by 10, so the next load-more asks
                        // for the same offset again.
                        if (mCurrentPosition == 0) {
                            easyrefreshlayout.refreshComplete();
                        } else {
                            CategoryBenefitFragment.this.mCurrentPosition = mCurrentPosition - 10;
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        L.i("onResponse", s);
                        Gson gson = new Gson();
                        CategoryModel categoryModel = gson.fromJson(s, CategoryModel.class);
                        // A missing or empty result list stops the spinner and leaves the list
                        // untouched. On load-more the offset field keeps its advanced value.
                        if (categoryModel.getInfo().getResults() == null || categoryModel.getInfo().getResults().size() == 0) {
                            if (mCurrentPosition == 0) {
                                easyrefreshlayout.refreshComplete();
                            } else {
                                easyrefreshlayout.loadMoreComplete();
                            }
                            return;
                        }

                        if (mCurrentPosition == 0) {
                            // Replaces originList with the parsed list itself and attaches a new
                            // adapter and layout manager, which drops any earlier items.
                            originList = categoryModel.getInfo().getResults();

                            //非专属商品
                            homeBottomAdapter = new HomeBottomAdapter(mActivity, R.layout.individual_home_bottom_list, originList);
                            linearLayoutManager = new LinearLayoutManager(mActivity);
                            recyclerview.setLayoutManager(linearLayoutManager);
                            recyclerview.setAdapter(homeBottomAdapter);

                            easyrefreshlayout.refreshComplete();
                            L.i("initInfo;", "cat==" + cat + ";size==" + originList.size());

                        } else {
                            // Appends to the list the current adapter holds, so
                            // notifyDataSetChanged shows the new items. This requires an adapter
                            // from an earlier first-page response.
                            addList = categoryModel.getInfo().getResults();
                            originList.addAll(addList);
                            homeBottomAdapter.notifyDataSetChanged();
                            easyrefreshlayout.loadMoreComplete();
                            L.i("loadmoreinfo;", "cat==" + cat + ";size==" + originList.size());
                        }
                        // Runs after every non-empty response, so the listener sits on whichever
                        // adapter is current.
                        initItemClickListener();
                    }
                });
    }

    private void initItemClickListener() {
        homeBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes originList, which is the adapter's own backing list.
                CategoryModel.InfoBean.ResultsBean resultsBean = originList.get(position);
                String couponClickUrl = resultsBean.getCouponClickUrl();
                initCouponPage(couponClickUrl);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategorySortEvent(CategorySortEvent event){
        String sort = event.getSort();
        this.sort = sort;
        // Resetting the offset makes the response take the first-page branch, which replaces the
        // list under the new sort.
        mCurrentPosition = 0;
        initPageData(this.cat,this.sort,mCurrentPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryScrollEvent(CategoryScrollEvent event){
        boolean isFobidden = event.isFobidden;
        // A true isFobidden turns nested scrolling off, and false turns it on.
        if (isFobidden){
            recyclerview.setNestedScrollingEnabled(false);
        }else {
            recyclerview.setNestedScrollingEnabled(true);
        }
    }

    /**
     * 跳转淘宝页
     */
    private void initCouponPage(String couponClickUrl) {
        // Opens the page natively through AlibcTrade, with a fixed isv_code extra and taoke
        // params. Both trade callbacks ignore the result.
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        AlibcBasePage page = new AlibcPage(couponClickUrl);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");
        AlibcTrade.show(mActivity, page, showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subscription spans onCreate to onDestroy. That includes the time after
        // onDestroyView, when the fragment has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 传参写法类似activity中intent.putExtra
     */
    public static CategoryBenefitFragment newInstance(String cat) {
        // Stores cat under the same key that onCreateView reads back.
        CategoryBenefitFragment fragment = new CategoryBenefitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cat", cat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
