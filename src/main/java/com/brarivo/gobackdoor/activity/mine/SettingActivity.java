/*
 * Shows the account settings screen. onCreate inflates the layout, binds the views, reads the
 * installed version name and the stored mobile number, then fills in the title, version and
 * number. One click handler dispatches on view id to password change, mobile binding, an HTTP
 * version check, a cache-size reset, the protocol page or a logout confirmation. The mobile field
 * decides which of the password and binding actions are allowed, and it is refreshed from the
 * binding screen's result in onActivityResult.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.login.ProtocolActivity;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.VersionInfoModel;
import com.brarivo.gobackdoor.utils.ActivityCollectorUtils;
import com.brarivo.gobackdoor.utils.AppUtils;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_unbind_taobao)
    RelativeLayout rlUnbindTaobao;
    @Bind(R.id.rl_version_now)
    RelativeLayout rlVersionNow;
    @Bind(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @Bind(R.id.rl_user_protocal)
    RelativeLayout rlUserProtocal;
    @Bind(R.id.btn_logout)
    Button btnLogout;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.tv_version_name)
    TextView tvVersionName;
    @Bind(R.id.rl_bind_mobile)
    RelativeLayout rlBindMobile;
    @Bind(R.id.rl_set_pwd)
    RelativeLayout rlSetPwd;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;

    /**
     * This is the installed version name, shown with a 'v' prefix and compared as plain text with
     * the server's version.
     */
    private String verNameLocal;
    private String verNameOnline;
    private String updateContent;
    /**
     * An empty value means no number is bound; the SP default of "" makes a missing key count as
     * empty too.
     */
    private String mobile;
    /**
     * This value is passed when opening BindMobileActivity for a result.
     */
    private int REQUEST_CODE = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_settting);
        // Binding must come before initView, which writes into the bound text views.
        ButterKnife.bind(this);
        verNameLocal = AppUtils.getVerName(this);
        mobile = SP.getString(this, "mobile", "");//手机号
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        tvVersionName.setText("v" + verNameLocal);
        tvMobile.setText(mobile + "");
    }

    @OnClick({R.id.ll_back, R.id.rl_set_pwd, R.id.rl_bind_mobile, R.id.rl_unbind_taobao, R.id.rl_version_now,
            R.id.rl_clear_cache, R.id.rl_user_protocal, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_set_pwd:
                // Password change needs a bound number. With mobile empty, only a toast appears
                // and no screen opens.
                if (TextUtils.isEmpty(mobile)) {
                    T.showShort("请先绑定手机号");
                } else {
                    toNextActivity(ChangePwdPreActivity.class);
                }
                break;
            case R.id.rl_bind_mobile:
                // Binding is offered only while no number is stored. The screen is opened for a
                // result so that onActivityResult can show the new number without rereading
                // preferences.
                if (TextUtils.isEmpty(mobile)) {
                    Intent intent = new Intent(this, BindMobileActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    T.showShort("您已经绑定手机号");
                }
                break;
            case R.id.rl_version_now:
                checkVersion();
                break;
            case R.id.rl_clear_cache:
                tvCache.setText("0.0M");
                T.showShort("缓存已清理");
                break;
            case R.id.rl_user_protocal:
                toNextActivity(ProtocolActivity.class);
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    private void checkVersion() {
        // This requests the newest release with os=Android. On failure the exception text is shown
        // as a toast.
        OkHttpUtils.get()
                .url("http://www.backend.example/app/api/findNewVersion")
                .addParams("os", "Android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        VersionInfoModel apiData = gson.fromJson(response, VersionInfoModel.class);
                        // Only status 1 reads the info block. Any other status shows the server's
                        // msg instead.
                        if (apiData.getStatus() == 1) {
                            verNameOnline = apiData.getInfo().getVersion();
                            updateContent = apiData.getInfo().getContent();
                            // The versions are checked for text inequality, not ordered. Local
                            // "1.2" and online "1.2.0" differ and bring up the dialog, and so
                            // would an online version lower than the local one.
                            if (!verNameLocal.equals(verNameOnline)) {
                                showUpdateDialog();
                            } else {
                                T.showShort("已经是最新版本！");
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }

                    private void showUpdateDialog() {
                        // Update notes are separated by ';', show one per line
                        String[] split = updateContent.split(";");
                        String dealStr = "";
                        // Each part gets a trailing newline, so "Fix login;Faster sync" becomes
                        // "Fix login\nFaster sync\n".
                        for (int i = 0; i < split.length; i++) {
                            dealStr += split[i] + "\n";
                        }
                        // Button order follows setBtnText: the first button ("取消") does nothing,
                        // and the second ("前往新版") opens the store page through ACTION_VIEW.
                        StyledDialog.buildIosAlert("发现新版本", dealStr, new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                goToYingYongBao();
                            }

                            private void goToYingYongBao() {
                                String downloadUrl = "http://sj.qq.com/myapp/detail.htm?apkName=com.brarivo.gobackdoor";
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(downloadUrl));
                                intent.setAction(Intent.ACTION_VIEW);
                                startActivity(intent); //启动浏览器
                            }

                            @Override
                            public void onThird() {
                            }
                        }).setBtnText("取消", "前往新版")
                                .show();
                    }
                });

    }

    private void showLogoutDialog() {
        // The first button ("确定") confirms. It clears the stored session by setting seven string
        // keys to "" and isLogined and isCancelUpdate to false.
        StyledDialog.buildMdAlert("退出登录", "您确定要退出登录吗?", new MyDialogListener() {
            @Override
            public void onFirst() {
                Unicorn.logout();
                SP.setString(SettingActivity.this, "androidToken", "");
                SP.setString(SettingActivity.this, "userId", "");
                SP.setString(SettingActivity.this, "mobile", "");
                SP.setString(SettingActivity.this, "nick", "");
                SP.setString(SettingActivity.this, "Id", "");
                SP.setString(SettingActivity.this, "token", "");
                SP.setString(SettingActivity.this, "contentToken", "");
                SP.setBoolean(SettingActivity.this, "isLogined", false);
                SP.setBoolean(SettingActivity.this, "isCancelUpdate", false);
                // Finishing every tracked activity comes last, after all preference writes have
                // been issued.
                ActivityCollectorUtils.finishAll();
            }

            @Override
            public void onSecond() {
            }

            @Override
            public void onThird() {
            }
        }).setBtnSize(20).setBtnText("确定", "取消", "").show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the current number and its text unchanged; this happens, for
        // example, when the binding screen closes without setting a result.
        if (data == null) {
            return;
        }
        // The field and the displayed text both take the returned number.
        mobile = data.getStringExtra("mobile");
        tvMobile.setText(mobile);
    }
}
