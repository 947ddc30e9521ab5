/*
 * Shows a paged list of order records under a header with the total count from the getAllOrder
 * endpoint. onCreateView binds the views, builds the header, requests the first page and then
 * hooks up the refresh and load-more events. Each event calls initPageData. On success, its
 * callback rebuilds the adapter for position 1 or appends rows for later positions. On failure, it
 * rolls the position back and stops the spinner. One headView is reused across rebuilds, so it is
 * detached from its old parent before each new adapter takes it.
 */
package com.brarivo.gobackdoor.activity.fallpie;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.WalleteDConsumedapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.WalletDConsumeCountModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WalletDetailDConsumeCountFragment extends BaseFragment {



    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;

    private View fragmentView;
    private String userId;
    private View headView;
    private TextView tvHeadTitle;
    private TextView tvHeadNumValue;
    private WalleteDConsumedapter walleteDConsumedapter;
    /**
     * The row list given to the adapter. A first-page response may replace it with the parsed
     * list, and later pages append to whichever object it then holds.
     */
    private List<WalletDConsumeCountModel.InfoBean.ListBean> originList = new ArrayList<>();
    private List<WalletDConsumeCountModel.InfoBean.ListBean> addList = new ArrayList<>();
    /**
     * Sent as currentPage. It starts at 1 and refresh sets it back to 1.
     */
    private int mCurrentPosition = 1;
    private int PAGESIZE = 100;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_category, null);
        // Binding has to come before initView, because initRefreshLayout uses easyrefreshlayout.
        ButterKnife.bind(this, fragmentView);
        userId = SP.getString(mActivity, "userId", "374043");
        // The header must be built before a response arrives, since the first-page branch attaches
        // it and fills its text views.
        initHeadView();
        initData();
        initView();
        return fragmentView;

    }

    @Override
    public void initData() {
        initPageData(mCurrentPosition);
    }

    @Override
    public void initView() {
        initRefreshLayout();
    }

    private void initHeadView() {
        // Inflated with no parent. It is reused for every adapter built on refresh.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.head_wallet_detail, null);
        tvHeadTitle = (TextView) headView.findViewById(R.id.tv_head_title);
        tvHeadNumValue = (TextView) headView.findViewById(R.id.tv_head_num_value);
    }

    private void initRefreshLayout() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Clears the rows and redraws at once, so old entries disappear during the reload.
                // The adapter stays null until the first page has loaded once.
                originList.clear();
                if (walleteDConsumedapter != null) {
                    walleteDConsumedapter.notifyDataSetChanged();
                }
                mCurrentPosition = 1;
                initPageData(mCurrentPosition);
            }

            @Override
            public void onLoadMore() {
                // Steps by PAGESIZE, so requests go 1, 101, 201.
                mCurrentPosition += PAGESIZE;
                initPageData(mCurrentPosition);
            }
        });
    }

    /**
     * The parameter hides the field, and the callbacks read this captured value. Each response is
     * therefore handled by the position it was requested with.
     */
    private void initPageData(int mCurrentPosition) {

        OkHttpUtils
                .get()
                .url("http://wallet.example/app/api/getAllOrder")
                .addParams("userId", userId)
                .addParams("currentPage", "" + mCurrentPosition)
                .addParams("pageSize", "" + PAGESIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more moves the field back by PAGESIZE, for example from
                        // 201 to 101, so the same page is asked for again. A failed first page
                        // does not change it.
                        if (mCurrentPosition != 1) {
                            WalletDetailDConsumeCountFragment.this.mCurrentPosition -= PAGESIZE;
                        }
                        // Only the refresh layout is used below, so it is the only view checked
                        // after unbind.
                        if (easyrefreshlayout == null) {
                            return;
                        }
                        // Stops the spinner that belongs to the failed request: refresh for
                        // position 1, load-more otherwise.
                        if (mCurrentPosition == 1) {
                            easyrefreshlayout.refreshComplete();
                        } else {
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse", response);
                        // After onDestroyView the bound views are null, so a late response is
                        // ignored.
                        if (recyclerview == null || easyrefreshlayout == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        WalletDConsumeCountModel walletDConsumeCountModel = gson.fromJson(response, WalletDConsumeCountModel.class);
                        // Position 1 builds a new adapter and a vertical layout manager,
                        // reattaches the header, shows the total count and then ends the refresh.
                        if (mCurrentPosition == 1) {
                            originList.clear();
                            // A missing or empty list leaves the cleared originList in place, so
                            // only the header is displayed.
                            if (walletDConsumeCountModel.getInfo().getList() != null && walletDConsumeCountModel.getInfo().getList().size() != 0) {
                                originList = walletDConsumeCountModel.getInfo().getList();
                            }
                            walleteDConsumedapter = new WalleteDConsumedapter(mActivity, R.layout.individual_wallet_detail_bottom, originList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
                            recyclerview.setLayoutManager(linearLayoutManager);
                            recyclerview.setAdapter(walleteDConsumedapter);
                            // After an earlier first-page load, headView may still sit in the
                            // previous adapter's views. Android lets a view have only one parent,
                            // so it is detached before the new adapter adds it.
                            if (headView.getParent() != null) {
                                ((ViewGroup) headView.getParent()).removeView(headView);
                            }
                            walleteDConsumedapter.addHeaderView(headView);
                            tvHeadTitle.setText("消费笔数");
                            tvHeadNumValue.setText("" + walletDConsumeCountModel.getInfo().getTotal());
                            easyrefreshlayout.refreshComplete();
                        } else {
                            // Later pages append to the list the current adapter was built on and
                            // then redraw. loadMoreComplete runs even when the page is empty.
                            if (walletDConsumeCountModel.getInfo().getList() != null && walletDConsumeCountModel.getInfo().getList().size() != 0) {
                                addList = walletDConsumeCountModel.getInfo().getList();
                                originList.addAll(addList);
                                walleteDConsumedapter.notifyDataSetChanged();
                            }
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * 外部实例化用的静态工厂方法
     */
    public static WalletDetailDConsumeCountFragment newInstance() {
        // Sets an empty argument Bundle. No argument is read back here.
        WalletDetailDConsumeCountFragment fm = new WalletDetailDConsumeCountFragment();
        Bundle bundle = new Bundle();
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the pending callbacks test before touching the screen.
        ButterKnife.unbind(this);
    }
}
