package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Field and method binding for {@link UpdatePasswordFragment}.
 */
public class UpdatePasswordFragment$$ViewInjector {
  /**
   * Base bindings come first, and every id is required.
   */
  public static void inject(final ButterKnife.Finder finder, final UpdatePasswordFragment target, Object source) {
    // Call our super class' injector
    BaseFragment$$ViewInjector.inject(finder, target, source);

    // Lookup and set each field with an @InjectView annotation
    View formCurrentPasswordView = finder.findRequiredView(source, R.id.form_current_password, "field 'formCurrentPassword'");
    // Casts must match the layout's view types, or binding throws ClassCastException.
    target.formCurrentPassword = (EditText) formCurrentPasswordView;
    View formNewPasswordView = finder.findRequiredView(source, R.id.form_new_password, "field 'formNewPassword'");
    target.formNewPassword = (EditText) formNewPasswordView;
    View formConfirmPasswordView = finder.findRequiredView(source, R.id.form_confirm_password, "field 'formConfirmPassword'");
    target.formConfirmPassword = (EditText) formConfirmPasswordView;
    View buttonUpdateView = finder.findRequiredView(source, R.id.button_update1, "field 'buttonUpdate' and method 'onUpdateButtonClick'");
    target.buttonUpdate = (TextView) buttonUpdateView;
    // A tap on button_update1 runs onUpdateButtonClick. That is the only way the update job is
    // queued.
    buttonUpdateView.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onUpdateButtonClick();
        }
      });
  }

  /**
   * Resets all injected view fields in the given target to {@code null}.
   */
  public static void reset(UpdatePasswordFragment target) {
    // Reset any view fields injected by super class
    BaseFragment$$ViewInjector.reset(target);

    // Reset each field back to it's uninitialized state
    target.formCurrentPassword = null;
    // reset nulls each field bound in inject.
    target.formNewPassword = null;
    target.formConfirmPassword = null;
    target.buttonUpdate = null;
  }
}
