/*
 * Shows one channel's news as a RecyclerView inside a pull-to-refresh and load-more layout,
 * fetched page by page from a JSON endpoint keyed by the tid argument. Refresh and load-more both
 * call initPageData. Its callback parses the reply with Gson, swaps adverts into fixed slots, sets
 * row types with decideListItemType, and then either rebuilds the adapter for page 1 or appends
 * rows for later pages. The event handlers and the callbacks share mCurrentPage and compare it
 * with the page each request asked for. Views are bound in onCreateView and unbound in
 * onDestroyView, so the callbacks check for null views first.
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

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.NewsAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.NewsOutListModel;
import com.brarivo.gobackdoor.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChannelFragment extends BaseFragment {

    /**
     * Channel id read from the "tid" argument, which newInstance stores, and sent as the tid query
     * parameter.
     */
    private String tid = "";
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    private NewsAdapter newsAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rows that back the adapter. A page-1 reply replaces this list, and later pages are appended
     * to it with addAll. decideListItemType compares its argument with this field by reference.
     */
    private List<NewsOutListModel.InfoBean.CategoryNewsListBean> originList = new ArrayList<>();
    /**
     * Rows of the most recent later page, after advert substitution and typing, before they are
     * appended.
     */
    private List<NewsOutListModel.InfoBean.CategoryNewsListBean> addList = new ArrayList<>();
    /**
     * Adverts from the last page-1 reply, matched to slots 3, 6, 9 and so on by index.
     */
    private List<NewsOutListModel.InfoBean.AdvertListBean> advertList = new ArrayList<>();
    private List<NewsOutListModel.InfoBean.AdvertListBean> advertMoreList = new ArrayList<>();
    /**
     * Page number sent as currentPage; 1 means first page, which the response handler treats as a
     * full reload.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize, so every request asks for up to 20 news items.
     */
    private static final int PAGESIZE = 20;
    private View fragmentView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's root parameters are not applied from any container.
        fragmentView = inflater.inflate(R.layout.fragment_channel, null);
        ButterKnife.bind(this, fragmentView);
        // getArguments returns null when the fragment was built without newInstance, and this line
        // then throws.
        tid = getArguments().getString("tid");
        recyclerview.setNestedScrollingEnabled(false);
        // The first-page request goes out before initView registers the listeners. Its reply
        // arrives later through the callback, which needs only the bound views.
        initData();
        initView();
        return fragmentView;
    }

    @Override
    public void initData() {
        initPageData(tid, mCurrentPage);
    }

    @Override
    public void initView() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, 2);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Empties the visible list at once so old rows are gone while page 1 reloads. The
                // page-1 reply then installs a new list and a new adapter.
                originList.clear();
                if (newsAdapter != null) {
                    newsAdapter.notifyDataSetChanged();
                }
                // Resetting to 1 makes the reply take the full-reload branch.
                mCurrentPage = 1;
                initPageData(tid, mCurrentPage);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent; onError steps it back if
                // that page fails.
                mCurrentPage++;
                initPageData(tid, mCurrentPage);
            }
        });
    }

    /**
     * Requests one page and handles the reply. The final parameter is the page this request asked
     * for, so the callback still knows it after mCurrentPage moves on. For example, a load-more
     * from page 2 sends currentPage=3 and pageSize=20.
     */
    private void initPageData(String tid, final int mCurrentPosition) {
        OkHttpUtils
                .get()
                .url("http://news-api.example/api/query_news_5advert_list")
                .addParams("tid", tid)
                .addParams("currentPage", mCurrentPosition + "")
                .addParams("pageSize", PAGESIZE + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request is logged, the indicator is finished and a failed
                        // load-more page is requested again next time.
                        L.i("onError", "网络繁忙，请重试");
                        // After onDestroyView these fields are null, so a reply that arrives late
                        // is dropped.
                        if (recyclerview == null || easyrefreshlayout == null) {
                            return;
                        }
                        if (mCurrentPosition == 1) {
                            easyrefreshlayout.refreshComplete();
                        } else {
                            // Steps back only if no later event has changed the field. If page 3
                            // fails while the field is 3, it becomes 2 and the next load-more asks
                            // for 3 again. If a refresh has reset it to 1, it stays 1.
                            if (mCurrentPage == mCurrentPosition) {
                                mCurrentPage--;
                            }
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        L.i("onResponse", s);
                        if (recyclerview == null || easyrefreshlayout == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // A body that is not valid JSON makes fromJson throw here.
                        NewsOutListModel newsOutListModel = gson.fromJson(s, NewsOutListModel.class);
                        if (mCurrentPosition == 1) {
                            // Page 1 uses the advert and news lists exactly as the reply gives
                            // them, with no null substitution.
                            advertList = newsOutListModel.getInfo().getAdvertList();
                            originList = newsOutListModel.getInfo().getCategoryNewsList();
                            for (int j = 0; j < originList.size(); j++) {
                                // Only indices 3, 6, 9 and so on can hold an advert; index 0 never
                                // does.
                                boolean isShouldBeAdPosition = j != 0 && j % 3 == 0;
                                if (isShouldBeAdPosition) {
                                    // A bean is created for every candidate slot but is stored
                                    // only when an advert matches it.
                                    NewsOutListModel.InfoBean.CategoryNewsListBean listOutBean = new NewsOutListModel.InfoBean.CategoryNewsListBean();
                                    for (int y = 0; y < advertList.size(); y++) {
                                        // Advert y belongs to slot 3y+3. With 2 adverts and 20
                                        // items, slots 3 and 6 become adverts while 9, 12, 15 and
                                        // 18 stay news. At most one y matches a given j.
                                        boolean yjRelation = (j == y * 3 + 3);
                                        if (yjRelation) {
                                            NewsOutListModel.InfoBean.AdvertListBean adBean = advertList.get(y);
                                            listOutBean.setImgsrc0(adBean.getCover());
                                            // adInt 1 is what makes decideListItemType give this
                                            // row type 3.
                                            listOutBean.setAdInt(1);
                                            listOutBean.setContentType(adBean.getContentType());
                                            // Appending "" turns a null title into the text
                                            // "null".
                                            listOutBean.setTitle(adBean.getTitle() + "");
                                            listOutBean.setAdvertId(adBean.getAdvertId());
                                            listOutBean.setUserId(adBean.getUserId());
                                            // The fields copied depend on contentType: 1 copies
                                            // text and createTime, 2 copies createTime, and 3 or 4
                                            // copy the content URL. Other values copy only the
                                            // common fields set above.
                                            if (adBean.getContentType() == 1) {
                                                //图文消息
                                                listOutBean.setContentText(adBean.getContentText() + "");
                                                listOutBean.setCreateTime(adBean.getCreateTime());
                                            } else if (adBean.getContentType() == 2) {
                                                listOutBean.setAdvertId(adBean.getAdvertId());
                                                listOutBean.setCreateTime(adBean.getCreateTime());
                                            } else if (adBean.getContentType() == 3 || adBean.getContentType() == 4) {
                                                //链接
                                                listOutBean.setContentUrl(adBean.getContentUrl() + "");
                                            }
                                            // The news item at j is overwritten, not shifted, so
                                            // the list keeps its size and that item is not shown.
                                            originList.set(j, listOutBean);
                                        }
                                    }
                                }
                            }
                            originList = decideListItemType(originList);
                            // Each page-1 reply gets a fresh adapter and layout manager, so a
                            // refresh replaces the previous ones entirely.
                            newsAdapter = new NewsAdapter(mActivity, originList);
                            linearLayoutManager = new LinearLayoutManager(mActivity);
                            recyclerview.setLayoutManager(linearLayoutManager);
                            recyclerview.setAdapter(newsAdapter);
                            easyrefreshlayout.refreshComplete();
                            L.i("originList.size();", originList.size() + "");
                        } else {
                            // A missing advert list becomes empty, so the inner loop then
                            // substitutes nothing.
                            advertMoreList = newsOutListModel.getInfo().getAdvertList();
                            if (advertMoreList == null) {
                                advertMoreList = new ArrayList<>();
                            }
                            addList = newsOutListModel.getInfo().getCategoryNewsList();
                            // When a later page returns no news items, only the loading indicator
                            // is closed.
                            if (addList == null || addList.size() == 0) {
                                // mCurrentPage is not stepped back in this case, so the next
                                // load-more asks for the page after this one.
                                easyrefreshlayout.loadMoreComplete();
                            } else {
                                // Slot indices here count within the page. With 20 rows already
                                // shown, slot 3 of page 2 becomes overall row 23.
                                for (int j = 0; j < addList.size(); j++) {
                                    boolean isShouldBeAdPosition = j != 0 && j % 3 == 0;
                                    if (isShouldBeAdPosition) {
                                        NewsOutListModel.InfoBean.CategoryNewsListBean listOutBean = new NewsOutListModel.InfoBean.CategoryNewsListBean();
                                        for (int y = 0; y < advertMoreList.size(); y++) {
                                            boolean yjRelation = (j == y * 3 + 3);
                                            if (yjRelation) {
                                                NewsOutListModel.InfoBean.AdvertListBean adBean = advertMoreList.get(y);
                                                listOutBean.setImgsrc0(adBean.getCover());
                                                listOutBean.setAdInt(1);
                                                listOutBean.setContentType(adBean.getContentType());
                                                listOutBean.setTitle(adBean.getTitle() + "");
                                                listOutBean.setAdvertId(adBean.getAdvertId());
                                                listOutBean.setUserId(adBean.getUserId());
                                                if (adBean.getContentType() == 1) {
                                                    //图文消息
                                                    listOutBean.setContentText(adBean.getContentText() + "");
                                                    listOutBean.setCreateTime(adBean.getCreateTime());
                                                } else if (adBean.getContentType() == 2) {
                                                    listOutBean.setAdvertId(adBean.getAdvertId());
                                                    listOutBean.setCreateTime(adBean.getCreateTime());
                                                } else if (adBean.getContentType() == 3 || adBean.getContentType() == 4) {
                                                    //链接
                                                    listOutBean.setContentUrl(adBean.getContentUrl() + "");
                                                }
                                                addList.set(j, listOutBean);
                                            }
                                        }
                                    }
                                }
                                // addList is not the originList field, so its first row is typed
                                // by its own content rather than forced to 1.
                                addList = decideListItemType(addList);
                                originList.addAll(addList);
                                // Assumes a page-1 reply has already created newsAdapter. The
                                // whole list is redrawn, not only the appended range.
                                newsAdapter.notifyDataSetChanged();
                                easyrefreshlayout.loadMoreComplete();
                                L.i("originList.size();", originList.size() + "");
                            }
                        }
                        L.i("originList.size();", originList.size() + "");
                    }
                });
    }

    /**
     * Sets each row's layout type: 1 for the first row of page 1 and for items without imgsrc1, 3
     * for adverts, and 2 for items with imgsrc1. The first page is recognised by the list being the
     * field originList itself, not by the field mCurrentPage.
     */
    private List<NewsOutListModel.InfoBean.CategoryNewsListBean> decideListItemType(List<NewsOutListModel.InfoBean.CategoryNewsListBean> originList) {
        for (int k = 0; k < originList.size(); k++) {
            NewsOutListModel.InfoBean.CategoryNewsListBean listBean = originList.get(k);
            // Reference equality holds only when the page-1 branch passes the field itself.
            if (k == 0 && originList == this.originList) {
                listBean.setItemType(1);
            } else if (listBean.getAdInt() == 1) {
                listBean.setItemType(3);
            } else if (listBean.getImgsrc1() == null) {
                listBean.setItemType(1);
            } else {
                listBean.setItemType(2);
            }
        }
        // The same list is returned after being changed in place.
        return originList;
    }

    /**
     * Stores tid under "tid", the key onCreateView reads back.
     */
    public static ChannelFragment newInstance(String tid) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which stops replies that arrive after this from
        // touching them.
        ButterKnife.unbind(this);
    }
}
