/*
 * Lets a user activate membership by typing an activation code. onCreate inflates the layout,
 * binds the views, reads the user id and sets the title. The commit button checks that the code is
 * non-empty, then posts it with the user id to the activation endpoint. The JSON reply is parsed
 * into BaseResultModel. Status 1 passes a success message to T.showShort and closes the screen,
 * any other status passes the server's msg, and a network error passes the exception text.
 */
package com.brarivo.gobackdoor.activity.mine.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class InviteCodeOpenMemberActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.et_invite_code)
    EditText etInviteCode;
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_invite_code_open);
        // Must follow setContentView, because the binder looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);

        // userId comes from SP.getString with the fixed fallback id as its default argument, so
        // the request is always sent with some id.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("会员开通");
    }

    @OnClick({R.id.ll_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                String inviteCode = etInviteCode.getText().toString();
                // Only a zero-length string is rejected; a code made of spaces such as "  " passes
                // and is sent as typed.
                if (!TextUtils.isEmpty(inviteCode)) {
                    commitInviteCode(userId, inviteCode);
                } else {
                    T.showShort("激活码不能是空白信息!");
                }
                break;
        }
    }

    /**
     * 提交激活码
     */
    private void commitInviteCode(String userId, String inviteCode) {
        // Sent as form parameters userId and code, and the callback below decides whether the
        // screen closes.
        OkHttpUtils
                .post()
                .url("http://www.app-server.example/zhm/api/ActivationCode/activation")
                .addParams("userId", userId)
                .addParams("code", inviteCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                        if (apiData.getStatus() == 1) {
                            T.showShort("激活会员成功!");
                            // Qualified with the outer class because a plain this here would refer
                            // to the callback object.
                            InviteCodeOpenMemberActivity.this.finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

}
