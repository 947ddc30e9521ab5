/*
 * Shows a paged list of material items fetched from a remote API, with pull-to-refresh and
 * load-more driven by EasyRefreshLayout. onCreateView binds the views, reads the user id through
 * SP with a default, then requests page 1. Refresh resets the page counter to 1, and load-more
 * increments it before each request. A page-1 response replaces the list and installs a fresh
 * adapter, while later pages are appended to the same list. Each item gets a display type before
 * the adapter sees it, and a failed load-more rolls the counter back.
 */
package com.brarivo.gobackdoor.fragment.childfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.NewsSucaikuListAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.SucaikuListModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SucaikuListFragment extends BaseFragment {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    private View fragmentView;
    private NewsSucaikuListAdapter newsSucaikuListAdapter;
    /**
     * This is the list the adapter renders. Page 1 swaps in the response's list object and builds
     * the adapter over it, and later pages append into that same object.
     */
    private List<SucaikuListModel.InfoBean.ListBean> originList = new ArrayList<>();
    private List<SucaikuListModel.InfoBean.ListBean> addList = new ArrayList<>();
    private String userId;
    //做上拉加载的页码
    private int mCurrentPage=1;
    /**
     * Sent as pageSize with every request, together with the current page number.
     */
    private int PAGESIZE = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_channel, null);
        ButterKnife.bind(this, fragmentView);
        //获取sp中的数据
       userId=SP.getString(mActivity,"userId","374043");
        // ButterKnife.bind must come first, because initView and the response callback both use
        // the bound fields.
        initData();
        initView();
        return fragmentView;
    }

    @Override
    public void initData() {
        initVideoPageData(mCurrentPage);
    }

    @Override
    public void initView() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, 5);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Clearing and notifying empties the visible rows at once while page 1 is fetched
                // again. The adapter stays null until the first successful page-1 response, hence
                // the check.
                originList.clear();
                if (newsSucaikuListAdapter != null) {
                    newsSucaikuListAdapter.notifyDataSetChanged();
                }
                mCurrentPage = 1;
                initVideoPageData(mCurrentPage);
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request, and onError steps it back. For
                // example, at page 3 a load-more requests 4, and if that fails the counter returns
                // to 3, so the next load-more asks for 4 again.
                mCurrentPage = mCurrentPage + 1;
                initVideoPageData(mCurrentPage);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The callbacks read the page that was
     * requested, and writes to the field go through SucaikuListFragment.this.
     */
    private void initVideoPageData(final int mCurrentPage) {
        OkHttpUtils.get()
                .url("http://www.service.example/app/api/query_audit_material_Lib")
                .addParams("userId",userId)//374043
                .addParams("currentPage", mCurrentPage+"")
                .addParams("pageSize", PAGESIZE+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                        // Page 1 is never stepped back, so the counter stays at least 1.
                        if (mCurrentPage != 1) {
                            SucaikuListFragment.this.mCurrentPage = mCurrentPage - 1;
                        }
                        // The field is null after onDestroyView unbinds, so a late error stops
                        // here without touching any view.
                        if (easyrefreshlayout == null) {
                            return;
                        }
                        // Page 1 comes from the first load or a refresh, and later pages come from
                        // load-more, so the requested page decides which indicator to finish.
                        if (mCurrentPage == 1) {
                            easyrefreshlayout.refreshComplete();
                        } else {
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Null fields mean the view was destroyed before the response arrived, so
                        // the result is dropped.
                        if (recyclerview == null || easyrefreshlayout == null) {
                            return;
                        }
                        Gson gson=new Gson();
                        SucaikuListModel apiData = gson.fromJson(response, SucaikuListModel.class);
                        // Only status 1 is handled as data. Any other status only shows the
                        // server's message.
                        if(apiData.getStatus()==1){
                            L.i("onResponse",response);
                            if (mCurrentPage == 1) {
                                // Replacing the list and creating a new adapter means refresh
                                // needs no separate removal of the old rows.
                                originList = apiData.getInfo().getList();
                                //决定数据类型
                                decideItemType(originList);
                                newsSucaikuListAdapter=new NewsSucaikuListAdapter(mActivity, originList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                recyclerview.setLayoutManager(linearLayoutManager);
                                recyclerview.setAdapter(newsSucaikuListAdapter);
                                easyrefreshlayout.refreshComplete();
                            } else {
                                addList = apiData.getInfo().getList();
                                //决定数据类型
                                decideItemType(addList);
                                // Appending into the same list object the adapter holds is what
                                // lets notifyDataSetChanged show the new rows.
                                originList.addAll(addList);
                                newsSucaikuListAdapter.notifyDataSetChanged();
                                easyrefreshlayout.loadMoreComplete();
                            }
                            L.i("originList.size();",originList.size()+"");
                        }else{
                            //加载失败的处理
                            T.showShort(apiData.getMsg());
                        }
                    }

                    // Sets each item's view type in place. Type "1" with both covers2 and covers3
                    // non-empty gives 3, type "1" otherwise gives 1, and any other type gives 2.
                    // For example, type "1" with covers3 empty gives 1.
                    private void decideItemType(List<SucaikuListModel.InfoBean.ListBean> originList) {
                        for(int i=0;i<originList.size();i++){
                            if(originList.get(i).getType().equals("1")){
                                //图片
                                if(!TextUtils.isEmpty(originList.get(i).getCovers2())&&!TextUtils.isEmpty(originList.get(i).getCovers3())){
                                    originList.get(i).setItemType(3);
                                }else{
                                    originList.get(i).setItemType(1);
                                }

                            }else {
                                //视频
                                originList.get(i).setItemType(2);
                            }
                        }
                    }
                });
    }

    /**
     * Passes an empty arguments Bundle, and nothing in this class reads it.
     */
    public static SucaikuListFragment newInstance() {
        SucaikuListFragment fragment = new SucaikuListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the network callbacks test for that to ignore late
        // results.
        ButterKnife.unbind(this);
    }
}
