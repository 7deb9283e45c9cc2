/*
 * Shows a reservation form for one outlet, prefilled from the signed-in user's info, and submits
 * it as a background job. onCreateView binds the views and fills in defaults. onConfirm checks the
 * required fields, builds the time string and queues a MakeReservationJob behind a progress
 * dialog. onEventMainThread handles the MakeReservationResponse, hides that dialog and sets
 * backPage, which onInformationConfirmClicked reads to decide whether to leave for the reservation
 * page.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.MakeReservationJob;
import com.bralevo.mopud.infrastructure.param.MakeReservationParam;
import com.bralevo.mopud.infrastructure.response.MakeReservationResponse;
import com.bralevo.mopud.infrastructure.response.OutletListResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.HotelUserInfo;
import com.bralevo.mopud.module.AndroidInjection;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReservationFormFragment extends BaseFragment {

    /**
     * True only after a status-1 response; it is false by default and after status 99, which keeps
     * the user on the form.
     */
    private boolean backPage = false;
    @InjectView(R.id.form_name)
    TextView restaurantNameText;
    @InjectView(R.id.form_mr)
    Spinner prefixSpinner;
    @InjectView(R.id.form_first_name)
    EditText firstNameEditText;
    @InjectView(R.id.form_last_name)
    EditText lastNameEditText;
    @InjectView(R.id.form_country_code)
    EditText countryCodeEditText;
    @InjectView(R.id.form_mobile_number)
    EditText mobileNumberEditText;
    @InjectView(R.id.form_current_password)
    EditText emailEditText;
    @InjectView(R.id.form_day)
    Spinner daySpinner;
    @InjectView(R.id.form_month)
    Spinner monthSpinner;
    @InjectView(R.id.form_time)
    Spinner timeSpinner;
    @InjectView(R.id.form_people)
    Spinner peopleSpinner;
    @InjectView(R.id.form_remark)
    EditText remarkEditText;
    /**
     * Read from the "Outlet" argument; its name is shown and its id is sent with the reservation.
     */
    OutletListResponse.Outlet outlet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.activity_reservations_form, container, false);
        AndroidInjection.inject(this);
        // Views are bound before any field below is touched, and binding needs the inflated v.
        ButterKnife.inject(this, v);
        // The arguments must hold an outlet under "Outlet" and DataSingleton must hold user info,
        // or the calls below fail on null.
        outlet = (OutletListResponse.Outlet) getArguments().getSerializable("Outlet");
        HotelUserInfo userInfo = DataSingleton.getInstance().getUserInfo();

        Log.d("Title: ", userInfo.getTitle());
        // Only an exact, case-sensitive "MS" selects prefix position 1; any other title selects
        // position 0.
        if (userInfo.getTitle().equals("MS"))
        {
            Log.d("MS ", "");
            prefixSpinner.setSelection(1);
        }
        else
        {
            Log.d("MR ", "");
            prefixSpinner.setSelection(0);
        }
        restaurantNameText.setText(outlet.getName());
        firstNameEditText.setText(userInfo.getFirstname());
        lastNameEditText.setText(userInfo.getLastname());
        countryCodeEditText.setText(userInfo.getCountryCode());
        mobileNumberEditText.setText(userInfo.getMobile());
        emailEditText.setText(userInfo.getEmail());
        // preselect tomorrow's date
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        // Spinner positions are used as the numbers themselves: the day position is the day of the
        // month, and because Calendar.MONTH counts from 0 the month position is month + 1. If
        // tomorrow is day 7 of the third month, MONTH is 2 and positions 7 and 3 are selected.
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        daySpinner.setSelection(day);
        monthSpinner.setSelection(month + 1);
        peopleSpinner.setSelection(1);
        timeSpinner.setSelection(1);
        return v;
    }

    @OnClick(R.id.button_confirm)
    public void onConfirm() {
        String txtTitle = prefixSpinner.getSelectedItem().toString();
        String txtFirstName = firstNameEditText.getText().toString();
        String txtLastName = lastNameEditText.getText().toString();
        String txtCode = countryCodeEditText.getText().toString();
        String txtPhone = mobileNumberEditText.getText().toString();
        String txtEmail = emailEditText.getText().toString();
        String txtDay = daySpinner.getSelectedItem().toString();
        String txtMonth = monthSpinner.getSelectedItem().toString();
        String txtTime = timeSpinner.getSelectedItem().toString();
        String txtPeople = peopleSpinner.getSelectedItem().toString();
        String txtRemark = remarkEditText.getText().toString();
        // Only the remark may be empty; any other empty field shows the missing-information toast
        // and nothing is sent.
        if (!"".equals(txtTitle) && !"".equals(txtFirstName) && !"".equals(txtLastName) && !"".equals(txtCode) && !"".equals(txtPhone) &&
                !"".equals(txtEmail) &&  !"".equals(txtDay) &&  !"".equals(txtMonth) &&  !"".equals(txtTime) &&  !"".equals(txtPeople)) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            // Positions are read back as numbers, matching onCreateView, then zero-padded: 7
            // becomes "07", while 12 stays "12".
            int day = daySpinner.getSelectedItemPosition();
            int month = monthSpinner.getSelectedItemPosition();
            // A time item such as "19:30" becomes "1930".
            String time = txtTime.replace(":", "");
            String strDay = "" + day;
            if (day < 10)
            {
                strDay = "0" + day;
            }
            String strMonth = "" + month;
            if (month < 10)
            {
                strMonth = "0" + month;
            }
            String str_date = "" + strDay + "-" + strMonth + "-" + year;
            Date date = cal.getTime();
            DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            try {
                // On a parse failure, date keeps the current moment from cal, which is not before
                // midnight today, so the current year is used.
                date = formatter.parse(str_date);
            } catch (ParseException e){
                e.printStackTrace();
            }
            // a date already past this year is taken as next year's
            String finalTime;
            // The parsed date is midnight of the chosen day, compared with midnight today, so a
            // date today stays this year's.
            cal.set(year, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            cal.set(Calendar.MILLISECOND, 0);
            if(cal.getTime().compareTo(date) > 0)
            {
                // The result runs year, month, day and time together as yyyyMMddHHmm. With day 7,
                // month 3 and "19:30" it ends in "03071930", led by next year's number when the
                // day has passed and by this year's otherwise.
                finalTime = "" + (year+1) + strMonth + strDay + time;
            }
            else
            {
                finalTime = "" + year + strMonth + strDay + time;
            }
            MakeReservationParam param = new MakeReservationParam();
            param.setTitle(txtTitle);
            param.setEmail(txtEmail);
            param.setCountryCode(txtCode);
            param.setFirstName(txtFirstName);
            param.setLastName(txtLastName);
            // txtPeople must be a decimal integer string, or parseInt throws.
            param.setNumberOfPpl(Integer.parseInt(txtPeople));
            param.setOutletId(outlet.getId());
            param.setPhone(txtPhone);
            param.setRemarks(txtRemark);
            param.setTime(finalTime);
            param.setUserId(DataSingleton.getInstance().getUserInfo().getId());
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            progressDialog.show();
            // The job is queued before the network check, so the toast only warns, and the
            // progress dialog stays up until onEventMainThread hides it.
            jobManager.addJobInBackground(new MakeReservationJob(param));
            if(!isNetworkAvailable())
            {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Status 1 shows the success dialog. Status 98 clears the stored user info and returns to the
     * main fragment. Status 99 shows the server message in a dialog and keeps the form. Any other
     * status only toasts the message.
     */
    public void onEventMainThread(MakeReservationResponse response)
    {
        if(response.getResponsestatus() == 1)
        {
            backPage = true;
            showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), getString(R.string.ReservationFormViewController_ReserveSuccess), false).show();
        }
        else if(response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        else if(response.getResponsestatus() == 99)
        {
            backPage = false;
            showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), response.getResponsemsg(), false).show();
        }
        else
        {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Hidden after every branch.
        progressDialog.hide();
    }

    @Override
    protected void onInformationConfirmClicked() {
        // Only after a successful reservation does confirming replace this form with
        // ReservationPageFragment; the base handling runs either way.
        if(backPage) {
            MainFragmentActivity.initFragment(new ReservationPageFragment());
        }
        super.onInformationConfirmClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, not just the first.
        eventBus.post(new ShowMenuResponse(true));
    }
}
