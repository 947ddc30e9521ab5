/* Stand-in for AdvancedLuban's OnMultiCompressListener: the result of compressing a batch of images. */
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {
    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
