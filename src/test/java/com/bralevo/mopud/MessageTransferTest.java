/*
 * Covers a membership transfer from Ann to Ben from the receiving side. offerAnnsCard finds the
 * first card Ann owns and makes the transfer request as a direct HTTP GET to the backend's
 * app.php. openTheOffer signs in Ben and goes through answerTheOffer, which opens the newest
 * message and follows its "Answer" button to the receive screen. Accepting requires the terms
 * checkbox and the member form, after which the card, its vouchers and the transfer record belong
 * to Ben. Declining leaves Ann the owner, marks the message read and refuses a second answer.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Spinner;

import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.stub.State;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

/**
 * Ann offers her Gold card to Ben through the stand-in's transfermembership request; Ben
 * answers from the message it sends him.
 */
public class MessageTransferTest extends AppTestBase {

    @Test
    public void acceptGoesThroughTheMemberFormAndTheCardBecomesTheReceivers() throws Exception {
        State.Card card = offerAnnsCard();
        openTheOffer();
        click(R.id.button_confirm);
        // Confirming before ticking the checkbox only shows the agree-to-terms toast.
        assertEquals(host.getString(R.string.RegisterViewController_AskForAgreeTnC), toast());
        click(R.id.checkbox);
        click(R.id.button_confirm);
        waitFor(MembershipFromFragment.class);
        assertEquals("Ben", text(R.id.form_first_name));
        // The field with id form_new_password takes the address, as the later check on
        // card.details "address" shows.
        type(R.id.form_new_password, "8 Garden Street");
        ((Spinner) view(R.id.form_day)).setSelection(14);
        ((Spinner) view(R.id.form_month)).setSelection(3);
        click(R.id.button_submit);
        clickInDialog(R.id.button_single_confirm);

        waitFor(MembershipCardListFragment.class);
        ListView cards = (ListView) view(R.id.membership_list_view);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        boolean shown = false;
        // shown is OR-ed across all adapter items, so it is true if any valid membership carries
        // the transferred card number.
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            Membership m = (Membership) cards.getAdapter().getItem(i);
            shown |= m.isValid() && card.cardno.equals(m.getCardNo());
        }
        assertTrue(shown);
        synchronized (backend.state) {
            State.Member ben = backend.state.member("853", "66005678");
            assertEquals(ben.id, card.owner);
            assertEquals("8 Garden Street", card.details.get("address"));
            // Only one transfer exists in these tests, so the first value of the map is that
            // transfer.
            assertEquals("accepted", backend.state.transfers.values().iterator().next().status);
            // Vouchers tied to the card must have moved to Ben together with it.
            assertTrue(backend.state.vouchers.values().stream().anyMatch(v -> card.id.equals(v.card) && v.owner.equals(ben.id)));
        }
    }

    @Test
    public void rejectDeclinesAndTheSenderKeepsTheCard() throws Exception {
        State.Card card = offerAnnsCard();
        String owner = card.owner;
        openTheOffer();
        click(R.id.button_cancel);
        waitForHome();
        synchronized (backend.state) {
            State.Transfer t = backend.state.transfers.values().iterator().next();
            assertEquals("declined", t.status);
            assertEquals(owner, card.owner);
            // t.message links the transfer to the message Ben received, and declining marks it
            // read.
            assertTrue(backend.state.messages.get(t.message).read);
        }

        // Ben is still signed in after declining, so the offer is reopened without signing in
        // again.
        answerTheOffer();
        click(R.id.button_cancel);
        // The transfer already carries a status, so a second answer is refused with this toast.
        assertEquals("This transfer has already been answered.", toast());
    }

    /** Sends the stand-in the transfermembership request the sender's transfer screen makes. */
    private State.Card offerAnnsCard() throws Exception {
        State.Card card;
        synchronized (backend.state) {
            String ann = backend.state.member("853", "66001234").id;
            // findFirst().get() throws if Ann owns no card, so the seeded state must give her at
            // least one.
            card = backend.state.cards.values().stream().filter(c -> c.owner.equals(ann)).findFirst().get();
        }
        // The query names Ann's card by its internal id and the receiver by Ben's country code and
        // phone number.
        try (InputStream in = new URL(backend.url() + "/app.php?request=transfermembership&lang=en&membershipid="
                + card.id + "&countrycode=853&phone=66005678&fullset=true").openStream()) {
            // Reading the whole body makes the request finish on the server before the test goes
            // on, and try-with-resources closes the stream.
            in.readAllBytes();
        }
        return card;
    }

    /** Signs in as Ben and follows the transfer message's button to the transfer screen. */
    private void openTheOffer() {
        signInBen();
        answerTheOffer();
    }

    private void answerTheOffer() {
        click(R.id.icon_config);
        click(R.id.left_menu_message);
        waitFor(MessageFragment.class);
        ListView list = (ListView) view(R.id.message_listview);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(MessageDetailFragment.class);
        waitUntil(() -> "Answer".equals(text(R.id.tvButton)));
        // The message text embeds the card number, which cardNo looks up through the single
        // transfer's card id.
        assertEquals("Ann Chan would like to transfer the Gold membership card no. " + cardNo() + " to you.",
                text(R.id.message_detail_content));
        click(R.id.tvButton);
        waitFor(ReceiveTransferMembershipFragment.class);
    }

    private String cardNo() {
        synchronized (backend.state) {
            return backend.state.cards.get(backend.state.transfers.values().iterator().next().card).cardno;
        }
    }
}
