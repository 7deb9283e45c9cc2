/*
 * Walks the shop from the product list through the cart, the delivery form and the bill to the
 * payment buttons, and on to purchase history. It checks both the screens and the stub backend's
 * stock and sales. The cart is DataSingleton's cachedProductQty map, read after each step.
 * PayPal's result is built by reflection and delivered with receiveResult, while the payment
 * page's success redirect is fed straight to its WebViewClient. Helpers scroll list rows into view
 * and bring a signed-in member to the bill with two tea sets.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.bralevo.mopud.stub.State;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;

import java.lang.reflect.Constructor;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ShopTest extends AppTestBase {

    /**
     * Product id to quantity, the same map the app fills, so assertions see its current contents.
     */
    private final Map<String, Integer> cart = DataSingleton.getInstance().cachedProductQty;

    /** Spinners tell their listener at layout, as on a device, not inside setSelection (Robolectric's default). */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinnerSelection() {
        // A system property is process-wide, so it is cleared after each test to leave other test
        // classes on Robolectric's default.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void shopListsProductsWithStockAndTermsAndAddsFromARow() {
        synchronized (backend.state) {
            // With zero stock, the row at position 2 must show the out-of-stock text and a
            // disabled add button.
            backend.state.stock.put("p3", 0);
        }
        ListView list = openShop();
        View tea = row(list, 0);
        assertEquals("Club tea set", text(tea, R.id.shop_cell_title));
        assertEquals("MOP$ 380.00", text(tea, R.id.shop_cell_price_content));
        View candle = row(list, 2);
        assertEquals(host.getString(R.string.OutOfStock), text(candle, R.id.shop_add_button));
        assertFalse(candle.findViewById(R.id.shop_add_button).isEnabled());

        // The row is fetched again because scrolling to position 2 may have reused the first row's
        // view.
        tea = row(list, 0);
        tea.findViewById(R.id.terms).performClick();
        WebView terms = dialog().findViewById(R.id.webview_content);
        assertEquals("<p>Collect at the front desk within 30 days.</p>", shadowOf(terms).getLastLoadDataWithBaseURL().data);

        ((Spinner) tea.findViewById(R.id.spinner)).setSelection(2);
        // Spinner index 2 is a quantity of 2, which the add button puts into the cart for p1.
        tea.findViewById(R.id.shop_add_button).performClick();
        waitFor(ShopMyCartFragment.class);
        assertEquals(Integer.valueOf(2), cart.get("p1"));
    }

    @Test
    public void productDetailShowsTheProductAndAddsTheChosenQuantity() {
        row(openShop(), 1).performClick();
        waitFor(ShopProductDetailFragment.class);
        assertEquals("Mooncake gift box", text(R.id.shop_content_header));
        assertEquals("Made by the Jade Garden kitchen.", text(R.id.shop_content));
        assertEquals("MOP$ 298.00", text(R.id.shop_content_price));

        click(R.id.shop_add_to_cart);
        // With the spinner still on its first entry, the add is refused as an invalid quantity.
        assertEquals(host.getString(R.string.ShopDetailViewController_Invalid_Qty), toast());
        ((Spinner) view(R.id.spinner)).setSelection(3);
        click(R.id.shop_add_to_cart);
        waitFor(ShopMyCartFragment.class);
        assertEquals(Integer.valueOf(3), cart.get("p2"));
    }

    @Test
    public void cartChangesAQuantityRemovesAnItemAndLeadsThroughTheFormToTheBill() {
        addFromRow(openShop(), 0, 1);
        click(R.id.back_arrow);
        addFromRow(waitForProducts(), 1, 2);

        ListView items = (ListView) view(R.id.mycart_list_view);
        ((Spinner) cartRow(items, "Club tea set").findViewById(R.id.spinner)).setSelection(3);
        // Index 3 sets p1 to 4 once the spinner's listener runs at layout.
        idle();
        assertEquals(Integer.valueOf(4), cart.get("p1"));
        // The total is the last row: 4 × 380.00 + 2 × 298.00 = 1,520 + 596 = 2,116.00.
        assertEquals("Total: MOP$ 2,116.00", text(row(items, 2), R.id.textView));
        cartRow(items, "Mooncake gift box").findViewById(R.id.mycart_delete_button).performClick();
        waitUntil(() -> items.getAdapter().getCount() == 2);
        assertFalse(cart.containsKey("p2"));
        // With the mooncakes removed, only the tea sets remain: 4 × 380.00 = 1,520.00, now on row
        // 1.
        assertEquals("Total: MOP$ 1,520.00", text(row(items, 1), R.id.textView));

        click(R.id.mycart_checkout_button);
        waitFor(ShopMyCartFromFragment.class);
        assertEquals("Ann", text(R.id.form_first_name));
        assertEquals("66001234", text(R.id.form_mobile_number));
        // On this form, form_current_password takes the e-mail and form_new_password the address;
        // an empty e-mail is refused as missing mandatory information.
        type(R.id.form_current_password, "");
        click(R.id.button_confirm);
        assertEquals(host.getString(R.string.CommonMissingMandatoryInfo), toast());
        type(R.id.form_current_password, "ann@example.com");
        type(R.id.form_new_password, "1 Harbour Road");
        click(R.id.button_confirm);

        // The bill header puts title, last name and first name first, then the phone with country
        // code, the e-mail, the typed address followed by area and country, and an empty remark.
        waitFor(ShopBillConfirmFragment.class);
        assertEquals("Mr. Chan Ann\nTel:\t+853 - 66001234\nEmail:\tann@example.com\nAddress:\t1 Harbour Road Macau China\nRemark:\t",
                text(R.id.address_info_name));
        ListView bill = (ListView) view(R.id.bill_list_view);
        // Bill rows reuse the cart row layout with the delete button hidden.
        assertEquals(View.INVISIBLE, row(bill, 0).findViewById(R.id.mycart_delete_button).getVisibility());
        assertEquals("Total: MOP$ 1,520.00", text(row(bill, 1), R.id.textView));
    }

    @Test
    public void unpaidPayPalAndAsiaPaySendNoSaleAndAlipayDropsTheCart() {
        toBill();
        click(R.id.paypal_button);
        PayPalPayment payment = shadowOf(host).getNextStartedActivity().getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        // The PayPal payment carries 2 × 380.00 = 760.00 with currency code USD.
        assertEquals("760.00 USD", payment.toJSONObject().optString("amount") + " " + payment.toJSONObject().optString("currency_code"));

        click(R.id.member_asiapay_button);
        WebView page = (WebView) view(R.id.webview_content);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(backend.url() + "/app.php?request=membershippayment&amount=760.00&lang=en", shadowOf(page).getLastLoadedUrl());
        // Starting PayPal and loading the membershippayment page record nothing: the sales list
        // stays empty and the cart keeps both tea sets.
        idle();
        synchronized (backend.state) {
            assertTrue(backend.state.sales.isEmpty());
        }
        assertEquals(Integer.valueOf(2), cart.get("p1"));

        // The remaining payment button returns to the shop list and empties the cart, still
        // without a sale in the backend.
        click(R.id.alipay_button);
        waitFor(ShopListFragment.class);
        assertTrue(cart.isEmpty());
        synchronized (backend.state) {
            assertTrue(backend.state.sales.isEmpty());
        }
    }

    @Test
    public void payAmountsAreTheCartsCentsAndASaleTheBackendRefusesIsShownOnce() {
        synchronized (backend.state) {
            // A price of 500.04 checks the cents: 2 × 500.04 = 1000.08 must reach both payment
            // amounts exactly.
            backend.state.find("products", "p1").addProperty("price", "500.04");
        }
        toBill();
        click(R.id.paypal_button);
        PayPalPayment payment = shadowOf(host).getNextStartedActivity().getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        assertEquals("1000.08", payment.toJSONObject().optString("amount"));
        click(R.id.member_asiapay_button);
        WebView page = (WebView) view(R.id.webview_content);
        assertEquals(backend.url() + "/app.php?request=membershippayment&amount=1000.08&lang=en", shadowOf(page).getLastLoadedUrl());

        // The page reports a payment that the backend never received.
        onMain(() -> shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                backend.url() + "/app.php?request=membershippayment&action=success&ref=AP-1"));
        // The backend has no paid record for AP-1, so the sale is refused and its not_paid text is
        // shown as a toast.
        assertEquals(backend.state.text("not_paid", "en"), toast());
        waitLoaded();
        // Exactly one productsale request goes out for the refused payment, and the cart is kept.
        assertEquals(1, requestLines("productsale").size());
        assertEquals(Integer.valueOf(2), cart.get("p1"));
    }

    @Test
    public void paidPayPalRecordsTheSaleUnderItsPaymentIdAndEmptiesTheCart() throws Exception {
        toBill();
        click(R.id.paypal_button);
        Intent pay = shadowOf(host).getNextStartedActivity();
        synchronized (backend.state) {
            // Marking the payment id as paid before the result arrives lets the backend accept the
            // sale.
            backend.state.paid.add("PAY-4KX12345AB6789012");
        }
        Intent result = new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION,
                confirmation(pay.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT), "PAY-4KX12345AB6789012"));
        // Hands the built confirmation to the host as the PayPal activity's RESULT_OK result.
        shadowOf(host).receiveResult(pay, Activity.RESULT_OK, result);

        waitFor(ShopListFragment.class);
        assertTrue(cart.isEmpty());
        synchronized (backend.state) {
            assertEquals(1, backend.state.sales.size());
            State.Sale sale = backend.state.sales.get(0);
            assertEquals("PAY-4KX12345AB6789012", sale.ref);
            assertEquals(ann().id, sale.member);
            assertEquals("p1", sale.items.get(0).product);
            assertEquals(2, sale.items.get(0).quantity);
            // The sale holds two p1 for a total of 760, the buyer's tel ends with the mobile after
            // " - ", and p1's stock is reduced to 18.
            assertEquals(760, sale.total);
            assertEquals("66001234", sale.buyer.get("tel").split(" - ")[1]);
            assertEquals(Integer.valueOf(18), backend.state.stock.get("p1"));
        }
    }

    @Test
    public void purchaseHistoryListsTheOrdersAndOpensOnesItems() {
        synchronized (backend.state) {
            State.Sale sale = new State.Sale();
            sale.id = "900";
            sale.member = ann().id;
            sale.orderdate = "2026-01-02 10:30";
            State.SaleItem item = new State.SaleItem();
            item.product = "p2";
            item.quantity = 2;
            item.unitprice = 298;
            sale.items.add(item);
            sale.total = 596;
            backend.state.sales.add(sale);
        }
        openShop();
        click(R.id.shop_history_button);
        waitFor(ShopHistoryListFragment.class);
        ListView orders = (ListView) view(R.id.shop_history_list_view);
        // History loads asynchronously, so the adapter may still be null when polling starts.
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
        View order = row(orders, 0);
        assertEquals("ID.900", text(order, R.id.tvHistoryId));
        assertEquals("2026-01-02 10:30", text(order, R.id.tvDate));
        // History prices show whole amounts, 596 = 2 × 298, with no decimals, unlike the shop
        // list.
        assertEquals("MOP$ 596", text(order, R.id.tvPrice));

        order.findViewById(R.id.history_item_layout).performClick();
        waitFor(ShopHistoryDetailFragment.class);
        assertEquals("ID.900", text(R.id.shop_history_detail_id));
        View line = row((ListView) view(R.id.shop_history_detail_list_view), 0);
        assertEquals("Mooncake gift box", text(line, R.id.tvName));
        assertEquals("Price: MOP$ 298", text(line, R.id.tvUnitPrice));
        assertEquals("Qty: 2", text(line, R.id.tvQuantity));
    }

    @Test
    public void purchaseHistoryOfAnEndedSessionReturnsToLogin() {
        openShop();
        synchronized (backend.state) {
            // Ending the session after the shop has loaded makes the history request the one
            // refused, which returns to Login with the backend's session text.
            ann().sessionkey = "ended";
        }
        click(R.id.shop_history_button);
        waitFor(LoginFragment.class);
        synchronized (backend.state) {
            assertEquals(backend.state.text("session", "en"), toast());
        }
    }

    private State.Member ann() {
        return backend.state.member("853", "66001234");
    }

    private ListView openShop() {
        signInAnn();
        click(R.id.icon_shop_img);
        return waitForProducts();
    }

    private ListView waitForProducts() {
        waitFor(ShopListFragment.class);
        ListView list = (ListView) view(R.id.shop_list_view);
        // The wait covers the asynchronous load of the three seeded products.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        return list;
    }

    /** Scrolls the list to that position and returns its row. */
    private View row(ListView list, int position) {
        list.setSelection(position);
        idle();
        // ListView children are only the rows on screen, counted from the first visible one; for
        // example, position 2 with first visible 1 is child 1.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private View cartRow(ListView items, String name) {
        // The last adapter row is the total, so the search stops one short, and the test fails if
        // no product row has that title.
        for (int i = 0; i < items.getAdapter().getCount() - 1; i++) {
            if (text(row(items, i), R.id.shop_cell_title).equals(name)) return row(items, i);
        }
        throw new AssertionError("no cart row " + name);
    }

    private void addFromRow(ListView list, int position, int quantity) {
        View product = row(list, position);
        ((Spinner) product.findViewById(R.id.spinner)).setSelection(quantity);
        product.findViewById(R.id.shop_add_button).performClick();
        waitFor(ShopMyCartFragment.class);
    }

    /** Two tea sets through the cart and Ann's prefilled form to the bill. */
    private void toBill() {
        addFromRow(openShop(), 0, 2);
        click(R.id.mycart_checkout_button);
        waitFor(ShopMyCartFromFragment.class);
        // The form is confirmed untouched, relying on the member's prefilled details to pass.
        click(R.id.button_confirm);
        waitFor(ShopBillConfirmFragment.class);
    }

    /** The PaymentConfirmation PayPal's PaymentActivity hands back for a completed sale of that payment. */
    private static PaymentConfirmation confirmation(PayPalPayment payment, String paymentId) throws Exception {
        // Both objects are built through their declared constructors, matched by exact parameter
        // types and opened with setAccessible; if the SDK changes those signatures,
        // getDeclaredConstructor throws NoSuchMethodException. The payment id passed in is the one
        // the backend checks against its paid list.
        Constructor<ProofOfPayment> proof = ProofOfPayment.class.getDeclaredConstructor(
                String.class, String.class, String.class, String.class, String.class);
        proof.setAccessible(true);
        Constructor<PaymentConfirmation> confirm = PaymentConfirmation.class.getDeclaredConstructor(
                String.class, PayPalPayment.class, ProofOfPayment.class);
        confirm.setAccessible(true);
        return confirm.newInstance(PayPalConfiguration.ENVIRONMENT_SANDBOX, payment,
                proof.newInstance("approved", paymentId, "2026-01-02T10:30:00Z", PayPalPayment.PAYMENT_INTENT_SALE, "8AB12345CD678901E"));
    }
}
