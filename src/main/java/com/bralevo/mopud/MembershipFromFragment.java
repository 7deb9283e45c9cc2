/*
 * Shows a membership purchase form, prefilled from the stored user info, and submits it as a
 * background job. onCreateView reads the package, membershipId and messageId from the arguments.
 * onSubmitButtonClick checks the fields and builds a BuyMembershipParam, then queues a transfer
 * job when messageId is non-empty and a buy job otherwise. Results come back through the
 * onEventMainThread handlers, which show a success dialog, clear the user on status 98, or toast
 * the server message, and which cancel the progress dialog opened at submit.
 */
package com.bralevo.mopud;

import android.os.Bundle;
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

import com.bralevo.mopud.infrastructure.job.BuyMembershipJob;
import com.bralevo.mopud.infrastructure.job.HandleTransferMembershipJob;
import com.bralevo.mopud.infrastructure.param.BuyMembershipParam;
import com.bralevo.mopud.infrastructure.response.BuyMembershipResponse;
import com.bralevo.mopud.infrastructure.response.MembershipDetailResponse;
import com.bralevo.mopud.infrastructure.response.ReceiveTransferMembershipResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.HotelUserInfo;
import com.bralevo.mopud.module.AndroidInjection;

import java.util.Calendar;

public class MembershipFromFragment extends BaseFragment {

    @InjectView(R.id.form_mr)
    Spinner formMr;
    @InjectView(R.id.form_first_name)
    EditText formFirstName;
    @InjectView(R.id.form_last_name)
    EditText formLastName;
    @InjectView(R.id.form_area)
    Spinner formArea;
    @InjectView(R.id.form_country)
    Spinner formCountry;
    @InjectView(R.id.form_new_password)
    EditText formAddress;
    @InjectView(R.id.form_postal_code)
    EditText formPostalCode;
    @InjectView(R.id.form_country_code)
    EditText formCountryCode;
    @InjectView(R.id.form_mobile_number)
    EditText formMobileNumber;
    @InjectView(R.id.form_phone_number)
    EditText formPhoneNumber;
    @InjectView(R.id.form_day)
    Spinner formDay;
    @InjectView(R.id.form_month)
    Spinner formMonth;
    @InjectView(R.id.form_current_password)
    EditText formEmail;
    @InjectView(R.id.button_submit)
    TextView buttonSubmit;

