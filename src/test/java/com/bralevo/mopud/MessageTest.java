/*
 * Drives the message list and message detail screens against the backend's in-memory state. Each
 * test opens the list through openMessages, which taps the config icon and the message menu entry
 * and then waits in waitForMessages until rows are laid out. Rows are read back as
 * MessageResponse.Message through row(). Reads and edits of backend.state happen while holding
 * that object's monitor. One test adds messages before signing in, and another removes a message
 * after the list is shown.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bralevo.mopud.infrastructure.response.MessageResponse;
import com.bralevo.mopud.stub.State;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessageTest extends AppTestBase {

    @Test
    public void listShowsTheUnreadAndItsDetailIsMarkedReadThenCalls() {
        signInAnn();
        ListView list = openMessages();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Welcome to Mopud Club", row(list, 0).getTitle());
        // Only the first message starts unread: its dot is VISIBLE, while a read row's dot is
        // INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.red_dot).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.red_dot).getVisibility());
        // The badge text "1" counts that single unread message.
        assertEquals("1", text(R.id.mailer_red_dot));

        // The id is taken from the adapter before the click so that the backend record can be
        // looked up afterwards.
        String id = row(list, 0).getId();
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(MessageDetailFragment.class);
        waitUntil(() -> text(R.id.message_detail_content_header).length() > 0);
        assertEquals("Welcome to Mopud Club", text(R.id.message_detail_content_header));
        assertEquals("Call the club for any help with your membership.", text(R.id.message_detail_content));
        assertEquals("Call the club", text(R.id.tvButton));
        // Opening the detail is enough to clear the badge and hide the menu word, because the only
        // unread message is now read.
        assertEquals(View.INVISIBLE, view(R.id.mailer_red_dot).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.menu_mailer_word).getVisibility());
        synchronized (backend.state) {
            assertTrue(backend.state.messages.get(id).read);
        }

        click(R.id.tvButton);
        assertEquals("tel:28001000", shadowOf(host).getNextStartedActivity().getDataString());

        click(R.id.back_arrow);
        // Going back reloads the list, and row 0's dot must now stay hidden.
        ListView again = waitForMessages();
        assertEquals(View.INVISIBLE, again.getChildAt(0).findViewById(R.id.red_dot).getVisibility());
    }

    @Test
    public void actionButtonOpensTheOutletsOrTheLink() {
        synchronized (backend.state) {
            State.Member ann = backend.state.member("853", "66001234");
            // Two messages are added for Ann; the test then expects the one added later, "Custom",
            // at row 0 and "Reservation" at row 1.
            backend.state.addMessage(ann, "Reservation", new JsonPrimitive("Table booked"),
                    new JsonPrimitive("Your table is booked."), new JsonPrimitive("Outlets"));
            State.Message link = backend.state.addMessage(ann, "Custom", new JsonPrimitive("Spa week"),
                    new JsonPrimitive("A free foot massage."), new JsonPrimitive("Read more"));
            // applink "1" together with a url makes the detail button open that link in a browser
            // intent.
            link.applink = "1";
            link.url = "https://example.com/mopud/spaweek";
        }
        signInAnn();
        ListView list = openMessages();
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(MessageDetailFragment.class);
        waitUntil(() -> "Read more".equals(text(R.id.tvButton)));
        click(R.id.tvButton);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/mopud/spaweek", open.getDataString());

        click(R.id.back_arrow);
        list = waitForMessages();
        // The "Outlets" button on the older message leads to the outlet list instead of a link.
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitFor(MessageDetailFragment.class);
        waitUntil(() -> "Outlets".equals(text(R.id.tvButton)));
        click(R.id.tvButton);
        waitFor(ReservationListFragment.class);
    }

    @Test
    public void aMessageTheClubWithdrewShowsWhyAndItsButtonDoesNothing() {
        signInAnn();
        ListView list = openMessages();
        synchronized (backend.state) {
            // The message is removed only after the list has shown it, so the row still exists but
            // its detail lookup finds nothing.
            backend.state.messages.remove(row(list, 0).getId());
        }
        // Earlier toasts are cleared so that the missing-message toast checked next comes from
        // this click.
        ShadowToast.reset();
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(MessageDetailFragment.class);
        assertEquals(backend.state.text("message_missing", "en"), toast());
        click(R.id.tvButton);
        // With no message loaded, the action button leaves the app on the detail screen.
        assertTrue(fragment() instanceof MessageDetailFragment);
    }

    private ListView openMessages() {
        click(R.id.icon_config);
        click(R.id.left_menu_message);
        return waitForMessages();
    }

    private ListView waitForMessages() {
        waitFor(MessageFragment.class);
        ListView list = (ListView) view(R.id.message_listview);
        // A child count above zero means rows are laid out, which the callers need before calling
        // getChildAt.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static MessageResponse.Message row(ListView list, int i) {
        return (MessageResponse.Message) list.getAdapter().getItem(i);
    }
}
