/*
 * Shows a shopping home page with a banner fed by one HTTP request, a five-column grid of ten
 * fixed category shortcuts, three cover images, and a paged two-column grid of coupon goods fed by
 * a second request. onCreateView inflates the layout, binds the views through ButterKnife and sets
 * userId, then runs initData to start both requests and initView to set up the refresh layout and
 * category grid. Category and cover taps open SearchResultActivity with a fixed query in the extra
 * "q", and the search bar opens SearchPreActivity. Goods responses fill originList, which the
 * bottom adapter displays and which item clicks index to find a coupon URL that AlibcTrade opens.
 */
package com.brarivo.gobackdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.brarivo.gobackdoor.activity.home.SearchPreActivity;
import com.brarivo.gobackdoor.activity.home.SearchResultActivity;
import com.brarivo.gobackdoor.adapter.HomeBottomAdapter;
import com.brarivo.gobackdoor.adapter.ShenggouTopAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.global.GlideImageLoaderHomeBanner;
import com.brarivo.gobackdoor.model.CategoryModel;
import com.brarivo.gobackdoor.model.ShenggouModel;
import com.brarivo.gobackdoor.model.ShenggouTopModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShenggouFragment extends BaseFragment {

    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.recyclerView_top)
    RecyclerView recyclerViewTop;
    @Bind(R.id.iv_cover_a)
    ImageView ivCoverA;
    @Bind(R.id.iv_cover_b)
    ImageView ivCoverB;
    @Bind(R.id.iv_cover_c)
    ImageView ivCoverC;
    @Bind(R.id.recyclerView_shenggou)
    RecyclerView recyclerViewShenggou;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;

    private View fragmentView;//当前Fragment渲染的视图View
    private ShenggouModel.InfoBean apiDataInfo;//保存首页Banner等接口返回的数据

    /**
     * Parallel lists: entry i of names, icons and ids describes one category, so all three must
     * keep the same order and length.
     */
    private List<String> categoryNameList = new ArrayList<String>();
    private List<Integer> categoryIconList = new ArrayList<Integer>();
    private List<String> categoryIdList = new ArrayList<String>();

    private HomeBottomAdapter homeBottomAdapter; //底部商品列表适配器
    /**
     * After a page-0 response this is the adapter's own list object, so appending to it and
     * notifying the adapter changes what is shown.
     */
    private List<CategoryModel.InfoBean.ResultsBean> originList = new ArrayList<CategoryModel.InfoBean.ResultsBean>();//原始数据加上刷新的数据
    private List<CategoryModel.InfoBean.ResultsBean> addList = new ArrayList<CategoryModel.InfoBean.ResultsBean>();//每次刷新获取的数据

    private int mCurrentPosition = 0;//分页请求的页码数，初始值为0
    /**
     * Sent as the page_size text, e.g. 20 becomes "20".
     */
    private int PAGESIZE = 20;//每页大小
    /**
     * q and sort are what initData passes as the first goods request's query and order.
     */
    private String q = "女装";//搜索内容
    private String cat = "";//类目ID
    private String sort = "general";//排序方式
    private String userId;

    /**
     * Fills the lists at construction, before any view exists, so they are ready for
     * initTopRecyclerView; the order of the adds decides each category's grid position.
     */
    public ShenggouFragment() {
        categoryNameList.add("女装");
        categoryNameList.add("数码");
        categoryNameList.add("居家");
        categoryNameList.add("美妆");
        categoryNameList.add("母婴");
        categoryNameList.add("男装");
        categoryNameList.add("家电");
        categoryNameList.add("鞋包");
        categoryNameList.add("美食");
        categoryNameList.add("其他");

        categoryIdList.add("16");
        categoryIdList.add("11,14,1512");
        categoryIdList.add("21");
        categoryIdList.add("50010788");
        categoryIdList.add("50008165");
        categoryIdList.add("30");
        categoryIdList.add("50012100,21");
        categoryIdList.add("50006843");
        categoryIdList.add("50026800");
        categoryIdList.add("50023724");

        categoryIconList.add(R.drawable.ic_3_woman);
        categoryIconList.add(R.drawable.ic_3_digital);
        categoryIconList.add(R.drawable.ic_3_jujia);
        categoryIconList.add(R.drawable.ic_3_meizhuang);
        categoryIconList.add(R.drawable.ic_3_muyin);
        categoryIconList.add(R.drawable.ic_3_man);
        categoryIconList.add(R.drawable.ic_3_jiadian);
        categoryIconList.add(R.drawable.ic_3_xiebao);
        categoryIconList.add(R.drawable.ic_3_food);
        categoryIconList.add(R.drawable.ic_3_another);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not applied against
        // a container.
        fragmentView = inflater.inflate(R.layout.fragment_shenggou, null);
        // Binding has to come first, because initView and the request callbacks use the bound
        // fields.
        ButterKnife.bind(this, fragmentView);

        userId = SP.getString(mActivity,"userId","374043");
        // This only starts the requests; their responses arrive later on callbacks, after initView
        // has set up the views.
        initData();
        initView();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep views after its view is
        // destroyed. Network callbacks arriving later find banner and recyclerViewShenggou null
        // and stop.
        ButterKnife.unbind(this);
    }

    @Override
    public void initData() {
        initPageData();
        initBottomPageData(q,sort,mCurrentPosition);
    }

    @Override
    public void initView() {
        initRefreshLayout();
        initTopRecyclerView();
    }

    private void initRefreshLayout() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Both events end the indicator straight away and make no request, so a pull only
                // shows the animation and leaves the data as it is.
                easyrefreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                easyrefreshlayout.loadMoreComplete();
            }
        });
    }

    private void initTopRecyclerView() {
        List<ShenggouTopModel> list = new ArrayList<ShenggouTopModel>();
        // Reads indices 0 to 9, so each parallel list needs at least ten entries.
        for (int i = 0; i < 10; i++) {
            ShenggouTopModel shenggouTopModel = new ShenggouTopModel();
            shenggouTopModel.setCategoryName(categoryNameList.get(i));
            shenggouTopModel.setCategoryIcon(categoryIconList.get(i));
            shenggouTopModel.setCategoryId(categoryIdList.get(i));
            list.add(shenggouTopModel);
        }

        ShenggouTopAdapter shenggouTopAdapter = new ShenggouTopAdapter(mActivity, R.layout.individual_shenggou_top, list);

        // With five columns, the ten categories fill two rows of five.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5);
        // Keeps this grid out of nested scrolling with its parent.
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewTop.setLayoutManager(gridLayoutManager);
        recyclerViewTop.setAdapter(shenggouTopAdapter);

        shenggouTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each position sends the same text as categoryNameList at that index, e.g.
                // position 1 sends "数码"; the category id is not passed, and a position outside 0
                // to 9 does nothing.
                switch (position) {
                    case 0:
                        Intent intent0 = new Intent(mActivity, SearchResultActivity.class);
                        intent0.putExtra("q", "女装");
                        startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(mActivity, SearchResultActivity.class);
                        intent1.putExtra("q", "数码");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(mActivity, SearchResultActivity.class);
                        intent2.putExtra("q", "居家");
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(mActivity, SearchResultActivity.class);
                        intent3.putExtra("q", "美妆");
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(mActivity, SearchResultActivity.class);
                        intent4.putExtra("q", "母婴");
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(mActivity, SearchResultActivity.class);
                        intent5.putExtra("q", "男装");
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(mActivity, SearchResultActivity.class);
                        intent6.putExtra("q", "家电");
                        startActivity(intent6);
                        break;
                    case 7:
                        Intent intent7 = new Intent(mActivity, SearchResultActivity.class);
                        intent7.putExtra("q", "鞋包");
                        startActivity(intent7);
                        break;
                    case 8:
                        Intent intent8 = new Intent(mActivity, SearchResultActivity.class);
                        intent8.putExtra("q", "美食");
                        startActivity(intent8);
                        break;
                    case 9:
                        Intent intent9 = new Intent(mActivity, SearchResultActivity.class);
                        intent9.putExtra("q", "其他");
                        startActivity(intent9);
                        break;
                }
            }
        });
    }

    /**
     * The binder forwards clicks from these four views, and the view's id chooses the destination.
     */
    @OnClick({R.id.ll_search, R.id.iv_cover_a, R.id.iv_cover_b, R.id.iv_cover_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // toNextActivity is inherited from BaseFragment.
                toNextActivity(SearchPreActivity.class);
                break;
            case R.id.iv_cover_a:
                Intent intent = new Intent(mActivity, SearchResultActivity.class);
                intent.putExtra("q", "女装");
                startActivity(intent);
                break;
            // The second and third covers send fixed queries that are not in the category list;
            // only the first matches category 0.
            case R.id.iv_cover_b:
                Intent intent2 = new Intent(mActivity, SearchResultActivity.class);
                intent2.putExtra("q", "低价");
                startActivity(intent2);
                break;
            case R.id.iv_cover_c:
                Intent intent3 = new Intent(mActivity, SearchResultActivity.class);
                intent3.putExtra("q", "潮男");
                startActivity(intent3);
                break;
        }
    }

    private void initPageData() {
        /**
         * 加载首页Banner数据
         */
        OkHttpUtils
                .get()//
                .url("http://www.shop.example/mall/api/cheapBuy/index")//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Gson maps the body onto ShenggouModel; a status of 1 means success, and
                        // any other status shows the server's message instead.
                        ShenggouModel apiData = gson.fromJson(response, ShenggouModel.class);

                        if (apiData.getStatus() == 1) {
                            apiDataInfo = apiData.getInfo();//先复制一份数据给全局变量
                            //banner
                            List<String> bannerImgList = new ArrayList<String>();
                            // Takes adverts 0, 1 and 2 by index, so advertList must hold at least
                            // three entries; any further adverts are not shown.
                            bannerImgList.add(apiDataInfo.getAdvertList().get(0).getCover());
                            bannerImgList.add(apiDataInfo.getAdvertList().get(1).getCover());
                            bannerImgList.add(apiDataInfo.getAdvertList().get(2).getCover());
                            // The check follows the save, so apiDataInfo is kept even when the
                            // view is already gone.
                            if (banner == null) {
                                return;
                            }
                            // The loader and images are set before start, which shows whatever was
                            // set.
                            banner.setImageLoader(new GlideImageLoaderHomeBanner());
                            banner.setImages(bannerImgList);
                            banner.start();

                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * The parameters shadow the fields of the same names, so inside the callback mCurrentPosition
     * is the value passed in, e.g. 0 from initData.
     */
    private void initBottomPageData(String q,String sort, int mCurrentPosition) {
        /**
         * 分页请求淘宝联盟优惠券商品
         */
        OkHttpUtils
                .post()//
                .url("http://www.shop.example/mall/api/getCoupon")//
                .addParams("adzone_id", "YOUR_ADZONE_ID")
                .addParams("platform", "2")
                .addParams("q", q)
                .addParams("sort", sort)
                .addParams("page_size", "" + PAGESIZE)
                .addParams("page_no", "" + mCurrentPosition)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Nothing else changes on failure; the list keeps what it had.
                        L.i("onError", "网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse", response);
                        if (recyclerViewShenggou == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        CategoryModel categoryModel = gson.fromJson(response, CategoryModel.class);
                        // An answer without goods (an error or an empty info) is dropped as a
                        // failed request is.
                        if (categoryModel.getInfo() == null || categoryModel.getInfo().getResults() == null) {
                            return;
                        }
                        // Page 0 rebuilds the list: clear empties the previous list object,
                        // originList becomes the parsed results, and a new adapter and grid are
                        // set. Later pages append and notify, which needs a page-0 response to
                        // have created the adapter first.
                        if (mCurrentPosition == 0) {
                            originList.clear();
                            originList = categoryModel.getInfo().getResults();

                            // With two columns, a full page of 20 goods fills ten rows.
                            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);

                            homeBottomAdapter = new HomeBottomAdapter(mActivity, R.layout.individual_home_bottom_square, originList);

                            recyclerViewShenggou.setLayoutManager(gridLayoutManager);
                            recyclerViewShenggou.setAdapter(homeBottomAdapter);
                        } else {
                            addList = categoryModel.getInfo().getResults();
                            originList.addAll(addList);
                            homeBottomAdapter.notifyDataSetChanged();
                        }

                        // Runs after every response and sets a fresh listener on the current
                        // adapter, replacing the earlier one.
                        initItemClickListener();
                    }
                });
    }

    /**
     * 商品列表item点击事件
     */
    private void initItemClickListener() {
        homeBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Looks up the position in originList at click time, so after appends it still
                // matches the item the adapter shows.
                CategoryModel.InfoBean.ResultsBean resultsBean = originList.get(position);
                String couponClickUrl = resultsBean.getCouponClickUrl();

                // The coupon URL goes unchanged into the page that initCouponPage opens.
                initCouponPage(couponClickUrl);
            }
        });
    }

    /**
     * 打开优惠券页面
     */
    private void initCouponPage(String couponClickUrl) {
        // Extra parameters passed to AlibcTrade.show alongside the page.
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("isv_code", "appisvcode");

        // The page is built directly from the coupon URL taken from the tapped item.
        AlibcBasePage page = new AlibcPage(couponClickUrl);
        // 以手淘方式进行展示
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
        // taokeParams 包含联盟参数
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");
        // 参数说明：Activity，page，AlibcShowParams，AlibcTaokeParams，exParams(yourExtParams)， AlibcTradeCallback
        AlibcTrade.show(mActivity, page, showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            // Both callbacks are empty, so the result of the trade page is not acted on here.
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }
}
