/*
 * Requests the user's published materials once in initData. When the status is 1, it sets up a
 * two-column grid with SucaikuListAdapter; until then the list has no layout manager and shows
 * nothing. Errors and other statuses only show a message, and the back button is the screen's only
 * control.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.SucaikuListAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.SucaikuListModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的发表: every material the user has published (articles and videos) with its review state.
 */
public class MyFabiaoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        initData();
        initView();
    }

    @Override
    public void initData() {
        OkHttpUtils.get()
                .url("http://www.app-server.example/app/api/query_my_material_Lib")
                .addParams("userId", SP.getString(this, "userId", "374043"))
                .addParams("currentPage", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SucaikuListModel apiData = new Gson().fromJson(response, SucaikuListModel.class);
                        if (apiData.getStatus() == 1) {
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
                            // The two-column layout manager is set here, in the callback, rather
                            // than in initView, together with the adapter.
                            recyclerView.setLayoutManager(new GridLayoutManager(MyFabiaoActivity.this, 2));
                            // Each item uses the individual_sucai row and comes from the list in
                            // the response.
                            recyclerView.setAdapter(new SucaikuListAdapter(MyFabiaoActivity.this, R.layout.individual_sucai,
                                    apiData.getInfo().getList()));
                        } else {
                            // The server's message is shown, and the grid stays empty.
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "我的发表");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
