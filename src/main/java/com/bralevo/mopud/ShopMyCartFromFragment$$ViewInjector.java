/*
 * Wires the views of ShopMyCartFromFragment's form to its fields and clears them again. inject
 * first runs BaseFragment's injector. It then looks up each view by id in source, casts it to the
 * field's widget type and assigns it, and gives the confirm button a click listener that calls
 * back into the fragment. reset runs BaseFragment's reset and then nulls the same fields. inject
 * must run before the fragment touches any of these fields.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Field and method binding for {@link ShopMyCartFromFragment}.
 */
public class ShopMyCartFromFragment$$ViewInjector {
  /**
   * finder decides where views are searched, and source is the view being searched.
   * findRequiredView throws when the id is absent, and its last argument names the field or method
   * in that failure message.
   */
  public static void inject(final ButterKnife.Finder finder, final ShopMyCartFromFragment target, Object source) {
    // Call our super class' injector
    BaseFragment$$ViewInjector.inject(finder, target, source);

    // Lookup and set each field with an @InjectView annotation
    View formMrView = finder.findRequiredView(source, R.id.form_mr, "field 'formMr'");
    // Each cast throws ClassCastException if the layout's widget under that id is of another type,
    // e.g. a TextView where a Spinner is expected.
    target.formMr = (Spinner) formMrView;
    View formFirstNameView = finder.findRequiredView(source, R.id.form_first_name, "field 'formFirstName'");
    target.formFirstName = (EditText) formFirstNameView;
    View formLastNameView = finder.findRequiredView(source, R.id.form_last_name, "field 'formLastName'");
    target.formLastName = (EditText) formLastNameView;
    View formCountryCodeView = finder.findRequiredView(source, R.id.form_country_code, "field 'formCountryCode'");
    target.formCountryCode = (EditText) formCountryCodeView;
    View formMobileNumberView = finder.findRequiredView(source, R.id.form_mobile_number, "field 'formMobileNumber'");
    target.formMobileNumber = (EditText) formMobileNumberView;
    View formEmailView = finder.findRequiredView(source, R.id.form_current_password, "field 'formEmail'");
    target.formEmail = (EditText) formEmailView;
    View formAreaView = finder.findRequiredView(source, R.id.form_area, "field 'formArea'");
    target.formArea = (Spinner) formAreaView;
    View formCountryView = finder.findRequiredView(source, R.id.form_country, "field 'formCountry'");
    target.formCountry = (Spinner) formCountryView;
    View formAddressView = finder.findRequiredView(source, R.id.form_new_password, "field 'formAddress'");
    target.formAddress = (EditText) formAddressView;
    View formRemarkView = finder.findRequiredView(source, R.id.form_remark, "field 'formRemark'");
    target.formRemark = (EditText) formRemarkView;
    View confirmButtonView = finder.findRequiredView(source, R.id.button_confirm, "field 'confirmButton' and method 'onConfirmButtonClick'");
    target.confirmButton = (TextView) confirmButtonView;
    // The anonymous listener captures target, which is why that parameter is declared final; the
    // clicked view p0 is ignored.
    confirmButtonView.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onConfirmButtonClick();
        }
      });
  }

  /**
   * Resets all injected view fields in the given target to {@code null}.
   */
  public static void reset(ShopMyCartFromFragment target) {
    // Reset any view fields injected by super class
    BaseFragment$$ViewInjector.reset(target);

    // Reset each field back to it's uninitialized state
    target.formMr = null;
    target.formFirstName = null;
    target.formLastName = null;
    target.formCountryCode = null;
    target.formMobileNumber = null;
    target.formEmail = null;
    target.formArea = null;
    target.formCountry = null;
    target.formAddress = null;
    target.formRemark = null;
    // Only the field is cleared here; the listener attached in inject stays on the view object.
    target.confirmButton = null;
  }
}
