/*
 * Shows a two-column grid of material entries fetched from one of two server endpoints, picked by
 * a pair of toggle buttons and narrowed by one of two tabs. The current choice lives in
 * selectedUrl and selectedType. A button click changes only the URL and a tab change only the
 * type, and either one calls initPageData with both, so the other choice is kept. Each successful
 * response replaces originList and installs a fresh adapter, whose item clicks pass the tapped
 * entry as a Serializable extra to an article or video detail screen. Views must be bound before
 * initView touches tabLayout.
 */
package com.brarivo.gobackdoor.activity.mine.sucaiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.SucaikuListAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.SucaikuListModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SucaikuActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.btn_sucai_me)
    Button btnSucaiMe;
    @Bind(R.id.btn_sucai_office)
    Button btnSucaiOffice;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Sent as the userId parameter of every list request; it is read once in onCreate and never
     * changed afterwards.
     */
    private String userId;
    /**
     * 当前选择的按钮：我的素材库或官方素材库
     */
    private String selectedUrl;
    /**
     * 当前选择的tab：美文或视频
     */
    private String selectedType;
    /**
     * Tab captions in tab order; the listener maps position 0 to type "1" and position 1 to type
     * "2", so this order must match that mapping.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * 存储下载下来的列表数据
     */
    private List<SucaikuListModel.InfoBean.ListBean> originList = new ArrayList<>();
    /**
     * Replaced by a new instance on every successful load rather than updated in place.
     */
    private SucaikuListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sucaiku);
        ButterKnife.bind(this);
        userId = SP.getString(this, "userId", "374043");

        // These starting values equal the endpoint and type "1" that initData loads, so the first
        // button or tab change combines with the choice actually on screen.
        selectedUrl = "http://www.app-server.example/app/api/query_my_material_Lib";
        selectedType = "1";
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData("http://www.app-server.example/app/api/query_my_material_Lib", "1");

    }

    @Override
    public void initView() {
        initTabLayout();
        // The listener is attached only after the tabs exist: adding the first tab makes TabLayout
        // select it, and with the listener already set that would fire onTabSelected and send a
        // second request for type "1".
        initTabSelectedListener();
    }

    @OnClick({R.id.ll_back, R.id.btn_sucai_me, R.id.btn_sucai_office})
    public void onViewClicked(View view) {
        // Each case must match an id listed in @OnClick. The two button cases also swap text
        // colors and half-rounded backgrounds so the chosen button looks selected, and then reload
        // with the kept selectedType.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_sucai_me:
                selectedUrl = "http://www.app-server.example/app/api/query_my_material_Lib";
                btnSucaiMe.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnSucaiOffice.setTextColor(getResources().getColor(R.color.white));
                btnSucaiMe.setBackgroundResource(R.drawable.bg_corners_half_white_left);
                btnSucaiOffice.setBackgroundResource(R.drawable.bg_corners_half_colorprimary_right);
                //点击后初始化请求数据
                initPageData(selectedUrl, selectedType);
                break;
            case R.id.btn_sucai_office:
                selectedUrl = "http://www.app-server.example/app/api/query_official_material_Lib";
                btnSucaiMe.setTextColor(getResources().getColor(R.color.white));
                btnSucaiOffice.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnSucaiMe.setBackgroundResource(R.drawable.bg_corners_half_colorprimary_left);
                btnSucaiOffice.setBackgroundResource(R.drawable.bg_corners_half_white_right);
                //点击后初始化请求数据
                initPageData(selectedUrl, selectedType);
                break;
        }
    }

    /**
     * 准备TabLayout
     */
    private void initTabLayout() {
        tabList = new ArrayList<>();
        tabList.add("美文");
        tabList.add("视频");
        // Tabs are added in list order, so an index into tabList equals the position the listener
        // reads.
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
        }
    }


    /**
     * 初始化tab改变监听，改变请求数据
     */
    private void initTabSelectedListener() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Any position other than 0 or 1 is ignored, leaving selectedType and the grid
                // unchanged.
                if (position == 0) {
                    selectedType = "1";
                    //点击后初始化请求数据
                    initPageData(selectedUrl, selectedType);
                } else if (position == 1) {
                    selectedType = "2";
                    //点击后初始化请求数据
                    initPageData(selectedUrl, selectedType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 初始化recyclerView
     */
    private void initPageData(String url, final String type) {
        // Always asks for page 1 with a page size of 100; nothing in this class requests later
        // pages.
        OkHttpUtils.get()
                .url(url)
                .addParams("userId", userId)
                .addParams("type", type)
                .addParams("currentPage", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        SucaikuListModel apiData = gson.fromJson(response, SucaikuListModel.class);
                        // Only status 1 refreshes the grid; any other status leaves the previous
                        // list and adapter in place and passes the server's msg to T.showShort.
                        if (apiData.getStatus() == 1) {
                            originList = apiData.getInfo().getList();
                            adapter = new SucaikuListAdapter(SucaikuActivity.this, R.layout.individual_sucai, originList);
                            // A new two-column GridLayoutManager and adapter are set on every
                            // load, replacing whatever the previous load installed.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(SucaikuActivity.this, 2);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(adapter);

                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Chooses the detail screen by the type this list was requested with.
                                    if ("1".equals(type)) {
                                        toNextStep(position, SucaiDetailArticleActivity.class);
                                    } else if ("2".equals(type)) {
                                        toNextStep(position, SucaiDetailVideoActivity.class);
                                    }
                                }

                                private void toNextStep(int position, Class nextClass) {
                                    Intent intent = new Intent(SucaikuActivity.this, nextClass);
                                    Bundle bundle = new Bundle();
                                    //将点击的item的数据全部传递过去
                                    bundle.putSerializable("sucaiDetailModel", originList.get(position));
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            T.showShort(apiData.getMsg());
                        }


                    }
                });
    }


}
