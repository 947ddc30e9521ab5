/* Plain stand-in for the Qiyu customer-service SDK's Unicorn: there is no chat; it logs the user it is given. */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {

    public static void setUserInfo(YSFUserInfo userInfo) {
        Log.i("Unicorn", "user " + userInfo.userId);
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "no customer-service chat: " + title);
    }

    public static void logout() {
    }
}
