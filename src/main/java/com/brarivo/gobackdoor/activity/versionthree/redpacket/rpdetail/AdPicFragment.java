/*
 * Shows an image advert as a vertical list: the advert's images, then its QR code images, under a
 * header with title, author and date, plus a call button that dials the advertiser. Two requests
 * run in sequence. initPageData loads the image list, and only when that succeeds does initContact
 * load the advert detail, append the QR images to the list and build the adapter. Tapping the call
 * button checks the CALL_PHONE permission and requests it when missing. Once the permission is
 * held, it dials the mobile number stored by the detail reply.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.ContentType2ImgListAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.AdvertDetailModel;
import com.brarivo.gobackdoor.model.ImgListModel;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AdPicFragment extends BaseFragment {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * results carrying any other code are ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private View fragmentView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_call)
    TextView tvCall;
    private String advertId;
    private LinearLayoutManager linearLayoutManager;
    private ContentType2ImgListAdapter contentType2ImgListAdapter;
    /**
     * Starts as an empty string and is replaced by the detail reply; callPhone builds its tel: URI
     * from this field.
     */
    private String mobile = "";
    private String contentTitle = "";
    private String createTimeStr = "";
    private String source = "";
    /**
     * Replaced by the first request's result, then extended in place by the second request with
     * one entry per QR code before it is handed to the adapter.
     */
    private List<ImgListModel.InfoBean> adImgList = new ArrayList<>();
    private List<AdvertDetailModel.InfoBean.AdvertQrCodeListBean> advertQrCodeList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.activity_news_ad_pic_fragment, null);
        ButterKnife.bind(this, fragmentView);
        // Precondition: the fragment must be created with arguments holding advertId, as
        // newInstance does; otherwise getArguments returns null here.
        advertId = getArguments().getString("advertId");
        initData();
        // initView runs right after the requests start and before any reply arrives. It needs only
        // tvCall, which binding has already set.
        initView();
        return fragmentView;
    }

    @Override
    public void initData() {
        initPageData();
    }

    private void initPageData() {
        OkHttpUtils
                .get()
                .url("http://www.app-service.example/app/api/query_img_advert_detail")
                .addParams("advertId",advertId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        final ImgListModel apiData = gson.fromJson(s, ImgListModel.class);
                        // This is the only place initContact is called, so the detail request and
                        // the list build both depend on this request succeeding. An error or a
                        // failure status leaves the screen empty.
                        if (apiData.getStatus() == 1) {
                            // Keeps the returned list so initContact can append the QR images to
                            // it.
                            adImgList = apiData.getInfo();
                            initContact();

                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // The button only starts the permission check; dialing happens in callPhone once the
        // permission is held.
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });
    }

    private void initContact() {
        OkHttpUtils
                .get()
                .url("http://www.app-service.example/app/api/query_advert_detail")
                .addParams("advertId", advertId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        final AdvertDetailModel apiData = gson.fromJson(s, AdvertDetailModel.class);
                        // Checked after parsing but before any view is touched. If the views were
                        // unbound while the request was in flight, nothing is updated.
                        if (tvCall == null) {
                            return;
                        }
                        if (apiData.getStatus() == 1) {
                            advertQrCodeList = apiData.getInfo().getAdvertQrCodeList();
                            mobile = apiData.getInfo().getMobile();
                            contentTitle = apiData.getInfo().getTitle();
                            createTimeStr = DateUtil.long2strTimeShort(apiData.getInfo().getCreateTime());
                            // An empty or null number hides the button; otherwise the button keeps
                            // the visibility the layout gave it.
                            if (TextUtils.isEmpty(mobile)){
                                tvCall.setVisibility(View.GONE);
                            }
                            //把二维码图片追加到图片列表末尾
                            if (advertQrCodeList != null && advertQrCodeList.size() != 0) {
                                // Each QR code becomes a new image entry holding only its URL,
                                // appended after the advert images. For example, 3 images and 2
                                // codes give a list of 5, with the codes at positions 3 and 4.
                                for (int k = 0; k < advertQrCodeList.size(); k++) {
                                    ImgListModel.InfoBean infoBean = new ImgListModel.InfoBean();
                                    infoBean.setImgUrl(advertQrCodeList.get(k).getImgUrl());
                                    adImgList.add(infoBean);
                                }
                            }
                            // The adapter is created only here, after both replies, so the list
                            // shows nothing until the second request succeeds.
                            contentType2ImgListAdapter = new ContentType2ImgListAdapter(mActivity, R.layout.individual_content_type_2_img, adImgList);
                            linearLayoutManager = new LinearLayoutManager(mActivity);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(contentType2ImgListAdapter);
                            // The header is inflated without a parent and added to the adapter
                            // rather than the RecyclerView, which places it before the first
                            // image.
                            View headView = mActivity.getLayoutInflater().inflate(R.layout.headerview_ad_pic, null);
                            TextView tvContentTitle = (TextView) headView.findViewById(R.id.tv_content_title);
                            TextView tvAuthor = (TextView) headView.findViewById(R.id.tv_author);
                            TextView tvDate = (TextView) headView.findViewById(R.id.tv_date);

                            // Title and date come from the fields set just above from the detail
                            // reply.
                            tvContentTitle.setText(contentTitle);
                            tvAuthor.setText("作者:" + source);
                            tvDate.setText("发布时间:" + createTimeStr);
                            contentType2ImgListAdapter.addHeaderView(headView);
                        }else {
                            T.showShort(apiData.getMsg());
                        }

                    }
                });
    }

    /**
     * Dials at once when CALL_PHONE is already granted. Otherwise, when the system says a
     * rationale should be shown, it sends the user to this app's settings page; in all other cases
     * it asks for the permission through the fragment, so the answer comes back to
     * onRequestPermissionsResult.
     */
    private void checkPermission(){
        if (ContextCompat.checkSelfPermission(mActivity,
                android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {//先判断有没有权限 ，没有就在这里进行权限的申请

            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    android.Manifest.permission.CALL_PHONE)) {
                Toast.makeText(mActivity,"请授权！",Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // 根据包名打开对应的设置界面
                intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                // No call is made on returning from settings, so the user has to tap the button
                // again.
                startActivity(intent);
            } else {
                // Using the fragment's own requestPermissions, not the activity's, routes the
                // result to this fragment's onRequestPermissionsResult.
                requestPermissions(
                        new String[]{android.Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        }else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // An empty results array means the request was interrupted, and it is treated as a
                // denial, the same as an explicit refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }else  {
                    Toast.makeText(mActivity, "授权失败！", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * ACTION_CALL dials at once without the dialer's confirmation step, which is why CALL_PHONE
     * must already be held when this runs; a stored mobile of 123 becomes tel:123.
     */
    private void callPhone() {
        //创建要拨打的电话Uri
        String number = mobile;
        Intent intent = new Intent();
        //设置intent要启动的Action为拨号
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Puts the advert id into the arguments bundle, which survives re-creation and is read back in
     * onCreateView.
     */
    public static AdPicFragment newInstance(String advertId) {

        AdPicFragment fragment = new AdPicFragment();
        Bundle args = new Bundle();
        args.putString("advertId", advertId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which the detail callback checks through tvCall before
        // updating views.
        ButterKnife.unbind(this);
    }
}
