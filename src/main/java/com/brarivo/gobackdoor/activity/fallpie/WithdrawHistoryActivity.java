/*
 * Lists the user's past withdrawals. onCreate binds the views, reads the user id and requests the
 * history with a GET. On a successful response with a non-empty result list, the records are
 * appended to the activity's list. A new adapter is built over that list and handed to
 * initRecyclerView. Network errors and non-1 statuses only show a toast; the back row finishes the
 * activity.
 */
package com.brarivo.gobackdoor.activity.fallpie;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.WithdrawHistoryAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.WithDrawHistoryModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WithdrawHistoryActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private String userId;
    private WithdrawHistoryAdapter withdrawHistoryAdapter;
    /**
     * Backs the adapter. The adapter is given this list itself, so items added here appear in it.
     */
    private ArrayList<WithDrawHistoryModel.InfoBean.ResultsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fallpie_withdraw_history);
        ButterKnife.bind(this);

        // Falls back to the same fixed id as the withdrawal screen.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    private void initPageData(){

        // The user id goes as a query parameter, because this request is a GET.
        OkHttpUtils.get().url("https://www.withdraw-service.example/app/api/withdraw_cash")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        WithDrawHistoryModel apiData = gson.fromJson(response, WithDrawHistoryModel.class);

                        if(apiData.getStatus() == 1){
                            List<WithDrawHistoryModel.InfoBean.ResultsBean> resultsBeanList = apiData.getInfo().getResults();
                            // A null or empty result list leaves the view without an adapter and
                            // shows no message, so the user sees a blank list.
                            if(resultsBeanList != null && resultsBeanList.size() != 0){
                                // The items are appended, not replaced, so calling initPageData
                                // twice would show each record twice.
                                list.addAll(resultsBeanList);
                                withdrawHistoryAdapter = new WithdrawHistoryAdapter(WithdrawHistoryActivity.this, R.layout.individual_withdraw_history, list);
                                initRecyclerView(recyclerview, withdrawHistoryAdapter);
                            }
                        }
                        else{
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        tvTitle.setText("提现记录");
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }
}
