/*
 * Binds SecurityFragment's two switches and password field to views found by id in the given
 * source, after the base fragment's own bindings; reset nulls the same three fields after the base
 * reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.ButterKnife;

public class SecurityFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.SecurityFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted label if the id is absent, so each cast below only
    // runs on a view that was found.
    view = finder.findRequiredView(source, R.id.enable_sign_in_switch, "field 'signInSwitch'");
    target.signInSwitch = (Switch) view;
    view = finder.findRequiredView(source, R.id.enable_touch_id_switch, "field 'touchIdSwitch'");
    target.touchIdSwitch = (Switch) view;
    view = finder.findRequiredView(source, R.id.form_password, "field 'formPassword'");
    target.formPassword = (EditText) view;
  }

  public static void reset(com.bralevo.mopud.SecurityFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.signInSwitch = null;
    target.touchIdSwitch = null;
    target.formPassword = null;
  }
}
