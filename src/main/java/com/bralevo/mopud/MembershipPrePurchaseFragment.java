/*
 * Lets the user accept a membership's terms and pay through PayPal, Alipay or an AsiaPay web page,
 * then moves to MembershipFromFragment with the first package and the membershipId. Each payment
 * button checks isCheckBoxClicked and, if it is false, only shows a toast asking the user to
 * agree. PayPal runs as an activity started for a result, which onActivityResult handles. The
 * AsiaPay page reports back through the URLs it loads, which shouldOverrideUrlLoading reads.
 * Alipay opens the form at once. The PayPal service starts in onCreateView and stops in onDestroy.
 */
package com.bralevo.mopud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.MembershipDetailResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.module.NetworkingModule;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;
import java.util.Hashtable;

import org.json.JSONException;

public class MembershipPrePurchaseFragment extends BaseFragment {

    // PayPal
    private static final String CONFIG_ENVIRONMENT = PayPalConfiguration.ENVIRONMENT_SANDBOX;
    private static final String CONFIG_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
    /**
     * Shared by the service intent and each payment intent, so both use the same environment and
     * client id.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()//配置
            .environment(CONFIG_ENVIRONMENT)
            .clientId(CONFIG_CLIENT_ID);
    private static final String TAG = "paypal";
    /**
     * Matched in onActivityResult to pick out the PayPal result from other activity results.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;

    @InjectView(R.id.checkbox)
    ImageView checkBox;
    @InjectView(R.id.member_paypal_button)
    TextView memberPaypalButton;
    @InjectView(R.id.member_alipay_button)
    TextView memberAlipayButton;
    @InjectView(R.id.member_asiapay_button)
    TextView memberAsiapayButton;
    @InjectView(R.id.webview_content)
    WebView asiapayWebview;

    MembershipDetailResponse.MembershipDetailInfo membershipDetailInfo;
    /**
     * Agreement state, flipped by onCheckBoxClick and read by all three payment buttons.
     */
    boolean isCheckBoxClicked = false;
    String membershipId = "";
    /**
     * Passed into the AsiaPay URL unchanged; it is "0" when the argument is missing.
     */
    String price = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_membership_pay, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        Bundle bundle = getArguments();
        // The caller must set the arguments; "detail" must hold a MembershipDetailInfo or the cast
        // throws.
        membershipId = bundle.getString("membershipId", "");
        membershipDetailInfo = (MembershipDetailResponse.MembershipDetailInfo) bundle.getSerializable("detail");
        price = bundle.getString("price", "0");

        // The PayPal service is started with the shared config before any payment; onDestroy stops
        // it.
        Intent intent = new Intent(getActivity(), PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        getActivity().startService(intent);
        return v;
    }

    @OnClick(R.id.checkbox)
    public void onCheckBoxClick() {
        // Toggles the flag and swaps the image to match, so the picture follows the current state.
        isCheckBoxClicked = !isCheckBoxClicked;
        if (isCheckBoxClicked) {
            checkBox.setImageResource(R.mipmap.checkbox_with_tick);
        } else {
            checkBox.setImageResource(R.mipmap.checkbox);
        }
    }

    @OnClick(R.id.checkbox_word)
    public void onClickAgreement() {
        // Shows the membership terms from the detail info in a dialog; membershipDetailInfo and
        // its membership must be non-null.
        if ("en".equals(DataSingleton.getInstance().getCurrentLanguage())) {
            showDialog(false, getString(R.string.ContactUsViewController_HotelTitle),
                    membershipDetailInfo.getMembership().getTnc(), true).show();
        } else {
            showDialog(false, getString(R.string.ContactUsViewController_HotelTitle),
                    membershipDetailInfo.getMembership().getTnc(), true).show();
        }
    }

    /**
     * Setting the flag to false and then calling onCheckBoxClick flips it to true and shows the
     * ticked image, so confirming the terms dialog counts as agreeing.
     */
    @Override
    protected void onConfirmClicked() {
        isCheckBoxClicked = false;
        onCheckBoxClick();
        super.onConfirmClicked();
    }

