// Stand-in for DialogUtil's MyItemDialogListener (com.hss01248.dialog.interfaces): callbacks of the bottom item dialog.
package com.hss01248.dialog.interfaces;

public abstract class MyItemDialogListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
