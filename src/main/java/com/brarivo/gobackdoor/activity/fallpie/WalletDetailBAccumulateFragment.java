/*
 * Shows a paged list of income records under a header that holds the overall total from the
 * getAllIncome endpoint. onCreateView binds the views, builds the header, requests the first page
 * and then hooks up the refresh and load-more events. Each event calls initPageData, and its async
 * callback either rebuilds the adapter for position 1 or appends rows for later positions. The
 * event handlers and callbacks share mCurrentPosition and originList, and onDestroyView nulls the
 * bound views that the callback checks.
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
import com.brarivo.gobackdoor.adapter.WalleteBAccumulatedapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.WalletBAccumulateModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WalletDetailBAccumulateFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;

    private View fragmentView;
    private String userId;
    private View headView;
    private TextView tvHeadTitle;
    private TextView tvHeadNumValue;
    private WalleteBAccumulatedapter walleteBAccumulatedapter;
    /**
     * The row list given to the adapter. A first-page response may swap in the parsed list object,
     * and later pages append to whichever object it then holds.
     */
    private List<WalletBAccumulateModel.InfoBean.ListBean> originList = new ArrayList<>();
    private List<WalletBAccumulateModel.InfoBean.ListBean> addList = new ArrayList<>();
    /**
     * Sent as currentPage. It starts at 1 and is reset to 1 on refresh.
     */
    private int mCurrentPosition = 1;
    private int PAGESIZE = 100;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_category, null);
        // Binding has to come before initView, because initRefreshLayout calls methods on
        // easyrefreshlayout.
        ButterKnife.bind(this, fragmentView);
        userId = SP.getString(mActivity, "userId", "374043");
        // The header must exist before any response arrives, since the first-page branch attaches
        // headView and writes its two text views.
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
        // Inflated with no parent so the adapter can attach it as a header row later.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.head_wallet_detail, null);
        tvHeadTitle = (TextView) headView.findViewById(R.id.tv_head_title);
        tvHeadNumValue = (TextView) headView.findViewById(R.id.tv_head_num_value);
    }

    private void initRefreshLayout() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Closes any load-more still in progress before restarting from position 1.
                easyrefreshlayout.loadMoreComplete();
                mCurrentPosition = 1;
                initPageData(mCurrentPosition);
            }

            @Override
            public void onLoadMore() {
                // Grows by PAGESIZE, not by one: from 1 the next request sends currentPage 101,
                // then 201.
                mCurrentPosition += PAGESIZE;
                initPageData(mCurrentPosition);
            }
        });
    }

    /**
     * The parameter hides the field, and the callback reads this captured value. A response is
     * therefore treated as first or later page by the position it was requested with, even if the
     * field has changed since.
     */
    private void initPageData(int mCurrentPosition) {

        OkHttpUtils
                .get()
                .url("http://wallet.example/app/api/getAllIncome")
                .addParams("userId", userId)
                .addParams("currentPage", "" + mCurrentPosition)
                .addParams("pageSize", "" + PAGESIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse", response);
                        // After onDestroyView unbinds, these fields are null, so a late response
                        // is dropped instead of touching a destroyed view.
                        if (recyclerview == null || easyrefreshlayout == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        WalletBAccumulateModel walletBAccumulateModel = gson.fromJson(response, WalletBAccumulateModel.class);
                        // Position 1 rebuilds everything: a new adapter over originList, a new
                        // layout manager, the header and its total, and then the refresh spinner
                        // is stopped.
                        if (mCurrentPosition == 1) {
                            originList.clear();
                            // A missing or empty list leaves originList as the cleared list, so
                            // only the header shows.
                            if (walletBAccumulateModel.getInfo().getList() != null && walletBAccumulateModel.getInfo().getList().size() != 0) {
                                originList = walletBAccumulateModel.getInfo().getList();
                            }
                            walleteBAccumulatedapter = new WalleteBAccumulatedapter(mActivity, R.layout.individual_wallet_detail_bottom, originList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                            recyclerview.setLayoutManager(linearLayoutManager);
                            recyclerview.setAdapter(walleteBAccumulatedapter);
                            walleteBAccumulatedapter.addHeaderView(headView);
                            tvHeadTitle.setText("累计收益");
                            tvHeadNumValue.setText("" + walletBAccumulateModel.getInfo().getAllIncome());
                            easyrefreshlayout.refreshComplete();
                        } else {
                            // Later pages append to originList, which was given to the adapter at
                            // position 1, and then redraw. loadMoreComplete runs even when the
                            // page came back empty.
                            if (walletBAccumulateModel.getInfo().getList() != null && walletBAccumulateModel.getInfo().getList().size() != 0) {
                                addList = walletBAccumulateModel.getInfo().getList();
                                originList.addAll(addList);
                                walleteBAccumulatedapter.notifyDataSetChanged();
                            }
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * 外部实例化用的静态工厂方法
     */
    public static WalletDetailBAccumulateFragment newInstance() {
        // Gives the fragment an empty argument Bundle. The fragment reads nothing from it.
        WalletDetailBAccumulateFragment fm = new WalletDetailBAccumulateFragment();
        Bundle bundle = new Bundle();
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which pending callbacks check before returning early.
        ButterKnife.unbind(this);
    }
}
