/*
 * Builds a contact choice of one phone number and one or more QR-code image URLs, then hands it
 * back to the calling screen. On create it fetches the user's stored contacts, splits them by type
 * into mobileList and qrList, and only then builds both lists. A typed number is saved on the
 * server and then put at the top of the list. A picked image is compressed and uploaded, and the
 * returned URL is shown and saved as a contact. Swiping a number deletes the stored contacts whose
 * text matches it. Confirm returns the checked number and the checked URLs with result code 100.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.Manifest;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.MobileListAdapter;
import com.brarivo.gobackdoor.adapter.QRListAddContactAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.ContactListModel;
import com.brarivo.gobackdoor.model.UpImgModel;
import com.brarivo.gobackdoor.utils.CameraOptimizeUtils;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

public class AddContactActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.tv_add_mobile)
    TextView tvAddMobile;
    @Bind(R.id.recyclerView_mobile)
    RecyclerView recyclerViewMobile;
    @Bind(R.id.rl_add_qrcode)
    RelativeLayout rlAddQrcode;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;
    @Bind(R.id.tv_choosed_mobile)
    TextView tvChoosedMobile;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Rebuilt on every QR tap, just before the gallery is opened with it.
     */
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Sent as userId, and also as name, on every request; falls back to a fixed default when
     * nothing is stored.
     */
    private String userId;
    /**
     * Compressed files waiting for the current upload.
     */
    private List<File> commitFileList = new ArrayList<>();
    /**
     * Stored records with ids; a swiped number is matched against them to find what to delete.
     * Each reload replaces the whole list.
     */
    private List<ContactListModel.InfoBean> contactList = new ArrayList<>();
    private List<String> mobileList = new ArrayList<>();
    private MobileListAdapter mobileListAdapter;
    /**
     * Index-aligned with qrChekckList: flag i says whether URL i is checked. Every add to one list
     * is paired with an add to the other.
     */
    private List<String> qrList = new ArrayList<>();
    private List<Boolean> qrChekckList = new ArrayList<>();
    private QRListAddContactAdapter qrListAdapter;

    // 选中了哪个手机号
    private String checkedMobile;
    // 将要删除的手机号
    private String clearedMobile;
    private String clearedId;

    private String mobile;
    /**
     * Sent as the "type" parameter and compared with each stored record's type.
     */
    private final String TYPE_MOBILE = "1";
    private final String TYPE_QRCODE = "2";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        ButterKnife.bind(this);
        userId = SP.getString(this,"userId","374043");
        // initData only starts an asynchronous request, so the lists and their adapters exist only
        // once its response succeeds.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        tvTitle.setText("联系方式选择");
    }

    @OnClick({R.id.ll_back, R.id.tv_add_mobile, R.id.rl_add_qrcode, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add_mobile:
                mobile = etMobile.getText().toString();
                // Only the length is checked: "1380013800" has 10 characters and is rejected.
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                    T.showShort("请输入正确的手机号");
                    return;
                } else {
                    // The field is cleared at once, but the number enters the list only after the
                    // server confirms the save.
                    etMobile.setText("");
                    addContact(mobile, TYPE_MOBILE);
                }
                break;
            case R.id.rl_add_qrcode:
                initIHandlerCallBack();
                CameraOptimizeUtils.initGalleryConfigBySingleWithCropQR(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                break;
            case R.id.tv_confirm:
                String realMobile = checkedMobile;
                ArrayList<String> urlList = new ArrayList<>();
                // Collects URLs whose flag is set; with qrList [a, b, c] and flags [true, false,
                // true], urlList becomes [a, c].
                for (int i = 0; i < qrChekckList.size(); i++) {
                    if (qrChekckList.get(i)) {
                        String singleUrl = qrList.get(i);
                        urlList.add(singleUrl);
                    }
                }
                // Both a checked number and at least one checked QR code are required.
                if (TextUtils.isEmpty(realMobile) || urlList.size() == 0) {
                    T.showShort("请填写完整的信息");
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("mobile", realMobile);
                    intent.putExtra("qrCodeList", urlList);
                    // The caller reads the extras "mobile" (String) and "qrCodeList" (ArrayList of
                    // String) under result code 100.
                    setResult(100, intent);
                    finish();
                }
                break;
        }
    }

    private void initPageData() {
        OkHttpUtils.get().url("http://api.backend.example/api/find_contact_by_user_id").addParams("userId", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                ContactListModel apiData = gson.fromJson(response, ContactListModel.class);
                // A status of 1 means success; any other status shows the server's message and
                // leaves both lists unbuilt.
                if (apiData.getStatus() == 1) {
                    contactList = apiData.getInfo();
                    for(ContactListModel.InfoBean bean: contactList){
                        // Any type other than TYPE_MOBILE is treated as a QR-code URL.
                        if(bean.getType().equals(TYPE_MOBILE)){
                            mobileList.add(bean.getContact());
                        }else{
                            qrList.add(bean.getContact());
                        }
                    }
                    // Until this point both adapters are null, which is why addContact and
                    // doCommitImg check for null before using them.
                    initRVMobile();
                    initRVQrCode();
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    /**
     * The adapter wraps mobileList itself, so later changes to that list show up after a notify
     * call.
     */
    private void initRVMobile() {
        mobileListAdapter = new MobileListAdapter(this, R.layout.individual_mobile, mobileList);
        recyclerViewMobile.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMobile.setAdapter(mobileListAdapter);
        // The first number is preselected; with an empty list checkedMobile stays unset and
        // confirm is refused.
        if(mobileList != null && mobileList.size() != 0){
            checkedMobile = mobileList.get(0);
            tvChoosedMobile.setText("已选择:" + checkedMobile);
        }


        // Swipe and click handling must be wired after the adapter exists, since both attach to
        // it.
        initSwipeDelete();
        initMobileClick();
    }

    private void initSwipeDelete() {
        // Resets the pending-delete values before any swipe happens.
        clearedMobile = "";
        clearedId = "";
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mobileListAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewMobile);
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // The number is read at swipe start, before the adapter removes the row, so its
                // text is still available.
                clearedMobile = mobileList.get(viewHolder.getPosition());
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // Matching is by contact text, so every stored record equal to the swiped number
                // is deleted; doDeleteContact reads clearedId while building its request, so each
                // match sends its own id.
                for(int i = 0; i < contactList.size(); i++){
                    if(clearedMobile.equals(contactList.get(i).getContact())){
                        clearedId = String.valueOf(contactList.get(i).getId());
                        doDeleteContact();
                    }
                }
                // The selection is cleared whichever number was swiped, even one that was not
                // checked.
                checkedMobile = "";
                tvChoosedMobile.setText("已选择:");
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        };
        mobileListAdapter.enableSwipeItem();
        mobileListAdapter.setOnItemSwipeListener(onItemSwipeListener);
    }

    /**
     * Tapping a row shows its tick, hides the others and makes its number the checked one.
     */
    private void initMobileClick() {
        mobileListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mobileList.size(); i++) {
                    // Returns null for rows with no bound view; those are skipped and keep
                    // whatever tick they last had.
                    ImageView ivSelected = (ImageView) adapter.getViewByPosition(recyclerViewMobile, i, R.id.iv_selected);
                    if (ivSelected == null) {
                        continue;
                    }
                    if (position == i) {
                        ivSelected.setVisibility(View.VISIBLE);
                    } else {
                        ivSelected.setVisibility(View.INVISIBLE);
                    }
                }
                checkedMobile = mobileList.get(position);
                tvChoosedMobile.setText("已选择:" + checkedMobile);
            }
        });
    }

    private void initRVQrCode() {
        qrListAdapter = new QRListAddContactAdapter(this, R.layout.individual_qrcode, qrList);
        // Three QR codes per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerViewQrcode.setLayoutManager(gridLayoutManager);
        recyclerViewQrcode.setAdapter(qrListAdapter);
        // one check flag per QR code, the first one checked
        for(int i = 0; i < qrList.size(); i ++){
            if(i == 0){
                qrChekckList.add(true);
            }else {
                qrChekckList.add(false);
            }
        }
        initQrListClick();
    }

    /**
     * Each tap flips the flag at that position and swaps the icon on the tapped cell directly,
     * without notifying the adapter.
     */
    private void initQrListClick() {
        qrListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_qr_status);
                Boolean statusHere = qrChekckList.get(position);
                if(statusHere){
                    ivStatus.setImageResource(R.drawable.ic_qr_no_checked);
                    qrChekckList.set(position, false);
                }else {
                    ivStatus.setImageResource(R.drawable.ic_qr_checked);
                    qrChekckList.set(position, true);
                }
            }
        });
    }

    private void initIHandlerCallBack() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.i("haha", "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.i("haha", "onSuccess: 返回数据");
                // The returned paths go straight to compression, and the upload starts from there.
                compressImgs(photoList);
            }

            @Override
            public void onCancel() {
                Log.i("haha", "onCancel: 取消");
            }

            @Override
            public void onFinish() {
                Log.i("haha", "onFinish: 结束");
            }

            @Override
            public void onError() {
                Log.i("haha", "onError: 出错");
            }
        };
    }


    private void compressImgs(List<String> originPhotoList) {
        List<File> fileList = new ArrayList<>();

        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }


        // The chained limits bound each output file before upload; compression runs asynchronously
        // and reports through the listener.
        Luban.compress(this, fileList)
                .setMaxSize(500)                // 限制大小
                .setMaxHeight(1920)     //限制尺寸
                .setMaxWidth(1080)      //限制尺寸
                .putGear(4)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        //压缩成功
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        doCommitImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    /**
     * Every compressed file is sent as a part named "multipartfile" in one request, and one image
     * URL is read from the response.
     */
    private void doCommitImg() {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder
                .url("http://api.backend.example/api/submit_img")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort("网络繁忙，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                UpImgModel apiData = gson.fromJson(response, UpImgModel.class);
                if (apiData.getStatus() == 1) {
                    String imgUrl = apiData.getInfo().getPic_url();
                    // The QR list is built here if the first load never succeeded.
                    if (qrListAdapter == null) {
                        initRVQrCode();
                    }
                    // The new URL is appended unchecked, with its flag added in the same step, so
                    // it must be tapped before confirm includes it.
                    qrList.add(imgUrl);
                    qrChekckList.add(false);
                    qrListAdapter.notifyDataSetChanged();
                    // Files are cleared after a successful upload; files left from a failed
                    // attempt are dropped when the next picked image is compressed.
                    commitFileList.clear();
                    // The uploaded URL is also saved as a TYPE_QRCODE contact; the mobile-only
                    // branch in addContact leaves the QR list alone.
                    addContact(imgUrl, TYPE_QRCODE);
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    /**
     * Saves one contact for the user; on success a phone number is shown at the top and checked.
     */
    private void addContact(final String contact, final String type) {
        OkHttpUtils.post().url("http://api.backend.example/api/save_contact")
                .addParams("userId", userId)
                .addParams("name", userId)
                .addParams("contact", contact)
                .addParams("type", type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                if (apiData.getStatus() == 1) {
                    // only a saved phone number goes into the mobile list
                    if (TYPE_MOBILE.equals(type)) {
                        // The number shown is the contact argument of this request.
                        mobileList.add(0, contact);
                        // If the first load failed the adapter is still null; initRVMobile then
                        // preselects index 0, which is the number just added.
                        if (mobileListAdapter == null) {
                            initRVMobile();
                        } else {
                            mobileListAdapter.notifyDataSetChanged();
                        }
                        checkedMobile = contact;
                        tvChoosedMobile.setText("已选择:" + contact);
                        // Reload so that the new number's server id is in contactList before it
                        // can be swiped away.
                        initContactList();
                    }
                    T.showShort("添加成功");
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    /**
     * Reloads the stored contacts alone, so that a number added here has its id when it is
     * swiped away.
     */
    private void initContactList() {
        OkHttpUtils.get().url("http://api.backend.example/api/find_contact_by_user_id").addParams("userId", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                ContactListModel apiData = new Gson().fromJson(response, ContactListModel.class);
                if (apiData.getStatus() == 1) {
                    contactList = apiData.getInfo();
                }
            }
        });
    }

    /**
     * Deletes the stored contact whose id is in clearedId. The swipe has already removed the row,
     * so this response only shows a message.
     */
    private void doDeleteContact() {
        OkHttpUtils.post().url("http://api.backend.example/api/delete_contact_by_id")
                .addParams("id", clearedId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                if (apiData.getStatus() == 1) {
                    T.showShort("删除成功");
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

}
