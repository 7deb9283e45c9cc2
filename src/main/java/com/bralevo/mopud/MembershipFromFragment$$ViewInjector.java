/*
 * Binds the membership form's views from source to the fields of a MembershipFromFragment, and
 * clears them again in reset. inject first lets the BaseFragment binder fill the inherited fields.
 * It then looks up each view by its R.id, casts it to the field's type and stores it. reset
 * follows the same order: it clears the base fields first, then each field that inject set. The
 * submit view also gets a click listener that calls onSubmitButtonClick on the target.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MembershipFromFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembershipFromFragment target, Object source) {
    com.bralevo.mopud.BaseFragment$$ViewInjector.inject(finder, target, source);
    
    View view;
    // The text given to findRequiredView names the field so the ButterKnife finder can report it
    // if the id is absent from source; the cast that follows throws ClassCastException if the
    // layout holds a different view type under that id.
    view = finder.findRequiredView(source, R.id.form_mr, "field 'formMr'");
    target.formMr = (Spinner) view;
    view = finder.findRequiredView(source, R.id.form_first_name, "field 'formFirstName'");
    target.formFirstName = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_last_name, "field 'formLastName'");
    target.formLastName = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_area, "field 'formArea'");
    target.formArea = (Spinner) view;
    view = finder.findRequiredView(source, R.id.form_country, "field 'formCountry'");
    target.formCountry = (Spinner) view;
    view = finder.findRequiredView(source, R.id.form_new_password, "field 'formAddress'");
    target.formAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_postal_code, "field 'formPostalCode'");
    target.formPostalCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_country_code, "field 'formCountryCode'");
    target.formCountryCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'formMobileNumber'");
    target.formMobileNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_phone_number, "field 'formPhoneNumber'");
    target.formPhoneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_day, "field 'formDay'");
    target.formDay = (Spinner) view;
    view = finder.findRequiredView(source, R.id.form_month, "field 'formMonth'");
    target.formMonth = (Spinner) view;
    view = finder.findRequiredView(source, R.id.form_current_password, "field 'formEmail'");
    target.formEmail = (EditText) view;
    // The anonymous listener captures target, which is why the parameter is final; each click
    // calls onSubmitButtonClick and ignores the clicked view p0.
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onSubmitButtonClick'");
    target.buttonSubmit = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onSubmitButtonClick();
        }
      }
    );
  }

  /**
   * Sets every field that inject bound back to null, so the fragment keeps no references to the
   * old view hierarchy.
   */
  public static void reset(MembershipFromFragment target) {
    com.bralevo.mopud.BaseFragment$$ViewInjector.reset(target);
    target.formMr = null;
    target.formFirstName = null;
    target.formLastName = null;
    target.formArea = null;
    target.formCountry = null;
    target.formAddress = null;
    target.formPostalCode = null;
    target.formCountryCode = null;
    target.formMobileNumber = null;
    target.formPhoneNumber = null;
    target.formDay = null;
    target.formMonth = null;
    target.formEmail = null;
    target.buttonSubmit = null;
  }
}
