/*
 * Shows news search results for the term passed in the "q" extra. onCreate reads the term, and
 * initPageData posts it as the title to the search endpoint. A successful response fills the list
 * with one-picture news rows, and failures show a toast. The back button closes the screen.
 */
package com.brarivo.gobackdoor.activity.news;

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
import com.brarivo.gobackdoor.adapter.NewsSearchResultAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.NewsSearchResultModel;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class NewsSearchResultActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The search term, set once in onCreate and sent unchanged with the request.
     */
    private String q;
    private NewsSearchResultModel apiData;
    private List<NewsSearchResultModel.InfoBean> list;
    private NewsSearchResultAdapter newsSearchResultAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search_result);
        ButterKnife.bind(this);
        // Falls back to the fixed term when the intent carries no "q" value.
        q = getIntent().getExtras().getString("q", "女装");
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        tvTitle.setText("搜索结果");
    }

    /**
     * Requests only the first page of up to 20 matches; later pages are never loaded.
     */
    private void initPageData() {
        OkHttpUtils.post()
                .url("http://www.app.example/api/loadNewByTitle")
                .addParams("title", q)
                .addParams("currentPage", "1")
                .addParams("pageSize", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        apiData = gson.fromJson(response, NewsSearchResultModel.class);
                        // A status other than 1 shows the server's message, and the list stays
                        // without an adapter.
                        if (apiData.getStatus() == 1) {
                            list = apiData.getInfo();
                            // Every result uses the news_one_pic row layout. The adapter and
                            // layout manager are set together, so the list renders once the
                            // response arrives.
                            newsSearchResultAdapter = new NewsSearchResultAdapter(NewsSearchResultActivity.this, R.layout.news_one_pic, list);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsSearchResultActivity.this);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(newsSearchResultAdapter);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Bound to the back button only, so it takes no view and simply closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
