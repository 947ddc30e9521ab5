/*
 * Shows a wallet screen: it reads a user id, requests a deposit summary and an income list over
 * HTTP, and fills the bound views and a RecyclerView from the JSON replies. onCreateView binds the
 * views, then calls initData, which starts both requests, and initView, which sets the title and
 * the pull-to-refresh head. The requests are asynchronous, so the figures appear only when their
 * replies arrive. The fields balance and minWithdraw are shared by the summary callback, which
 * stores balance and unlocks the withdraw row, and by the click handler, which repeats the same
 * test before opening the withdraw screen.
 */
package com.brarivo.gobackdoor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.fallpie.WalletDetailActivity;
import com.brarivo.gobackdoor.activity.fallpie.WalletWithdrawActivity;
import com.brarivo.gobackdoor.adapter.FallPieDetailAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.FallPieModel;
import com.brarivo.gobackdoor.model.WalletBAccumulateModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.brarivo.gobackdoor.view.NumberAnimTextView;
import com.brarivo.gobackdoor.view.WaveLoadingView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FallPieFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView; every manual findViewById runs against it.
     */
    private View fragmentView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_more_detail)
    LinearLayout llMoreDetail;
    @Bind(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    @Bind(R.id.tv_today_income)
    TextView tvTodayIncome;
    @Bind(R.id.tv_balance_withdraw)
    TextView tvBalanceWithdraw;
    @Bind(R.id.tv_deposit)
    NumberAnimTextView tvDeposit;
    @Bind(R.id.tv_accumulative)
    NumberAnimTextView tvAccumulative;
    @Bind(R.id.tv_balance)
    NumberAnimTextView tvBalance;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.tv_withdraw_temp)
    TextView tvWithdrawTemp;
    @Bind(R.id.ll_withdraw)
    LinearLayout llWithdraw;

    private RecyclerView recyclerview;
    private EasyRefreshLayout easyrefreshlayout;
    //我的钱包（细化到后门钱包）页面数据
    private double balance;
    /**
     * Threshold for unlocking the row and for allowing the tap: a balance of 9.99 stays locked,
     * while 10.0 unlocks it.
     */
    private double minWithdraw = 10;
    private String userId;
    //收益列表
    private List<WalletBAccumulateModel.InfoBean.ListBean> incomeList = new ArrayList<>();
    /**
     * A new adapter is built each time a non-empty income list arrives.
     */
    private FallPieDetailAdapter fallPieDetailAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_fallpie, null);
        // Binding has to come before initView, which writes tvTitle straight away.
        ButterKnife.bind(this, fragmentView);
        recyclerview = (RecyclerView) fragmentView.findViewById(R.id.recyclerview);
        easyrefreshlayout = (EasyRefreshLayout) fragmentView.findViewById(R.id.easyrefreshlayout);
        // userId must be set before initData, because both requests send it as their userId
        // parameter.
        userId = SP.getString(mActivity, "userId", "374043");
        initData();
        initView();
        return fragmentView;
    }

    @Override
    public void initData() {
        // GET the deposit summary for this user; a failed call only shows a retry message.
        OkHttpUtils
                .get()
                .url("http://www.walletapp.example/app/api/deposit")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        // A status of 1 marks success and passes info on to the views; any other
                        // status shows the server's msg instead.
                        FallPieModel apiData = gson.fromJson(s, FallPieModel.class);
                        if (apiData.getStatus() == 1) {
                            FallPieModel.InfoBean info = apiData.getInfo();
                            initElement(info);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }

                    private void initElement(FallPieModel.InfoBean info) {
                        // unbind nulls the bound fields, so a reply that arrives after the view is
                        // destroyed stops here instead of writing to views that are gone.
                        if (tvTodayIncome == null) {
                            return;
                        }
                        int annualRate = info.getAnnual_rate();
                        double total_deposit = info.getTotal_deposit();
                        // Stored in the field rather than a local, so onViewClicked can test it
                        // later.
                        balance = info.getBalance();
                        double todayIncome = info.getTodayIncome();
                        double totalIncome = info.getTotalIncome();
                        // Figures are turned into text by concatenating the double, so 12.5 shows
                        // as "12.5" and 10 shows as "10.0".
                        tvTodayIncome.setText(todayIncome + "");

                        tvDeposit.setNumberString(total_deposit + "");
                        tvAccumulative.setNumberString(totalIncome + "");
                        tvBalance.setNumberString(balance + "");
                        tvBalanceWithdraw.setText(balance + "");

                        // The int rate drives both the wave fill and the title, so a rate of 8
                        // gives progress 8 and the title "8%".
                        waveLoadingView.setProgressValue(annualRate);
                        waveLoadingView.setTopTitle(annualRate + "%");

                        // Only the unlock path exists: below the threshold nothing changes, and
                        // the row keeps whatever look it already had.
                        if (balance >= minWithdraw) {
                            llWithdraw.setBackgroundResource(R.drawable.bg_fallpie_gradient_45);
                            tvWithdraw.setText("提现");
                            tvWithdrawTemp.setVisibility(View.GONE);
                            tvWithdraw.setTextColor(Color.WHITE);
                        }
                    }
                });
        // Started right after the summary request without waiting for it, so the two replies can
        // arrive in either order.
        initIncomeListData();
    }

    @Override
    public void initView() {
        tvTitle.setText("后门钱包");
        initRefreshLayout();
    }

    /**
     * 返利收益详情列表数据显示
     */
    private void initIncomeListData() {
        // Asks for page 1 with a page size of 100, so one reply holds at most 100 entries and no
        // further page is requested here.
        OkHttpUtils
                .get()
                .url("http://www.walletapp.example/app/api/getAllIncome")
                .addParams("userId", userId)
                .addParams("currentPage", 1 + "")
                .addParams("pageSize", 100 + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        L.i("onResponse", s);
                        Gson gson = new Gson();
                        WalletBAccumulateModel walletBAccumulateModel = gson.fromJson(s, WalletBAccumulateModel.class);
                        // When the list is absent or empty, the RecyclerView gets no layout
                        // manager or adapter and shows nothing.
                        if (walletBAccumulateModel.getInfo().getList() != null && walletBAccumulateModel.getInfo().getList().size() != 0) {
                            List<WalletBAccumulateModel.InfoBean.ListBean> beanList = walletBAccumulateModel.getInfo().getList();
                            // The entries are appended to incomeList, which is the list the new
                            // adapter is given.
                            incomeList.addAll(beanList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                            fallPieDetailAdapter = new FallPieDetailAdapter(mActivity, R.layout.individual_fallpie_detail, incomeList);
                            recyclerview.setLayoutManager(linearLayoutManager);
                            recyclerview.setAdapter(fallPieDetailAdapter);
                            // Nested scrolling is switched off on the list.
                            recyclerview.setNestedScrollingEnabled(false);
                        }
                    }
                });

    }

    //----------------------------------------刷新STARTS--------------------------------------------
    /**
     * 初始化刷新样式和事件
     */
    private void initRefreshLayout() {
        initRefreshHead();
        initRefreshEvent();
    }

    private void initRefreshHead() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.refresh_headview_zayin, null);
        ImageView ivRefreshIcon = (ImageView) view.findViewById(R.id.iv_refresh);
        //加载并启动刷新头的帧动画
        ivRefreshIcon.setImageResource(R.drawable.refresh_head);
        // The cast requires refresh_head to be an animation-list drawable, otherwise it throws;
        // start() makes the frames run whenever the head is shown.
        AnimationDrawable animationDrawable1 = (AnimationDrawable) ivRefreshIcon.getDrawable();
        animationDrawable1.start();

        easyrefreshlayout.setRefreshHeadView(view);
        easyrefreshlayout.setBackgroundColor(Color.rgb(239, 59, 73));
    }

    private void initRefreshEvent() {
        // Load-more finishes at once, because the whole list was fetched as a single page.
        easyrefreshlayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                easyrefreshlayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                // A refresh only keeps the head visible for 1000 ms and then ends it; no data is
                // requested again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyrefreshlayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }
    //----------------------------------------刷新ENDS----------------------------------------------

    @OnClick({R.id.tv_deposit, R.id.tv_accumulative, R.id.tv_balance, R.id.ll_withdraw, R.id.ll_more_detail})
    public void onViewClicked(View view) {
        // Deposit and the more-detail row both open the detail screen with defaultPosition 2,
        // accumulative with 1 and balance with 0.
        switch (view.getId()) {
            case R.id.tv_deposit:
                Intent intent = new Intent(mActivity, WalletDetailActivity.class);
                intent.putExtra("defaultPosition", 2);
                mActivity.startActivity(intent);
                break;
            case R.id.tv_accumulative:
                intent = new Intent(mActivity, WalletDetailActivity.class);
                intent.putExtra("defaultPosition", 1);
                mActivity.startActivity(intent);
                break;
            case R.id.tv_balance:
                intent = new Intent(mActivity, WalletDetailActivity.class);
                intent.putExtra("defaultPosition", 0);
                mActivity.startActivity(intent);
                break;
            case R.id.ll_more_detail:
                intent = new Intent(mActivity, WalletDetailActivity.class);
                intent.putExtra("defaultPosition", 2);
                mActivity.startActivity(intent);
                break;
            case R.id.ll_withdraw:
                // The row can be tapped even while it looks locked, so the threshold is checked
                // again here; before the summary arrives balance is 0 and the message is shown.
                if (balance >= minWithdraw)
                    toNextActivity(WalletWithdrawActivity.class);
                else
                    T.showShort("当前收益小于10元，暂不可提现！");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound fields here is what the reply callback's null check relies on to stop
        // late replies.
        ButterKnife.unbind(this);
    }
}
