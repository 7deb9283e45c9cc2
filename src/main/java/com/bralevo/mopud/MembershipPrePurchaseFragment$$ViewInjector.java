/*
 * Binds the payment screen's views from source to fields of a MembershipPrePurchaseFragment and
 * wires their clicks. After the BaseFragment binder runs, the checkbox and the PayPal, Alipay and
 * AsiaPay buttons are each stored in a field and given a listener that calls the matching handler.
 * The web view is only stored. The agreement text only gets a listener and has no field. reset
 * clears the base fields and then the five fields set here.
 */
package com.bralevo.mopud;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MembershipPrePurchaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembershipPrePurchaseFragment target, Object source) {
    com.bralevo.mopud.BaseFragment$$ViewInjector.inject(finder, target, source);
    
    View view;
    // One view serves as both field and click source; the cast fails if the layout holds another
    // view type under this id.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onCheckBoxClick'");
    target.checkBox = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onCheckBoxClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.member_paypal_button, "field 'memberPaypalButton' and method 'onPaypalClick'");
    target.memberPaypalButton = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onPaypalClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.member_alipay_button, "field 'memberAlipayButton' and method 'onAlipayClick'");
    target.memberAlipayButton = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onAlipayClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.member_asiapay_button, "field 'memberAsiapayButton' and method 'onAsiapayClick'");
    target.memberAsiapayButton = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onAsiapayClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.webview_content, "field 'asiapayWebview'");
    target.asiapayWebview = (WebView) view;
    // checkbox_word has no field on the target, so the looked-up view is used only to attach the
    // listener and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.checkbox_word, "method 'onClickAgreement'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onClickAgreement();
        }
      }
    );
  }

  /**
   * Clears the base fields first, then the five fields that inject stored.
   */
  public static void reset(MembershipPrePurchaseFragment target) {
    com.bralevo.mopud.BaseFragment$$ViewInjector.reset(target);
    target.checkBox = null;
    target.memberPaypalButton = null;
    target.memberAlipayButton = null;
    target.memberAsiapayButton = null;
    target.asiapayWebview = null;
  }
}
