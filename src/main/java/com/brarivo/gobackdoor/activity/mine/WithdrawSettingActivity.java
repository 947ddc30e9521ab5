/*
 * Edits the value kept under the key "mobile". onCreate binds the field before initView wires the
 * back and commit buttons and initData fills the field from SP.getString. Commit hands the trimmed
 * text to SP.setString under the same key and then closes; back closes without writing anything.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.utils.SP;

/**
 * 提现设置: the mobile number that withdrawal (WalletWithdrawActivity) asks for before it transfers.
 */
public class WithdrawSettingActivity extends BaseActivity {

    /**
     * Bound in onCreate ahead of initView and initData, because initData writes into it and the
     * commit listener reads it.
     */
    private EditText etMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_setting);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        initView();
        initData();
    }

    @Override
    public void initData() {
        etMobile.setText(SP.getString(this, "mobile", ""));
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "提现设置");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming drops leading and trailing spaces. An empty field is still passed on,
                // because no check stands between the text and SP.setString.
                SP.setString(WithdrawSettingActivity.this, "mobile", etMobile.getText().toString().trim());
                finish();
            }
        });
    }
}
