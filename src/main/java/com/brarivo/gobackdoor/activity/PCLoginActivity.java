/*
 * Confirms a login request for another device. It shows the stored nickname and, when the user
 * confirms, posts the stored user id together with a uid received through the launching intent to
 * a server endpoint. onCreate binds the views before initView writes to them, and reads the stored
 * values and the extra before any click can trigger the request. The reply is parsed into a status
 * model, and the screen closes whatever status comes back, showing the server message only on
 * failure.
 */
package com.brarivo.gobackdoor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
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

public class PCLoginActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.tv_nick)
    TextView tvNick;

    private String uid;
    private String userId;
    private String nick;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_login);
        ButterKnife.bind(this);
        // Falls back to a fixed default id when no user id has been stored.
        userId = SP.getString(this, "userId", "374043");
        nick = SP.getString(this, "nick", "");
        // getExtras() is dereferenced directly, so the activity expects to be started with an
        // extras bundle; a missing uid key falls back to an empty string.
        uid = getIntent().getExtras().getString("uid", "");
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("扫码登录");
        tvNick.setText(nick);
    }


    /**
     * Back and cancel both just close the screen; only confirm sends the request.
     */
    @OnClick({R.id.ll_back, R.id.btn_sure, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_sure:
                doLoginPC();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void doLoginPC() {
        String url = "http://www.server.example/app/api/userIdBindUid";
        OkHttpUtils.post()
                .url(url)
                .addParams("userId", userId)
                .addParams("uid", uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows the exception text and leaves the screen open.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                        // Status 1 means success; any other value shows the server message first,
                        // then closes the screen as well.
                        if (apiData.getStatus() == 1) {
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                            finish();
                        }

                    }
                });
    }


}
