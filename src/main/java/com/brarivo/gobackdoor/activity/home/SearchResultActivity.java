/*
 * Shows paged search results for a product term and opens a tapped result through the Alibc trade
 * SDK. onCreate takes the term from the "q" extra and requests page 0, then sets up
 * pull-to-refresh, load-more and the two layout managers. Every request goes through initPageData.
 * Its response either replaces originList and builds a fresh HomeBottomAdapter, or appends to the
 * existing list. The search button, the three sort tabs and refresh reset mCurrentPosition to 0
 * before requesting, while load-more raises it by 10. isSquare chooses between a two-column grid
 * of square items and a vertical list.
 */
package com.brarivo.gobackdoor.activity.home;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brarivo.gobackdoor.adapter.HomeBottomAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.CategoryModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchResultActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_synthesize)
    TextView tvSynthesize;
    @Bind(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @Bind(R.id.tv_hand_price)
    TextView tvHandPrice;
    @Bind(R.id.iv_display_style)
    ImageView ivDisplayStyle;
    @Bind(R.id.et_query)
    EditText etQuery;
    private List<CategoryModel.InfoBean.ResultsBean> originList = new ArrayList<>(); //原数据集合
    private List<CategoryModel.InfoBean.ResultsBean> addList = new ArrayList<>(); //新增数据集合
    private HomeBottomAdapter homeBottomAdapter;
    /**
     * Value sent as page_no. A request sent with 0 replaces the list, while any other value
     * appends to it; onError also reads it to roll back a failed load-more.
     */
    private int mCurrentPosition = 0;
    /**
     * Sent as page_size with every request.
     */
    private int PAGESIZE = 20;
    /**
     * Default term, used until the extra or the search box replaces it.
     */
    private String q = "女装";
    /**
     * cat only appears in log messages.
     */
    private String cat = "";
    /**
     * true selects the grid with square items, false the list; onCreate sets it to true.
     */
    private boolean isSquare;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Starting sort value; the tabs replace it with "1", "2" or "4".
     */
    private String sort = "general";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search_result);
        ButterKnife.bind(this);
        isSquare = true;
        // getString falls back to the same default term when the extras have no "q" key.
        q = getIntent().getExtras().getString("q", "女装");
        etQuery.setText("");
        // initData runs before initView, but the response handler uses the layout managers created
        // in initDefaultView, so it depends on the answer arriving after onCreate returns.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData(q, sort, mCurrentPosition);
    }

    @Override
    public void initView() {
        initRefreshLayout();
        initDefaultView();
    }

    /**
     * 内部的adapter不在这里初始化；切换或加载数据的时候会再初始化；
     */
    private void initDefaultView() {
        // Starts with the list manager and the square icon; the first page-0 response switches to
        // the grid because isSquare is true.
        ivDisplayStyle.setBackgroundResource(R.drawable.ic_display_square);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.ll_back, R.id.tv_right, R.id.tv_synthesize, R.id.tv_sales_volume, R.id.tv_hand_price, R.id.iv_display_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                // The box text replaces q, so later refresh, sort and load-more requests all use
                // this term; onCreate empties the box, so this needs new input.
                q = etQuery.getText().toString();
                if (TextUtils.isEmpty(q)) {
                    T.showShort("请输入您想搜索的商品名！");
                } else {
                    // Resetting to 0 makes the response replace the list rather than append to it.
                    mCurrentPosition = 0;
                    initPageData(q, sort, mCurrentPosition);
                }
                break;
            case R.id.tv_synthesize:
                decideTxtColor(tvSynthesize, R.color.colorPrimary);
                decideTxtColor(tvSalesVolume, R.color.little_little_black);
                decideTxtColor(tvHandPrice, R.color.little_little_black);
                sort = "1";//综合
                mCurrentPosition = 0;
                initPageData(q, sort, mCurrentPosition);
                break;
            case R.id.tv_sales_volume:
                decideTxtColor(tvSynthesize, R.color.little_little_black);
                decideTxtColor(tvSalesVolume, R.color.colorPrimary);
                decideTxtColor(tvHandPrice, R.color.little_little_black);
                sort = "2";//销量
                mCurrentPosition = 0;
                initPageData(q, sort, mCurrentPosition);
                break;
            case R.id.tv_hand_price:
                decideTxtColor(tvSynthesize, R.color.little_little_black);
                decideTxtColor(tvSalesVolume, R.color.little_little_black);
                decideTxtColor(tvHandPrice, R.color.colorPrimary);
                sort = "4";//券后价
                mCurrentPosition = 0;
                initPageData(q, sort, mCurrentPosition);
                break;
            case R.id.iv_display_style:
                changeDisplayUI();
                break;
        }
    }

    /**
     * UI切换时，内部adapter需要再次初始化、绑定；
     */
    private void changeDisplayUI() {
        // Each branch flips isSquare, swaps the icon and the layout manager, and builds a new
        // adapter with the item layout that matches the new mode.
        if (isSquare) {
            ivDisplayStyle.setBackgroundResource(R.drawable.ic_display_list);
            isSquare = false;
            recyclerview.setLayoutManager(linearLayoutManager);
            // The new adapter wraps the same originList, so switching modes fetches nothing.
            homeBottomAdapter = new HomeBottomAdapter(this, R.layout.individual_home_bottom_list, originList);
            recyclerview.setAdapter(homeBottomAdapter);
            homeBottomAdapter.notifyDataSetChanged();
        } else {
            ivDisplayStyle.setBackgroundResource(R.drawable.ic_display_square);
            isSquare = true;
            recyclerview.setLayoutManager(gridLayoutManager);
            homeBottomAdapter = new HomeBottomAdapter(this, R.layout.individual_home_bottom_square, originList);
            recyclerview.setAdapter(homeBottomAdapter);
            homeBottomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化下拉刷新和上拉加载更多;
     */
    private void initRefreshLayout() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {

            @Override
            public void onRefreshing() {
                // Clearing first empties the view at once; the page-0 response then assigns a new
                // list anyway.
                originList.clear();
                if (homeBottomAdapter != null) {
                    homeBottomAdapter.notifyDataSetChanged();
                }
                mCurrentPosition = 0;
                initPageData(q, sort, mCurrentPosition);
            }

            @Override
            public void onLoadMore() {
                // Starting from 0, the first load-more sends page_no 10 and the next sends 20;
                // onError undoes one step of 10.
                mCurrentPosition = mCurrentPosition + 10;
                initPageData(q, sort, mCurrentPosition);
            }
        });
    }

    /**
     * 加载搜索结果商品数据的方法；
     */
    private void initPageData(String q, String sort, final int mCurrentPosition) {
        // The parameters are posted as form fields, with the numbers turned into strings.
        OkHttpUtils
                .post()
                .url("http://coupon.example/api/getCoupon")
                .addParams("adzone_id", "YOUR_ADZONE_ID")
                .addParams("platform", "2")
                .addParams("q", q)
                .addParams("sort", sort)
                .addParams("page_size", "" + PAGESIZE)
                .addParams("page_no", "" + mCurrentPosition)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The list and the adapter are left as they were.
                        L.i("onError", "网络繁忙，请重试");
                        // This reads the parameter, the offset this request was sent with, not the
                        // current field value.
                        if (mCurrentPosition == 0) {
                            easyrefreshlayout.refreshComplete();
                        } else {
                            // Rolls back only if no other request has moved the field since. For
                            // example, a load-more that moves 0 to 10 and fails finds the field at
                            // 10 and returns it to 0. If a refresh has already reset the field to
                            // 0, it is left alone.
                            if (SearchResultActivity.this.mCurrentPosition == mCurrentPosition) {
                                SearchResultActivity.this.mCurrentPosition = mCurrentPosition - 10;
                            }
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse", response);
                        Gson gson = new Gson();
                        // Gson maps the body onto CategoryModel; the rows come from
                        // getInfo().getResults().
                        CategoryModel categoryModel = gson.fromJson(response, CategoryModel.class);
                        if (mCurrentPosition == 0) {
                            originList.clear();//先清除原数据；
                            // originList now refers to the response's list, so the adapter built
                            // next and later appends share that list.
                            originList = categoryModel.getInfo().getResults();//再赋初值
                            // The layout follows isSquare: a grid with square items or a list with
                            // list items.
                            if (isSquare) {
                                homeBottomAdapter = new HomeBottomAdapter(SearchResultActivity.this, R.layout.individual_home_bottom_square, originList);
                                recyclerview.setLayoutManager(gridLayoutManager);
                            } else {
                                homeBottomAdapter = new HomeBottomAdapter(SearchResultActivity.this, R.layout.individual_home_bottom_list, originList);
                                recyclerview.setLayoutManager(linearLayoutManager);
                            }
                            recyclerview.setAdapter(homeBottomAdapter);
                            easyrefreshlayout.refreshComplete();
                            L.i("initInfo;", "cat==" + cat + ";size==" + originList.size());
                        } else {
                            // addList holds only the latest page; its rows are appended to
                            // originList so the existing adapter shows them after
                            // notifyDataSetChanged.
                            addList = categoryModel.getInfo().getResults();//赋新增数据集合
                            originList.addAll(addList);
                            homeBottomAdapter.notifyDataSetChanged();
                            easyrefreshlayout.loadMoreComplete();
                            L.i("loadmoreinfo;", "cat==" + cat + ";size==" + originList.size());
                        }
                        // Runs after every response because the page-0 branch builds a new adapter
                        // that has no listener yet.
                        initItemClickListener();
                    }
                });
    }

    /**
     * 底部item的点击监听；
     */
    private void initItemClickListener() {
        homeBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes originList, the list the current adapter was built over.
                CategoryModel.InfoBean.ResultsBean resultsBean = originList.get(position);
                String couponClickUrl = resultsBean.getCouponClickUrl();
                initCouponPage(couponClickUrl);
            }
        });
    }

    /**
     * 打开优惠券商品页面；
     */
    private void initCouponPage(String couponClickUrl) {
        Map<String, String> exParams = new HashMap<>();
        // Extra parameter passed along with the page.
        exParams.put("isv_code", "appisvcode");
        AlibcBasePage page = new AlibcPage(couponClickUrl);
        //设置页面打开方式
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
        //设置淘客参数
        AlibcTaokeParams alibcTaokeParams =
                new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");

        // Opens the coupon URL as a native page with the taoke parameters; both callbacks are
        // empty, so neither the result nor a failure is handled here.
        AlibcTrade.show( this, page, showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                // 交易成功回调对象
            }

            @Override
            public void onFailure(int code,String msg) {
                // 失败信息回调
            }
        });
    }

    /**
     * 判断修改文字颜色的方法
     */
    private void decideTxtColor(TextView tv, @ColorRes int id) {
        // id is a colour resource, resolved through the activity's resources before being applied.
        tv.setTextColor(getResources().getColor(id));
    }
}
