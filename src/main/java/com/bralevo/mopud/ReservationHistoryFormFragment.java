/*
 * Shows one past reservation read-only and lets the user cancel it. onCreateView fills the fields
 * from the serialized history and outlet in the arguments and blocks touches on the spinners.
 * onConfirm asks for confirmation, onConfirmClicked queues a CancelReservationJob, and
 * onEventMainThread reports the CancelReservationResponse. A successful cancel leads through
 * onInformationConfirmClicked back out of this screen.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.CancelReservationJob;
import com.bralevo.mopud.infrastructure.response.CancelReservationResponse;
import com.bralevo.mopud.infrastructure.response.OutletListResponse;
import com.bralevo.mopud.infrastructure.response.ReservationHistoryListResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ReservationHistoryFormFragment extends BaseFragment {
    @InjectView(R.id.form_name)
    TextView restaurantNameText;
    @InjectView(R.id.form_mr)
    EditText prefixEditText;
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
    EditText timeText;
    @InjectView(R.id.form_people)
    Spinner peopleSpinner;
    @InjectView(R.id.form_remark)
    EditText remarkEditText;
    @InjectView(R.id.form_status)
    EditText statusEditText;
    OutletListResponse.Outlet outlet;
    /**
     * The reservation being shown, read from the "History" argument; its reservation id is what a
     * cancel sends.
     */
    ReservationHistoryListResponse.ReservationHistory history;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.activity_reservations_history_form, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        Bundle bundle = getArguments();

        outlet = (OutletListResponse.Outlet) bundle.getSerializable("Outlet");
        history = (ReservationHistoryListResponse.ReservationHistory) bundle.getSerializable("History");
        Log.d("Title: ", DataSingleton.getInstance().getUserInfo().getTitle());
        prefixEditText.setText(history.getTitle());
        restaurantNameText.setText(outlet.getName());
        firstNameEditText.setText(history.getFirstName());
        lastNameEditText.setText(history.getLastName());
        countryCodeEditText.setText(history.getCountryCode());
        mobileNumberEditText.setText(history.getPhone());
        emailEditText.setText(history.getEmail());
        Calendar c = Calendar.getInstance();
        // The stored time must parse as yyyy-MM-dd HH:mm:ss. Day and month then select spinner
        // positions the same way as in ReservationFormFragment, and a time of 19:30:00 shows as
        // "19:30".
        String timeInString = history.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TRADITIONAL_CHINESE);
        try
        {
            c.setTime(sdf.parse(timeInString));
            int day = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH);
            daySpinner.setSelection(day);
            monthSpinner.setSelection(month + 1);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.TRADITIONAL_CHINESE);
            String time = timeFormat.format(c.getTime());
            timeText.setText(time);
        } catch (Exception e) {}

        // The people position is the count minus one, so 1 person selects position 0 and 4 people
        // select position 3. getNumberOfPeople must be a decimal integer string, or
        // Integer.valueOf throws.
        peopleSpinner.setSelection(Integer.valueOf(history.getNumberOfPeople()) - 1);
        remarkEditText.setText(history.getRemarks());
        statusEditText.setText(history.getStatus());

        // Consuming every touch keeps these spinners from opening, so their shown values cannot be
        // changed; the EditText fields are not blocked here.
        daySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true; // the listener has consumed the event
            }});
        monthSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true; // the listener has consumed the event
            }});
        peopleSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true; // the listener has consumed the event
            }});
        return v;
    }

    @OnClick(R.id.button_confirm)
    public void onConfirm() {
        // Only opens a dialog; nothing is sent until onConfirmClicked runs. This dialog passes
        // false as its first argument, while the result dialogs pass true.
        showDialog(false, "", getString(R.string.ReservationHistoryFormViewController_ReserveCancelNow), false).show();
    }

    /**
     * Status 1 shows the cancel-success dialog. Status 98 clears the stored user info and returns
     * to the main fragment. Any other status shows the server message as a toast. No progress
     * dialog is involved in cancelling.
     */
    public void onEventMainThread(CancelReservationResponse response)
    {
        if(response.getResponsestatus() == 1)
        {
            showDialog(true, "", getString(R.string.ReservationHistoryFormViewController_CancelSuccess), false).show();
        }
        else if(response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onConfirmClicked() {
        // The user id and session id are read at the moment of confirming, and the cancel targets
        // the history's reservation id.
        String userId = DataSingleton.getInstance().getUserInfo().getId();
        String sessionId = DataSingleton.getInstance().getSessionId(sharedPreferences);
        jobManager.addJobInBackground(new CancelReservationJob(userId, sessionId, history.getReservationId()));

        // The job runs in the background, so the dialog is dismissed without waiting for the
        // result.
        dialog.dismiss();
    }

    @Override
    protected void onInformationConfirmClicked() {
        dialog.dismiss();
        backAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on each resume, like the other reservation screens.
        eventBus.post(new ShowMenuResponse(true));
    }
}
