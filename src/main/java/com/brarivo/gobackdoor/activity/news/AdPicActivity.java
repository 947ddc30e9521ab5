/*
 * Shows an advert's images in a vertical list under a header with the title, author and publish
 * time, and lets the user dial the advert's contact number. onCreate reads the advert id and
 * header text from the intent extras and then starts two GET requests in sequence. The
 * image-detail response fills adImgList, and only when that succeeds does the advert-detail
 * request run. That second response supplies the phone number and QR-code images, appends the QR
 * images after the advert images and then builds the adapter and header. The call button goes
 * through a CALL_PHONE permission check, and onRequestPermissionsResult completes the call when
 * the user has to be asked.
 */
package com.brarivo.gobackdoor.activity.news;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.ContentType2ImgListAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.AdvertDetailModel;
import com.brarivo.gobackdoor.model.ImgListModel;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 广告详情图片页
 */

public class AdPicActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ContentType2ImgListAdapter contentType2ImgListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String advertId;
    @Bind(R.id.tv_call)
    TextView tvCall;
    /**
     * Sent with requestPermissions and matched in onRequestPermissionsResult, so both places must
     * use the same value.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Stays empty until the advert-detail response arrives. callPhone dials whatever value it
     * holds at tap time.
     */
    private String mobile = "";
    private String contentTitle = "";
    private String createTimeStr = "";
    private String source = "";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Replaced by the image-detail response and then extended with QR-code entries. The adapter is
     * built on this same list object.
     */
    private List<ImgListModel.InfoBean> adImgList = new ArrayList<>();
    private List<AdvertDetailModel.InfoBean.AdvertQrCodeListBean> advertQrCodeList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_ad_pic);
        ButterKnife.bind(this);
        // Each extra defaults to an empty string when its key is absent, so the header shows blank
        // text rather than null.
        advertId = getIntent().getExtras().getString("advertId", "");
        contentTitle = getIntent().getExtras().getString("contentTitle", "");
        createTimeStr = getIntent().getExtras().getString("createTimeStr", "");
        source = getIntent().getExtras().getString("source", "");
        // initData only starts the request chain. The views its callbacks touch are already bound
        // by ButterKnife.bind above, and initView just sets the bar title.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();

    }

    @Override
    public void initView() {
        tvTitle.setText("广告");
    }

    @OnClick({R.id.ll_back, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_call:
                checkPermission();
                break;
        }
    }

    /**
     * First of the two chained requests. Its success is the only path to initContact, so a failure
     * here leaves the list unset.
     */
    private void initPageData() {
        OkHttpUtils
                .get()
                .url("http://www.app-server.example/app/api/query_img_advert_detail")
                .addParams("advertId", advertId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        ImgListModel apiData = gson.fromJson(response, ImgListModel.class);
                        // Status 1 counts as success. Any other status shows the server message,
                        // and the list and header are never built.
                        if (apiData.getStatus() == 1) {
                            adImgList = apiData.getInfo();
                            initContact();

                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Second request. It must run after adImgList is set, because it appends to that list and then
     * hands the list to the adapter.
     */
    private void initContact() {
        // 获取广告联系电话
        OkHttpUtils
                .get()
                .url("http://www.app-server.example/app/api/query_advert_detail")
                .addParams("advertId", advertId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        AdvertDetailModel apiData = gson.fromJson(response, AdvertDetailModel.class);
                        if (apiData.getStatus() == 1) {
                            advertQrCodeList = apiData.getInfo().getAdvertQrCodeList();
                            mobile = apiData.getInfo().getMobile();
                            // A null or empty number hides the call button, so the dial path is
                            // only reachable when the server gave a number.
                            if (TextUtils.isEmpty(mobile)) {
                                tvCall.setVisibility(View.GONE);
                            }
                            // Example: two advert images and three QR codes give a five-item list
                            // with the QR codes last. Each added entry carries only an image URL.
                            if (advertQrCodeList != null && advertQrCodeList.size() != 0) {
                                for (int k = 0; k < advertQrCodeList.size(); k++) {
                                    ImgListModel.InfoBean infoBean = new ImgListModel.InfoBean();
                                    infoBean.setImgUrl(advertQrCodeList.get(k).getImgUrl());
                                    adImgList.add(infoBean);
                                }
                            }
                            // The adapter is created only here, after both responses succeed, so
                            // the list stays empty until both requests have completed.
                            contentType2ImgListAdapter = new ContentType2ImgListAdapter(AdPicActivity.this, R.layout.individual_content_type_2_img, adImgList);
                            linearLayoutManager = new LinearLayoutManager(AdPicActivity.this);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(contentType2ImgListAdapter);

                            // The header text comes from the intent extras, not from either
                            // response. The inflated view is added above the image items.
                            View headView = getLayoutInflater().inflate(R.layout.headerview_ad_pic, null);
                            TextView tvContentTitle = (TextView) headView.findViewById(R.id.tv_content_title);
                            TextView tvAuthor = (TextView) headView.findViewById(R.id.tv_author);
                            TextView tvDate = (TextView) headView.findViewById(R.id.tv_date);
                            tvContentTitle.setText(contentTitle);
                            tvAuthor.setText("作者:" + source);
                            tvDate.setText("发布时间:" + createTimeStr);
                            contentType2ImgListAdapter.addHeaderView(headView);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Three outcomes: permission held dials at once; a rationale case opens the app settings page;
     * otherwise the system dialog is shown and the result arrives in onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {

                // 提示授权并打开应用设置页
                Toast.makeText(AdPicActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                // This branch makes no permission request, so onRequestPermissionsResult is not
                // called and the user must grant the permission in system settings and tap again.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);

                // MY_PERMISSIONS_REQUEST_CALL_PHONE is an
                // app-defined int constant. The callback method gets the
                // result of the request.
            }
        } else {
            //直接拨打电话
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the request code sent by checkPermission is handled. An empty result array, as on a
        // cancelled request, counts as a denial.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //成功，拨打电话

                    callPhone();

                } else {

                    //失败，提示
                    Toast.makeText(AdPicActivity.this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * ACTION_CALL dials without a confirmation screen, which is why the CALL_PHONE permission is
     * checked first. Example: a mobile of 12345 produces the URI tel:12345.
     */
    private void callPhone() {
        String number = mobile;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

}
