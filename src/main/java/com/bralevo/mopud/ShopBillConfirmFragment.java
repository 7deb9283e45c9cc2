/*
 * Confirms a cart purchase and takes payment through PayPal or an AsiaPay web page, using product
 * and quantity maps cached in DataSingleton. onCreateView reads the bill text and a
 * ProductSaleParam from the fragment arguments and starts the PayPal service. onActivityCreated
 * fills the read-only cart list and the param's item list. A successful payment from either route
 * stores its reference in param and queues a ProductSaleJob. The resulting ProductSaleResponse
 * either clears the cart and returns to the shop list or shows the server message.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.ProductSaleJob;
import com.bralevo.mopud.infrastructure.param.ProductSaleParam;
import com.bralevo.mopud.infrastructure.response.ProductSaleResponse;
import com.bralevo.mopud.infrastructure.response.ShopResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.module.NetworkingModule;
import com.bralevo.mopud.screenAdapter.MyCartAdapter;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class ShopBillConfirmFragment extends BaseFragment {

    // PayPal sandbox environment
    private static final String CONFIG_ENVIRONMENT = PayPalConfiguration.ENVIRONMENT_SANDBOX;
    private static final String CONFIG_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
    private static final String TAG = "paypal";
    private static final int REQUEST_CODE_PAYMENT = 1;
    /**
     * Static, so one configuration is shared by every instance and is passed both to PayPalService
     * and to PaymentActivity.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(CONFIG_ENVIRONMENT)
            .clientId(CONFIG_CLIENT_ID);

    @InjectView(R.id.bill_list_view)
    ListView billListView;

    MyCartAdapter myCartAdapter;

    @InjectView(R.id.address_info_name)
    TextView billInfo;

    /**
     * Snapshot of the cached product values taken in onActivityCreated; later changes to the cache
     * are not reflected here.
     */
    List<ShopResponse.Product> products;

    @InjectView(R.id.webview_content)
    WebView asiapayWebview;

    /**
     * Comes from the "param" argument and is filled in by setupProductList, then completed with a
     * payment reference before being sent in a ProductSaleJob.
     */
    ProductSaleParam param;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_mycart_confirm, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // The arguments must carry "info" and "param"; a fragment created without arguments fails
        // on the getString call.
        Bundle bundle = this.getArguments();
        String content = bundle.getString("info");
        billInfo.setText(content);
        param = (ProductSaleParam)bundle.getSerializable("param");

        // The service is started here and stopped in onDestroy, so it runs for as long as this
        // screen exists.
        Intent intent = new Intent(getActivity(), PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        getActivity().startService(intent);
        return v;
    }

    /**
     * Handles the sale result on the main thread; status 1 clears the stored AsiaPay reference and
     * empties the cart before leaving, and any other status only shows the server's message.
     */
    public void onEventMainThread(ProductSaleResponse response) {
        if (response.getResponsestatus() == 1)
        {
            DataSingleton.getInstance().setAsiaPayRef("",sharedPreferences);
            Toast.makeText(getActivity(),"PaymentConfirmation info received from AsiaPay", Toast.LENGTH_LONG).show();
            backToShopList();
        }
        else
        {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }

    }

    @OnClick(R.id.paypal_button)
    public void onPaypalButtonClick()
    {
        // The check is on the quantity map, while getThingToBuy reads its name from the first
        // cached product item, so it also needs cachedProductItems to be non-empty.
        if (DataSingleton.getInstance().cachedProductQty.size() > 0)
        {
            PayPalPayment thingToBuy = getThingToBuy(PayPalPayment.PAYMENT_INTENT_SALE);
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
            intent.putExtra(PaymentActivity.EXTRA_PAYMENT, thingToBuy);
            startActivityForResult(intent, REQUEST_CODE_PAYMENT);
        }
    }

    @OnClick(R.id.member_asiapay_button)
    public void onAsiaPayButtonClick() {
        // The total is built the same way as in getThingToBuy: products with no quantity entry are
        // skipped, so for items priced "12.50" x2 and "3" x1 the sum is 28.0, formatted as
        // "28.00".
        List<ShopResponse.Product> productList = new ArrayList<ShopResponse.Product>(DataSingleton.getInstance().cachedProductItems.values());
        double totalPrice = 0;
        // The US symbols force a dot as the decimal separator, so the amount in the query string
        // does not depend on the device locale.
        NumberFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        for (ShopResponse.Product product : productList)
        {
            if (DataSingleton.getInstance().cachedProductQty.containsKey(product.getId()))
                totalPrice += (Double.parseDouble(product.getPrice()) * DataSingleton.getInstance().cachedProductQty.get(product.getId()));
        }
        String productPrice = formatter.format(totalPrice);
        asiapayWebview.setVisibility(View.VISIBLE);
        asiapayWebview.getSettings().setJavaScriptEnabled(true);
        asiapayWebview.getSettings().setAllowFileAccess(true);
        asiapayWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        asiapayWebview.getSettings().setDefaultTextEncodingName("utf-8");
        String productURL = NetworkingModule.SERVER_URL + "/app.php?request=membershippayment&amount=" + productPrice + "&lang=" + DataSingleton.getInstance().getCurrentLanguage();
        asiapayWebview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Collect the query parameters of the redirect URL
                Hashtable<String, String> params = new Hashtable<>();
                // Every piece of the URL, including the part before "?", is scanned for key=value
                // pairs, so "pay?action=success&ref=R1" yields action=success and ref=R1, and a
                // repeated key keeps its last value.
                String[] parts = url.split("\\?");
                if (parts.length > 1)
                {
                    for(String part : parts)
                    {
                        String[] subParts = part.split("&");
                        for(String subPart : subParts)
                        {
                            String[] kPart = subPart.split("=");
                            // Pairs without "=" or with an empty value are dropped, and for
                            // "a=1=2" only "1" is kept.
                            if(kPart.length > 1)
                            {
                                params.put(kPart[0],kPart[1]);
                            }
                        }
                    }
                }
                // A URL that carries an action ends the payment page: the view is hidden, and only
                // "success" stores the reference and queues the sale job, so any other action just
                // closes it.
                if(params.containsKey("action")){
                    asiapayWebview.setVisibility(View.INVISIBLE);
                    if ("success".equals(params.get("action")))
                    {
                        DataSingleton.getInstance().setAsiaPayRef(params.get("ref"),sharedPreferences);
                        param.setPaymentRef(params.get("ref"));
                        jobManager.addJobInBackground(new ProductSaleJob(param));
                    }
                }else{
                    // URLs without an action are loaded in this same web view, so the whole
                    // payment flow stays inside the app.
                    view.loadUrl(url);
                }
                return false;
            };

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.w("error","error");
            }
        });
        asiapayWebview.setWebChromeClient(new WebChromeClient());
        asiapayWebview.loadUrl(productURL);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so param is already read from the arguments when
        // setupProductList uses it.
        products = new ArrayList<ShopResponse.Product>(DataSingleton.getInstance().cachedProductItems.values());

        myCartAdapter = new MyCartAdapter(getActivity(), products,null);
        // Edit mode is turned off so the confirmation list cannot change the quantities being paid
        // for.
        myCartAdapter.setCanEditMode(false);
        billListView.setAdapter(myCartAdapter);

        setupProductList();
    }

    private void setupProductList()
    {
        param.setUserId(DataSingleton.getInstance().getUserInfo().getId());
        // The payment method is set to "paypal" here, and only the payment reference is changed
        // later on either payment route.
        param.setPaymentMethod("paypal");
        List<ProductSaleParam.ProductSaleItem> list = new ArrayList<ProductSaleParam.ProductSaleItem>();

        for (ShopResponse.Product product : products) {
            ProductSaleParam.ProductSaleItem item = new ProductSaleParam.ProductSaleItem();
            item.setId(product.getId());
            item.setPrice(product.getPrice());
            // Unlike the totals, this calls toString on the lookup result directly, so every
            // cached product needs a quantity entry or binding fails.
            item.setQuantity(DataSingleton.getInstance().cachedProductQty.get(product.getId()).toString());

            list.add(item);
        }
        param.setItemList(list);
    }

    /**
     * Sums price times quantity over products that have a quantity, then rounds half up to two
     * decimals in USD and labels the payment with the first product's name. For example, a raw sum
     * of 0.30000000000000004 becomes 0.30.
     */
    private PayPalPayment getThingToBuy(String paymentIntent) {
        List<ShopResponse.Product> productList = new ArrayList<ShopResponse.Product>(DataSingleton.getInstance().cachedProductItems.values());
        double totalPrice = 0;
        for (ShopResponse.Product product : productList)
        {
            if (DataSingleton.getInstance().cachedProductQty.containsKey(product.getId()))
                totalPrice += (Double.parseDouble(product.getPrice()) * DataSingleton.getInstance().cachedProductQty.get(product.getId()));
        }
        return new PayPalPayment(new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP), "USD", productList.get(0).getName(), paymentIntent);
    }


    /**
     * Only the PayPal request code is handled; a confirmed payment queues the sale job with
     * PayPal's payment id as reference, and cancel or invalid results are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the result is from paypal
        if (requestCode == REQUEST_CODE_PAYMENT) {

            // If the result is OK i.e. user has not canceled the payment
            if (resultCode == Activity.RESULT_OK) {
                // Getting the payment details
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);

                // Extracting the payment response
                if (null != confirm)
                {
                    try
                    {
                        // toString(4) pretty-prints with four-space indents and is what can throw
                        // JSONException; if it does, the job below is not queued.
                        Log.i(TAG, confirm.toJSONObject().toString(4));
                        Log.i(TAG, confirm.getPayment().toJSONObject().toString(4));

                        param.setPaymentRef(confirm.getProofOfPayment().getPaymentId());
                        jobManager.addJobInBackground(new ProductSaleJob(param));
                    }
                    catch (JSONException e)
                    {
                        Log.e(TAG, "an extremely unlikely failure occurred: ", e);
                    }
                }
            }
            // If the user has canceled the payment
            else if (resultCode == Activity.RESULT_CANCELED)
                Log.i(TAG, "The user canceled.");
            // If invalid payment has been submitted
            else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID)
                Log.i(TAG, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
        }
    }

    @Override
    public void onDestroy() {
        // Stops the service started in onCreateView while the activity is still available, before
        // the base teardown runs.
        getActivity().stopService(new Intent(getActivity(), PayPalService.class));
        super.onDestroy();
    }

    @OnClick(R.id.alipay_button)
    public void onAlipayButtonClick()
    {
        // Alipay takes no payment here; it only clears the cart and goes back to the list.
        backToShopList();
    }

    private void backToShopList()
    {
        // Both cart maps are cleared together so the product and quantity caches stay in step for
        // the next purchase.
        DataSingleton.getInstance().cachedProductItems.clear();
        DataSingleton.getInstance().cachedProductQty.clear();
        ShopListFragment fragment = new ShopListFragment();
        MainFragmentActivity.initFragment(fragment);
    }
}
