/*
 * Shows the current user's list of red packets, fetched from the server, and opens a detail screen
 * when a row is tapped. onCreateView binds the views, reads the user id from shared preferences,
 * starts the asynchronous request and sets up the refresh layout. The list is only built later,
 * inside the response callback. The pull-to-refresh and load-more gestures are ended at once
 * without fetching anything, so the list keeps the first reply's data. Views are unbound in
 * onDestroyView, which is why the callback checks for a null list before touching it.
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

public class RedPacketSendedFragment extends BaseFragment {
    private View fragmentView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    private LinearLayoutManager linearLayoutManager;
    private RedPackReceivedAdapter redPackReceivedAdapter;
    private String userId;
    private ArrayList<Object> originList = new ArrayList<>();

    @Override
    public void initData() {
        initPageData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_redpacket_received, null);
        ButterKnife.bind(this, fragmentView);
        // userId has to be read before initData, because the request built there sends it as a
        // query parameter; if no id is stored, a fixed default is sent instead.
        userId = SP.getString(mActivity,"userId","374043");
        // This only starts the request. The adapter is attached later in onResponse, so the list
        // stays empty until the reply arrives.
        initData();
        initView();
        return fragmentView;
    }

    private void initPageData() {
        OkHttpUtils
                .get()
                .url("http://www.app-service.example/app/api/redPacket/sent")
                .addParams("userId",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network or transport failure only shows a short toast; no list is
                        // built and no retry follows.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        final RedPacketReceivedModel apiData = gson.fromJson(s, RedPacketReceivedModel.class);
                        // A status of 1 means success. Any other status shows the server's message
                        // and leaves the list untouched.
                        if (apiData.getStatus() == 1) {
                            final List<RedPacketReceivedModel.InfoBean> redPacketReceivedList = apiData.getInfo();
                            initRecyclerView(redPacketReceivedList);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        initRefreshLayout();
    }

    private void initRecyclerView(final List<RedPacketReceivedModel.InfoBean> redPacketReceivedList) {
        // The reply can arrive after onDestroyView has unbound the views, leaving this field null;
        // returning here keeps the callback off a destroyed view.
        if (recyclerview == null) {
            return;
        }
        // Each call creates a new adapter and layout manager, replacing any earlier ones rather
        // than adding to them.
        redPackReceivedAdapter = new RedPackReceivedAdapter(mActivity, R.layout.individual_redpacket_received, redPacketReceivedList);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(redPackReceivedAdapter);
        redPackReceivedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                L.i(position+"");
                Intent intent = new Intent(mActivity, RedPacketDetailActivity.class);
                // The click position indexes the same list given to the adapter, so the id sent as
                // a string extra belongs to the tapped row; for example, position 2 sends the id
                // of the third entry.
                intent.putExtra("redPacketId", redPacketReceivedList.get(position).getId() + "");
                mActivity.startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        // Both handlers end their gesture at once so the spinner does not stay visible; no data is
        // reloaded by either.
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                easyrefreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                easyrefreshlayout.loadMoreComplete();
            }
        });
    }

    /**
     * The arguments bundle is left empty, because this fragment reads its user id from
     * preferences, not from arguments.
     */
    public static RedPacketSendedFragment newInstance() {

        RedPacketSendedFragment fragment = new RedPacketSendedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and the response callback depends on that to detect a
        // destroyed view.
        ButterKnife.unbind(this);
    }
}
