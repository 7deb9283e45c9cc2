/*
 * Exercises the app's test screen in Robolectric. The first test clicks every request button in
 * JOBS at once and waits until every answer TextView has text. It then checks each text against
 * the message that backend.state gives, in English, for the job's key. The second test follows the
 * PayPal sample from the screen's button into SamplePaymentActivity, checks the service it starts
 * and the payment it hands to PaymentActivity, and then feeds back a cancelled result. The
 * backend, waitUntil and the other fixtures come from AppTestBase.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bralevo.mopud.payment.SamplePaymentActivity;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestScreenTest extends AppTestBase {

    /** Each button of the test screen, the TextView its answer lands in, and the stand-in's text for the values it sends. */
    private static final Object[][] JOBS = {
            {R.id.index_btn, R.id.index_txt, "session"},
            {R.id.buy_member_btn, R.id.buy_member_txt, "session"},
            {R.id.gen_device_code_btn, R.id.gen_device_code_txt, "session"},
            {R.id.get_info_btn, R.id.get_info_txt, "session"},
            {R.id.logout_btn, R.id.logout_txt, "session"},
            {R.id.make_reservation_btn, R.id.make_reservation_txt, "session"},
            {R.id.membership_detail_btn, R.id.membership_detail_txt, "ok"},
            {R.id.membership_btn, R.id.membership_txt, "session"},
            {R.id.message_btn, R.id.message_txt, "session"},
            {R.id.news_detail_btn, R.id.news_detail_txt, "news_missing"},
            {R.id.news_btn, R.id.news_txt, "ok"},
            {R.id.outlet_btn, R.id.outlet_txt, "ok"},
            {R.id.reward_btn, R.id.reward_txt, "ok"},
            {R.id.rewardhistory_btn, R.id.reward_txt, "ok"},
            {R.id.recover_pwd_btn, R.id.recover_pwd_txt, "recover_failed"},
            {R.id.redeem_member_btn, R.id.redeem_member_txt, "session"},
            {R.id.redeem_voucher_btn, R.id.redeem_voucher_txt, "session"},
            {R.id.reservation_btn, R.id.reservation_txt, "session"},
            {R.id.sms_confirm_btn, R.id.sms_confirm_txt, "unknown_member"},
            {R.id.shop_btn, R.id.shop_txt, "ok"},
            {R.id.submit_device_btn, R.id.submit_device_txt, "devicecode_wrong"},
            {R.id.transfer_member_btn, R.id.transfer_member_txt, "card_missing"},
            {R.id.transfer_voucher_btn, R.id.transfer_voucher_txt, "ok"},
            {R.id.update_info_btn, R.id.update_info_txt, "session"},
            {R.id.voucher_btn, R.id.voucher_txt, "session"},
            {R.id.register_btn, R.id.register_txt, "register_missing"},
            {R.id.register_tnc_btn, R.id.register_tnc_txt, "ok"},
            {R.id.login_btn, R.id.login_txt, "login_failed"},
            {R.id.update_pwd_btn, R.id.update_pwd_txt, "session"},
    };

    @Test
    public void eachButtonShowsTheStandInsAnswerInItsText() {
        // setup() takes the activity through create, start and resume, so every button and
        // TextView exists before the clicks.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All requests go out before any waiting, so they run side by side and the single wait
        // below covers them all.
        for (Object[] job : JOBS) {
            screen.findViewById((Integer) job[0]).performClick();
        }
        // An empty text means that job's answer has not arrived yet. reward_btn and
        // rewardhistory_btn both write into reward_txt and both expect "ok", so that view is
        // filled by whichever answers last and is checked twice.
        waitUntil(() -> {
            for (Object[] job : JOBS) {
                if (((TextView) screen.findViewById((Integer) job[1])).getText().length() == 0) return false;
            }
            return true;
        });
        for (Object[] job : JOBS) {
            String expected;
            // Reads of backend.state hold its lock, as every other read of that shared state in
            // these tests does.
            synchronized (backend.state) {
                expected = backend.state.text((String) job[2], "en");
            }
            TextView answer = screen.findViewById((Integer) job[1]);
            // The TextView's resource entry name (for example "news_txt") is the failure message,
            // so a mismatch names the field that differs.
            assertEquals(screen.getResources().getResourceEntryName(answer.getId()), expected, answer.getText().toString());
        }
    }

    @Test
    public void payPalSampleStartsTheSdkAndShowsWhatItReturns() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.findViewById(R.id.paypal).performClick();
        // Robolectric records the started Intent without launching it, so the sample activity is
        // built by hand from that same Intent below.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(SamplePaymentActivity.class.getName(), open.getComponent().getClassName());

        SamplePaymentActivity sample = Robolectric.buildActivity(SamplePaymentActivity.class, open).setup().get();
        // Setting up SamplePaymentActivity starts PayPalService, so the check is made before
        // anything is clicked.
        assertEquals(PayPalService.class.getName(), shadowOf(sample).getNextStartedService().getComponent().getClassName());
        sample.findViewById(R.id.sample_payment_buy_button).performClick();
        Intent pay = shadowOf(sample).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The buy button passes the payment as a Parcelable extra under EXTRA_PAYMENT. Its JSON
        // amount, currency_code and short_description are joined into one string so that a single
        // assertion checks all three.
        PayPalPayment payment = pay.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        assertEquals("1.75 USD sample item", payment.toJSONObject().optString("amount") + " "
                + payment.toJSONObject().optString("currency_code") + " " + payment.toJSONObject().optString("short_description"));

        // PayPal never returns here; billing answers unpaid, so the buyer backs out.
        TextView result = sample.findViewById(R.id.sample_payment_result);
        // Until some result arrives, the result view shows the NoResult string.
        assertEquals(sample.getString(R.string.SamplePaymentActivity_NoResult), result.getText().toString());
        // receiveResult hands RESULT_CANCELED with null data to the sample's onActivityResult for
        // the pay Intent, which switches the view to the Cancelled string.
        shadowOf(sample).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertEquals(sample.getString(R.string.SamplePaymentActivity_Cancelled), result.getText().toString());
    }
}
