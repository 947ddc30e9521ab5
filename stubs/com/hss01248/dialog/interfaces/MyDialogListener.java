// Stand-in for DialogUtil's MyDialogListener (com.hss01248.dialog.interfaces): button callbacks of an alert.
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();

    public void onThird() {
    }
}
