/*
 * Lets the user change their password. onUpdateButtonClick checks that all three fields are filled
 * and that the new password matches its confirmation. It then builds an UpdatePasswordParam from
 * the typed passwords, the country code and mobile in DataSingleton's user info, and the session
 * key from shared preferences, and queues an UpdatePasswordJob. onEventMainThread handles the
 * reply: status 1 shows a success dialog, 98 clears the user info and returns to the main
 * fragment, and anything else shows the server message.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.UpdatePasswordJob;
import com.bralevo.mopud.infrastructure.param.UpdatePasswordParam;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.UpdatePasswordResponse;
import com.bralevo.mopud.infrastructure.response.model.HotelUserInfo;
import com.bralevo.mopud.module.AndroidInjection;

public class UpdatePasswordFragment extends BaseFragment {

    @InjectView(R.id.form_current_password)
    EditText formCurrentPassword;
    @InjectView(R.id.form_new_password)
    EditText formNewPassword;
    @InjectView(R.id.form_confirm_password)
    EditText formConfirmPassword;
    @InjectView(R.id.button_update1)
    TextView buttonUpdate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_change_password, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        return v;
    }

    @OnClick(R.id.button_update1)
    public void onUpdateButtonClick() {
        String password = formCurrentPassword.getText().toString();
        String newPw = formNewPassword.getText().toString();
        String confirmPw = formConfirmPassword.getText().toString();
        // Emptiness is checked first, so an empty confirmation gives the missing-info toast rather
        // than the mismatch one; a new password abc with confirmation abd gives the mismatch
        // toast.
        if(!"".equals(password) && !"".equals(newPw) && !"".equals(confirmPw)) {
            if(newPw.equals(confirmPw)) {
                UpdatePasswordParam param = new UpdatePasswordParam();
                HotelUserInfo info = DataSingleton.getInstance().getUserInfo();
                // The account is identified by the stored country code and mobile, not by anything
                // typed on this screen.
                param.setCountryCode(info.getCountryCode());
                param.setMobile(info.getMobile());
                param.setPassword(password);
                param.setNewPassword(newPw);
                param.setSessionKey(DataSingleton.getInstance().getSessionId(sharedPreferences));
                progressDialog = DataSingleton.getInstance().showDialog(getActivity());
                jobManager.addJobInBackground(new UpdatePasswordJob(param));
                // The job is already queued when this check runs; an offline device only gets an
                // extra warning toast.
                if (!isNetworkAvailable())
                    Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
            else{
                Toast.makeText(getActivity(), getString(R.string.ChangePasswordViewController_InvalidPW), Toast.LENGTH_LONG).show();
            }
        }
        else{
            Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
        }
    }

    public void onEventMainThread(UpdatePasswordResponse response) {
        if(response.getResponsestatus() == 1) {
            showDialog(true, getString(R.string.ContactUsViewController_HotelTitle),
                    getString(R.string.MyProfileViewController_UpdateSuccess), false).show();

        }
        else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(),  response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(),  response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Reached after every branch, so the dialog assigned in onUpdateButtonClick is closed
        // whatever the status.
        progressDialog.cancel();
    }

    @Override
    protected void onInformationConfirmClicked() {
        // Navigation to the main fragment happens before the base hook's own handling runs.
        MainFragmentActivity.startMainFragment();
        super.onInformationConfirmClicked();
    }

    @Override
    public void onResume(){
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
