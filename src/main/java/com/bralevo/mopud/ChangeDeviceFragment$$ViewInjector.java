/*
 * Binds a ChangeDeviceFragment's device-code input and attaches click listeners that call
 * onChangeClick and onCancelClick, after the base binding wires the back arrow. The field and both
 * buttons are required, so a layout missing any of them fails here. reset clears only the field,
 * since the listeners live on the views.
 */
package com.bralevo.mopud;

import android.view.View;

import butterknife.ButterKnife;

public class ChangeDeviceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ChangeDeviceFragment target, Object source) {
    View view;
    BaseFragment$$ViewInjector.inject(finder, target, source);
    view = finder.findRequiredView(source, R.id.form_device_code, "field 'formDeviceCode'");
    target.formDeviceCode = (android.widget.EditText) view;
    // view is reused; each listener captures target, not the view it is set on.
    view = finder.findRequiredView(source, R.id.change_button, "method 'onChangeClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onChangeClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onCancelClick();
        }
      }
    );
  }

  public static void reset(com.bralevo.mopud.ChangeDeviceFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.formDeviceCode = null;
  }
}
