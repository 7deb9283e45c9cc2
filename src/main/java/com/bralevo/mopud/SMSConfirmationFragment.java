/*
 * Each button opens a progress dialog and queues a background job with the stored user's id; the
 * answer comes back on the main thread as an event, and its handler cancels the dialog. Confirm
 * first checks that a code was typed, and resend sends no input. The two handlers share the
 * progressDialog field, which each click replaces with a new dialog. Status 98 from either job
 * clears the stored user and routes back through MainFragmentActivity.startMainFragment.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.ResendSMSJob;
import com.bralevo.mopud.infrastructure.job.SMSConfirmJob;
import com.bralevo.mopud.infrastructure.response.ResendSMSResponse;
import com.bralevo.mopud.infrastructure.response.SMSConfirmResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

/**
 * Root screen of a signed-in user whose mobile is not yet confirmed: the code sent by SMS is
 * checked here, and a new one can be asked for.
 */
public class SMSConfirmationFragment extends BaseFragment {

    @InjectView(R.id.form_sms_code) EditText formSmsCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_sms_confirmation, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        return v;
    }

    @OnClick(R.id.sms_confirm_button) public void onConfirmClick() {
        String code = formSmsCode.getText().toString();
        // Only an empty string is rejected; a code of spaces is sent as typed.
        if (!"".equals(code)) {
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            // The id is read from preferences on each click, so it follows whichever user is
            // stored at that moment.
            String uid = DataSingleton.getInstance().getUserInfo(sharedPreferences).getId();
            jobManager.addJobInBackground(new SMSConfirmJob(uid, code));
            // The job is queued even offline; the toast only warns.
            if (!isNetworkAvailable())
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.sms_resend_button) public void onResendClick() {
        // Each click queues one more resend job and opens a fresh dialog.
        progressDialog = DataSingleton.getInstance().showDialog(getActivity());
        String uid = DataSingleton.getInstance().getUserInfo(sharedPreferences).getId();
        jobManager.addJobInBackground(new ResendSMSJob(uid));
        if (!isNetworkAvailable())
            Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
    }

    /**
     * Status 1 marks the mobile confirmed and routes on; 98 clears the user; others show the server
     * message.
     */
    public void onEventMainThread(SMSConfirmResponse response) {
        if (response.getResponsestatus() == 1) {
            // The flag is saved before startMainFragment runs, so the routing it does sees the
            // mobile as confirmed.
            DataSingleton.getInstance().setSMSConfirmed(sharedPreferences, true);
            MainFragmentActivity.startMainFragment();
        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Cancelled on every status, so after a wrong code the screen is ready for another try.
        progressDialog.cancel();
    }

    public void onEventMainThread(ResendSMSResponse response) {
        // Status 98 clears the user and routes on like the confirm handler, and the server message
        // is still shown below.
        if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
        }
        // Success and failure alike show the server message.
        Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        progressDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menus stay usable; the SMS gate stops the pages that need a confirmed mobile.
        eventBus.post(new ShowMenuResponse(true));
    }
}
