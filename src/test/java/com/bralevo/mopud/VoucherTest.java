/*
 * Each test signs in as Ann or Ben through AppTestBase, moves between the host's fragments by
 * clicking views, and waits for the fragment and the list layout before reading anything. The
 * private helpers find voucher rows by title among a ListView's adapter items, scroll them into
 * view and return their child views. They also drive the TwoWayView of type tabs by label.
 * fillBasket adds vouchers and opens the scan screen; scanAndGetResult then answers the scanner's
 * Intent with a code. Backend-side effects are read from backend.state under its lock, and
 * DataSingleton's cachedVoucherItems is checked as the basket after adding, removing, a refused
 * scan and a redemption.
 */
package com.bralevo.mopud;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralevo.mopud.infrastructure.response.VoucherResponse.VoucherItem;
import com.bralevo.mopud.stub.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.lucasr.twowayview.TwoWayView;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Vouchers: browse by type and history, detail, the redeem basket, redeeming it by
 * scanning an outlet's code, and transfer to another member. A phone-sized screen, so the list
 * has room for its rows under the type and history bars.
 */
@Config(qualifiers = "w411dp-h891dp")
public class VoucherTest extends AppTestBase {

    @Test
    public void browseListsEachTypeAndTheHistoryTabs() {
        signInAnn();
        openVouchers();
        String history = host.getString(R.string.CouponViewController_History);
        // History is always the last tab. The first tab, Free, is selected on opening, so only its
        // voucher is listed.
        assertEquals(asList("Free", "Dining", "Spa", history), typeLabels());
        assertEquals(asList("Welcome drink"), titles());
        assertTrue(text(row("Welcome drink"), R.id.vouchers_cell_content).contains("FR-DRK"));

        clickType("Dining");
        assertEquals(asList("Dinner for two"), titles());
        // After leaving and coming back, the list still shows Dining rather than the first tab, so
        // the chosen type is kept.
        leaveAndReturn();
        assertEquals(asList("Dinner for two"), titles());
        View dinners = row("Dinner for two");
        // The two Dinner vouchers share one row with a count of 2 and no redeem button. In the
        // basket test, clicking that row lists them one by one.
        assertEquals("2", text(dinners, R.id.numberTextView));
        assertFalse(dinners.findViewById(R.id.vouchers_cell_redeem_button).isShown());

        assertTrue(view(R.id.member_spa_button).isShown());
        click(R.id.member_spa_button);
        assertEquals(asList("60-minute massage"), titles());
        assertTrue(row("60-minute massage").findViewById(R.id.vouchers_cell_send_button).isShown());

        // History opens with the sent-to filter highlighted in yellow. Ann has sent nothing yet,
        // so the list is empty.
        clickType(history);
        assertTrue(view(R.id.history_bar).isShown());
        assertEquals(host.getColor(R.color.yellow), ((TextView) view(R.id.vouchers_send_to)).getCurrentTextColor());
        assertEquals(Collections.emptyList(), titles());
        // Choosing the redeemed filter moves the yellow highlight to it and turns sent-to white.
        click(R.id.voucher_redeem);
        assertEquals(host.getColor(R.color.yellow), ((TextView) view(R.id.voucher_redeem)).getCurrentTextColor());
        assertEquals(host.getColor(R.color.white), ((TextView) view(R.id.vouchers_send_to)).getCurrentTextColor());
    }

    @Test
    public void aMemberWithoutVouchersIsOfferedTheCards() {
        signInBen();
        click(R.id.icon_vouchers_img);
        // Ben has no vouchers, so the icon leads to the Alert dialog instead of the list, and
        // confirming it goes to the card list.
        assertEquals(host.getString(R.string.CouponViewController_Alert), answerDialogText());
        clickInDialog(R.id.button_confirm);
        waitFor(MembershipCardListFragment.class);
    }

    @Test
    public void detailShowsTheVoucherAndItsTermsAndAddsItToTheBasket() {
        signInAnn();
        openVouchers();
        clickRow("Welcome drink");
        waitFor(VouchersDetailFragment.class);
        assertEquals("Welcome drink", text(R.id.shop_content_header));
        assertEquals("One glass of house wine or juice.", text(R.id.shop_content));
        assertTrue(view(R.id.transfer_button).isShown());
        click(R.id.tnc_button);
        WebView terms = dialog().findViewById(R.id.webview_content);
        // The terms are loaded as HTML through loadDataWithBaseURL, so the check looks inside the
        // data that was last passed to it.
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("One drink per voucher."));
        // The dialog is dismissed so that the next click reaches the detail fragment underneath
        // it.
        dialog().dismiss();

