/*
 * Shows a channel's headlines in the same refresh and load-more layout as ChannelFragment, fetched
 * from a URL with tid, start offset and page size in its path, and with no adverts merged in.
 * Before Gson maps the body onto a model read through getTList, every occurrence of tid in it is
 * replaced with "TList". Offset 0 means a full reload with a new adapter, and any other offset
 * appends rows. After each reply the item click listener is attached again so that a tap opens
 * NewsDetailActivity with the row's docid.
 */
package com.brarivo.gobackdoor.fragment.childfragment;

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
import com.brarivo.gobackdoor.activity.news.NewsDetailActivity;
import com.brarivo.gobackdoor.adapter.NewsOldAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.global.OkHttpConstant;
import com.brarivo.gobackdoor.model.NewsTabIndividualModel;
import com.brarivo.gobackdoor.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChannelOldFragment extends BaseFragment {

    private String tid = "";
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    private NewsOldAdapter newsOldAdapter;
    private List<NewsTabIndividualModel.TListBean> originList = new ArrayList<>();
    private List<NewsTabIndividualModel.TListBean> addList = new ArrayList<>();
    /**
     * Offset of the first item to request. It moves in steps of PAGESIZE: 0, 10, 20 and so on.
     */
    private int mCurrentPosition = 0;
    private static final int PAGESIZE = 10;
    private View fragmentView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_channel, null);
        ButterKnife.bind(this, fragmentView);
        tid = getArguments().getString("tid");
        initData();
        initView();
        return fragmentView;
    }

    @Override
    public void initData() {
        initPageData(tid, mCurrentPosition);
    }

    @Override
    public void initView() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, 2);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                originList.clear();
                if (newsOldAdapter != null) {
                    newsOldAdapter.notifyDataSetChanged();
                }
                // Offset 0 sends the reply down the full-reload branch.
                mCurrentPosition = 0;
                initPageData(tid, mCurrentPosition);
            }

            @Override
            public void onLoadMore() {
                mCurrentPosition = mCurrentPosition + PAGESIZE;
                initPageData(tid, mCurrentPosition);
            }
        });
    }

    private void initPageData(final String tid, final int mCurrentPosition) {
        // For example, offset 20 gives a path ending in "/" + tid + "/20-10.html".
        String url = "http://c.3g.163.com/nc/article/headline/" + tid + "/" + mCurrentPosition + "-" + PAGESIZE + ".html";
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("User-Agent", OkHttpConstant.User_Agent)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        L.i("onError", "网络繁忙，请重试");
                        // Rolls the offset back only for load-more, and only while no later event
                        // has moved it. This runs before the view check, so it still applies after
                        // the views are gone.
                        if (mCurrentPosition != 0 && ChannelOldFragment.this.mCurrentPosition == mCurrentPosition) {
                            ChannelOldFragment.this.mCurrentPosition = mCurrentPosition - PAGESIZE;
                        }
                        if (easyrefreshlayout == null) {
                            return;
                        }
                        if (mCurrentPosition == 0) {
                            easyrefreshlayout.refreshComplete();
                        } else {
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        L.i("onResponse", s);
                        if (recyclerview == null || easyrefreshlayout == null) {
                            return;
                        }
                        // Replaces every occurrence of tid in the body, article text included, not
                        // only a key.
                        String result = s.replace(tid + "", "TList");
                        Gson gson = new Gson();
                        NewsTabIndividualModel newsTabIndividualModel = gson.fromJson(result, NewsTabIndividualModel.class);
                        if (mCurrentPosition == 0) {
                            originList = newsTabIndividualModel.getTList();
                            originList = decideListItemType(originList);
                            newsOldAdapter = new NewsOldAdapter(mActivity, originList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                            recyclerview.setLayoutManager(linearLayoutManager);
                            recyclerview.setAdapter(newsOldAdapter);
                            easyrefreshlayout.refreshComplete();
                        } else {
                            addList = newsTabIndividualModel.getTList();
                            addList = decideListItemType(addList);
                            originList.addAll(addList);
                            // Assumes a reply at offset 0 has already created newsOldAdapter.
                            newsOldAdapter.notifyDataSetChanged();
                            easyrefreshlayout.loadMoreComplete();
                        }
                        //设置点击事件一定要在设置adapter之后
                        initItemClickListener();
                        L.i("originList.size();", originList.size() + "");
                    }
                });
    }

    /**
     * Gives type 0 to the first row of whatever list it receives, so each later page's first row
     * also gets type 0. Other rows get 1 with no extra images and 2 with extra images.
     */
    private List<NewsTabIndividualModel.TListBean> decideListItemType(List<NewsTabIndividualModel.TListBean> originList) {
        for (int k = 0; k < originList.size(); k++) {
            NewsTabIndividualModel.TListBean tListBean = originList.get(k);
            if (k == 0) {
                tListBean.setItemType(0);
            } else if (tListBean.getImgextra() == null || tListBean.getImgextra().size() == 0) {
                tListBean.setItemType(1);
            } else {
                tListBean.setItemType(2);
            }
        }
        return originList;
    }

    /**
     * quickadapter 中Item 点击事件
     */
    private void initItemClickListener() {
        // The listener looks up originList when a row is tapped, so the position indexes the list
        // as it stands at that moment.
        newsOldAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String docid = originList.get(position).getDocid();
                Intent intent = new Intent();
                // NewsDetailActivity receives the tapped row's id under the "docid" extra.
                intent.putExtra("docid", docid);
                toNextActivityWithIntent(NewsDetailActivity.class, intent);
            }
        });
    }

    public static ChannelOldFragment newInstance(String tid) {
        ChannelOldFragment fragment = new ChannelOldFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields that onResponse and onError check.
        ButterKnife.unbind(this);
    }
}
