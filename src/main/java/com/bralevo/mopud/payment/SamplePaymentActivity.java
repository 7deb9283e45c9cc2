/*
 * Runs a PayPal SDK payment round trip from a single buy button. onCreate starts PayPalService
 * with the shared static config, onBuyPressed launches PaymentActivity with that same config and a
 * fixed sale, and onActivityResult turns the returned code into a message in resultText. onDestroy
 * stops the service again.
 */
package com.bralevo.mopud.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.R;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

import org.json.JSONException;

/**
 * PayPal SDK sample, opened from the test screen: starts PayPalService, pays a fixed sample amount
 * through PaymentActivity and shows what came back.
 */
public class SamplePaymentActivity extends Activity {

    // PayPal sandbox environment, as in ShopBillConfirmFragment
    private static final String CONFIG_ENVIRONMENT = PayPalConfiguration.ENVIRONMENT_SANDBOX;
    private static final String CONFIG_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
    private static final String TAG = "paypal";
    /**
     * Tags the payment request so onActivityResult can tell its answer from other results.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;
    /**
     * Static, so every instance and both intents carry the same environment and client id.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(CONFIG_ENVIRONMENT)
            .clientId(CONFIG_CLIENT_ID);

    @InjectView(R.id.sample_payment_result)
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_payment);
        // Needs the layout set above; it fills resultText and wires the buy button to
        // onBuyPressed.
        ButterKnife.inject(this);

        Intent intent = new Intent(this, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        startService(intent);
    }

    @OnClick(R.id.sample_payment_buy_button)
    public void onBuyPressed() {
        // The string constructor keeps the amount exact at 1.75, which a double literal would not.
        PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal("1.75"), "USD", "sample item", PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, thingToBuy);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored; for this request any code besides the three
        // below leaves resultText unchanged.
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                // With RESULT_OK but no confirmation, nothing is logged or shown.
                if (null != confirm) {
                    try {
                        // toString(4) pretty-prints with four-space indents; the payment details
                        // are logged separately from the confirmation.
                        Log.i(TAG, confirm.toJSONObject().toString(4));
                        Log.i(TAG, confirm.getPayment().toJSONObject().toString(4));

                        resultText.setText(getString(R.string.SamplePaymentActivity_Confirmed) + "\n" + confirm.toJSONObject().toString(4));
                    } catch (JSONException e) {
                        // A JSON failure only logs, so resultText keeps its previous text.
                        Log.e(TAG, "an extremely unlikely failure occurred: ", e);
                    }
                }
            }
            else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i(TAG, "The user canceled.");
                resultText.setText(getString(R.string.SamplePaymentActivity_Cancelled));
            }
            else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                Log.i(TAG, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
                resultText.setText(getString(R.string.SamplePaymentActivity_Invalid));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the service that onCreate started before the activity goes away.
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }
}
