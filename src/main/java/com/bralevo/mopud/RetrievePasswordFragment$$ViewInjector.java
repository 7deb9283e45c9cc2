/*
 * Binds a RetrievePasswordFragment's three text inputs and two text-view buttons. Both buttons
 * also get click listeners: one calls onSendMailButtonClick and the other calls
 * onCancelButtonClick. The base fragment's views are bound first, and reset nulls all five fields
 * after the base reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RetrievePasswordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.RetrievePasswordFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.form_country_code, "field 'formCountryCode'");
    target.formCountryCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'formMobileNumber'");
    target.formMobileNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_password, "field 'formEmail'");
    target.formEmail = (EditText) view;
    // The cast needs a TextView or a subclass such as Button. Any other view type at this id
    // throws ClassCastException.
    view = finder.findRequiredView(source, R.id.send_mail_button, "field 'sendMailButton' and method 'onSendMailButtonClick'");
    target.sendMailButton = (TextView) view;
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.onSendMailButtonClick();
          }
        });
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClick'");
    target.cancelButton = (TextView) view;
    // The anonymous listener holds the final target, so every click reaches the fragment that was
    // passed to inject.
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.onCancelButtonClick();
          }
        });
  }

  public static void reset(com.bralevo.mopud.RetrievePasswordFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.formCountryCode = null;
    target.formMobileNumber = null;
    target.formEmail = null;
    target.sendMailButton = null;
    target.cancelButton = null;
  }
}
