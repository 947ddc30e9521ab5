/*
 * Shows a category's coupon goods in a list with pull-to-refresh and load-more, posting to its own
 * endpoint and using HomeBottomExclusiveAdapter. Each first-page response (offset 0) replaces
 * originList. When cat is empty and sort equals TYPE_GENERAL, a second GET first fetches advert
 * entries that overwrite the leading items, and then injectAapterToRV attaches a new adapter.
 * Later pages are appended to the same list without rebuilding the adapter. Sort events and
 * pull-down reset the shared offset to 0, and scroll events toggle nested scrolling on the list.
 */
package com.brarivo.gobackdoor.fragment.childfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.HomeBottomExclusiveAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.eventbus.CategoryScrollEvent;
import com.brarivo.gobackdoor.eventbus.CategorySortEvent;
import com.brarivo.gobackdoor.model.CategoryModel;
import com.brarivo.gobackdoor.model.HomeAdTaobaoModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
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
 * 首页分类-主要Fragment
 */

public class CategoryHomeFragment extends BaseFragment {
    private View fragmentView;
    private RecyclerView recyclerview;
    private EasyRefreshLayout easyrefreshlayout;
    /**
     * Read in onCreateView and sent only with the advert request.
     */
    private String userId;

    private List<CategoryModel.InfoBean.ResultsBean> originList = new ArrayList<>();
    private List<CategoryModel.InfoBean.ResultsBean> addList = new ArrayList<>();
    private HomeBottomExclusiveAdapter homeBottomExclusiveAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Offset sent as page_no. A value of 0 marks a first load or a refresh. Load-more adds 10, and
     * a failed load-more subtracts 10.
     */
    private int mCurrentPosition = 0;
    private int PAGESIZE = 20;
    private String cat = "";
    /**
     * Starts at "1", which matches TYPE_GENERAL, so the all-categories list merges adverts on its
     * first load until a sort event changes this value.
     */
    private String sort = "1";
    /**
     * Compared with sort to choose the path that merges adverts into the all-categories list.
     */
    private String TYPE_GENERAL = "1";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_category, null);
        ButterKnife.bind(this, fragmentView);

        // Falls back to the given default when no "userId" is stored.
        userId = SP.getString(mActivity, "userId", "374043");


        recyclerview = (RecyclerView) fragmentView.findViewById(R.id.recyclerview);
        easyrefreshlayout = (EasyRefreshLayout) fragmentView.findViewById(R.id.easyrefreshlayout);
        recyclerview.setNestedScrollingEnabled(false);

        // Relies on the Bundle from newInstance. An empty cat selects the all-categories behaviour
        // in onResponse.
        cat = getArguments().getString("cat");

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
                // Clears the items at once. The adapter is null until the first non-empty response
                // has been attached.
                originList.clear();
                if (homeBottomExclusiveAdapter != null) {
                    homeBottomExclusiveAdapter.notifyDataSetChanged();
                }
                mCurrentPosition = 0;
                initPageData(cat, sort, mCurrentPosition);
            }

            @Override
            public void onLoadMore() {
                // Each load-more moves the offset by 10, for example 0, then 10, then 20. onError
                // steps it back if the request fails.
                mCurrentPosition = mCurrentPosition + 10;
                initPageData(cat, sort, mCurrentPosition);
            }
        });
    }

    /**
     * cat and sort are final so the nested callbacks and helpers see the values this request was
     * sent with, not later field changes.
     */
    private void initPageData(final String cat, final String sort, final int mCurrentPosition) {
        OkHttpUtils.post()
                .url("http://api.coupon-shop.example/api/getCoupon")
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
                        // A failed first load only closes the refresh indicator. A failed
                        // load-more also rolls the field back by 10 so the next attempt repeats
                        // the same offset.
                        if (mCurrentPosition == 0) {
                            easyrefreshlayout.refreshComplete();
                        } else {
                            CategoryHomeFragment.this.mCurrentPosition = mCurrentPosition - 10;
                            easyrefreshlayout.loadMoreComplete();
                        }
                        // Shown on both failure paths, after the indicators are closed.
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        L.i("onResponse", s);
                        Gson gson = new Gson();
                        CategoryModel categoryModel = gson.fromJson(s, CategoryModel.class);
                        // A missing or empty result list stops the spinner and keeps the current
                        // list and adapter. On load-more the offset field stays advanced.
                        if (categoryModel.getInfo().getResults() == null || categoryModel.getInfo().getResults().size() == 0) {
                            if (mCurrentPosition == 0) {
                                easyrefreshlayout.refreshComplete();
                            } else {
                                easyrefreshlayout.loadMoreComplete();
                            }
                            return;
                        }

                        if (mCurrentPosition == 0) {
                            // The parsed list becomes the backing list itself, and both the advert
                            // merge and injectAapterToRV work on it.
                            originList = categoryModel.getInfo().getResults();

                            // A non-empty cat attaches the results directly. An empty cat means
                            // all categories, and only then, with sort equal to TYPE_GENERAL, are
                            // adverts merged first. For example, cat "" with sort "1" calls
                            // isAllAndIsGeneral, while cat "" with sort "2" calls
                            // injectAapterToRV.
                            if (!TextUtils.isEmpty(cat)){
                                injectAapterToRV();
                            }else {// cat为空代表全部
                                if (TYPE_GENERAL.equals(sort)) {
                                    isAllAndIsGeneral();
                                } else {
                                    injectAapterToRV();
                                }
                            }

                        } else {
                            // Appends to the list the current adapter holds, so no new adapter is
                            // built. Items added this way are not overwritten by adverts.
                            addList = categoryModel.getInfo().getResults();
                            originList.addAll(addList);
                            homeBottomExclusiveAdapter.notifyDataSetChanged();
                            easyrefreshlayout.loadMoreComplete();
                            L.i("loadmoreinfo;", "cat==" + cat + ";size==" + originList.size());
                        }
                    }

                    // Sends a second request, and both of its outcomes end in injectAapterToRV, so
                    // the results are still shown when the advert call fails.
                    private void isAllAndIsGeneral() {
                                    /*
                                    cat为空且sort为1时, 用首页广告数据覆盖列表前面的商品
                                    * */

                        OkHttpUtils.get()
                                .url("http://api.coupon-shop.example/api/query_main_advert")
                                .addParams("adType", "3")
                                .addParams("userId", userId)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // Shows the exception text and attaches the results
                                        // without adverts.
                                        T.showShort(e.toString());
                                        injectAapterToRV();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Gson gson = new Gson();
                                        HomeAdTaobaoModel apiData = gson.fromJson(response, HomeAdTaobaoModel.class);
                                        // Status 1 merges adverts into the list. The loop stops at
                                        // the shorter of the two lists: for example, 3 adverts
                                        // over 20 results replace items 0 to 2 and keep the other
                                        // 17, while 5 adverts over 2 results replace both and skip
                                        // the last 3.
                                        if (apiData.getStatus() == 1) {
                                            List<HomeAdTaobaoModel.InfoBean> taobaoList = apiData.getInfo();
                                            for (int i = 0; i < taobaoList.size() && i < originList.size(); i++) {
                                                HomeAdTaobaoModel.InfoBean infoBean = taobaoList.get(i);

                                                String cover = infoBean.getCover();//图片
                                                String title = infoBean.getTitle();//标题
                                                String origiPrice = infoBean.getOrigiPrice();//原价
                                                String actualPrice = infoBean.getActualPrice();//现价
                                                String contentUrl = infoBean.getContentUrl();//点击后打开的淘口令详情

                                                // Builds a new bean from the advert fields: cover
                                                // goes to pictUrl, title to title, origiPrice to
                                                // zkFinalPrice, actualPrice to afterPrice and
                                                // contentUrl to couponClickUrl. No other field is
                                                // set here.
                                                CategoryModel.InfoBean.ResultsBean resultsBean = new CategoryModel.InfoBean.ResultsBean();
                                                resultsBean.setPictUrl(cover);
                                                resultsBean.setTitle(title);
                                                resultsBean.setZkFinalPrice(origiPrice);
                                                resultsBean.setAfterPrice(actualPrice);
                                                resultsBean.setCouponClickUrl(contentUrl);

                                                // Replaces the item in place, so the list length
                                                // does not change.
                                                originList.set(i, resultsBean);
                                            }
                                            // 设置数据
                                            injectAapterToRV();
                                        } else {
                                            // Any other status shows the server's msg and attaches
                                            // the results without adverts.
                                            T.showShort(apiData.getMsg());
                                            injectAapterToRV();
                                        }
                                    }
                                });
                    }

                    // Is called only from the first-page branches. It builds a new adapter over
                    // originList with both trailing flags true, attaches a fresh layout manager
                    // and closes the refresh indicator.
                    private void injectAapterToRV() {
                        homeBottomExclusiveAdapter = new HomeBottomExclusiveAdapter(mActivity, R.layout.individual_home_bottom_list, originList,true,true);
                        linearLayoutManager = new LinearLayoutManager(mActivity);
                        recyclerview.setLayoutManager(linearLayoutManager);
                        recyclerview.setAdapter(homeBottomExclusiveAdapter);

                        easyrefreshlayout.refreshComplete();
                        L.i("initInfo;", "cat==" + cat + ";size==" + originList.size());
                    }
                });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategorySortEvent(CategorySortEvent event) {
        String sort = event.getSort();
        this.sort = sort;
        // A zero offset sends the response through the first-page branch, so the list is rebuilt
        // under the new sort. Advert merging applies again if the new sort equals TYPE_GENERAL and
        // cat is empty.
        mCurrentPosition = 0;
        initPageData(this.cat, this.sort, mCurrentPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryScrollEvent(CategoryScrollEvent event) {
        boolean isFobidden = event.isFobidden;
        // A true isFobidden turns nested scrolling off, and false turns it on.
        if (isFobidden) {
            recyclerview.setNestedScrollingEnabled(false);
        } else {
            recyclerview.setNestedScrollingEnabled(true);
        }
    }

    /**
     * 跳转淘宝页
     */
    private void initCouponPage(String couponClickUrl) {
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

        // The subscription spans onCreate to onDestroy, which includes the time after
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
    public static CategoryHomeFragment newInstance(String cat) {
        // Stores cat under the "cat" key that onCreateView reads back.
        CategoryHomeFragment fragment = new CategoryHomeFragment();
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
