/*
 * Binds UpdateProfileFragment's view fields and click handlers to the views found in a source, and
 * clears them again. inject first delegates to BaseFragment's injector so the inherited bindings
 * exist. It then looks up each id, casts the view to the field's widget type and stores it. reset
 * undoes this in the same order, ending with the fragment's own fields set to null.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UpdateProfileFragment$$ViewInjector {
  /**
   * findRequiredView fails with the description string when an id is missing, so the layout must
   * contain every one of these ids. A cast fails if a view has a different widget type than its
   * field.
   */
  public static void inject(final ButterKnife.Finder finder, final UpdateProfileFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.me_name, "field 'meName'");
    target.meName = (TextView) view;
    view = finder.findRequiredView(source, R.id.form_country_code1, "field 'formCountryCode'");
    target.formCountryCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'formMobileNumber'");
    target.formMobileNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_email, "field 'formEmail'");
    target.formEmail = (EditText) view;
    view = finder.findRequiredView(source, R.id.form_area, "field 'formArea'");
    target.formArea = (Spinner) view;
    view = finder.findRequiredView(source, R.id.form_country, "field 'formCountry'");
    target.formCountry = (Spinner) view;
    view = finder.findRequiredView(source, R.id.form_address, "field 'formAddress'");
    target.formAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.button_update, "field 'buttonUpdate' and method 'onUpdateButtonClick'");
    target.buttonUpdate = (TextView) view;
    // Both click listeners ignore the clicked view and call the fragment's handler, which takes no
    // arguments.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onUpdateButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onCheckBoxClick'");
    target.checkBox = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCheckBoxClick();
        }
      });
  }

  /**
   * Called once the views are no longer used, so these fields stop referring to them. The base
   * reset runs before this fragment's own fields are cleared.
   */
  public static void reset(UpdateProfileFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.meName = null;
    target.formCountryCode = null;
    target.formMobileNumber = null;
    target.formEmail = null;
    target.formArea = null;
    target.formCountry = null;
    target.formAddress = null;
    target.buttonUpdate = null;
    target.checkBox = null;
  }
}
