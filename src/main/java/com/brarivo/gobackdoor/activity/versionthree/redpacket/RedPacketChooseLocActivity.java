/*
 * Collects a red packet's target location from typed fields and returns it to the caller as string
 * extras. onCreate binds all six widgets before initView, and the confirm button requires only the
 * place text. The coordinates, region code and region type go back exactly as typed, and may be
 * empty. The radio button picks the packet type: a checked rb_region gives "2", otherwise "1".
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.utils.T;

/**
 * Where a red packet goes out. A device location is not to be had here, so the user enters the
 * place, its coordinates and city code, and picks by distance (type 1) or by region (type 2); the
 * choice goes back to RedPacketSendActivity.
 */
public class RedPacketChooseLocActivity extends BaseActivity {

    /**
     * This is the only field checked before returning; the others may be blank.
     */
    private EditText etLocDetail;
    private EditText etLatitude;
    private EditText etLongitude;
    private EditText etRegionCode;
    private EditText etRegionType;
    private RadioButton rbRegion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_choose_loc);
        etLocDetail = (EditText) findViewById(R.id.et_loc_detail);
        etLatitude = (EditText) findViewById(R.id.et_latitude);
        etLongitude = (EditText) findViewById(R.id.et_longitude);
        etRegionCode = (EditText) findViewById(R.id.et_region_code);
        etRegionType = (EditText) findViewById(R.id.et_region_type);
        rbRegion = (RadioButton) findViewById(R.id.rb_region);
        initData();
        initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "选择位置");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so text made only of spaces passes the
                // TextUtils.isEmpty check and is returned as is.
                String locDetail = etLocDetail.getText().toString();
                if (TextUtils.isEmpty(locDetail)) {
                    T.showShort("请填写位置");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("locDetail", locDetail);
                // Coordinates travel as raw strings. No parsing or range check happens here, so
                // whatever the user typed, including text that is not a number, reaches the
                // caller.
                intent.putExtra("latitude", etLatitude.getText().toString());
                intent.putExtra("longitude", etLongitude.getText().toString());
                intent.putExtra("regionCode", etRegionCode.getText().toString());
                // Only rb_region is consulted, and any state other than checked yields the
                // distance type "1".
                intent.putExtra("redPacketType", rbRegion.isChecked() ? "2" : "1");
                intent.putExtra("regionType", etRegionType.getText().toString());
                // RESULT_OK with these extras reaches the caller's onActivityResult. Leaving by
                // back finishes without setting a result, so the caller gets no data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