    @OnClick(R.id.member_paypal_button)
    public void onPaypalClick() {
        if (isCheckBoxClicked) {
            // The payment is built for an immediate sale; its outcome returns to onActivityResult
            // under REQUEST_CODE_PAYMENT.
            PayPalPayment thingToBuy = getThingToBuy(PayPalPayment.PAYMENT_INTENT_SALE);
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
            intent.putExtra(PaymentActivity.EXTRA_PAYMENT, thingToBuy);
            startActivityForResult(intent, REQUEST_CODE_PAYMENT);
        } else {
            Toast.makeText(getActivity(), getString(R.string.RegisterViewController_AskForAgreeTnC), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.member_alipay_button)
    public void onAlipayClick() {
        if (isCheckBoxClicked) {
            MembershipFromFragment membershipFromFragment = new MembershipFromFragment();
            Bundle bundle = new Bundle();
            // Only the first package is passed on, so getMembershipPackage must hold at least one
            // entry or get(0) throws; no messageId is set, so the form takes its buy path.
            bundle.putSerializable("detail", membershipDetailInfo.getMembershipPackage().get(0));
            bundle.putString("membershipId", membershipId);
            membershipFromFragment.setArguments(bundle);

            MainFragmentActivity.changeFragment(membershipFromFragment);
        } else {
            Toast.makeText(getActivity(), getString(R.string.RegisterViewController_AskForAgreeTnC), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.member_asiapay_button)
    public void onAsiapayClick() {
        if (isCheckBoxClicked) {
            asiapayWebview.setVisibility(View.VISIBLE);
            // The settings are reapplied on each click before loading; the URL carries the price
            // and the current language.
            asiapayWebview.getSettings().setJavaScriptEnabled(true);
            asiapayWebview.getSettings().setAllowFileAccess(true);
            asiapayWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            asiapayWebview.getSettings().setDefaultTextEncodingName("utf-8");
            String url = NetworkingModule.SERVER_URL + "/app.php?request=membershippayment&amount=" +
                    price + "&lang=" + DataSingleton.getInstance().getCurrentLanguage();
            asiapayWebview.setWebViewClient(new WebViewClient() {
                // Each navigation is checked for an action parameter that ends the web payment;
                // any other URL is loaded again in this view.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    Hashtable<String, String> params = new Hashtable<String, String>();

                    // For "host/done?action=success&ref=42" the split gives "host/done" and
                    // "action=success&ref=42"; every part is scanned, yielding action=success and
                    // ref=42. A pair without a value is skipped, and a later key replaces an
                    // earlier one. A URL with no "?" yields no parameters.
                    String[] lstUrl = url.split("\\?");

                    if (lstUrl.length > 1) {
                        for (String item : lstUrl) {
                            String[] arrParam = item.split("&");
                            for (String itemParam : arrParam) {
                                String[] keyValue = itemParam.split("=");

                                if (keyValue.length > 1) {
                                    params.put(keyValue[0], keyValue[1]);
                                }
                            }
                        }
                    }

                    // Any action value hides the web view; only "success" stores the ref and opens
                    // the form with the same arguments as the Alipay path.
                    if (params.containsKey("action")) {
                        asiapayWebview.setVisibility(View.INVISIBLE);
                        if ("success".equals(params.get("action"))) {
                            DataSingleton.getInstance().setAsiaPayRef(params.get("ref"), sharedPreferences);
                            MembershipFromFragment membershipFromFragment = new MembershipFromFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("detail", membershipDetailInfo.getMembershipPackage().get(0));
                            bundle.putString("membershipId", membershipId);
                            membershipFromFragment.setArguments(bundle);

                            MainFragmentActivity.changeFragment(membershipFromFragment);
                        }
                        return false;
                    }
                    view.loadUrl(url);
                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Log.w("error", "error");
                }
            });
            asiapayWebview.setWebChromeClient(new WebChromeClient());
            asiapayWebview.loadUrl(url);
        } else {
            Toast.makeText(getActivity(), getString(R.string.RegisterViewController_AskForAgreeTnC), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }

    /**
     * Parses the first package's price string as BigDecimal, so a non-numeric price throws
     * NumberFormatException; the amount is in USD with the package title as the description.
     */
    private PayPalPayment getThingToBuy(String paymentIntent) {
        return new PayPalPayment(new BigDecimal(
                membershipDetailInfo.getMembershipPackage().get(0).getPrice()), "USD",
                membershipDetailInfo.getMembershipPackage().get(0).getTitle(),
        paymentIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The form opens only when a confirmation is present; if toString(4) throws
                // JSONException, the catch logs it and the screen stays put.
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                if (confirm != null) {
                    try {
                        Log.i(TAG, confirm.toJSONObject().toString(4));
                        Log.i(TAG, confirm.getPayment().toJSONObject().toString(4));
                        Toast.makeText(getActivity(), "PaymentConfirmation info received from PayPal", Toast.LENGTH_LONG).show();
                        MembershipFromFragment membershipFromFragment = new MembershipFromFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("detail", membershipDetailInfo.getMembershipPackage().get(0));
                        bundle.putString("membershipId", membershipId);
                        membershipFromFragment.setArguments(bundle);
                        MainFragmentActivity.changeFragment(membershipFromFragment);

                    } catch (JSONException e) {
                        Log.e(TAG, "an extremely unlikely failure occurred: ", e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i(TAG, "The user canceled.");
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                Log.i(TAG, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
            }
        }
    }

    /**
     * Stops the PayPal service started in onCreateView before the base teardown.
     */
    @Override
    public void onDestroy() {
        // Stop service when done
        getActivity().stopService(new Intent(getActivity(), PayPalService.class));
        super.onDestroy();
    }
}
