/*
 * Lists advertisements of one type inside a pager page. The type arrives as a fragment argument,
 * and the first page of up to 200 items is requested from the server as soon as the view is
 * created. On a successful reply, each item's numeric ad type is mapped to a row layout type. A
 * fresh adapter and layout manager are then attached to the recycler view, with an empty view for
 * when the list has no items. newInstance is how the argument is supplied, since onCreateView
 * reads it from getArguments().
 */
package com.brarivo.gobackdoor.activity.ad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.AdListNewAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.AdListNewModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AdListSpecialFragment extends BaseFragment {

    private View fragmentView;
    private RecyclerView recyclerview;
    private EasyRefreshLayout easyrefreshlayout;
    private LinearLayoutManager linearLayoutManager;
    private AdListNewAdapter adapter;
    private String adType;
    private String userId;

    private int mCurrentPosition = 0;
    private int PAGESIZE = 20;
    private List<AdListNewModel.InfoBean.ListBean> list = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_ad_list_special, null);
        ButterKnife.bind(this, fragmentView);
        userId = SP.getString(mActivity, "userId", "374043");

        recyclerview = (RecyclerView) fragmentView.findViewById(R.id.recyclerview);
        easyrefreshlayout = (EasyRefreshLayout) fragmentView.findViewById(R.id.easyrefreshlayout);
        // getArguments() is read without a check, so the fragment must be created through
        // newInstance or given an equivalent bundle.
        adType = getArguments().getString("adType");
        // The request starts here, before initView sets up the refresh layout; its reply arrives
        // later through the callback, after the recycler view has been found.
        initData();
        initView();
        return fragmentView;
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL);
        // Both refresh and load-more close their indicator straight away, so the data comes only
        // from the initial request.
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


    //获取广告列表,并按广告类型设置条目类型
    private void initPageData() {
        String url = "http://www.server.example/app/api/query_advert_list";
        OkHttpUtils.get()
                .url(url)
                .addParams("adType", adType)
                .addParams("userId", userId)
                .addParams("currentPage", "1")
                .addParams("pageSize", "200")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        AdListNewModel apiData = gson.fromJson(response, AdListNewModel.class);
                        // Any status other than 1 shows the server message and leaves the list and
                        // adapter unset.
                        if (apiData.getStatus() == 1) {
                            // The reply's list replaces the initial empty list held in the field.
                            list=apiData.getInfo().getList();
                            if(list!=null&&list.size()!=0){
                                for (AdListNewModel.InfoBean.ListBean bean : list) {

                                    // Ad types map to item types out of numeric order: 1 becomes
                                    // 0, 2 stays 2, 3 becomes 1 and 4 becomes 3; any other type
                                    // leaves the item type at whatever the bean already holds.
                                    int adTypeListItem = bean.getAdType();
                                    if (adTypeListItem == 1) {

                                        bean.setItemType(0);
                                    } else if (adTypeListItem == 2) {

                                        bean.setItemType(2);
                                    } else if (adTypeListItem == 3) {

                                        bean.setItemType(1);
                                    } else if (adTypeListItem == 4) {

                                        bean.setItemType(3);
                                    }
                                }
                            }




                            // The adapter is built only after the data arrives, so the recycler
                            // view has no adapter until the first successful reply.
                            adapter = new AdListNewAdapter(mActivity, list);
                            linearLayoutManager = new LinearLayoutManager(mActivity);
                            recyclerview.setLayoutManager(linearLayoutManager);
                            recyclerview.setAdapter(adapter);

                            // The adapter shows this layout in place of rows when the list is
                            // empty.
                            View emptyView = mActivity.getLayoutInflater().inflate(R.layout.activity_ad_new_ad_empty_list, null);
                            adapter.setEmptyView(emptyView);


                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    private void initItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//adapter 点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    /**
     * The tab index string passed by the activity becomes the adType request parameter.
     */
    public static AdListSpecialFragment newInstance(String adType) {
        AdListSpecialFragment fragment = new AdListSpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("adType", adType);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void onDestroyView() {
        // Unbinding after the view is gone releases the ButterKnife bindings tied to the discarded
        // view.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
