/*
 * Binds ShopBillConfirmFragment's cart list, bill text and payment web view to their views by id,
 * after the base fragment's bindings. It also attaches click listeners that call the PayPal,
 * AsiaPay and Alipay handlers. reset nulls the three view fields but leaves the listeners on the
 * views.
 */
package com.bralevo.mopud;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ShopBillConfirmFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ShopBillConfirmFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.bill_list_view, "field 'billListView'");
    target.billListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.address_info_name, "field 'billInfo'");
    target.billInfo = (TextView) view;
    // The AsiaPay web view is bound up front even though it is only shown after its button is
    // pressed.
    view = finder.findRequiredView(source, R.id.webview_content, "field 'asiapayWebview'");
    target.asiapayWebview = (WebView) view;
    // Click bindings have no target field; the view local is reused only to hang each listener on,
    // and the label names the method in the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.paypal_button, "method 'onPaypalButtonClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onPaypalButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.member_asiapay_button, "method 'onAsiaPayButtonClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onAsiaPayButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.alipay_button, "method 'onAlipayButtonClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onAlipayButtonClick();
        }
      });
  }

  public static void reset(com.bralevo.mopud.ShopBillConfirmFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.billListView = null;
    target.billInfo = null;
    target.asiapayWebview = null;
  }
}
