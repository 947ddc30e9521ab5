/*
 * Fetches the user's collection list with one GET and shows each entry's cover and title. initData
 * starts the request before initView sets the title and back button. The list adapter is built
 * only inside the success callback, so the list stays empty until a response with status 1
 * arrives. A failed call or any other status ends in a message passed to T.showShort instead.
 */
package com.brarivo.gobackdoor.activity.versionthree.collection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.MyShareModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的收藏: the news, videos and materials the user has collected (cover and title).
 */
public class MyCollectionsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        initData();
        initView();
    }

    @Override
    public void initData() {
        // The user id comes from SP.getString under "userId", with the fixed value in the call as
        // its default argument.
        OkHttpUtils.get()
                .url("http://www.newsapp.example/app/api/news/queryMyCollections")
                .addParams("userId", SP.getString(this, "userId", "374043"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is parsed as MyShareModel. Status 1 marks success; any other
                        // status carries its text in msg.
                        MyShareModel apiData = new Gson().fromJson(response, MyShareModel.class);
                        if (apiData.getStatus() == 1) {
                            // Each successful response hands a new adapter over info.list to
                            // initRecyclerView, and every row uses the individual_my_share layout.
                            initRecyclerView((RecyclerView) findViewById(R.id.recyclerView),
                                    new BaseQuickAdapter<MyShareModel.InfoBean.ListBean, BaseViewHolder>(R.layout.individual_my_share,
                                            apiData.getInfo().getList()) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, MyShareModel.InfoBean.ListBean item) {
                                            // Glide loads the cover URL asynchronously into
                                            // iv_cover, tied to this activity's lifecycle. No
                                            // placeholder is set, so until the load finishes the
                                            // view keeps what it held.
                                            Glide.with(MyCollectionsActivity.this).load(item.getCovers()).into((ImageView) helper.getView(R.id.iv_cover));
                                            ((TextView) helper.getView(R.id.tv_title)).setText(item.getNewsTitle());
                                        }
                                    });
                        } else {
                            // With a status other than 1, the server's msg text goes to
                            // T.showShort and no list is built.
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "我的收藏");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
