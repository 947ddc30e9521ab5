/*
 * Shows the search entry screen: a query field plus a grid of fixed hot search terms. Tapping a
 * term, or submitting non-empty text, opens NewsSearchResultActivity with that text in the "q"
 * extra, which the result screen uses as its search title.
 */
package com.brarivo.gobackdoor.activity.news;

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
import com.brarivo.gobackdoor.utils.T;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchPreActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.recyclerview_hot)
    RecyclerView recyclerviewHot;
    @Bind(R.id.et_query)
    EditText etQuery;
    /**
     * Filled once by initHotRecyclerView and read by the grid's item clicks; filling it a second
     * time would duplicate the terms.
     */
    private List<String> hotList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initHotRecyclerView();
    }

    /**
     * Six fixed terms in a four-column grid lay out as one full row of four and a second row of
     * two.
     */
    private void initHotRecyclerView() {
        hotList.add("世界杯");
        hotList.add("个税");
        hotList.add("广电");
        hotList.add("特朗普");
        hotList.add("特斯拉");
        hotList.add("贸易战");
        SearchPreAdapter searchPreHotAdapter = new SearchPreAdapter(this, R.layout.individual_search, hotList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerviewHot.setLayoutManager(gridLayoutManager);
        recyclerviewHot.setAdapter(searchPreHotAdapter);
        searchPreHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewsSearchPreActivity.this, NewsSearchResultActivity.class);
                // The position indexes hotList directly because the adapter was built from that
                // same list.
                String itemStr = hotList.get(position);
                intent.putExtra("q", itemStr);
                startActivity(intent);

            }
        });
    }


    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // tv_right submits the typed query and ll_back closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
//                搜索
                doQuery();
                break;
        }
    }

    private void doQuery() {
        String query = etQuery.getText().toString();
        // Only an empty field is rejected; text made only of spaces is not empty and is sent as
        // typed.
        if (TextUtils.isEmpty(query)) {
            T.showShort("请输入您想搜索的关键词");
        } else {
            Intent intent = new Intent(NewsSearchPreActivity.this, NewsSearchResultActivity.class);
            intent.putExtra("q", query);
            startActivity(intent);
        }

    }
}
