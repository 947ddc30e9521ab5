/*
 * Shows a paged list of videos fetched from a remote API, with pull-to-refresh reloading page 1
 * and load-more fetching the next page. A page-1 response replaces the list and installs a new
 * adapter using the news_video row layout. Later pages are appended to the same list and the
 * adapter is notified. The page counter is advanced before a load-more request and restored on
 * failure, and all video players are released when the fragment is destroyed.
 */
package com.brarivo.gobackdoor.fragment.childfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.NewsVideoListAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.VideoListModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoListFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    private View fragmentView;
    private NewsVideoListAdapter newsVideoAdapter;
    /**
     * The adapter renders this list. Page 1 replaces the reference with the response's list, and
     * later pages append into it, so both must stay the same object the adapter holds.
     */
    private List<VideoListModel.InfoBean.ListBean> originList = new ArrayList<>();
    private List<VideoListModel.InfoBean.ListBean> addList = new ArrayList<>();
    //做上拉加载的页码
    private int mCurrentPage=1;
    private int PAGESIZE = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_channel, null);
        ButterKnife.bind(this, fragmentView);
        // Views must be bound before these calls, because initView and the response callback both
        // use them.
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
                // The adapter is null until a page-1 response succeeds, so notifying is
                // conditional. Clearing empties the rows while page 1 reloads.
                originList.clear();
                if (newsVideoAdapter != null) {
                    newsVideoAdapter.notifyDataSetChanged();
                }
                mCurrentPage = 1;
                initVideoPageData(mCurrentPage);
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request, and onError restores it if the
                // request fails.
                mCurrentPage = mCurrentPage + 1;
                initVideoPageData(mCurrentPage);
            }
        });
    }

    /**
     * The parameter shadows the field, so the callbacks see the requested page, and the field
     * itself is reached through VideoListFragment.this.
     */
    private void initVideoPageData(final int mCurrentPage) {
        OkHttpUtils.get()
                .url("http://www.service.example/app/api/category_news/query_video")
                .addParams("currentPage", mCurrentPage+"")
                .addParams("pageSize", PAGESIZE+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                        // A failed page 1 leaves the counter at 1 and only finishes the refresh
                        // indicator.
                        if (mCurrentPage == 1) {
                            if (easyrefreshlayout != null) {
                                easyrefreshlayout.refreshComplete();
                            }
                        } else {
                            // The counter is stepped back only if it still equals the failed page,
                            // so a refresh that has since reset it to 1 is not undone. For
                            // example, load-more for page 3 fails while the counter is 3, so it
                            // becomes 2.
                            if (VideoListFragment.this.mCurrentPage == mCurrentPage) {
                                VideoListFragment.this.mCurrentPage--;
                            }
                            if (easyrefreshlayout != null) {
                                easyrefreshlayout.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Null fields mean the view was destroyed before the response arrived, so
                        // the result is ignored.
                        if (recyclerview == null || easyrefreshlayout == null) {
                            return;
                        }
                        Gson gson=new Gson();
                        VideoListModel apiData = gson.fromJson(response, VideoListModel.class);
                        if(apiData.getStatus()==1){
                            L.i("onResponse",response);
                            if (mCurrentPage == 1) {
                                originList = apiData.getInfo().getList();
                                // A new adapter over the new list makes refresh replace the old
                                // rows entirely.
                                newsVideoAdapter=new NewsVideoListAdapter(mActivity,R.layout.news_video, originList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                recyclerview.setLayoutManager(linearLayoutManager);
                                recyclerview.setAdapter(newsVideoAdapter);
                                easyrefreshlayout.refreshComplete();
                            } else {
                                addList = apiData.getInfo().getList();
                                // Appending into the list the adapter already holds lets
                                // notifyDataSetChanged show the new rows.
                                originList.addAll(addList);
                                newsVideoAdapter.notifyDataSetChanged();
                                easyrefreshlayout.loadMoreComplete();
                            }
                            L.i("originList.size();",originList.size()+"");
                        }else{
                            //加载失败的处理
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    public static VideoListFragment newInstance() {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every JZVideoPlayer instance when the fragment is destroyed, so playback does
        // not outlive it.
        JZVideoPlayer.releaseAllVideos();
    }
}
