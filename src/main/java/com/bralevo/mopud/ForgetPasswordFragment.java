package com.bralevo.mopud;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.RecoverPasswordJob;
import com.bralevo.mopud.infrastructure.param.RecoverPasswordParam;
import com.bralevo.mopud.infrastructure.response.RecoverPasswordResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class ForgetPasswordFragment extends BaseFragment {
    @InjectView(R.id.form_country_code) EditText formCountryCode;
    @InjectView(R.id.form_password) EditText formEmail;
    @InjectView(R.id.form_mobile_number) EditText formMobileNumber;

    public ForgetPasswordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_forget_password, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    //EventBus Receivers
    public void onEventMainThread(RecoverPasswordResponse response) {
        if ( response.getResponsestatus() == 1)
        {
            Context context = getActivity();
            CharSequence text = response.getResponsemsg();
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            MainFragmentActivity.fm.popBackStack();
        }
        else if (response.getResponsestatus() == 98)
        {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Context context = getActivity();
            CharSequence text = response.getResponsemsg();
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
        else {
            showDialog(true, this.getString(R.string.ContactUsViewController_HotelTitle),
                    response.getResponsemsg(), false).show();
        }

        progressDialog.cancel();
    }

    @Override
    protected void onInformationConfirmClicked() {
        super.onInformationConfirmClicked();
    }

    //OnClick
    @OnClick(R.id.cancel_button)
    public void onButtonBack() {
        MainFragmentActivity.fm.popBackStack();
    }

    @OnClick(R.id.send_mail_button)
    public void onSendMail() {
        String countryCode = formCountryCode.getText().toString();
        String mobileNumber = formMobileNumber.getText().toString();
        String email = formEmail.getText().toString();
        if (!"".equals(countryCode) && !"".equals(mobileNumber) && !"".equals(email)) {
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            RecoverPasswordParam param = new RecoverPasswordParam();
            param.setCountryCode(countryCode);
            param.setMobile(mobileNumber);
            param.setEmail(email);

            jobManager.addJobInBackground(new RecoverPasswordJob(param));
            if (!isNetworkAvailable()) {
                Context context = getActivity();
                CharSequence text = getString(R.string.CommonConnectionFailText);
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }
        } else {
            Context context = getActivity();
            CharSequence text = this.getString(R.string.CommonMissingMandatoryInfo);
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(false));
    }
}
