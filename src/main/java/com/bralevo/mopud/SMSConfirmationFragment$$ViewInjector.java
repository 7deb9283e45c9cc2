/*
 * Binds SMSConfirmationFragment's code field and wires its confirm and resend buttons to the
 * fragment's handlers, on top of the base fragment's bindings; reset undoes the field binding.
 */
package com.bralevo.mopud;

import android.view.View;

import butterknife.ButterKnife;

public class SMSConfirmationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.SMSConfirmationFragment target, Object source) {
    View view;
    // Base bindings first, giving the back arrow its handler.
    BaseFragment$$ViewInjector.inject(finder, target, source);
    // findRequiredView throws, naming this description, when the id is absent from source, so a
    // layout change fails here and not at a later click.
    view = finder.findRequiredView(source, R.id.form_sms_code, "field 'formSmsCode'");
    target.formSmsCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.sms_confirm_button, "method 'onConfirmClick'");
    // The button itself is not kept; only its listener refers to target, which is why target is
    // declared final.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onConfirmClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.sms_resend_button, "method 'onResendClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onResendClick();
        }
      }
    );
  }

  /**
   * formSmsCode is the only field this class binds.
   */
  public static void reset(com.bralevo.mopud.SMSConfirmationFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.formSmsCode = null;
  }
}
