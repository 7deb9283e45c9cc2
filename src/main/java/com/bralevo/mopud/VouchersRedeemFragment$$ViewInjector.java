/*
 * Binds the scan button of a VouchersRedeemFragment layout to onScanButtonClicked, after the base
 * class binds its own views; reset only resets the base, since no field is stored here.
 */
package com.bralevo.mopud;

import android.view.View;

public class VouchersRedeemFragment$$ViewInjector {
  public static void inject(final butterknife.ButterKnife.Finder finder, final VouchersRedeemFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // The button is required, so the Finder's error names the method when the id is missing.
    view = finder.findRequiredView(source, R.id.button_scan, "method 'onScanButtonClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onScanButtonClicked();
        }
      });
  }
  public static void reset(VouchersRedeemFragment target) {
    BaseFragment$$ViewInjector.reset(target);
  }
}