        click(R.id.redeem_button);
        waitFor(VouchersRedeemListFragment.class);
        assertEquals(asList("Welcome drink"), titles(R.id.redeemListView));
    }

    @Test
    public void basketTakesARowAndNOfAGroupDropsOneAndAddsMore() {
        signInAnn();
        openVouchers();
        // A single voucher's own redeem button sends it straight to the basket, with no detail
        // screen in between.
        row("Welcome drink").findViewById(R.id.vouchers_cell_redeem_button).performClick();
        waitFor(VouchersRedeemListFragment.class);
        assertEquals(asList("Welcome drink"), titles(R.id.redeemListView));

        click(R.id.add_more_button);
        openedVouchers();
        // The Free tab is now empty: its only voucher is in the basket and is no longer offered.
        assertEquals(Collections.emptyList(), titles());
        clickType("Dining");
        // Clicking the grouped Dinner row lists each of its two vouchers separately.
        clickRow("Dinner for two");
        assertEquals(asList("Dinner for two", "Dinner for two"), titles());
        // Passing null gives the last row, the count row, whose spinner picks how many of the
        // group to add. Position 1 adds two, as the sorted basket of three below shows.
        View select = row(R.id.voucher_list, null);
        ((Spinner) select.findViewById(R.id.spinner)).setSelection(1);
        select.findViewById(R.id.vouchers_cell_redeem_button).performClick();
        waitFor(VouchersRedeemListFragment.class);
        List<String> basket = titles(R.id.redeemListView);
        // Sorting keeps the check independent of the order in which the basket lists its rows.
        Collections.sort(basket);
        assertEquals(asList("Dinner for two", "Dinner for two", "Welcome drink"), basket);

        View drink = row(R.id.redeemListView, "Welcome drink");
        assertTrue(drink.findViewById(R.id.vouchers_cell_cancel_button).isShown());
        drink.findViewById(R.id.vouchers_cell_cancel_button).performClick();
        // idle() lets the cancel take effect before the list is read again.
        idle();
        assertEquals(asList("Dinner for two", "Dinner for two"), titles(R.id.redeemListView));
        // The app-wide basket shrinks with the list, from 3 to the 2 Dinner vouchers.
        assertEquals(2, DataSingleton.getInstance().cachedVoucherItems.size());
    }

    @Test
    public void scanningTheOutletCodeRedeemsTheBasket() {
        signInAnn();
        fillBasket("Welcome drink", "60-minute massage");
        // The scanned text is the outlet's code. The backend records it as outlet "o1" in the
        // redemption below.
        scanAndGetResult("MOPUD-OUTLET-HG01");
        // The result text gets the Pin label only once the redemption answer has been shown.
        waitUntil(() -> text(R.id.scan_result).contains(host.getString(R.string.ScanQRCodeFragment_Pin)));
        State.Redemption redemption;
        synchronized (backend.state) {
            assertEquals(1, backend.state.redemptions.size());
            redemption = backend.state.redemptions.get(0);
            assertEquals("o1", redemption.outlet);
            assertEquals(2, redemption.coupons.size());
            // Every coupon in the redemption is marked redeemed on the backend.
            for (String id : redemption.coupons) assertTrue(backend.state.vouchers.get(id).redeemed);
        }
        String shown = text(R.id.scan_result);
        assertTrue(shown.contains(redemption.code));
        for (String pin : redemption.pins) assertTrue(shown, shown.contains(pin));
        // A redemption that succeeds empties the basket.
        assertTrue(DataSingleton.getInstance().cachedVoucherItems.isEmpty());

        openVouchers();
        // Free and Spa are gone because their only vouchers were redeemed, while Dining still has
        // its two vouchers.
        assertEquals(asList("Dining", host.getString(R.string.CouponViewController_History)), typeLabels());
        clickType(host.getString(R.string.CouponViewController_History));
        click(R.id.voucher_redeem);
        List<String> redeemed = titles();
        Collections.sort(redeemed);
        assertEquals(asList("60-minute massage", "Welcome drink"), redeemed);
        // A redeemed row shows the redemption code in its content, and its sent button is labelled
        // Redeemed.
        assertTrue(text(row("Welcome drink"), R.id.vouchers_cell_content).contains(redemption.code));
        assertEquals(host.getString(R.string.CouponViewController_Redeemed),
                text(row("Welcome drink"), R.id.vouchers_cell_sent_button));
    }

    @Test
    public void aWrongOutletCodeIsRefusedAndAnEndedSessionSignsOut() {
        signInAnn();
        fillBasket("Welcome drink");
        scanAndGetResult("NOT-AN-OUTLET");
        // The refusal is the backend's text, and the voucher stays in the basket.
        assertEquals("This outlet code is not valid.", toast());
        assertEquals(1, DataSingleton.getInstance().cachedVoucherItems.size());

        synchronized (backend.state) {
            // Replacing Ann's session key on the backend makes the key the app holds stale, so the
            // next request is refused as a session that has ended.
            backend.state.member("853", "66001234").sessionkey = "signed-in-elsewhere";
        }
        // Clearing the toasts keeps the earlier refusal from being read as the answer to this
        // scan.
        ShadowToast.reset();
        scanAndGetResult("MOPUD-OUTLET-HG01");
        assertEquals("Your session has ended. Please log in again.", toast());
        waitFor(LoginFragment.class);
        synchronized (backend.state) {
            // The refused scan recorded no redemption.
            assertTrue(backend.state.redemptions.isEmpty());
        }
    }

    @Test
    public void aTransferredVoucherShowsAsSentAndTheReceiverHasIt() {
        signInAnn();
        openVouchers();
        // The ID is read from the row's content, so the backend's ownership can be checked after
        // the transfer.
        String id = voucherId("Welcome drink");
        row("Welcome drink").findViewById(R.id.vouchers_cell_send_button).performClick();
        waitFor(VouchersTransferFragment.class);
        // The country code is filled in from the signed-in member's own code, 853.
        assertEquals("853", text(R.id.form_country_code));
        type(R.id.form_mobile_number, "66005678");
        type(R.id.form_confirm_mobile_number, "66005678");
        click(R.id.button_transfer);
        assertEquals("You have transferred Welcome drink to +853-66005678", answerDialogText());
        synchronized (backend.state) {
            // The owner has already changed to Ben on the backend while the confirmation dialog is
            // still open.
            assertEquals(backend.state.member("853", "66005678").id, backend.state.vouchers.get(id).owner);
        }
        clickInDialog(R.id.button_single_confirm);
        openedVouchers();
        // With its only voucher sent away, the Free tab disappears.
        assertFalse(typeLabels().contains("Free"));
        clickType(host.getString(R.string.CouponViewController_History));
        assertEquals(asList("Welcome drink"), titles());
        // The sent voucher appears under History's default sent-to filter, naming the receiver.
        assertTrue(text(row("Welcome drink"), R.id.vouchers_cell_content).contains("To: Ben Lee"));

        click(R.id.left_menu_logout);
        clickInDialog(R.id.button_confirm);
        signInBen();
        openVouchers();
        // For Ben, the received voucher is listed on the first tab when he opens Vouchers.
        assertEquals(asList("Welcome drink"), titles());
        clickType(host.getString(R.string.CouponViewController_History));
        click(R.id.vouchers_received_from);
        assertEquals(asList("Welcome drink"), titles());
        // Under the received-from filter, the row names the sender.
        assertTrue(text(row("Welcome drink"), R.id.vouchers_cell_content).contains("From: Ann Chan"));
    }

    @Test
    public void aTransferNeedsMatchingNumbersAndAKnownMember() {
        signInAnn();
        openVouchers();
        String id = voucherId("Welcome drink");
        row("Welcome drink").findViewById(R.id.vouchers_cell_send_button).performClick();
        waitFor(VouchersTransferFragment.class);
        type(R.id.form_mobile_number, "66005678");
        type(R.id.form_confirm_mobile_number, "66005679");
        click(R.id.button_transfer);
        // The mismatch message comes from the app's own resources, while the unknown-number
        // message below is the backend's text.
        assertEquals(host.getString(R.string.TransferDetailViewController_Invalid_Phone), toast());

        ShadowToast.reset();
        type(R.id.form_mobile_number, "66009999");
        type(R.id.form_confirm_mobile_number, "66009999");
        click(R.id.button_transfer);
        assertEquals("No member is registered with this mobile number.", toast());
        synchronized (backend.state) {
            // After both refusals, the voucher still belongs to Ann.
            assertEquals(backend.state.member("853", "66001234").id, backend.state.vouchers.get(id).owner);
        }
    }

    // --- helpers ---

    /** The text of the dialog that follows the progress dialog of a request. */
    private String answerDialogText() {
        // A ProgressDialog is shown while a request runs. Waiting until the latest dialog is no
        // longer one means the answer dialog has replaced it.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return dialogText();
    }

    /** Opens Vouchers from the bottom bar and waits for its type row. */
    private void openVouchers() {
        click(R.id.icon_vouchers_img);
        openedVouchers();
    }

    /**
     * Used wherever navigation lands on Vouchers without tapping the icon. typeLabels and
     * clickType read the tab children, so the wait lasts until the TwoWayView has laid out one
     * child per adapter item.
     */
    private void openedVouchers() {
        waitFor(VouchersFragment.class);
        waitLoaded();
        TwoWayView types = (TwoWayView) view(R.id.horizontal_button_list);
        waitUntil(() -> types.getAdapter() != null && types.getChildCount() == types.getAdapter().getCount());
    }

    /** Puts the named vouchers in the basket from their rows and opens the scan screen from it. */
    private void fillBasket(String... titles) {
        // For each title, Vouchers is reopened and the tabs are tried in order until the list
        // shows that title. If no tab has it, row() fails. The labels are read once, before any of
        // these clicks.
        for (String title : titles) {
            openVouchers();
            for (String label : typeLabels()) {
                clickType(label);
                if (titles().contains(title)) break;
            }
            row(title).findViewById(R.id.vouchers_cell_redeem_button).performClick();
            waitFor(VouchersRedeemListFragment.class);
        }
        click(R.id.redeem_button);
        waitFor(VouchersRedeemFragment.class);
        click(R.id.button_scan);
        // The confirmation dialog lists each basket title on a line of its own, hence the check
        // for a newline before each title.
        for (String title : titles) assertTrue(dialogText().contains("\n" + title));
        clickInDialog(R.id.button_confirm);
        waitFor(ScanQRCodeFragment.class);
        assertEquals(host.getString(R.string.ScanQRCodeFragment_TitleVouchers), text(R.id.scan_title));
    }

    /** Taps Scan and answers the scanner's intent with that code, as a scanner app would. */
    private void scanAndGetResult(String code) {
        click(R.id.button_scan);
        // Robolectric runs no scanner app. The test takes the started-for-result Intent, checks
        // its SCAN action, and returns RESULT_OK with the code under SCAN_RESULT, the extra a
        // scanner app puts its text in.
        IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals("com.google.zxing.client.android.SCAN", asked.intent.getAction());
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        idle();
    }

    private List<String> typeLabels() {
        TwoWayView types = (TwoWayView) view(R.id.horizontal_button_list);
        List<String> labels = new ArrayList<>();
        // Only tabs that are laid out are read, which is why openedVouchers waits for every tab to
        // have a child.
        for (int i = 0; i < types.getChildCount(); i++) labels.add(text(types.getChildAt(i), R.id.tvName));
        return labels;
    }

    private void clickType(String label) {
        TwoWayView types = (TwoWayView) view(R.id.horizontal_button_list);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (label.equals(text(types.getChildAt(i), R.id.tvName))) {
                // performItemClick needs the adapter position: the first visible position plus the
                // child index. For example, child 2 with first visible position 1 is position 3.
                types.performItemClick(types.getChildAt(i), types.getFirstVisiblePosition() + i, 0);
                idle();
                return;
            }
        }
        fail("no type " + label);
    }

    private List<String> titles() {
        return titles(R.id.voucher_list);
    }

    /** Titles of the voucher rows in the list, once it is laid out (the count row has none). */
    private List<String> titles(int listId) {
        ListView list = (ListView) view(listId);
        // Items are read from the adapter, and only VoucherItem entries count, so the count row of
        // a group adds no title.
        waitUntil(() -> !list.isLayoutRequested());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof VoucherItem) titles.add(((VoucherItem) item).getTitle());
        }
        return titles;
    }

    private View row(String title) {
        return row(R.id.voucher_list, title);
    }

    /** Scrolls the list to that row (the count row for null) and returns its view. */
    private View row(int listId, String title) {
        ListView list = (ListView) view(listId);
        // A title's index among VoucherItems is used as its list position. That holds while the
        // only item that is not a voucher is the last one.
        int i = title == null ? list.getCount() - 1 : titles(listId).indexOf(title);
        assertTrue("no row " + title, i >= 0);
        list.setSelection(i);
        waitUntil(() -> !list.isLayoutRequested());
        // The child index is the position minus the first visible position. For example, position
        // 5 with first visible 3 is child 2.
        View row = list.getChildAt(i - list.getFirstVisiblePosition());
        // Checking the row's title view confirms that the index math picked the intended row.
        if (title != null) assertEquals(title, text(row, R.id.vouchers_cell_title));
        return row;
    }

    private void clickRow(String title) {
        View row = row(title);
        ListView list = (ListView) view(R.id.voucher_list);
        int i = list.getPositionForView(row);
        // The position comes from the view and the id from the adapter, so the list's
        // OnItemClickListener gets the same arguments a tap would give.
        list.performItemClick(row, i, list.getItemIdAtPosition(i));
        idle();
    }

    private String voucherId(String title) {
        String content = text(row(title), R.id.vouchers_cell_content);
        // Everything after "ID: " (4 characters) to the end of the content is the ID. For example,
        // "Free drink ID: v7" gives "v7".
        return content.substring(content.indexOf("ID: ") + 4);
    }
}
