/*
 * A form for retrieving a password, with country code, mobile number and a third input, plus send
 * and cancel buttons. Cancel pops the static back stack. On resume the fragment posts a menu
 * request with false, where the other fragments here post true.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class RetrievePasswordFragment extends BaseFragment {

    @InjectView(R.id.form_country_code)
    EditText formCountryCode;
    @InjectView(R.id.form_mobile_number)
    EditText formMobileNumber;
    @InjectView(R.id.form_password)
    EditText formEmail;
    @InjectView(R.id.send_mail_button)
    TextView sendMailButton;
    @InjectView(R.id.cancel_button)
    TextView cancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_recover, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        return v;
    }


    @OnClick(R.id.send_mail_button)
    public void onSendMailButtonClick() {
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClick() {
        // popBackStack is asynchronous and does nothing when the stack is empty. Otherwise the
        // previous transaction's fragment returns.
        MainFragmentActivity.fm.popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(false));
    }

}
