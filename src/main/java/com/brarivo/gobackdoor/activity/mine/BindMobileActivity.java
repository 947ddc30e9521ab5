/*
 * Takes a mobile number and posts it with the stored user id. On success it stores the number
 * locally under "mobile", returns it with RESULT_OK and closes; on failure the screen stays open
 * and shows a message.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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
 * 绑定手机: binds a mobile number to the user and hands it back to SettingActivity as the extra "mobile".
 */
public class BindMobileActivity extends BaseActivity {
    private EditText etMobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_bind_mobile);
        // The field is bound before initView, so the commit listener can read it.
        etMobile = (EditText) findViewById(R.id.et_mobile);
        initData();
        initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "绑定手机");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = etMobile.getText().toString();
                // Only emptiness is checked, and the text is not trimmed, so spaces count as a
                // number; format checks are left to the server.
                if (TextUtils.isEmpty(mobile)) {
                    T.showShort("请输入手机号");
                } else {
                    doBind(mobile);
                }
            }
        });
    }

    private void doBind(final String mobile) {
        OkHttpUtils.post()
                .url("http://www.app-server.example/app/api/bindMobile")
                .addParams("userId", SP.getString(this, "userId", "374043"))
                .addParams("mobile", mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResultModel apiData = new Gson().fromJson(response, BaseResultModel.class);
                        if (apiData.getStatus() == 1) {
                            // Stored in SP before the result is set, so screens that read SP see
                            // the new number even if the caller ignores the result.
                            SP.setString(BindMobileActivity.this, "mobile", mobile);
                            T.showShort("绑定手机成功！");
                            // The caller reads the bound number from the "mobile" extra.
                            setResult(RESULT_OK, new Intent().putExtra("mobile", mobile));
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }
}
