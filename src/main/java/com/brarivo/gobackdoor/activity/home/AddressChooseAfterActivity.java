/*
 * Shows the user's saved delivery addresses from a remote list request and lets the user pick,
 * edit or add one. onCreate reads userId from SP and the isFromAddPage flag from the launching
 * intent, then starts the request. The JSON reply is parsed with Gson, and a status of 1 with a
 * non-empty result list fills the RecyclerView through the inner adapter. Tapping a row either
 * opens CommitPayActivity or returns the address to the caller with result code 200, depending on
 * isFromAddPage. Editing or adding opens AddressAddActivity and closes this screen.
 */
package com.brarivo.gobackdoor.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.AddressListModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddressChooseAfterActivity extends BaseActivity {


    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_add_address)
    Button btnAddAddress;
    @Bind(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private String userId;
    private List<Object> list = new ArrayList<>();
    private AddressChooseAfterAdapter addressChooseAfterAdapter;
    /**
     * Holds the list from the latest successful response, and the adapter is built on this same
     * list.
     */
    private List<AddressListModel.InfoBean.ResultsBean> results;
    /**
     * Decides what a row tap does: start payment directly, or pass the address back through
     * setResult.
     */
    private boolean isFromAddPage;
    /**
     * Result code passed to setResult when an address is handed back to the caller.
     */
    private int RESULT_CODE = 200;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_choose_address);
        ButterKnife.bind(this);
        recyclerView.setVisibility(View.VISIBLE);
        // When SP has no stored userId, the request is sent with the fallback "374043".
        userId = SP.getString(this, "userId", "374043");
        isFromAddPage = getIntent().getBooleanExtra("isFromAddPage", false);
        // initData only starts an asynchronous request, so initView sets the titles before any
        // response arrives.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        tvTitle.setText("选择地址");
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);
    }

    private void initPageData() {

        OkHttpUtils.get()
                .url("http://shop.example/api/getAddressList")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network or transport failure shows the exception text in a short
                        // toast, and the list stays empty.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        AddressListModel apiData = gson.fromJson(s, AddressListModel.class);
                        // Only status 1 counts as success. Any other status shows the server's msg
                        // text instead.
                        if (apiData.getStatus()==1) {
                            results = apiData.getInfo().getResults();
                            // A null or empty result list sets no adapter, so the RecyclerView
                            // stays blank.
                            if (results!=null&&results.size()!=0){
                                initThisRecyclerView(results);
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }

                });
    }

    private void initThisRecyclerView(List<AddressListModel.InfoBean.ResultsBean> results) {
        // Each call builds a new adapter with a vertical LinearLayoutManager, replacing any
        // adapter set before.
        addressChooseAfterAdapter = new AddressChooseAfterAdapter(this, R.layout.individual_address_choose, results);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(addressChooseAfterAdapter);

    }

    public class AddressChooseAfterAdapter extends BaseQuickAdapter<AddressListModel.InfoBean.ResultsBean, BaseViewHolder> {

        private Activity act;

        public AddressChooseAfterAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<AddressListModel.InfoBean.ResultsBean> data) {
            super(layoutResId, data);
            this.act = act;
        }

        /**
         * Fills one address row and copies its fields into final locals, so the two click
         * listeners can use them after convert returns.
         */
        @Override
        protected void convert(BaseViewHolder helper, final AddressListModel.InfoBean.ResultsBean individualModel) {

            TextView tvname = helper.getView(R.id.tv_name);
            TextView tvMobile = helper.getView(R.id.tv_mobile);
            TextView tvPostalCode = helper.getView(R.id.tv_postal_code);
            TextView tvAddress = helper.getView(R.id.tv_address);
            ImageView ivEdit = helper.getView(R.id.iv_edit);
            LinearLayout llLeftWhole = helper.getView(R.id.ll_left_whole);
            final String zipCode;
            final String address;
            final String name;
            final String area;
            final String mobile;
            final String def;
            final String addressId;
            name = individualModel.getName();
            mobile = individualModel.getMobile();
            zipCode = individualModel.getZipCode();
            area = individualModel.getArea();
            address = individualModel.getAddress();
            def = individualModel.getDef();
            addressId = individualModel.getAddressId();
            // Java string joining turns a null name into the text "null" rather than failing. The
            // same holds for the other labels below.
            tvname.setText("" + name);
            tvMobile.setText("电话：" + mobile);
            tvPostalCode.setText("邮编：" + zipCode);
            // Area and address are joined with no separator; for example, area "X" and address "Y"
            // give the label "地址：XY".
            tvAddress.setText("地址：" + area + address);

            llLeftWhole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These values are read from the model again at tap time, while addressId is
                    // the value captured in convert.
                    String area = individualModel.getArea();
                    String address = individualModel.getAddress();
                    String name = individualModel.getName();
                    String mobile = individualModel.getMobile();
                    // Built the same way as the row label, so the receiver gets area followed
                    // directly by address.
                    String addressWhole = area + address;

                    Intent intent = new Intent(AddressChooseAfterActivity.this, CommitPayActivity.class);
                    intent.putExtra("realName", name);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("addressWhole", addressWhole);
                    intent.putExtra("addressId", addressId);
                    // Opened from the add page: go on to payment; otherwise hand the address back to the caller
                    if (isFromAddPage) {
                        startActivity(intent);
                        finish();
                    } else {
                        setResult(RESULT_CODE, intent);
                        finish();
                    }

                }
            });
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isDefaultAddress;
                    // Only the exact string "0" means not default. Any other value, null included,
                    // is sent as a default address.
                    if ("0".equals(def)) {
                        isDefaultAddress = false;
                    } else {
                        isDefaultAddress = true;
                    }
                    Intent intent = new Intent(AddressChooseAfterActivity.this, AddressAddActivity.class);
                    // isEdit true tells AddressAddActivity to prefill its form from the extras
                    // below; addressId identifies the record being edited.
                    intent.putExtra("isEdit", true);
                    intent.putExtra("realName", name);
                    intent.putExtra("area", area);
                    intent.putExtra("address", address);
                    intent.putExtra("zipCode", zipCode);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("isDefaultAddress", isDefaultAddress);
                    intent.putExtra("addressId", addressId);
                    startActivity(intent);
                    // This screen closes after opening the editor, so the list is not shown again
                    // with stale data when the user goes back.
                    finish();
                }
            });
        }
    }

    /**
     * Receives taps on the three views that the ViewBinder gives click listeners to.
     */
    @OnClick({R.id.ll_back, R.id.tv_right, R.id.btn_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Finishes without calling setResult, so a caller waiting for a result gets
                // Android's cancelled result.
                finish();
                break;
            case R.id.btn_add_address:
                // btn_add_address and tv_right both open an empty AddressAddActivity (isEdit
                // false) and close this screen.
                Intent intent1 = new Intent(AddressChooseAfterActivity.this, AddressAddActivity.class);
                intent1.putExtra("isEdit", false);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_right:
                Intent intent2 = new Intent(AddressChooseAfterActivity.this, AddressAddActivity.class);
                intent2.putExtra("isEdit", false);
                startActivity(intent2);
                finish();
                break;
        }
    }
}
