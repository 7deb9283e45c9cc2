/*
 * Wires the five settings menu rows to SettingsFragment's matching click methods. It first runs
 * the base fragment's bindings. Each row is looked up as a required view, and each click calls one
 * method on the target with no arguments. reset only delegates to the base reset, because no
 * fields are assigned here.
 */
package com.bralevo.mopud;

import android.view.View;

import butterknife.ButterKnife;

public class SettingsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.SettingsFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // The label names the handler method in the error raised when this id is missing from the
    // layout, so a layout without any of the five rows fails at bind time rather than on click.
    view = finder.findRequiredView(source, R.id.left_menu_my_profile, "method 'onClickMyProfile'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickMyProfile();
        }
      });
    view = finder.findRequiredView(source, R.id.left_menu_generate, "method 'onClickGenerate'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickGenerate();
        }
      });
    view = finder.findRequiredView(source, R.id.left_menu_change_password, "method 'onClickChangePassword'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickChangePassword();
        }
      });
    view = finder.findRequiredView(source, R.id.left_menu_security, "method 'onClickSecurity'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickSecurity();
        }
      });
    view = finder.findRequiredView(source, R.id.left_menu_reset_conditions, "method 'onClickReset'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickReset();
        }
      });
  }

  public static void reset(com.bralevo.mopud.SettingsFragment target) {
    BaseFragment$$ViewInjector.reset(target);
  }
}
