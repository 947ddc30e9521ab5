/*
 * Shows one advert's title, text, date and source from the intent extras, then fetches its detail
 * from the server to get a phone number and a list of QR code entries. The response decides
 * whether the call text is visible and whether the QR list gets an adapter. Tapping the call text
 * runs a CALL_PHONE permission check. If the permission is already granted, it dials mobile at
 * once; otherwise it either requests the permission and dials in onRequestPermissionsResult, or
 * sends the user to the app's settings page. mobile is the state shared by the response handler
 * and callPhone.
 */
package com.brarivo.gobackdoor.activity.news;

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
import com.brarivo.gobackdoor.adapter.AdDetailQRListAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.AdvertDetailModel;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AdArticleActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content_title)
    TextView tvContentTitle;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_content_text)
    TextView tvContentText;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;
    @Bind(R.id.tv_call)
    TextView tvCall;

    private AdDetailQRListAdapter adapter;
    private String advertId;
    private String contentTitle;
    private String contentText;
    private String createTimeStr;
    private String source;
    /**
     * Starts empty and is set only by a successful detail response; callPhone dials whatever it
     * holds at tap time.
     */
    private String mobile = "";
    private List<AdvertDetailModel.InfoBean.AdvertQrCodeListBean> advertQrCodeList = new ArrayList<>();
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; both
     * places must use this same constant.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_ad_article);
        ButterKnife.bind(this);
        // getExtras() must be non-null, so the starting intent has to carry a bundle. Each missing
        // key falls back to an empty string, and an empty advertId is still sent to the server.
        advertId = getIntent().getExtras().getString("advertId", "");
        contentTitle = getIntent().getExtras().getString("contentTitle", "");
        contentText = getIntent().getExtras().getString("contentText", "");
        createTimeStr = getIntent().getExtras().getString("createTimeStr", "");
        source = getIntent().getExtras().getString("source", "");
        // initData only starts the request; initView fills the text views at once from the extras
        // without waiting for the response.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initContact();

    }

    /**
     * 获取拨打电话
     */
    private void initContact() {
        // The request sends only advertId; the texts on screen come from the extras, not from this
        // response.
        OkHttpUtils.get()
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
                            // TextUtils.isEmpty treats both null and "" as empty, so a missing
                            // mobile hides the call text.
                            if (TextUtils.isEmpty(mobile)) {
                                tvCall.setVisibility(View.GONE);
                            } else {
                                tvCall.setVisibility(View.VISIBLE);
                            }
                            // A null or empty QR list leaves recyclerViewQrcode without an
                            // adapter, so it shows no entries.
                            if (advertQrCodeList != null && advertQrCodeList.size() != 0) {
                                adapter = new AdDetailQRListAdapter(AdArticleActivity.this, R.layout.individual_qrcode_ad_detail, advertQrCodeList);
                                recyclerViewQrcode.setLayoutManager(new LinearLayoutManager(AdArticleActivity.this));
                                recyclerViewQrcode.setAdapter(adapter);
                            }
                        } else {
                            // On any status other than 1, mobile and the QR list keep their
                            // earlier values.
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        tvTitle.setText("广告");
        tvContentTitle.setText(contentTitle);
        tvContentText.setText(contentText);
        tvDate.setText(createTimeStr);
        // The prefix is always shown, even when source is empty.
        tvAuthor.setText("作者:" + source);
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
     * 检查是否有拨打电话权限
     */
    private void checkPermission() {
        // Dialing with ACTION_CALL needs CALL_PHONE at runtime, so callPhone is reached only from
        // here when the permission is held, or from the permission callback after a grant.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // shouldShowRequestPermissionRationale is true after an earlier denial; in that case
            // this code does not ask again but opens the settings screen for this package.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CALL_PHONE)) {
                // 提示用户如果想要正常使用，要手动去设置中授权。
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                // 跳转到应用设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            // Permission has already been granted
            callPhone();
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        String phone = mobile;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // The number is used as stored, with no trimming or formatting.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty grantResults array, which the platform delivers when the request is
                // cancelled, falls to the denied branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();

                } else {
                    // Permission Denied
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                break;
        }
    }

}
