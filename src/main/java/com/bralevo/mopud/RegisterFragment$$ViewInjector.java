/*
 * Binds the registration screen's views to RegisterFragment fields and connects four click targets
 * to its handler methods, then clears the fields again in reset. inject first runs the
 * BaseFragment binding, then looks up each view by id in source through the finder, casts it to
 * the field's type and stores it. Where a handler is named, it attaches a listener that calls that
 * method on the same target. reset mirrors inject by delegating to the base and nulling each
 * stored field.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RegisterFragment$$ViewInjector {
  /**
   * findRequiredView throws when the id is missing from source, and the quoted text names the
   * field or method in that error. Every lookup below is therefore mandatory for the layout.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterFragment target, Object source) {
    // The inherited BaseFragment fields are bound before the subclass fields, so base state is in
    // place first.
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.form_country_code, "field 'formCountryCode'");
    target.formCountryCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'formMobileNumber'");
    target.formMobileNumber = (EditText) view;
    // The view with id form_current_password is stored in formEmail. A layout change must keep
    // this id on the email input.
    view = finder.findRequiredView(source, R.id.form_current_password, "field 'formEmail'");
    target.formEmail = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_first_name, "field 'formFirstName'");
    target.formFirstName = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_last_name, "field 'formLastName'");
    target.formLastName = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_password, "field 'formPassword'");
    target.formPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_confirm_password, "field 'formConfirmPassword'");
    target.formConfirmPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_promotion, "field 'formPromotion'");
    target.formPromotion = (EditText) view;
    // The checkbox is both stored and clickable. The listener captures the final target, so a
    // click always calls onCheckBoxClick on this fragment instance.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onCheckBoxClick'");
    target.checkBox = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCheckBoxClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onRegisterButtonClick'");
    target.registerButton = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRegisterButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClick'");
    target.cancelButton = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCancelButtonClick();
        }
      });
    // This view gets only a listener and no field, so reset below has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.checkbox_word, "method 'onClickAgreement'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClickAgreement();
        }
      });
  }

  /**
   * This clears only the stored view references. Listeners stay on the views themselves.
   */
  public static void reset(RegisterFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.formCountryCode = null;
    target.formMobileNumber = null;
    target.formEmail = null;
    target.formFirstName = null;
    target.formLastName = null;
    target.formPassword = null;
    target.formConfirmPassword = null;
    target.formPromotion = null;
    target.checkBox = null;
    target.registerButton = null;
    target.cancelButton = null;
  }
}
