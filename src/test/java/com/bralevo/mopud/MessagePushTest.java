/*
 * Sends the same push broadcast to the app twice while Ann is signed in, then checks every place
 * the push shows up. It checks the static badge count in PushTestReceiver, the mailer red dot and
 * the menu word, and the two posted notifications. It then launches the intent behind a
 * notification's content and expects the message list with two rows, with the badge count back at
 * 0.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;

/** The push broadcast stands in for the push service. */
public class MessagePushTest extends AppTestBase {

    @Test
    public void pushRaisesTheBadgeAndItsNotificationOpensMessages() {
        signInAnn();
        Context app = host.getApplicationContext();
        // setPackage limits the broadcast to receivers in this app's own package.
        Intent push = new Intent("com.bralevo.mopud.PUSH").setPackage(app.getPackageName())
                .putExtra("title", "Spa week").putExtra("message", "A free foot massage.");
        app.sendBroadcast(push);
        // The identical intent goes out a second time, and the later counts of 2 show that a
        // repeated push is counted again, not merged.
        app.sendBroadcast(push);
        idle();

        assertEquals(2, PushTestReceiver.badgeCount);
        assertEquals(View.VISIBLE, view(R.id.mailer_red_dot).getVisibility());
        assertEquals("2", text(R.id.mailer_red_dot));
        assertEquals(View.VISIBLE, view(R.id.menu_mailer_word).getVisibility());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(2, posted.size());
        Notification n = posted.get(0);
        assertEquals("Spa week", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A free foot massage.", n.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent reads back the Intent wrapped inside the notification's PendingIntent.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(IndexActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("message", false));

        launch(open);
        waitFor(MessageFragment.class);
        ListView list = (ListView) view(R.id.message_listview);
        // The adapter may still be loading after the fragment appears, so the test waits for
        // exactly two rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The badge is read only after the list has loaded, once opening the messages has reset
        // it.
        assertEquals(0, PushTestReceiver.badgeCount);
    }
}
