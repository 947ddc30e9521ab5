/* Stand-in for GalleryPick's IHandlerCallBack: the picker's progress and result callbacks. */
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
