/*
 * Binds VouchersTransferFragment to its layout. After the base-class binding, inject looks up the
 * voucher card views and the three phone-form fields and assigns them to the fragment. It also
 * attaches click listeners that call the terms and transfer handlers. Every lookup is required, so
 * a layout lacking any of these ids fails here rather than later. reset clears only the fields
 * after the base reset, and the listeners stay on the views.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class VouchersTransferFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VouchersTransferFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.vouchers_cell_title, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.vouchers_cell_subtitle, "field 'subTitleTextView'");
    target.subTitleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.vouchers_cell_content, "field 'contentTextView'");
    target.contentTextView = (TextView) view;
    // One lookup serves two bindings: the terms view is stored as a field and also given a click
    // listener. The description string names both for the failure message.
    view = finder.findRequiredView(source, R.id.tncTextView, "field 'tncTextView' and method 'onTnCBtnClicked'");
    target.tncTextView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onTnCBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.vouchers_cell_img, "field 'voucherImageView'");
    target.voucherImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.form_country_code, "field 'countryCodeEditText'");
    target.countryCodeEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'mobileNumberEditText'");
    target.mobileNumberEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_confirm_mobile_number, "field 'confirmMobileNumberEditText'");
    target.confirmMobileNumberEditText = (EditText) view;
    // The transfer button is not kept in a field. Only its listener is bound.
    view = finder.findRequiredView(source, R.id.button_transfer, "method 'onTransferButtonClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onTransferButtonClicked();
        }
      });
  }

  /**
   * Nulls all eight view fields so the fragment keeps no references into the released view
   * hierarchy.
   */
  public static void reset(VouchersTransferFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.contentTextView = null;
    target.tncTextView = null;
    target.voucherImageView = null;
    target.countryCodeEditText = null;
    target.mobileNumberEditText = null;
    target.confirmMobileNumberEditText = null;
  }
}
