/*
 * Shows and edits the signed-in user's profile: contact fields, an area spinner, an address and a
 * tick box stored as the isinfo flag. The form is first filled from the user info cached in
 * DataSingleton. onActivityCreated then queues a GetInfoJob, whose GetInfoResponse stores fresh
 * user data and fills the form again. The update button checks the fields and queues an
 * UpdateInfoJob, whose UpdateInfoResponse arrives on the main thread and closes the progress
 * dialog. setProfileInfo and onCheckBoxClick keep isinfo and isCheckBoxClicked in step.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.GetInfoJob;
import com.bralevo.mopud.infrastructure.job.UpdateInfoJob;
import com.bralevo.mopud.infrastructure.param.SessionParam;
import com.bralevo.mopud.infrastructure.param.UpdateInfoParam;
import com.bralevo.mopud.infrastructure.response.GetInfoResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.UpdateInfoResponse;
import com.bralevo.mopud.infrastructure.response.model.HotelUserInfo;
import com.bralevo.mopud.module.AndroidInjection;

public class UpdateProfileFragment extends BaseFragment {
    @InjectView(R.id.me_name) TextView meName;
    @InjectView(R.id.form_country_code1) EditText formCountryCode;
    @InjectView(R.id.form_mobile_number) EditText formMobileNumber;
    @InjectView(R.id.form_email) EditText formEmail;
    @InjectView(R.id.form_area) Spinner formArea;
    @InjectView(R.id.form_country) Spinner formCountry;
    @InjectView(R.id.form_address) EditText formAddress;
    @InjectView(R.id.button_update) TextView buttonUpdate;
    @InjectView(R.id.checkbox) ImageView checkBox;
    /**
     * Value sent as the isinfo flag. It is taken from the stored user info, then becomes "1" or
     * "0" after each tick box toggle.
     */
    String isinfo;
    /**
     * Mirrors whether the tick box shows its ticked image; onCheckBoxClick flips it before
     * choosing the image.
     */
    boolean isCheckBoxClicked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be injected before setProfileInfo writes into them, and at that point it uses
        // only the cached user info, before any network reply.
        View v = inflater.inflate(R.layout.activity_me, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        setProfileInfo();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When isSkipInit is set, no fetch is made and the form keeps the cached values. Otherwise
        // the request is built from the stored user id and the session key read through
        // sharedPreferences.
        if (!isSkipInit) {
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            SessionParam param = new SessionParam();
            param.setUid(DataSingleton.getInstance().getUserInfo().getId());
            param.setSessionKey(DataSingleton.getInstance().getSessionId(sharedPreferences));
            jobManager.addJobInBackground(new GetInfoJob(param));
        }
    }

    /**
     * Country code, mobile, email, area and country must be non-empty; address may be blank.
     */
    @OnClick(R.id.button_update) public void onUpdateButtonClick() {
        String countryCode = formCountryCode.getText().toString();
        String mobileNumber = formMobileNumber.getText().toString();
        String mail = formEmail.getText().toString();
        String area = formArea.getSelectedItem().toString();
        String country = formCountry.getSelectedItem().toString();
        String address = formAddress.getText().toString();
        // Only exact empty strings are rejected, so text of spaces counts as filled in. Spinner
        // values are the toString of the selected item, and an empty address is allowed.
        if (!"".equals(countryCode)  && !"".equals(mobileNumber) && !"".equals(mail) && !"".equals(area) && !"".equals(country)) {
            UpdateInfoParam param = new UpdateInfoParam();
            HotelUserInfo userInfo = DataSingleton.getInstance().getUserInfo();
            param.setAddress(address);
            param.setCity(area);
            param.setCountry(country);
            param.setCountryCode(countryCode);
            param.setEmail(mail);
            // First and last name are not edited on this screen, so they are copied from the
            // stored user info, and the password is sent as an empty string.
            param.setFirstname(userInfo.getFirstname());
            param.setLastname(userInfo.getLastname());
            param.setMobile(mobileNumber);
            param.setIsinfo(isinfo);
            param.setPassword("");
            param.setSessionKey(DataSingleton.getInstance().getSessionId(sharedPreferences));
            // The dialog is shown before the job is queued and is cancelled in
            // onEventMainThread(UpdateInfoResponse).
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            jobManager.addJobInBackground(new UpdateInfoJob(param));
            // The job is queued even when the network is unavailable; the toast only warns the
            // user.
            if (!isNetworkAvailable()) {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.checkbox) public void onCheckBoxClick() {
        // The flag is flipped first and the image drawn after. From unticked, one call sets true,
        // shows the ticked image and sets isinfo to "1"; a second call returns to "0".
        isCheckBoxClicked = !isCheckBoxClicked;
        if (isCheckBoxClicked) {
            checkBox.setImageResource(R.mipmap.checkbox_with_tick);
            isinfo = "1";
        } else {
            checkBox.setImageResource(R.mipmap.checkbox);
            isinfo = "0";
        }
    }

    @Override
    protected void onConfirmClicked() {
        // Forcing false before the toggle always ends ticked: false becomes true, so the box shows
        // the tick and isinfo becomes "1" whatever the previous state was.
        isCheckBoxClicked = false;
        onCheckBoxClick();
        super.onConfirmClicked();
    }

    public void onEventMainThread(UpdateInfoResponse result) {
        // Status 1 shows a success dialog. Status 98 clears the stored user info and returns to
        // the main fragment with the server message. Any other status shows only the message.
        if (result.getResponsestatus() == 1) {
            showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), getString(R.string.MyProfileViewController_UpdateSuccess), false).show();
        } else if (result.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), result.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), result.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Runs for every status, closing the dialog opened in onUpdateButtonClick.
        progressDialog.cancel();
    }

    public void onEventMainThread(GetInfoResponse result) {
        if (result.getResponsestatus() == 1) {
            // The returned user is stored first because setProfileInfo reads from DataSingleton,
            // not from the response.
            DataSingleton.getInstance().setUserInfo(sharedPreferences, result.getData().getUser());
            setProfileInfo();
        } else if (result.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), result.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), result.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
    }

    private void setProfileInfo() {
        HotelUserInfo userInfo = DataSingleton.getInstance().getUserInfo();
        meName.setText(userInfo.getFirstname() + " " + userInfo.getLastname());
        formCountryCode.setText(userInfo.getCountryCode());
        formMobileNumber.setText(userInfo.getMobile());
        formEmail.setText(userInfo.getEmail());
        isinfo = userInfo.getIsinfo();
        // Any value other than "1", including null, shows the box unticked.
        if ("1".equals(userInfo.getIsinfo())) {
            checkBox.setImageResource(R.mipmap.checkbox_with_tick);
            isCheckBoxClicked = true;
        } else {
            checkBox.setImageResource(R.mipmap.checkbox);
            isCheckBoxClicked = false;
        }
        // Each area matches either of two spellings of the city name and maps to a fixed spinner
        // position from 0 to 4. A city matching none of them leaves the current selection
        // unchanged.
        if ("澳門".equals(userInfo.getCity()) || "Macau".equals(userInfo.getCity())) {
            formArea.setSelection(0);
        } else if ("香港".equals(userInfo.getCity()) || "Hongkong".equals(userInfo.getCity())) {
            formArea.setSelection(1);
        } else if ("廣州".equals(userInfo.getCity()) || "Guangzhou".equals(userInfo.getCity())) {
            formArea.setSelection(2);
        } else if ("珠海".equals(userInfo.getCity()) || "Zhuhai".equals(userInfo.getCity())) {
            formArea.setSelection(3);
        } else if ("其他".equals(userInfo.getCity()) || "Others".equals(userInfo.getCity())) {
            formArea.setSelection(4);
        }
        formAddress.setText(userInfo.getAddress());
    }

    @Override
    protected void onInformationConfirmClicked() {
        MainFragmentActivity.startMainFragment();
        super.onInformationConfirmClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so ShowMenuResponse(true) is posted each time this fragment
        // returns to the front.
        eventBus.post(new ShowMenuResponse(true));
    }
}
