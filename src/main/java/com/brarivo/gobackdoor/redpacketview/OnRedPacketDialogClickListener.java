/*
 * Two callbacks for the open and close buttons of a red packet dialog.
 */
package com.brarivo.gobackdoor.redpacketview;

/**
 * 红包点击事件
 **/
public interface OnRedPacketDialogClickListener {
    void onOpenClick();//红包开按钮点击事件

    void onCloseClick();//红包关按钮点击事件
}
