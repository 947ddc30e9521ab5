/*
 * Lists the red packets the stored user has received. onCreateView inflates and binds the layout,
 * reads the user id, sends the HTTP request and sets up the refresh layout. On a status of 1, a
 * new adapter is built over the returned list, and tapping a row opens RedPacketDetailActivity
 * with that packet's id. Pull-to-refresh and load-more only end their own animation; neither one
 * fetches data again.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail.RedPacketDetailActivity;
import com.brarivo.gobackdoor.adapter.RedPackReceivedAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.RedPacketReceivedModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RedPacketReceivedFragment extends BaseFragment {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;

    private View fragmentView;

    private RedPackReceivedAdapter redPackReceivedAdapter;
    private LinearLayoutManager linearLayoutManager;

    private ArrayList<Object> originList = new ArrayList<>();
    private String userId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and the root is kept so ButterKnife can search it for the
        // bound ids.
        fragmentView = inflater.inflate(R.layout.fragment_redpacket_received, null);
        ButterKnife.bind(this, fragmentView);

        // Must run before initData, because the request sends userId as its only parameter.
        userId = SP.getString(mActivity, "userId", "374043");

        // The request is asynchronous, so the refresh layout is set up before any list data
        // exists.
        initData();
        initView();
        return fragmentView;
    }

    @Override
    public void initData() {
        initPageData();
    }

    /**
     * 获取抢到的红包列表信息
     */
    private void initPageData() {
        OkHttpUtils
                .get()
                .url("http://api.example/app/api/redPacket/receive")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        RedPacketReceivedModel apiData = gson.fromJson(response, RedPacketReceivedModel.class);
                        // A status of 1 means success; otherwise the server message is shown as a
                        // toast and the list is left as it was.
                        if (apiData.getStatus() == 1) {     //请求数据成功
                            List<RedPacketReceivedModel.InfoBean> redPacketReceivedList = apiData.getInfo();

                            //获取数据成功，初始化列表
                            initRecyclerView(redPacketReceivedList);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }


    @Override
    public void initView() {
        //初始化刷新控件
        initRefreshLayout();
    }


    /**
     * Each successful response builds a new adapter and layout manager, replacing whatever the
     * list showed before.
     */
    private void initRecyclerView(final List<RedPacketReceivedModel.InfoBean> redPacketReceivedList) {
        // The response can arrive after onDestroyView has unbound the views; returning here keeps
        // the code from touching a null recyclerview.
        if (recyclerview == null) {
            return;
        }
        redPackReceivedAdapter = new RedPackReceivedAdapter(mActivity, R.layout.individual_redpacket_received, redPacketReceivedList);
        linearLayoutManager = new LinearLayoutManager(mActivity);

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(redPackReceivedAdapter);

        redPackReceivedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                L.i(position + "");
                Intent intent = new Intent(mActivity, RedPacketDetailActivity.class);
                // The position indexes the same list given to the adapter, so tapping the third
                // row sends the id of element 2 as a string extra.
                intent.putExtra("redPacketId", redPacketReceivedList.get(position).getId() + "");
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * 初始化刷新控件 easyrefreshlayout
     */
    private void initRefreshLayout() {
        // Both callbacks complete at once, so the spinner stops without requesting new data.
        easyrefreshlayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                easyrefreshlayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                easyrefreshlayout.refreshComplete();
            }
        });
    }

    /**
     * The bundle is empty, and no arguments are read anywhere in this fragment.
     */
    public static RedPacketReceivedFragment newInstance() {
        RedPacketReceivedFragment fragment = new RedPacketReceivedFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed. A response arriving later then
        // takes the null check in initRecyclerView.
        ButterKnife.unbind(this);
    }
}
