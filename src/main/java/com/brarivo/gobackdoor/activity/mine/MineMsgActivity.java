/*
 * Shows the message-centre list for the stored userId. onCreate binds the views, reads userId,
 * then calls initData and initView. initData starts an asynchronous GET to queryMailCetnerList, so
 * the title set by initView appears before any messages. When the reply's status is 1, the
 * returned list replaces the field and a new MineMsg3Adapter is attached to the RecyclerView with
 * a vertical LinearLayoutManager; otherwise the server's msg is passed to T.showShort.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.MineMsg3Adapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.Msg3Model;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MineMsgActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    // 布局参数
    private MineMsg3Adapter adapter;                                                 //消息适配器
    private List<Msg3Model.InfoBean.ListBean> list = new ArrayList<>(); //消息列表
    // 网络参数
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_msg);
        ButterKnife.bind(this);
        userId = SP.getString(MineMsgActivity.this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initView() {
        tvTitle.setText("消息中心");
    }

    @Override
    public void initData() {
       initPageData();
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initPageData() {
        // Requests entries with read=0 from page 0 with a page size of 100, so a single call asks
        // for at most one hundred messages.
        String url = "http://www.server.example/app/api/queryMailCetnerList";
        OkHttpUtils.get()
                .url(url)
                .addParams("userId", userId)
                .addParams("read", "0")
                .addParams("currentPage", "0")
                .addParams("pageSize", "100")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        Msg3Model apiData = gson.fromJson(s,Msg3Model.class);
                        if (apiData.getStatus()==1){
                            // The field is replaced by the server's list instead of being filled
                            // in place. The layout manager and adapter are created here, so the
                            // RecyclerView only gets them after a successful reply.
                            list = apiData.getInfo().getList();
                            adapter = new MineMsg3Adapter(MineMsgActivity.this,R.layout.individual_msg,list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(MineMsgActivity.this));
                            recyclerView.setAdapter(adapter);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }
}
