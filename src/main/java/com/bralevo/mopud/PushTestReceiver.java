package com.bralevo.mopud;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Receives the app's push broadcast (action com.bralevo.mopud.PUSH, extras "title" and
 * "message"). Each push raises the badge count on the launcher icon and on the header mail icon,
 * and posts a notification that opens the app on the message list.
 */
public class PushTestReceiver extends BroadcastReceiver {

    /**
     * The running MainFragmentActivity, set by it in onCreate; null until then.
     */
    public static Context maincontext;
    /**
     * Pushes received since the message list was last opened; MessageFragment resets it to 0.
     */
    public static int badgeCount = 0;

    private static final String CHANNEL_ID = "mopud_push";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");

        badgeCount++;
        ShortcutBadger.applyCount(context, badgeCount);

        if (maincontext != null) {
            MainFragmentActivity.updateWidget(maincontext);
        }

        // IndexActivity passes "message" on to MainFragmentActivity, which then opens MessageFragment.
        Intent openIntent = new Intent(context, IndexActivity.class);
        openIntent.putExtra("message", true);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder;
        // Channels exist from API 26 (Oreo); without one a notification is not shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.MenuBarView_Message), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(title != null ? title : context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // build() only exists from API 16 (Jelly Bean), so older devices use the deprecated call.
        Notification notification;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.getNotification();
        } else {
            notification = builder.build();
        }
        // One notification per push; the id is the running count, which restarts after the list is read.
        notificationManager.notify(badgeCount, notification);
    }
}
