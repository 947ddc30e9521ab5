/*
 * Lets the user pick or type a product search and opens SearchResultActivity with the term in the
 * "q" extra. On creation, initData reads the comma-joined history from SP into recentlyList.
 * initView then builds two four-column grids: one for that history and one for four fixed hot
 * terms; tapping a chip starts the result screen with that term. The right-hand button runs
 * doQuery, which rejects empty input, prepends the term to the stored history and starts the
 * search. recentlyList is filled only at creation, so a new search appears the next time this
 * screen is created.
 */
package com.brarivo.gobackdoor.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.SearchPreAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;

import java.util.ArrayList;
import java.util.List;

public class SearchPreActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.recyclerview_recently)
    RecyclerView recyclerviewRecently;
    @Bind(R.id.recyclerview_hot)
    RecyclerView recyclerviewHot;
    @Bind(R.id.et_query)
    EditText etQuery;
    private List<String> recentlyList = new ArrayList<>();//最近搜索
    private List<String> hotList = new ArrayList<>();//热搜
    private String searchHistoryBySP;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searce_pre);
        ButterKnife.bind(this);
        // initData must run first, because initView builds the recent-search adapter over
        // recentlyList and that list is not refilled later.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initHistoryDataBySP();
    }

    @Override
    public void initView() {
        initRecentlyRecyclerView();
        initHotRecyclerView();
    }

    /**
     * 从SP中取到搜索历史记录
     */
    private void initHistoryDataBySP() {
        // Entries come out newest first because SaveSearchHistory prepends, so "b,a" gives the
        // chips b then a. A stored term that itself held a comma comes back as several chips.
        searchHistoryBySP = SP.getString(this, "searchHistory", "");
        if (TextUtils.isEmpty(searchHistoryBySP)) {
            return;
        }
        // split on a string without a comma would also return it as one element, so both branches
        // give the same list; the check only skips the split call.
        if (!searchHistoryBySP.contains(",")) {
            recentlyList.add(searchHistoryBySP);
        } else {
            String[] split = searchHistoryBySP.split(",");
            for (String queryItem : split) {
                recentlyList.add(queryItem);
            }
        }
    }

    /**
     * 初始化recentlyRecyclerView;
     */
    private void initRecentlyRecyclerView() {
        SearchPreAdapter searchPreRecentAdapter = new SearchPreAdapter(this, R.layout.individual_search, recentlyList);
        // Four chips per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerviewRecently.setLayoutManager(gridLayoutManager);
        recyclerviewRecently.setAdapter(searchPreRecentAdapter);
        searchPreRecentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchPreActivity.this, SearchResultActivity.class);
                String itemStr = recentlyList.get(position);
                intent.putExtra("q", itemStr);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化热搜RecyclerView
     */
    private void initHotRecyclerView() {
        // The hot terms are fixed and appended on every call, so this method must run once per
        // activity or the chips repeat.
        hotList.add("连衣裙");
        hotList.add("新款衬衫");
        hotList.add("手机壳");
        hotList.add("T恤");
        SearchPreAdapter searchPreHotAdapter = new SearchPreAdapter(this, R.layout.individual_search, hotList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerviewHot.setLayoutManager(gridLayoutManager);
        recyclerviewHot.setAdapter(searchPreHotAdapter);
        searchPreHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchPreActivity.this, SearchResultActivity.class);
                String itemStr = hotList.get(position);
                intent.putExtra("q", itemStr);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // Only these two ids reach here, through the @OnClick binding.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                doQuery();
                break;
        }
    }

    /**
     * 进行查询的方法
     */
    private void doQuery() {
        String query = etQuery.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so a query of spaces passes and
        // is saved.
        if (TextUtils.isEmpty(query)) {
            T.showShort("请输入您想搜索的商品名！");
        } else {
            // The history is written before the result screen is started.
            SaveSearchHistory(query);
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("q", query);
            startActivity(intent);
        }

    }

    /**
     * History is one comma-joined string, newest first; saving "c" over "b,a" stores "c,b,a".
     * Duplicates are kept, and the string is never trimmed.
     */
    private void SaveSearchHistory(String query) {
        String searchHistory = SP.getString(this, "searchHistory", "");
        if (TextUtils.isEmpty(searchHistory)) {
            SP.setString(this, "searchHistory", query);
        } else {
            String searchHistoryAfter = query + "," + searchHistory;
            SP.setString(this, "searchHistory", searchHistoryAfter);
        }
    }
}
