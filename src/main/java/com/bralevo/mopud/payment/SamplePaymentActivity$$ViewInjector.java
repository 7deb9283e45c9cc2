/*
 * Binds SamplePaymentActivity's views for ButterKnife.inject: resultText gets the result text
 * view, and a click on the buy button calls onBuyPressed; reset clears resultText again.
 */
package com.bralevo.mopud.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bralevo.mopud.R;

public class SamplePaymentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.payment.SamplePaymentActivity target, Object source) {
    View view;
    // The description string names the target in the error findRequiredView raises when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.sample_payment_result, "field 'resultText'");
    target.resultText = (TextView) view;
    view = finder.findRequiredView(source, R.id.sample_payment_buy_button, "method 'onBuyPressed'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBuyPressed();
        }
      }
    );
  }

  public static void reset(com.bralevo.mopud.payment.SamplePaymentActivity target) {
    target.resultText = null;
  }
}
