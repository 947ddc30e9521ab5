/* Plain stand-in for the image edit library's EditImageActivity, an interactive editor. */
package com.yjing.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes no edit: copies the image to the output path and returns at once with save_file_path and
 * image_is_edit = false.
 */
public class EditImageActivity extends Activity {

    public static void start(Activity context, String editImagePath, String outputPath, int requestCode) {
        Intent it = new Intent(context, EditImageActivity.class);
        it.putExtra("file_path", editImagePath);
        it.putExtra("extra_output", outputPath);
        context.startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("file_path");
        String output = getIntent().getStringExtra("extra_output");
        String saved = path;
        if (path != null && output != null) {
            try {
                copy(new File(path), new File(output));
                saved = output;
            } catch (IOException e) {
                e.printStackTrace();
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        Intent data = new Intent();
        data.putExtra("save_file_path", saved);
        data.putExtra("image_is_edit", false);
        setResult(RESULT_OK, data);
        finish();
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
