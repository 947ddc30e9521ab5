/*
 * Receives Getui push callbacks as a GTIntentService and turns each pass-through message into a
 * system notification. onReceiveMessageData decodes the payload as JSON into a MessageModel. It
 * then branches on the model's type string to choose the notification text and the activity that a
 * tap opens. It always posts the result under the same notification id. The other callbacks only
 * log or do nothing.
 */
package com.brarivo.gobackdoor.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.activity.news.NewsDetailActivity;
import com.brarivo.gobackdoor.model.MessageModel;
import com.brarivo.gobackdoor.utils.L;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * <br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {
    /**
     * Holds the PendingIntent for the latest message. Types "1" to "3" each replace it before it
     * is attached.
     */
    private PendingIntent pendingIntent;
    private String TAG = "DemoIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        L.i(TAG, "onReceiveMessageData");

        byte[] payload = msg.getPayload();

        // Decodes the bytes with the platform default charset, so non-ASCII titles only survive if
        // the sender uses the same encoding.
        String msgData = new String(payload);
        Gson gson = new Gson();
        // Gson throws on malformed JSON. The type field must be non-null, because equals is called
        // on it below.
        MessageModel messageModel = gson.fromJson(msgData, MessageModel.class);

        String type = messageModel.getType();
        String docid = messageModel.getDocid();
        String title = messageModel.getTitle();
        String content = messageModel.getContent();

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.logo);
        //设置通知
        mBuilder.setContentTitle("后门");
        // Type "1" shows the sent content and opens MainActivity. Type "2" shows a fixed
        // new-follower line and also opens MainActivity. Type "3" is news: it uses the sent title
        // and content and passes docid to NewsDetailActivity.
        if (type.equals("1")) {
            mBuilder.setContentText("" + content);
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent (request code 0, same
            // target) before creating this one.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else if (type.equals("2")) {
            mBuilder.setContentText("您新增了一位粉丝");
            Intent intent = new Intent(this, MainActivity.class);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else if (type.equals("3")) {
            //新闻
            mBuilder.setContentText(content);
            mBuilder.setContentTitle(title);
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("docid", docid);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        mBuilder.setContentIntent(pendingIntent);
        Notification notify = mBuilder.build();
        // This assignment replaces all builder-set flags with auto-cancel alone, so a tap
        // dismisses the notification. The defaults likewise become sound only.
        notify.flags = Notification.FLAG_AUTO_CANCEL;
        notify.defaults = Notification.DEFAULT_SOUND;
        notify.contentIntent = pendingIntent;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed id 1, each new message replaces the notification already shown instead of
        // adding another.
        notificationManager.notify(1, notify);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        L.e("DemoIntentService", "onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        L.i(TAG, "onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        L.i(TAG, "onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        L.i(TAG, "onNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        L.i(TAG, "onNotificationMessageClicked");
    }
}
