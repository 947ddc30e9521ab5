/* Plain stand-in for zxing-library's CaptureActivity, a camera QR scanner. */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The scanned text is typed into a field. "确定" returns RESULT_OK with result_type 1 and the text as result_string
 * (result_type 2 when the field is empty); back returns nothing.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("扫描结果");
        Button ok = new Button(this);
        ok.setText("确定");
        root.addView(input);
        root.addView(ok);
        setContentView(root);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                Bundle bundle = new Bundle();
                if (text.isEmpty()) {
                    bundle.putInt("result_type", 2);
                    bundle.putString("result_string", "");
                } else {
                    bundle.putInt("result_type", 1);
                    bundle.putString("result_string", text);
                }
                Intent data = new Intent();
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
