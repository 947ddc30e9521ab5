/*
 * Posts one request for page 1 of up to 20 ads with status 2 for the stored user and parses the
 * JSON reply with Gson. When the reply has status 1, the ads are shown in a RecyclerView. The
 * adapter and its item listener are built only inside that success path, so the list stays blank
 * until then. Tapping an item puts the ad's id, cover, title and type in an Intent. That Intent is
 * returned with result code 100, and the screen closes.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.RedPacketChooseAdAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.AdStatusModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lists the user's approved ads to pick; the picked ad goes back to the caller under result code 100.
 */
public class RedPacketChooseAdActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<Object> list = new ArrayList<>();
    /**
     * On success this is replaced by the parsed list, and the item listener reads from it, so
     * positions match the list the adapter was built with.
     */
    private List<AdStatusModel.InfoBean.ListBean> adList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3_rp_choose_ad);
        ButterKnife.bind(this);

        // The request runs asynchronously, so initView sets the title before any reply is handled.
        initData();
        initView();
    }

    @Override
    public void initData() {
        //请求接口
        initPageData();
    }

    @Override
    public void initView() {
        tvTitle.setText("选择广告");
    }

    /**
     * ll_back finishes without calling setResult, so the caller gets no ad data; a tv_right click
     * matches its case and leaves the screen open.
     */
    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }


    /**
     * 请求接口
     */
    private void initPageData() {
        // Form-posts currentPage 1 and pageSize 20, so at most one page of ads is fetched. userId
        // is read through SP.getString with a fallback value used when none is stored.
        OkHttpUtils.post()
                .url("http://www.shop.example/api/query_advert_list_new")
                .addParams("status", "2")
                .addParams("userId", SP.getString(this, "userId", "374043"))
                .addParams("currentPage", "1")
                .addParams("pageSize", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the exception text is passed to T.showShort, and no adapter
                        // is set, so the list stays blank.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Gson maps the whole reply onto AdStatusModel; status, msg and the nested
                        // list are read from that object below.
                        AdStatusModel apiData = gson.fromJson(response, AdStatusModel.class);

                        // Status 1 is the only success case; any other value passes getMsg() to
                        // T.showShort instead of building the list.
                        if (apiData.getStatus() == 1) {
                            adList = apiData.getInfo().getList();

                            // Each successful reply builds a fresh adapter around adList with the
                            // individual_redpacket_choose_ad item layout, replacing whatever the
                            // RecyclerView held before.
                            RedPacketChooseAdAdapter redPacketChooseAdAdapter = new RedPacketChooseAdAdapter(RedPacketChooseAdActivity.this, R.layout.individual_redpacket_choose_ad, adList);

                            recyclerView.setLayoutManager(new LinearLayoutManager(RedPacketChooseAdActivity.this));
                            recyclerView.setAdapter(redPacketChooseAdAdapter);

                            redPacketChooseAdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // position indexes adList, the same list the adapter was
                                    // given, so tapping the first row returns the first ad of the
                                    // reply.
                                    AdStatusModel.InfoBean.ListBean listBean = adList.get(position);
                                    // The Intent names RedPacketSendActivity, but here it only
                                    // carries the result data back; it is never started.
                                    Intent intent = new Intent(RedPacketChooseAdActivity.this, RedPacketSendActivity.class);
                                    intent.putExtra("advertId", listBean.getAdvertId());
                                    intent.putExtra("cover", listBean.getCover());
                                    intent.putExtra("title", listBean.getTitle());
                                    intent.putExtra("adType", listBean.getAdType());
                                    // setResult has to come before finish for the caller to
                                    // receive this Intent with code 100.
                                    setResult(100, intent);
                                    finish();
                                }
                            });

                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }
}
