/*
 * Lists the orders of the current partner's members. onCreate binds the views, reads userId from
 * SP and calls initData, which POSTs userId. The callback parses a MemberOrdersModel. When status
 * is 1 and results is non-empty, the rows are appended to originList and the recycler view gets a
 * new adapter over that list. Empty results or any other status show a toast and leave the list
 * without an adapter. Tapping the back row closes the screen.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.MemberOrdersAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.MemberOrdersModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MemberOrdersActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the rows from the latest response; it is replaced, not merged, each time a reply
     * arrives.
     */
    private List<MemberOrdersModel.InfoBean.ResultsBean> results = new ArrayList<>();
    /**
     * The list handed to the adapter; rows are appended to it rather than replacing it.
     */
    private List<MemberOrdersModel.InfoBean.ResultsBean> originList = new ArrayList<>();
    private String userId;
    private MemberOrdersAdapter memberOrdersAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_member_orders);
        ButterKnife.bind(this);
        userId = SP.getString(this, "userId", "374043");
        // initData only starts the request; the reply arrives later through the callback, after
        // initView has set the title.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        tvTitle.setText("会员订单");
    }

    private void initPageData() {
        OkHttpUtils.post()
                .url("http://www.shop.example/app/api/getPartnerOrder")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Shows the exception's text as the toast.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MemberOrdersModel apiData = gson.fromJson(response, MemberOrdersModel.class);
                        if(apiData.getStatus() == 1) {
                            results = apiData.getInfo().getResults();
                            // Both a null list and an empty list count as no orders; for example,
                            // a reply with status 1 and an empty results array shows the toast and
                            // sets no adapter.
                            if (results == null || results.size() == 0) {
                                T.showShort("暂无会员订单!");
                            } else {
                                originList.addAll(results);
                                initThisRecyclerView(originList);
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * The parameter hides the field of the same name; the caller passes originList. Each row uses
     * the individual_member_order layout, and LinearLayoutManager stacks the rows vertically by
     * default.
     */
    private void initThisRecyclerView(List<MemberOrdersModel.InfoBean.ResultsBean> results) {
        memberOrdersAdapter = new MemberOrdersAdapter(this, R.layout.individual_member_order, results);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(memberOrdersAdapter);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
