/*
 * One form both creates and edits a shipping address. onCreate binds the fields, initData reads
 * isEdit and fills the fields from the extras, and only then does initView set the title, because
 * the title depends on isEdit. Saving posts every field, with addressId empty for a new address.
 * On success the screen opens the address list marked as coming from here and closes itself; on
 * failure it stays open and shows the message.
 */
package com.brarivo.gobackdoor.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 新增/编辑收货地址：extra isEdit 为 true 时带着原地址的字段（addressId 等）打开。
 * 保存后回到地址列表，从那里选中的地址进入确认订单。
 */
public class AddressAddActivity extends BaseActivity {

    private TextView tvTitle;
    private EditText etRealName;
    private EditText etMobile;
    private EditText etArea;
    private EditText etAddress;
    private EditText etZipCode;
    private CheckBox cbDefault;
    private boolean isEdit;
    /**
     * Stays empty for a new address. In edit mode it is replaced by the extra, which may be null,
     * so saveAddress sends an empty string in that case.
     */
    private String addressId = "";
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_add_address);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etRealName = (EditText) findViewById(R.id.et_real_name);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etArea = (EditText) findViewById(R.id.et_area);
        etAddress = (EditText) findViewById(R.id.et_address);
        etZipCode = (EditText) findViewById(R.id.et_zip_code);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        // "374043" is the fallback user id when none is stored, the same fallback the other
        // screens use.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        // A missing extra means false, so the screen opens as a new, empty address.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            addressId = getIntent().getStringExtra("addressId");
            etRealName.setText(getIntent().getStringExtra("realName"));
            etMobile.setText(getIntent().getStringExtra("mobile"));
            etArea.setText(getIntent().getStringExtra("area"));
            etAddress.setText(getIntent().getStringExtra("address"));
            etZipCode.setText(getIntent().getStringExtra("zipCode"));
            cbDefault.setChecked(getIntent().getBooleanExtra("isDefaultAddress", false));
        }
    }

    @Override
    public void initView() {
        // This depends on initData having run first; with the order reversed, an edit would be
        // titled 新增地址.
        initTitle(tvTitle, isEdit ? "编辑地址" : "新增地址");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    private void saveAddress() {
        String name = etRealName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Values are trimmed before the check, so a field holding only spaces counts as empty. The
        // zip code and the default box are optional.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(area) || TextUtils.isEmpty(address)) {
            T.showShort("请填写完整的收货信息");
            return;
        }
        OkHttpUtils.post().url("http://shop.example/app/api/saveAddress")
                .addParams("userId", userId)
                .addParams("addressId", addressId == null ? "" : addressId)
                .addParams("name", name)
                .addParams("mobile", mobile)
                .addParams("area", area)
                .addParams("address", address)
                .addParams("zipCode", etZipCode.getText().toString().trim())
                .addParams("def", cbDefault.isChecked() ? "1" : "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The raw exception text is shown to the user.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResultModel apiData = new Gson().fromJson(response, BaseResultModel.class);
                        if (apiData.getStatus() == 1) {
                            T.showShort("保存成功");
                            Intent intent = new Intent(AddressAddActivity.this, AddressChooseAfterActivity.class);
                            // Tells the list screen that it was opened after a save.
                            intent.putExtra("isFromAddPage", true);
                            startActivity(intent);
                            // Finishing means back from the list does not return to this form.
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }
}
