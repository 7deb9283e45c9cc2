/*
 * Binds ReservationHistoryFormFragment's views with ButterKnife. inject has
 * BaseFragment$$ViewInjector bind the inherited fields first. It then finds each of the thirteen
 * views by resource id, casts it and stores it, and routes clicks on the confirm button to
 * onConfirm. reset clears the base fields and then nulls each field that inject set.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReservationHistoryFormFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ReservationHistoryFormFragment target, Object source)
  {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    target.restaurantNameText = ((TextView)finder.findRequiredView(source, R.id.form_name, "field 'restaurantNameText'"));
    // The prefix and time ids, which the reservation form binds to spinners, are cast to EditText
    // here, so this fragment's layout must use text fields for them or the cast throws.
    target.prefixEditText = ((EditText)finder.findRequiredView(source, R.id.form_mr, "field 'prefixEditText'"));
    target.firstNameEditText = ((EditText)finder.findRequiredView(source, R.id.form_first_name, "field 'firstNameEditText'"));
    target.lastNameEditText = ((EditText)finder.findRequiredView(source, R.id.form_last_name, "field 'lastNameEditText'"));
    target.countryCodeEditText = ((EditText)finder.findRequiredView(source, R.id.form_country_code, "field 'countryCodeEditText'"));
    target.mobileNumberEditText = ((EditText)finder.findRequiredView(source, R.id.form_mobile_number, "field 'mobileNumberEditText'"));
    target.emailEditText = ((EditText)finder.findRequiredView(source, R.id.form_current_password, "field 'emailEditText'"));
    target.daySpinner = ((Spinner)finder.findRequiredView(source, R.id.form_day, "field 'daySpinner'"));
    target.monthSpinner = ((Spinner)finder.findRequiredView(source, R.id.form_month, "field 'monthSpinner'"));
    target.timeText = ((EditText)finder.findRequiredView(source, R.id.form_time, "field 'timeText'"));
    target.peopleSpinner = ((Spinner)finder.findRequiredView(source, R.id.form_people, "field 'peopleSpinner'"));
    target.remarkEditText = ((EditText)finder.findRequiredView(source, R.id.form_remark, "field 'remarkEditText'"));
    // If the layout lacks form_status, findRequiredView throws with a message naming
    // statusEditText before the button is wired.
    target.statusEditText = ((EditText)finder.findRequiredView(source, R.id.form_status, "field 'statusEditText'"));
    // The anonymous listener captures the final target, so each click calls onConfirm on the
    // injected fragment.
    finder.findRequiredView(source, R.id.button_confirm, "method 'onConfirm'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onConfirm();
      }
    });
  }
  
  public static void reset(ReservationHistoryFormFragment target)
  {
    BaseFragment$$ViewInjector.reset(target);
    target.restaurantNameText = null;
    target.prefixEditText = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.countryCodeEditText = null;
    target.mobileNumberEditText = null;
    target.emailEditText = null;
    target.daySpinner = null;
    target.monthSpinner = null;
    target.timeText = null;
    target.peopleSpinner = null;
    target.remarkEditText = null;
    target.statusEditText = null;
  }
}
