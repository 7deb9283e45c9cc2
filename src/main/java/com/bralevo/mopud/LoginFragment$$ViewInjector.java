/*
 * Connects LoginFragment's layout to it. Three input fields and the fingerprint button are stored
 * on the target, and five clickable views each get a listener that calls one of the fragment's
 * handlers. Each listener captures the final target, so a click always reaches the fragment
 * instance that was passed to inject.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the views and click listeners for LoginFragment, matching its annotations.
 */
public class LoginFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginFragment target, Object source) {
    // Base bindings come first, so the base fields are already set before these run.
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // Every lookup uses findRequiredView, which throws when the id is missing from the layout; the
    // quoted text names what was being bound.
    view = finder.findRequiredView(source, R.id.form_country_code, "field 'formCountryCode'");
    target.formCountryCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'formMobileNumber'");
    target.formMobileNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_password, "field 'formPassword'");
    target.formPassword = (EditText) view;
    // This is the one view bound twice: once to fingerprintButton, which the fragment shows or
    // hides, and once to onFingerprintClick.
    view = finder.findRequiredView(source, R.id.login_fingerprint_button, "field 'fingerprintButton' and method 'onFingerprintClick'");
    target.fingerprintButton = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onFingerprintClick();
        }
      });
    // The other four views are only clickable, so none is kept on the target and reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLoginButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.login_register_button, "method 'onRegisterClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRegisterClick();
        }
      });
    view = finder.findRequiredView(source, R.id.login_forget_password, "method 'onForgetPasswordClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onForgetPasswordClick();
        }
      });
    view = finder.findRequiredView(source, R.id.login_change_device, "method 'onChangeDeviceClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onChangeDeviceClick();
        }
      });
  }

  /**
   * Nulls the view fields so they no longer hold views once the fragment's view is gone.
   */
  public static void reset(LoginFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.formCountryCode = null;
    target.formMobileNumber = null;
    target.formPassword = null;
    target.fingerprintButton = null;
  }
}
