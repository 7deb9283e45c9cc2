/*
 * Drives the sign-up screen from form entry through to the main screen by chaining background
 * jobs. A register click checks the agreement flag and the form, then queues a RegisterJob. Each
 * response handler queues the next step: registration success logs in, login success fetches user
 * info, and user info triggers a message fetch whose success opens the main fragment. One
 * progressDialog is shared by the whole chain. Status 98 at any step clears stored user info and
 * returns to the main fragment. The static isinfo value is set from RegisterTncFragment and sent
 * with registration.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.GetInfoJob;
import com.bralevo.mopud.infrastructure.job.LoginJob;
import com.bralevo.mopud.infrastructure.job.MessageJob;
import com.bralevo.mopud.infrastructure.job.RegisterJob;
import com.bralevo.mopud.infrastructure.param.LoginParam;
import com.bralevo.mopud.infrastructure.param.RegisterParam;
import com.bralevo.mopud.infrastructure.param.SessionParam;
import com.bralevo.mopud.infrastructure.response.GetInfoResponse;
import com.bralevo.mopud.infrastructure.response.LoginResponse;
import com.bralevo.mopud.infrastructure.response.MessageResponse;
import com.bralevo.mopud.infrastructure.response.RegisterResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class RegisterFragment extends BaseFragment
{
	@InjectView(R.id.form_country_code)
	EditText formCountryCode;
	@InjectView(R.id.form_mobile_number)
	EditText formMobileNumber;
	@InjectView(R.id.form_current_password)
	EditText formEmail;
	@InjectView(R.id.form_first_name)
	EditText formFirstName;
	@InjectView(R.id.form_last_name)
	EditText formLastName;
	@InjectView(R.id.form_password)
	EditText formPassword;
	@InjectView(R.id.form_confirm_password)
	EditText formConfirmPassword;
	@InjectView(R.id.form_promotion)
	EditText formPromotion;

	@InjectView(R.id.checkbox)
	ImageView checkBox;

	@InjectView(R.id.register_button)
	TextView registerButton;
	@InjectView(R.id.cancel_button)
	TextView cancelButton;
	/**
	 * Static, so the terms screen can set it before this fragment reads it. Shown code assigns
	 * only 0 or 1.
	 */
	static int isinfo=0;

	/**
	 * Per-instance agreement flag. It is toggled by onCheckBoxClick, and onRegisterButtonClick
	 * refuses to submit while it is false.
	 */
	boolean isCheckBoxClicked = false;

	private SessionParam sessionParam = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_register, container, false);
		AndroidInjection.inject(this);
		// Binding must follow inflation, and the country code default below must follow binding,
		// because formCountryCode is null until inject runs.
		ButterKnife.inject(this, v);

		formCountryCode.setText(getString(R.string.country_code));

		return v;
	}

	public RegisterFragment()
	{
	}

	@OnClick(R.id.register_button)
	public void onRegisterButtonClick()
	{
		if(!isCheckBoxClicked)
		{
			Toast.makeText(getActivity(), getString(R.string.RegisterViewController_AskForAgreeTnC), Toast.LENGTH_LONG).show();
		} else {
			String countryCode = formCountryCode.getText().toString();
			String mobileNumber = formMobileNumber.getText().toString();
			String email = formEmail.getText().toString();
			String firstName = formFirstName.getText().toString();
			String lastName = formLastName.getText().toString();
			String password = formPassword.getText().toString();
			String confirmPassword = formConfirmPassword.getText().toString();
			String promotion = formPromotion.getText().toString();

			// Every field except promotion is required, and the passwords must match exactly. For
			// example, password "abc" with confirm "abd" shows the missing-info toast. Only empty
			// strings are rejected, so a field of spaces passes.
			if("".equals(countryCode) || "".equals(mobileNumber) || "".equals(email)
					|| "".equals(firstName) || "".equals(lastName) || "".equals(password)
					|| "".equals(confirmPassword) || !confirmPassword.equals(password))
			{
				Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
			} else {
				// The device's ANDROID_ID is sent as the device id here and again in doLogin.
				String android_id = Settings.Secure.getString(getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
				RegisterParam param = new RegisterParam();
				param.setCountryCode(countryCode);
				param.setDeviceId(android_id);
				param.setEmail(email);
				param.setFirstname(firstName);
				param.setLastname(lastName);
				param.setMobile(mobileNumber);
				param.setPassword(password);
				param.setPromotion(promotion);
				param.setIsinfo(isinfo);
				// The dialog is shown and the job queued before the network check. With no network
				// the job is still queued, and the check only adds a toast.
				progressDialog = DataSingleton.getInstance().showDialog(getActivity());
				jobManager.addJobInBackground(new RegisterJob(param));
				if (!isNetworkAvailable()) {
					Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	public void onEventMainThread(RegisterResponse response)
	{
		if(response.getResponsestatus() == 1)
		{
			// Stores the current time in epoch milliseconds as the last login.
			DataSingleton.getInstance().setLastLogin(sharedPreferences, System.currentTimeMillis());
			showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), getString(R.string.RegisterViewController_RegisterSuccess), false).show();

			// Login reads the current form fields rather than the RegisterParam just sent.
			doLogin();
		} else if(response.getResponsestatus() == 98) {
			DataSingleton.getInstance().clearUserInfo(sharedPreferences);
			MainFragmentActivity.startMainFragment();
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
			progressDialog.cancel();
		}
	}

	private void doLogin()
	{
		// Builds login from country code, mobile and password only. Email and names are not part
		// of it.
		String android_id = Settings.Secure.getString(getActivity().getContentResolver(),Settings.Secure.ANDROID_ID); 

		LoginParam param = new LoginParam();
		param.setCountryCode(formCountryCode.getText().toString());
		param.setMobile(formMobileNumber.getText().toString());
		param.setPassword(formPassword.getText().toString());
		param.setDeviceId(android_id);

		jobManager.addJobInBackground(new LoginJob(param));
	}

	public void onEventMainThread(LoginResponse response)
	{
		if(response.getResponsestatus() == 1)
		{
			sessionParam = new SessionParam();
			sessionParam.setUid(response.getData().getUser().getId());
			sessionParam.setSessionKey(response.getData().getUser().getSessionKey());
			// The session key is kept in shared preferences as well as in the SessionParam used
			// for GetInfoJob.
			DataSingleton.getInstance().setSessionId(sharedPreferences, response.getData().getUser().getSessionKey());

			jobManager.addJobInBackground(new GetInfoJob(sessionParam));
		} else if (response.getResponsestatus() == 98) {
			DataSingleton.getInstance().clearUserInfo(sharedPreferences);
			MainFragmentActivity.startMainFragment();
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
		} else {
			// Any status other than 1 or 98 shows the server message and ends the sign-in.
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
			progressDialog.cancel();
		}
	}

	public void onEventMainThread(GetInfoResponse response)
	{
		if(response.getResponsestatus() == 1)
		{
			// A fresh account starts unconfirmed for SMS.
			DataSingleton.getInstance().setSMSConfirmed(sharedPreferences, false);
			DataSingleton.getInstance().setUserInfo(sharedPreferences, response.getData().getUser());
			// doMessageJob reads user info back from shared preferences, so setUserInfo must run
			// before it.
			doMessageJob();

			// The dialog is cancelled while the message job is still pending. The MessageResponse
			// handler cancels it again and re-shows it on retry.
			progressDialog.cancel();
		} else if (response.getResponsestatus() == 98) {
			DataSingleton.getInstance().clearUserInfo(sharedPreferences);
			MainFragmentActivity.startMainFragment();
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
			progressDialog.cancel();
		}
	}

	@OnClick(R.id.checkbox)
	public void onCheckBoxClick()
	{
		Log.d("Isinfo : ", "" + isinfo);
		// Each click flips the flag, and the image below always matches the new value.
		isCheckBoxClicked = !isCheckBoxClicked;

		if(isCheckBoxClicked)
		{
			checkBox.setImageResource(R.mipmap.checkbox_with_tick);
		} else {
			checkBox.setImageResource(R.mipmap.checkbox);
		}
	}

	@OnClick(R.id.checkbox_word)
	public void onClickAgreement()
	{
		// Opens the terms screen, where the static isinfo value is set.
		MainFragmentActivity.changeFragment(new RegisterTncFragment());
	}

	public void onEventMainThread(MessageResponse response)
	{
		// The dialog is cancelled first, so the retry branch must show it again.
		progressDialog.cancel();
		if(response.getResponsestatus() == 1)
		{
			DataSingleton.getInstance().updateMessageTable(response);
			MainFragmentActivity.startMainFragment();
		} else if (response.getResponsestatus() == 98) {
			DataSingleton.getInstance().clearUserInfo(sharedPreferences);
			MainFragmentActivity.startMainFragment();
			Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
		} else {
			// Any status other than 1 or 98 re-queues the same message job. The retry repeats with
			// no count limit until 1 or 98 arrives.
			doMessageJob();
			progressDialog.show();
		}
	}

	private void doMessageJob()
	{
		// Uses the user id stored by the GetInfoResponse handler.
		String userId = DataSingleton.getInstance().getUserInfo(sharedPreferences).getId();
		jobManager.addJobInBackground(new MessageJob(userId));
	}

	@Override
	protected void onConfirmClicked() {
		// Reset to false so the toggle in onCheckBoxClick always lands on true. For example, false
		// flips to true and the ticked image is shown, whatever the prior state was.
		isCheckBoxClicked=false;
		onCheckBoxClick();
		super.onConfirmClicked();
	}

	@OnClick(R.id.cancel_button)
	public void onCancelButtonClick()
	{
		// Uses the activity's static fragment manager rather than this fragment's own.
		MainFragmentActivity.fm.popBackStack();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		// Each resume posts ShowMenuResponse(false), while ReservationDetailFragment posts true.
		eventBus.post(new ShowMenuResponse(false));
	}
}
