/*
 * Binds ReservationFormFragment's views with ButterKnife. inject first lets
 * BaseFragment$$ViewInjector bind the inherited fields. It then finds each of the twelve form
 * views by resource id, casts it to its field's type, stores it, and routes the confirm button to
 * onConfirm. reset clears the base fields and then nulls every field that inject set.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReservationFormFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ReservationFormFragment target, Object source)
  {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    // findRequiredView throws an exception that names the quoted field when the id is absent from
    // source, so a layout lacking any of these ids stops inject at that field.
    target.restaurantNameText = ((TextView)finder.findRequiredView(source, R.id.form_name, "field 'restaurantNameText'"));
    target.prefixSpinner = ((Spinner)finder.findRequiredView(source, R.id.form_mr, "field 'prefixSpinner'"));
    target.firstNameEditText = ((EditText)finder.findRequiredView(source, R.id.form_first_name, "field 'firstNameEditText'"));
    target.lastNameEditText = ((EditText)finder.findRequiredView(source, R.id.form_last_name, "field 'lastNameEditText'"));
    target.countryCodeEditText = ((EditText)finder.findRequiredView(source, R.id.form_country_code, "field 'countryCodeEditText'"));
    target.mobileNumberEditText = ((EditText)finder.findRequiredView(source, R.id.form_mobile_number, "field 'mobileNumberEditText'"));
    target.emailEditText = ((EditText)finder.findRequiredView(source, R.id.form_current_password, "field 'emailEditText'"));
    target.daySpinner = ((Spinner)finder.findRequiredView(source, R.id.form_day, "field 'daySpinner'"));
    target.monthSpinner = ((Spinner)finder.findRequiredView(source, R.id.form_month, "field 'monthSpinner'"));
    target.timeSpinner = ((Spinner)finder.findRequiredView(source, R.id.form_time, "field 'timeSpinner'"));
    target.peopleSpinner = ((Spinner)finder.findRequiredView(source, R.id.form_people, "field 'peopleSpinner'"));
    target.remarkEditText = ((EditText)finder.findRequiredView(source, R.id.form_remark, "field 'remarkEditText'"));
    // The listener holds the final target, so a click calls onConfirm on the same fragment
    // instance that was injected; the button itself is not kept in a field.
    finder.findRequiredView(source, R.id.button_confirm, "method 'onConfirm'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onConfirm();
      }
    });
  }
  
  public static void reset(ReservationFormFragment target)
  {
    BaseFragment$$ViewInjector.reset(target);
    // Nulling after the base reset drops every reference to the old view hierarchy, so these
    // fields stay null until the next inject.
    target.restaurantNameText = null;
    target.prefixSpinner = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.countryCodeEditText = null;
    target.mobileNumberEditText = null;
    target.emailEditText = null;
    target.daySpinner = null;
    target.monthSpinner = null;
    target.timeSpinner = null;
    target.peopleSpinner = null;
    target.remarkEditText = null;
  }
}
