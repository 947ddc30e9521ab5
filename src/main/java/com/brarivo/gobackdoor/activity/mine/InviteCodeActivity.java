/*
 * Screen where the current user submits a referrer's id. onCreate binds the views, reads userId
 * from SP, then runs initData and initView. A commit click copies the text field into inviteCode;
 * if it is non-empty, doCommit sends userId and refId as parameters of a GET request. The reply is
 * parsed as a BaseResultModel: status 1 shows a success toast and closes the screen, and any other
 * status shows the server's msg. A network error shows a retry toast and keeps the screen open.
 */
package com.brarivo.gobackdoor.activity.mine;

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

public class InviteCodeActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_invite_code)
    EditText etInviteCode;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * Read once in onCreate; if nothing is stored under "userId", the fixed default passed to
     * SP.getString is used.
     */
    private String userId;
    /**
     * Set on every commit click and read by doCommit when it builds the request.
     */
    private String inviteCode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_invite_code);
        // Must follow setContentView so the ids resolve, and precede initView, which writes to
        // tvTitle.
        ButterKnife.bind(this);
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    /**
     * Nothing is loaded before the form is shown.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("填写推荐人ID");
    }

    @OnClick({R.id.ll_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                // The text is not trimmed, so input made only of spaces passes the emptiness check
                // and is sent as refId.
                inviteCode = etInviteCode.getText().toString();
                if(TextUtils.isEmpty(inviteCode)) {
                    T.showShort("请填写完整的信息!");
                } else {
                    doCommit();
                }
                break;
        }
    }

    private void doCommit() {
        OkHttpUtils.get()
                .url("http://www.shop.example/app/api/referee")
                .addParams("userId", userId)
                .addParams("refId", inviteCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                        // Only status 1 counts as success; any other value, for example 0, shows
                        // the msg text the server returned.
                        if(apiData.getStatus() == 1) {
                            T.showShort("填写推荐人成功！");
                            // The screen closes only on success, so after a rejected id the user
                            // can edit the field and commit again.
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }

                    }
                });
    }
}
