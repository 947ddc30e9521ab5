/*
 * Builds a list of picture URLs. Photos picked in the gallery picker go to upload(), and each
 * successful upload appends the server's URL to imgList. The grid adapter holds that same list, so
 * notifyDataSetChanged shows each change, and a tap on the delete mark removes the item by
 * position from it. Confirm returns whatever imgList holds at that moment, so uploads still
 * running are not included.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.AdNewBannerPicAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.UpImgModel;
import com.brarivo.gobackdoor.utils.CameraOptimizeUtils;
import com.brarivo.gobackdoor.utils.T;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 多图: the pictures of an ad. Each picked picture is uploaded, and its delete mark takes it out again; 确定 returns
 * the URLs left as "imgList" with result code 100.
 */
public class BannerPicActivity extends BaseActivity {

    /**
     * Shared with the adapter, so changing this list is how the grid changes. The order follows
     * when each upload completes, not the order in which the photos were picked.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private AdNewBannerPicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_banner_pic);
        initView();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "多图");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new AdNewBannerPicAdapter(this, R.layout.individual_new_ad_banner_pic, imgList);
        // The grid has three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The adapter position is used directly as the list index, which works because
                    // the adapter and this screen hold the same list.
                    imgList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_back:
                        finish();
                        break;
                    case R.id.rl_add_pic:
                        // iHandlerCallBack is a field initializer, so it is set while the activity
                        // is constructed, before onCreate, and is not null here.
                        CameraOptimizeUtils.initGalleryConfigBySingle(BannerPicActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                    case R.id.tv_confirm:
                        setResult(100, new Intent().putStringArrayListExtra("imgList", imgList));
                        finish();
                        break;
                }
            }
        };
        int[] ids = {R.id.ll_back, R.id.rl_add_pic, R.id.tv_confirm};
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * Only onSuccess acts. Cancel and error show nothing and leave the list unchanged.
     */
    private final IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List<String> photoList) {
            // Each photo is sent as its own request, so several uploads can be in flight at once.
            for (String photo : photoList) {
                upload(new File(photo));
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError() {
        }
    };

    private void upload(File file) {
        // The file goes in the multipart part "multipartfile". The interceptor set up in
        // MyApplication replaces the scheme, host and port with those of serverUrl(), so only the
        // path of this URL reaches the server as written.
        OkHttpUtils.post().addFile("multipartfile", file.getName(), file)
                .url("http://www.adserver.example/api/submit_img")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort("网络繁忙，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Status 1 means the upload was stored, and info.pic_url is the address that gets
                // kept; any other status shows the server's message and adds nothing.
                UpImgModel apiData = new Gson().fromJson(response, UpImgModel.class);
                if (apiData.getStatus() == 1) {
                    imgList.add(apiData.getInfo().getPic_url());
                    adapter.notifyDataSetChanged();
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }
}
