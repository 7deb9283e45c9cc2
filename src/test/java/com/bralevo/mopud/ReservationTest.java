/*
 * Exercises the reservation screens: the hub with its room, spa and dining entries, the outlet
 * list and outlet detail, the booking form, and the booking records with cancellation. The booking
 * tests first call afternoon(), which moves the default time zone so that the local time is about
 * 16:00 whenever they run. This fixes which times count as past. The @After method puts back the
 * zone saved in the zone field. Tests that need a reservation add it to backend.state directly,
 * and every check of stored reservations reads backend.state while holding its monitor. The shared
 * helpers chain together: openHub signs in and opens the hub, and openForm continues through the
 * first outlet's detail to the form.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.bralevo.mopud.stub.State;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReservationTest extends AppTestBase {
    /**
     * JUnit builds a new instance for each test, so this holds the default zone from before that
     * test changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Puts the default zone where it is now about 16:00, so 11:00 is past and 22:00 still to come today. */
    private Calendar afternoon() {
        // Worked example: at 09:xx UTC the offset is (16 - 9) = 7 hours, and at 20:xx UTC it is -4
        // hours; either way the local clock reads 16:xx, with the minutes unchanged.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((16 - utcHour) * 3600000, "Afternoon"));
        // The returned Calendar is in the new default zone, so its date is the local today that
        // chooseDay selects.
        return Calendar.getInstance();
    }

    private void openHub() {
        signInAnn();
        click(R.id.icon_reservation_img);
        waitFor(ReservationPageFragment.class);
    }

    /** Clicks the shown row of a list once it has that many rows. */
    private View clickRow(int listId, int position, int layoutId) {
        ListView list = (ListView) view(listId);
        waitUntil(() -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        // The click goes to the inner layout view with the given id, not through the ListView's
        // item click.
        row.findViewById(layoutId).performClick();
        idle();
        return row;
    }

    private void openForm() {
        openHub();
        click(R.id.reservations_dining_img);
        waitFor(ReservationListFragment.class);
        clickRow(R.id.reservationListView, 0, R.id.reservation_cell_main_layout);
        waitFor(ReservationDetailFragment.class);
        click(R.id.reservations_reserve_button);
        waitFor(ReservationFormFragment.class);
    }

    /** The text of the shared dialog once it (not the progress dialog) shows. */
    private String shownDialog() {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Requiring dialog_content rules out the progress dialog, which can be the latest
            // dialog while a request is running.
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_content) != null;
        });
        return dialogText();
    }

    private void choose(int spinnerId, int position) {
        ((Spinner) view(spinnerId)).setSelection(position);
    }

    private void chooseTime(String time) {
        Spinner s = (Spinner) view(R.id.form_time);
        for (int i = 0; i < s.getCount(); i++) {
            // The loop matches the spinner's items by text; with no match the selection stays as
            // it was.
            if (time.equals(s.getItemAtPosition(i))) s.setSelection(i);
        }
    }

    private void chooseDay(Calendar day) {
        // The day spinner's position equals the day of the month, which leaves position 0 for no
        // day, as the missing-day test uses. The month position is MONTH + 1 because Calendar
        // months start at 0.
        choose(R.id.form_day, day.get(Calendar.DAY_OF_MONTH));
        choose(R.id.form_month, day.get(Calendar.MONTH) + 1);
    }

    @Test
    public void hubOpensRoomSpaAndDining() {
        openHub();
        click(R.id.reservations_room_img);
        waitFor(ContactUsFragment.class);
        assertEquals(host.getString(R.string.CouponViewController_Room), text(R.id.content_header));
        click(R.id.back_arrow);
        waitFor(ReservationPageFragment.class);
        click(R.id.reservations_spa_img);
        waitFor(ContactUsFragment.class);
        assertEquals(host.getString(R.string.ReservationPage_Spa), text(R.id.content_header));
        click(R.id.back_arrow);
        waitFor(ReservationPageFragment.class);
        click(R.id.reservations_dining_img);
        waitFor(ReservationListFragment.class);
    }

    /**
     * Ben is the non-member here, and for him the room entry opens the room site instead of the
     * contact screen.
     */
    @Test
    public void roomForANonMemberOpensTheRoomSite() {
        signInBen();
        click(R.id.icon_reservation_img);
        waitFor(ReservationPageFragment.class);
        click(R.id.reservations_room_img);
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(host.getString(R.string.NewsListingViewController_Room_Url), sent.getDataString());
    }

    @Test
    public void outletListOpensTheOutletDetailAndItsMenu() {
        openHub();
        click(R.id.reservations_dining_img);
        waitFor(ReservationListFragment.class);
        ListView list = (ListView) view(R.id.reservationListView);
        waitUntil(() -> list.getCount() == 2);
        View row = clickRow(R.id.reservationListView, 0, R.id.reservation_cell_main_layout);
        assertEquals("Harbour Grill", text(row, R.id.reservation_cell_title));
        waitFor(ReservationDetailFragment.class);
        assertEquals("Harbour Grill", text(R.id.reservations_page_header));
        assertEquals("Lunch 12:00 - 14:30\nDinner 18:00 - 22:30", text(R.id.reservations_opens_content));
        click(R.id.reservations_menu_button);
        Intent menu = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, menu.getAction());
        // The menu link is served by the backend under its /img path.
        assertEquals(backend.url() + "/img/menu_harbour_grill.png", menu.getDataString());
    }

    @Test
    public void aBookingLaterTodayIsMadeForTodayAndLeadsBackToTheHub() {
        Calendar today = afternoon();
        openForm();
        assertEquals("Harbour Grill", text(R.id.form_name));
        assertEquals("MS", ((Spinner) view(R.id.form_mr)).getSelectedItem());
        assertEquals("Ann", text(R.id.form_first_name));
        assertEquals("Chan", text(R.id.form_last_name));
        assertEquals("853", text(R.id.form_country_code));
        assertEquals("66001234", text(R.id.form_mobile_number));
        assertEquals("ann.chan@example.com", text(R.id.form_current_password));
        chooseDay(today);
        // 22:00 is still ahead of the roughly 16:00 local time set by afternoon().
        chooseTime("22:00");
        // Position 3 is stored as 4 people, so the people spinner starts at one person.
        choose(R.id.form_people, 3);
        type(R.id.form_remark, "Window table");
        click(R.id.button_confirm);
        assertEquals(host.getString(R.string.ReservationFormViewController_ReserveSuccess), shownDialog());
        synchronized (backend.state) {
            assertEquals(1, backend.state.reservations.size());
            State.Reservation r = backend.state.reservations.values().iterator().next();
            // SimpleDateFormat uses the same shifted default zone, so the stored time is today's
            // local date followed by 22:00:00.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(today.getTime()) + " 22:00:00", r.time);
            assertEquals("o1", r.outletid);
            assertEquals(4, r.numofppl);
            assertEquals("MS", r.title);
            assertEquals("Window table", r.remarks);
        }
        clickInDialog(R.id.button_single_confirm);
        waitFor(ReservationPageFragment.class);
    }

    @Test
    public void aMissingDayIsCaughtAndAPastTimeIsRefusedOnTheForm() {
        Calendar today = afternoon();
        openForm();
        // Day position 0 means no day chosen, which is caught on the form with the mandatory-info
        // toast before any request is made.
        choose(R.id.form_day, 0);
        click(R.id.button_confirm);
        assertEquals(host.getString(R.string.CommonMissingMandatoryInfo), toast());
        chooseDay(today);
        // 11:00 is already past at about 16:00 local time, so this booking is refused and nothing
        // is stored.
        chooseTime("11:00");
        click(R.id.button_confirm);
        assertEquals("Please choose a time in the future.", shownDialog());
        clickInDialog(R.id.button_single_confirm);
        assertTrue(fragment() instanceof ReservationFormFragment);
        synchronized (backend.state) {
            assertTrue(backend.state.reservations.isEmpty());
        }
    }

    @Test
    public void aReservationOpensFromTheRecordsAndIsCancelledThere() {
        State.Reservation r = new State.Reservation();
        synchronized (backend.state) {
            r.id = "R1";
            // The reservation belongs to the first member in the map, whose name and phone match
            // Ann.
            r.member = backend.state.members.values().iterator().next().id;
            r.outletid = "o2";
            r.title = "MS";
            r.firstname = "Ann";
            r.lastname = "Chan";
            r.countrycode = "853";
            r.phone = "66001234";
            r.email = "ann.chan@example.com";
            // 86400000 ms is one day, so the booking is for tomorrow at 19:30 and stays
            // cancellable.
            r.time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)) + " 19:30:00";
            r.numofppl = 2;
            r.remarks = "";
            backend.state.reservations.put(r.id, r);
        }
        openHub();
        click(R.id.reservations_dining_img);
        waitFor(ReservationListFragment.class);
        // The outlet list must hold both outlets before the records are opened; R1's outlet o2
        // shows as Jade Garden.
        waitUntil(() -> ((ListView) view(R.id.reservationListView)).getCount() == 2);
        click(R.id.records_layout);
        waitFor(ReservationHistoryListFragment.class);
        View row = clickRow(R.id.reservationListView, 0, R.id.reservation_history_cell_main_layout);
        assertEquals("Jade Garden", text(row, R.id.reservation_history_cell_title));
        assertEquals("Received", text(row, R.id.reservation_history_cell_status));
        waitFor(ReservationHistoryFormFragment.class);
        assertEquals("Jade Garden", text(R.id.form_name));
        assertEquals("19:30", text(R.id.form_time));
        assertEquals("Received", text(R.id.form_status));
        click(R.id.button_confirm);
        assertEquals(host.getString(R.string.ReservationHistoryFormViewController_ReserveCancelNow), shownDialog());
        clickInDialog(R.id.button_confirm);
        // The success dialog replaces the confirm dialog after the cancel request, so the test
        // waits until the shown text matches.
        waitUntil(() -> host.getString(R.string.ReservationHistoryFormViewController_CancelSuccess).equals(shownDialog()));
        synchronized (backend.state) {
            // The backend updated the same Reservation object that the test put into the map, so r
            // itself shows the new status.
            assertEquals("cancelled", r.status);
        }
        clickInDialog(R.id.button_single_confirm);
        waitFor(ReservationHistoryListFragment.class);
        // The records list reloads, and its single row must show the cancelled status.
        waitUntil(() -> {
            ListView list = (ListView) view(R.id.reservationListView);
            return list.getChildCount() == 1 && "Cancelled".equals(
                    text(list.getChildAt(0), R.id.reservation_history_cell_status));
        });
    }

    @Test
    public void anEndedSessionOnTheRecordsLeadsToLogin() {
        openHub();
        click(R.id.reservations_dining_img);
        waitFor(ReservationListFragment.class);
        synchronized (backend.state) {
            // Changing the member's session key after the outlet list has loaded makes the records
            // request the first one to fail.
            backend.state.members.values().iterator().next().sessionkey = "ended";
        }
        click(R.id.records_layout);
        waitFor(LoginFragment.class);
        assertEquals("Your session has ended. Please log in again.", toast());
    }
}
