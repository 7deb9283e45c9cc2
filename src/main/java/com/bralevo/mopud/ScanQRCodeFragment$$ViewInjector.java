package com.bralevo.mopud;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the title and result texts of ScanQRCodeFragment and wires its scan button, after the base
 * fragment's bindings.
 */
public class ScanQRCodeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ScanQRCodeFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.scan_title, "field 'scanTitle'");
    target.scanTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_result, "field 'scanResult'");
    target.scanResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.button_scan, "method 'onScanButtonClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onScanButtonClicked();
        }
      });
  }

  /**
   * Nulls the two text fields; the button was never stored.
   */
  public static void reset(com.bralevo.mopud.ScanQRCodeFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.scanTitle = null;
    target.scanResult = null;
  }
}
