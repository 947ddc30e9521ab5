/*
 * Lists the user's own posters in a three-column grid fetched from the poster API, with a back
 * control and a right-hand icon that opens CreateNewPosterActivity. onCreate binds the views,
 * reads userId and then calls initData before initView. The request callback installs a fresh
 * adapter and layout manager on the RecyclerView when the response arrives, so the grid stays
 * empty until then.
 */
package com.brarivo.gobackdoor.activity.versionthree.poster;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.MyPosterAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.MyPosterListModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ManagePosterActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_no_poster)
    TextView tvNoPoster;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_manage);
        ButterKnife.bind(this);
        // Read before initData because the request sends it; a fixed fallback id string is used
        // when nothing has been stored.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        // Requests page 0 with pageSize 20 in category 9 for this user; later pages are never
        // requested here, so at most the first page is shown.
        OkHttpUtils
                .get()
                .url("http://www.poster.example/app/api/customPoster/findByType")
                .addParams("userId", userId)
                .addParams("category", "9")
                .addParams("page", "0")
                .addParams("pageSize", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows only a short toast of the exception text, and
                        // the grid stays empty.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MyPosterListModel apiData = gson.fromJson(response, MyPosterListModel.class);
                        // Status 1 is the only value treated as success; any other status shows
                        // the server's message instead.
                        if (apiData.getStatus() == 1){
                            List<MyPosterListModel.InfoBean.ContentBean> list = apiData.getInfo().getContent();
                            // A new adapter and a three-column GridLayoutManager are built for
                            // each response, so a successful load replaces whatever grid was
                            // there.
                            MyPosterAdapter myPosterAdapter = new MyPosterAdapter(ManagePosterActivity.this,R.layout.individual_img,list);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),3);
                            recyclerView.setAdapter(myPosterAdapter);
                            recyclerView.setLayoutManager(gridLayoutManager);
                        }else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        ivRight.setImageResource(R.drawable.ic_ad_add);
        ivRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_right:
                // The add icon goes straight to creation, whereas the same icon in
                // CustomPosterActivity offers a choice first.
                toNextActivity(CreateNewPosterActivity.class);
                break;
        }
    }


}
