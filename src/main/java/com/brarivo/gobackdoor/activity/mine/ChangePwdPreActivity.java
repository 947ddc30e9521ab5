/*
 * A two-field form. The commit button checks that both passwords are non-empty, then doChange
 * posts the old and the new password with the stored user id. Status 1 closes the screen; any
 * other status shows the server's message and keeps what was typed.
 */
package com.brarivo.gobackdoor.activity.mine;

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
 * 修改密码: the old password and a new one.
 */
public class ChangePwdPreActivity extends BaseActivity {
    private EditText etOldPwd;
    private EditText etNewPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_change_pwd);
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        initData();
        initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "修改密码");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                // Neither value is trimmed, and there is no repeat field, so the server alone
                // judges whether the new password is acceptable.
                if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
                    T.showShort("请输入完整的信息!");
                } else {
                    doChange(oldPwd, newPwd);
                }
            }
        });
    }

    private void doChange(String oldPwd, String newPwd) {
        OkHttpUtils.post()
                .url("http://www.app-server.example/app/api/changePwd")
                .addParams("userId", SP.getString(this, "userId", "374043"))
                .addParams("oldPassword", oldPwd)
                .addParams("newPassword", newPwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResultModel apiData = new Gson().fromJson(response, BaseResultModel.class);
                        // Nothing is stored locally and no result is set; the screen just shows
                        // the message and closes.
                        if (apiData.getStatus() == 1) {
                            T.showShort("修改密码成功！");
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }
}