    /**
     * Package passed in under the argument key "detail"; only its id is copied into the request.
     */
    MembershipDetailResponse.Package membershipDetailInfo;
    String membershipId = "";
    /**
     * Empty means a plain purchase; any non-empty value sends the submit through the transfer job
     * instead.
     */
    String messageId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_membership_form, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        // The caller must set an arguments Bundle, or getSerializable throws NullPointerException;
        // membershipId has no default and may be null, while messageId falls back to empty.
        Bundle bundle = getArguments();
        membershipDetailInfo = (MembershipDetailResponse.Package) bundle.getSerializable("detail");
        membershipId = bundle.getString("membershipId");
        messageId = bundle.getString("messageId", "");
        // Only name, country code, mobile and email are prefilled; getUserInfo must return
        // non-null here, and the other fields keep their layout defaults.
        HotelUserInfo userInfo = DataSingleton.getInstance().getUserInfo();
        formFirstName.setText(userInfo.getFirstname());
        formLastName.setText(userInfo.getLastname());
        formCountryCode.setText(userInfo.getCountryCode());
        formMobileNumber.setText(userInfo.getMobile());
        formEmail.setText(userInfo.getEmail());
        return v;
    }

    @OnClick(R.id.button_submit)
    public void onSubmitButtonClick() {
        // getSelectedItem returns null on a spinner with no selection, so each spinner needs
        // entries or toString throws.
        String title = formMr.getSelectedItem().toString();
        String firstName = formFirstName.getText().toString();
        String lastName = formLastName.getText().toString();
        String province = formArea.getSelectedItem().toString();
        String country = formCountry.getSelectedItem().toString();
        String address = formAddress.getText().toString();
        String postalCode = formPostalCode.getText().toString();
        String countryCode = formCountryCode.getText().toString();
        String mobile = formMobileNumber.getText().toString();
        String phoneNumber = formPhoneNumber.getText().toString();
        String day = formDay.getSelectedItem().toString();
        String month = formMonth.getSelectedItem().toString();
        String email = formEmail.getText().toString();

        // Postal code, home phone and email are optional; any other empty value shows a toast and
        // returns before a dialog or job is created.
        if ("".equals(title) || "".equals(firstName) || "".equals(lastName) || "".equals(province) || "".equals(country)
                || "".equals(address) || "".equals(countryCode) || "".equals(mobile) || "".equals(day) ||
                "".equals(month) || "".equals(month)) {
            Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
            return;
        }

        BuyMembershipParam param = new BuyMembershipParam();
        Calendar calendar = Calendar.getInstance();

        // The birthday uses spinner positions rather than the selected text, padded to two digits:
        // day position 3 and month position 11 give dayStr "03" and monthStr "11", so the value is
        // the current year followed by "1103".
        int selectedDay = formDay.getSelectedItemPosition();
        int selectedMonth = formMonth.getSelectedItemPosition();
        String dayStr = ""+selectedDay;
        if (selectedDay < 10) {
            dayStr = "0" + selectedDay;
        }
        String monthStr = ""+selectedMonth;
        if (selectedMonth < 10) {
            monthStr = "0" + selectedMonth;
        }
        param.setBirthday(calendar.get(Calendar.YEAR) + monthStr + dayStr);
        // With a null membershipId the package and membership ids stay unset; otherwise
        // membershipDetailInfo must be non-null or getId throws.
        if (membershipId != null) {
            param.setPackageId(membershipDetailInfo.getId());
            param.setMembershipId(membershipId);
        }
        param.setAddress(address);
        param.setCountry(country);
        param.setCountryCode(countryCode);
        param.setEmail(email);
        param.setFirstName(firstName);
        param.setHomeTel(phoneNumber);
        param.setLastName(lastName);
        param.setMobileTel(mobile);
        param.setPostalCode(postalCode);
        param.setTitle(title);
        param.setProvince(province);
        param.setUserId(DataSingleton.getInstance().getUserInfo().getId());
        // The stored AsiaPay reference goes into every request; only a successful buy response
        // clears it.
        param.setAsiapayRef(DataSingleton.getInstance().getAsiaPayRef());

        // The dialog stays open until one of the response handlers cancels it.
        progressDialog = DataSingleton.getInstance().showDialog(getActivity());
        progressDialog.show();

        if (!"".equals(messageId)) {
            // The session key is read only on the transfer path; the buy job gets just the param.
            String sessionKey = DataSingleton.getInstance().getSessionId(sharedPreferences);
            jobManager.addJobInBackground(new HandleTransferMembershipJob(param, sessionKey, messageId, 1));
        } else {
            jobManager.addJobInBackground(new BuyMembershipJob(param));
        }
    }

    /**
     * Status 1 is success, 98 clears the stored user and returns to the main fragment with the
     * server message, and any other status only toasts that message.
     */
    public void onEventMainThread(BuyMembershipResponse response) {
        if (response.getResponsestatus() == 1) {
            // Clearing the reference after success stops a later submit from sending it again.
            DataSingleton.getInstance().setAsiaPayRef("", sharedPreferences);
            showDialog(true, getString(R.string.ContactUsViewController_HotelTitle),
                    getString(R.string.MembershipInfoViewController_SubmitSuccess), false).show();
        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        progressDialog.cancel();
    }

    /**
     * Same status handling as the buy response, except that success shows the dialog only when the
     * transfer was accepted and leaves the AsiaPay reference in place.
     */
    public void onEventMainThread(ReceiveTransferMembershipResponse response) {
        if (response.getResponsestatus() == 1) {
            if (response.isAccepted()) {
                showDialog(true, getString(R.string.ContactUsViewController_HotelTitle),
                        getString(R.string.MembershipInfoViewController_SubmitSuccess), false).show();
            }
        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        progressDialog.cancel();
    }

    /**
     * Replaces the screen with the membership card list, then runs the base confirm handling.
     */
    @Override
    protected void onInformationConfirmClicked() {
        MainFragmentActivity.initFragment(new MembershipCardListFragment());
        super.onInformationConfirmClicked();
    }

    /**
     * Posts ShowMenuResponse(true) after the base onResume each time the fragment comes back to
     * the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
