/*
 * Shows the user's saved zfb account and real name and lets them submit new values. onCreate binds
 * the views and reads the saved user id, then initData fetches the stored account and fills both
 * edit fields when the reply's status is 1. The change button checks both fields in checkReg and
 * posts them in doChangeZfb. On success, the new real name is also cached in local preferences.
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
import com.brarivo.gobackdoor.model.QueryZfbModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Description  修改绑定支付宝
 *
 */
public class MineZfbActivity extends BaseActivity {


    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_change)
    Button btnChange;
    @Bind(R.id.et_zfb_account)
    EditText etZfbAccount;
    @Bind(R.id.et_zfb_real_name)
    EditText etZfbRealName;

    /**
     * Read once in onCreate and sent with both the query and the update request. A fixed default
     * is used when nothing is saved.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_zfb);
        ButterKnife.bind(this);
        // Must be set before initData, because the request built there adds userId as a parameter.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        // The GET is asynchronous, so the fields stay empty until a reply arrives. A network
        // failure only shows the exception text.
        OkHttpUtils.get().url("http://www.app-server.example/app/api/getZfbAccount").addParams("userId", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                QueryZfbModel apiData = gson.fromJson(response, QueryZfbModel.class);
                // Status 1 marks success. Any other status shows the server's message and leaves
                // the fields as they are.
                if(apiData.getStatus() ==1){
                    etZfbAccount.setText(apiData.getInfo().getZfb_account()+"");
                    etZfbRealName.setText(apiData.getInfo().getZfb_name()+"");
                }else{
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }


    @Override
    public void initView() {
        tvTitle.setText("我的支付宝");
    }

    @OnClick({R.id.ll_back, R.id.btn_change})
    public void onViewClicked(View view) {
        String zfbAccount = etZfbAccount.getText().toString();
        String zfbRealName = etZfbRealName.getText().toString();
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.btn_change://修改
                checkReg(zfbAccount,zfbRealName);
                break;
            default:
                break;
        }
    }

    private void checkReg(String zfbAccount,String zfbRealName) {

        // TextUtils.isEmpty counts only null or zero-length text as empty, so a field holding just
        // spaces still passes and is sent.
        if(TextUtils.isEmpty(zfbAccount) || TextUtils.isEmpty(zfbRealName)){
            T.showShort("请输入完整的信息！");
        }else{
            doChangeZfb(zfbAccount,zfbRealName);
        }
    }

    private void doChangeZfb(final String zfbAccount, final String zfbRealName) {
        // The parameters are final so the callback can cache the name after the reply. The server
        // receives the real name under the key name.
        OkHttpUtils.post().url("http://www.app-server.example/app/api/binding_zfb")
                .addParams("userId",userId)
                .addParams("zfb_account",zfbAccount)
                .addParams("name",zfbRealName)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort("网络繁忙，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                if(apiData.getStatus() ==1){
                    T.showShort("修改支付宝成功！");
                    // The real name is cached only on success, so a failed update leaves the
                    // stored name unchanged.
                    SP.setString(MineZfbActivity.this,"realName",zfbRealName);
                }else{
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }
}
