package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.mopud.stub.State;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Membership cards and rewards: card list, card detail, benefits and packages, status
 * and points history, redeeming at an outlet, transfer, rewards and their history. A phone's
 * height, so that the lists under the card images get rows.
 */
@Config(qualifiers = "w360dp-h800dp")
public class MembershipTest extends AppTestBase {

    /** Ann's Gold card as the stand-in holds it. */
    private State.Card annCard() {
        synchronized (backend.state) {
            return backend.state.cards.values().iterator().next();
        }
    }

    /** The shown row of a list, scrolled to once the list has that many rows. */
    private View row(int listId, int position) {
        ListView list = (ListView) view(listId);
        // Waits for the adapter to hold the row, then asks the list to bring it on screen; the
        // selection only takes effect on the next layout pass.
        waitUntil(() -> list.getCount() > position);
        list.setSelection(position);
        // Waits until layout has run and the row lies in the visible range. The child index is the
        // position less the first visible one, e.g. position 3 with first visible position 1 gives
        // child 2.
        waitUntil(() -> !list.isLayoutRequested() && list.getFirstVisiblePosition() <= position
                && position <= list.getLastVisiblePosition());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private String rowText(int listId, int position, int textId) {
        return text(row(listId, position), textId);
    }

    private void clickRow(int listId, int position) {
        ((ListView) view(listId)).performItemClick(row(listId, position), position, position);
        // Lets the main thread run the work the item click queued.
        idle();
    }

    private void openCardList() {
        signInAnn();
        click(R.id.icon_membership_img);
        waitFor(MembershipCardListFragment.class);
    }

    private void openGoldCard() {
        openCardList();
        // Row 1 is Ann's Gold card; row 0 is the Silver type she has not joined.
        clickRow(R.id.membership_list_view, 1);
        waitFor(MembershipDetailJoinedFragment.class);
    }

    @Test
    public void cardListShowsTheMembersCardAndTheTypeNotJoined() {
        openCardList();
        State.Card card = annCard();
        // Silver is not joined: its placeholder first; then Ann's Gold card.
        assertEquals(View.VISIBLE, row(R.id.membership_list_view, 0).findViewById(R.id.join_us_now_layout).getVisibility());
        assertEquals(View.VISIBLE, row(R.id.membership_list_view, 1).findViewById(R.id.joined_layout).getVisibility());
        assertEquals("Ann Chan", rowText(R.id.membership_list_view, 1, R.id.member_banner_name));
        assertEquals(card.cardno, rowText(R.id.membership_list_view, 1, R.id.member_banner_number));
        assertEquals("Expiry Date: " + card.expdate, rowText(R.id.membership_list_view, 1, R.id.member_banner_expiry));
        // Only these two rows are listed.
        assertEquals(2, ((ListView) view(R.id.membership_list_view)).getCount());
    }

    @Test
    public void joinedCardShowsItsDetailBenefitsAndPackages() {
        openGoldCard();
        assertEquals("Ann Chan", text(R.id.member_banner_name));
        assertEquals(annCard().cardno, text(R.id.member_banner_number));

        click(R.id.member_button_benefits);
        waitFor(MembershipBenefitsFragment.class);
        // The benefits are HTML loaded into a WebView, so the check reads the data last passed to
        // loadDataWithBaseURL through Robolectric's shadow.
        assertTrue(shadowOf((WebView) view(R.id.member_benefits_content)).getLastLoadDataWithBaseURL().data
                .contains("Late check-out"));

        click(R.id.back_arrow);
        waitFor(MembershipDetailJoinedFragment.class);
        click(R.id.member_button_buy_more);
        waitFor(MembershipPurchaseFragment.class);
        // Row 1 of the packages is the two-year Gold one; its button shows the description and
        // price as one string.
        assertEquals("Gold, 2 years: 24 months and 6,000 welcome points.@MOP$5000.",
                rowText(R.id.membership_buy_list, 1, R.id.buyButton));
        assertEquals("Gold, 1 year", text(R.id.member_prestige_club));
    }

    @Test
    public void notJoinedTypeShowsBenefitsPackagesAndAnEmptyStatus() {
        openCardList();
        clickRow(R.id.membership_list_view, 0);
        waitFor(MembershipDetailNonJoinFragment.class);
        click(R.id.member_button_benefits);
        waitFor(MembershipBenefitsFragment.class);
        assertTrue(shadowOf((WebView) view(R.id.member_benefits_content)).getLastLoadDataWithBaseURL().data
                .contains("10% off"));

        click(R.id.back_arrow);
        waitFor(MembershipDetailNonJoinFragment.class);
        click(R.id.member_button_buy_membership);
        waitFor(MembershipPurchaseFragment.class);
        assertEquals("Silver, 1 year: 12 months and 1,000 welcome points.@MOP$1000.",
                rowText(R.id.membership_buy_list, 0, R.id.buyButton));

        click(R.id.back_arrow);
        waitFor(MembershipDetailNonJoinFragment.class);
        click(R.id.member_button_membership_status);
        waitFor(MembershipStatusFragment.class);
        // Without a card, the status screen keeps the card area invisible.
        assertEquals(View.INVISIBLE, view(R.id.card_relative_layout).getVisibility());
    }

    @Test
    public void statusShowsTheBalanceAndThePointsHistory() {
        openGoldCard();
        click(R.id.member_button_membership_status);
        waitFor(MembershipStatusFragment.class);
        assertEquals("Reward Points: 8000", text(R.id.member_reward));
        // The balance text is filled after the reward line, so it is polled until it reads 8000.
        waitUntil(() -> text(R.id.balance_text).equals("8000"));
        // Row 0 is the opening balance, with 0 in its balance column; row 2 is the Harbour Grill
        // earning, with 5000.
        assertEquals("  Opening Balance ", rowText(R.id.status_list_view, 0, R.id.transaction_content));
        assertEquals("0", rowText(R.id.status_list_view, 0, R.id.transaction_balance));
        assertEquals("Points earned Harbour Grill", rowText(R.id.status_list_view, 2, R.id.transaction_content));
        assertEquals("5000", rowText(R.id.status_list_view, 2, R.id.transaction_balance));
        String earned;
        synchronized (backend.state) {
            earned = annCard().history.get(1).time.substring(0, 10);
        }
        assertEquals(earned, rowText(R.id.status_list_view, 2, R.id.transaction_date));
    }

    /** Scans at the redeem screen; the scanner app answers with that code. */
    private void scan(String code) {
        click(R.id.button_scan);
        // The click must have asked for a result from the ZXing scan action. The answer is fed
        // back as RESULT_OK with the code in SCAN_RESULT, as the scanner app would return it.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", asked.intent.getAction());
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        idle();
    }

    @Test
    public void redeemAtAnOutletShowsThePinTheStandInIssued() {
        openGoldCard();
        click(R.id.member_button_redeem);
        waitFor(MembershipRedeemFragment.class);
        assertEquals("No. " + annCard().cardno, text(R.id.member_code));
        // The first tap on scan opens a confirmation dialog; the scanner screen opens only after
        // it is confirmed.
        click(R.id.button_scan);
        clickInDialog(R.id.button_confirm);
        waitFor(ScanQRCodeFragment.class);

        // An unknown outlet code is refused with a toast before a valid one is tried, so exactly
        // one redemption must be recorded.
        scan("MOPUD-OUTLET-XX99");
        assertEquals("This outlet code is not valid.", toast());
        scan("MOPUD-OUTLET-JG02");
        waitUntil(() -> text(R.id.scan_result).contains("Jade Garden"));
        synchronized (backend.state) {
            State.Redemption redemption = backend.state.redemptions.get(0);
            assertEquals(1, backend.state.redemptions.size());
            assertEquals("o2", redemption.outlet);
            assertEquals(annCard().id, redemption.card);
            // The result text starts with the pin label, a space and the pin.
            assertTrue(text(R.id.scan_result).startsWith(getString(R.string.ScanQRCodeFragment_Pin) + " " + redemption.pins.get(0)));
        }
    }

    /**
     * Fills the number and its confirmation, then submits.
     */
    private void transferTo(String mobile, String confirm) {
        type(R.id.form_mobile_number, mobile);
        type(R.id.form_confirm_mobile_number, confirm);
        click(R.id.button_transfer);
    }

    @Test
    public void transferSendsTheCardToBen() {
        openGoldCard();
        click(R.id.member_button_full_send);
        waitFor(MembershipTransferFragment.class);
        assertEquals("853", text(R.id.form_country_code));
        transferTo("66005678", "66005678");
        // The dialog names the destination as +country code-mobile.
        assertEquals("The membership has been transferred to +853-66005678", shownDialogText());
        synchronized (backend.state) {
            // Only one transfer exists, so the first value is this one. It stays pending, and a
            // message addressed to Ben is recorded for it.
            State.Transfer t = backend.state.transfers.values().iterator().next();
            State.Member ben = backend.state.member("853", "66005678");
            assertEquals(annCard().id, t.card);
            assertEquals(ben.id, t.to);
            assertEquals("pending", t.status);
            assertEquals(ben.id, backend.state.messages.get(t.message).member);
        }
        clickInDialog(R.id.button_single_confirm);
        waitFor(MembershipCardListFragment.class);
    }

    @Test
    public void transferRefusesAMistypedOrUnknownNumber() {
        openGoldCard();
        click(R.id.member_button_full_send);
        waitFor(MembershipTransferFragment.class);
        // A confirmation that differs in the last digit is refused with the app's own
        // invalid-phone toast.
        transferTo("66005678", "66005679");
        assertEquals(getString(R.string.TransferDetailViewController_Invalid_Phone), toast());
        transferTo("66009999", "66009999");
        // The refusal is polled by its exact text, because the earlier toast stays the latest one
        // until the answer arrives; neither attempt may create a transfer.
        waitUntil(() -> "No member is registered with this mobile number.".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.state) {
            assertTrue(backend.state.transfers.isEmpty());
        }
    }

    /** Opens the reward catalogue from the status screen and waits for its rows. */
    private void openRewards() {
        click(R.id.button_reward);
        waitFor(RewardListFragment.class);
        // Reading row 3 waits until at least four rewards are listed, so the tests can pick any of
        // rows 0 to 3.
        row(R.id.reward_select_list_view, 3);
    }

    /** Whether the catalogue row offers cancel, i.e. the reward is chosen. */
    private boolean chosen(int position) {
        return row(R.id.reward_select_list_view, position).findViewById(R.id.reward_cell_cancel_button).isShown();
    }

    private void choose(int... positions) {
        for (int p : positions) {
            // Each tap adds that row's reward to the choice; the next screen must then list
            // exactly as many rewards as were tapped.
            row(R.id.reward_select_list_view, p).findViewById(R.id.reward_cell_redeem_button).performClick();
            idle();
        }
        click(R.id.reward_next_button);
        waitFor(RedeemRewardListFragment.class);
        assertEquals(positions.length, ((ListView) view(R.id.redeemListView)).getCount());
        click(R.id.redeem_button);
        waitFor(RedeemRewardFragment.class);
        // Ticks the terms checkbox, then confirms the redemption.
        click(R.id.checkbox);
        click(R.id.button_confirm);
    }

    @Test
    public void rewardsTakeThePointsAndIssueVouchers() {
        openGoldCard();
        click(R.id.member_button_membership_status);
        waitFor(MembershipStatusFragment.class);
        openRewards();
        assertEquals("Dinner for two", rowText(R.id.reward_select_list_view, 0, R.id.reward_cell_title));
        assertEquals("1,200 points", rowText(R.id.reward_select_list_view, 0, R.id.reward_cell_points));
        // Dinner for two (1,200) and welcome drinks (300, two vouchers).
        choose(0, 3);
        // 1,200 + 300 = 1,500 points in total, shown with a thousands separator.
        assertEquals("1,500", text(R.id.reward_total_points));
        assertEquals("Rewards redeemed successfully", shownDialogText());
        synchronized (backend.state) {
            State.Card card = annCard();
            // 8,000 − 1,500 leaves 6,500, and two reward rows are recorded. With the two drink
            // vouchers issued, Ann holds three VT5 vouchers, one of them from before.
            assertEquals(6500, card.points);
            assertEquals(2, card.rewards.size());
            int drinks = 0;
            for (State.Voucher v : backend.state.vouchers.values()) {
                if (v.owner.equals(card.owner) && v.type.equals("VT5")) drinks++;
            }
            assertEquals(3, drinks);
        }
        clickInDialog(R.id.button_single_confirm);
        waitFor(VouchersFragment.class);
        assertEquals("Welcome drink", rowText(R.id.voucher_list, 0, R.id.vouchers_cell_title));
        // The vouchers screen groups vouchers of the same type into one row, here with a count of
        // 3.
        assertEquals("3", rowText(R.id.voucher_list, 0, R.id.numberTextView));
    }

    @Test
    public void rewardsBeyondTheBalanceAreRefusedAndTheCatalogueStartsAfresh() {
        openGoldCard();
        click(R.id.member_button_membership_status);
        waitFor(MembershipStatusFragment.class);
        openRewards();
        // A spa treatment (2,500) and a room night (6,000): 8,500 of Ann's 8,000.
        choose(1, 2);
        // 2,500 + 6,000 = 8,500 is more than the 8,000 on the card, so the request is refused and
        // neither the points nor the reward rows change.
        assertEquals("Not enough points: 8500 needed, 8000 on the card.", shownDialogText());
        synchronized (backend.state) {
            assertEquals(8000, annCard().points);
            assertTrue(annCard().rewards.isEmpty());
        }
        clickInDialog(R.id.button_single_confirm);
        // Back to add more: the choice is kept; opened again from the status: a fresh choice.
        click(R.id.back_arrow);
        click(R.id.back_arrow);
        waitFor(RewardListFragment.class);
        assertTrue(chosen(1) && chosen(2) && !chosen(0));
        click(R.id.back_arrow);
        waitFor(MembershipStatusFragment.class);
        // Opening the catalogue again from the status screen starts with nothing chosen.
        openRewards();
        assertTrue(!chosen(1) && !chosen(2));
    }

    @Test
    public void rewardsAfterTheSessionEndedReturnToLogin() {
        openGoldCard();
        click(R.id.member_button_membership_status);
        waitFor(MembershipStatusFragment.class);
        openRewards();
        synchronized (backend.state) {
            backend.state.members.get(annCard().owner).sessionkey = "ended";
        }
        choose(3);
        waitFor(LoginFragment.class);
        assertEquals("Your session has ended. Please log in again.", shownDialogText());
        synchronized (backend.state) {
            assertEquals(8000, annCard().points);
        }
    }

    @Test
    public void rewardHistoryListsTheRewardsTaken() {
        synchronized (backend.state) {
            State.RewardRow row = new State.RewardRow();
            row.id = "h1";
            row.reward = "r2";
            row.points = 2500;
            row.time = "2024-05-06 07:08:09";
            annCard().rewards.add(row);
        }
        openGoldCard();
        click(R.id.member_button_membership_status);
        waitFor(MembershipStatusFragment.class);
        click(R.id.button_history);
        waitFor(RewardHistoryFragment.class);
        assertEquals("Spa treatment", rowText(R.id.rewardListView, 0, R.id.reward_history_title));
        assertEquals("2500 points", rowText(R.id.rewardListView, 0, R.id.reward_history_points));
        assertEquals("2024-05-06", rowText(R.id.rewardListView, 0, R.id.reward_history_date));
        // After a pause and resume, the list must still show the row.
        leaveAndReturn();
        assertEquals("Spa treatment", rowText(R.id.rewardListView, 0, R.id.reward_history_title));
    }

    /** The text of the app's own dialog that shows last; progress dialogs may show after it. */
    private String shownDialogText() {
        String[] text = new String[1];
        // Keeps the text of the last showing dialog that has a dialog_content view, skipping any
        // dialog without one, such as a progress dialog.
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView content = d.findViewById(R.id.dialog_content);
                if (d.isShowing() && content != null) text[0] = content.getText().toString();
            }
            return text[0] != null;
        });
        return text[0];
    }

    private String getString(int id) {
        return host.getString(id);
    }
}
