/*
 * Signs a user in by queuing three background jobs in turn and handling their answers on the main
 * thread: LoginJob, then GetInfoJob with the returned id and session key, then MessageJob with the
 * stored user id. Each answer handler returns early unless isLoggingIn is set, and any refusal
 * ends the chain through stopLoggingIn. Credentials come either from the form or, after a
 * fingerprint match, from the fingerprint copies in DataSingleton, and both paths enter through
 * doLogin. The fingerprint listener is started in onResume or by the button, and cancelled in
 * onPause.
 */
package com.bralevo.mopud;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.GetInfoJob;
import com.bralevo.mopud.infrastructure.job.LoginJob;
import com.bralevo.mopud.infrastructure.job.MessageJob;
import com.bralevo.mopud.infrastructure.param.LoginParam;
import com.bralevo.mopud.infrastructure.param.SessionParam;
import com.bralevo.mopud.infrastructure.response.FingerprintResponse;
import com.bralevo.mopud.infrastructure.response.GetInfoResponse;
import com.bralevo.mopud.infrastructure.response.LoginResponse;
import com.bralevo.mopud.infrastructure.response.MessageResponse;
import com.bralevo.mopud.infrastructure.response.QueryResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

/**
 * Sign-in screen. A successful login stores the session, then chains the user info and message
 * jobs and returns to the main fragment, as RegisterFragment does after registering.
 */
public class LoginFragment extends BaseFragment
{
	/**
	 * Set by ButterKnife.inject in onCreateView; they are null before that call.
	 */
	@InjectView(R.id.form_country_code)
	EditText formCountryCode;
	@InjectView(R.id.form_mobile_number)
	EditText formMobileNumber;
	@InjectView(R.id.form_password)
	EditText formPassword;

	@InjectView(R.id.login_fingerprint_button)
	TextView fingerprintButton;

	/**
	 * The values of the login in progress; they are stored once the server accepts them.
	 */
	private String loginCountryCode;
	private String loginMobile;
	private String loginPassword;
	/**
	 * True from a login request until its chain ends, so that a late response queued by another
	 * screen (a message list, a profile fetch) is not taken for this login.
	 */
	private boolean isLoggingIn = false;

	/**
	 * The running fingerprint listener, kept so it can be cancelled; null when none is active.
	 */
	private FingerprintHandler fingerprintHandler = null;

	public LoginFragment()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_login, container, false);
		AndroidInjection.inject(this);
		ButterKnife.inject(this, v);

		// The country code is prefilled from string resources and stays editable.
		formCountryCode.setText(getString(R.string.country_code));

		// GONE also removes the button's space from the layout when fingerprint sign-in is off.
		if(DataSingleton.getInstance().isUserFingerprint(sharedPreferences))
		{
			fingerprintButton.setVisibility(View.VISIBLE);
		} else {
			fingerprintButton.setVisibility(View.GONE);
		}

		return v;
	}

	@OnClick(R.id.login_button)
	public void onLoginButtonClick()
	{
		String countryCode = formCountryCode.getText().toString();
		String mobileNumber = formMobileNumber.getText().toString();
		String password = formPassword.getText().toString();

		// Any one empty field stops the login with a toast; a field holding only spaces is not
		// equal to "" and passes through.
		if("".equals(countryCode) || "".equals(mobileNumber) || "".equals(password))
		{
			Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
		} else {
			doLogin(countryCode, mobileNumber, password);
		}
	}

	private void doLogin(String countryCode, String mobileNumber, String password)
	{
		// Kept so the LoginResponse handler stores exactly what was sent; a second login before
		// the answer overwrites them.
		loginCountryCode = countryCode;
		loginMobile = mobileNumber;
		loginPassword = password;
		isLoggingIn = true;

		// ANDROID_ID is read from the system settings and sent as the device id of this request.
		String android_id = Settings.Secure.getString(getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);

		LoginParam param = new LoginParam();
		param.setCountryCode(countryCode);
		param.setMobile(mobileNumber);
		param.setPassword(password);
		param.setDeviceId(android_id);

		// Stored in progressDialog so whichever handler ends the chain, on success or failure, can
		// cancel it.
		progressDialog = DataSingleton.getInstance().showDialog(getActivity());
		jobManager.addJobInBackground(new LoginJob(param));
		// The job is queued whatever the network state; the toast is only a warning.
		if (!isNetworkAvailable()) {
			Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
		}
	}

	public void onEventMainThread(LoginResponse response)
	{
		if(!isLoggingIn)
			return;
		if(response.getResponsestatus() == 1)
		{
			LoginResponse.LoginDetail user = response.getData().getUser();
			DataSingleton.getInstance().setSessionId(sharedPreferences, user.getSessionKey());
			DataSingleton.getInstance().setLastLogin(sharedPreferences, System.currentTimeMillis());
			// needsmsverify 0 records SMS as confirmed; any other value, such as 1, records it as
			// pending.
			DataSingleton.getInstance().setSMSConfirmed(sharedPreferences, user.getNeedsmsverify() == 0);
			DataSingleton.getInstance().setPassword(sharedPreferences, loginPassword);
			DataSingleton.getInstance().setCountryCode(sharedPreferences, loginCountryCode);
			DataSingleton.getInstance().setPhone(sharedPreferences, loginMobile);

			// Next step of the chain: the user id and new session key from this answer go with the
			// profile request.
			SessionParam sessionParam = new SessionParam();
			sessionParam.setUid(user.getId());
			sessionParam.setSessionKey(user.getSessionKey());
			jobManager.addJobInBackground(new GetInfoJob(sessionParam));
		} else {
			stopLoggingIn(response);
		}
	}

	public void onEventMainThread(GetInfoResponse response)
	{
		if(!isLoggingIn)
			return;
		if(response.getResponsestatus() == 1)
		{
			// setUserInfo must run before the message job, which reads the user id back from
			// shared preferences.
			DataSingleton.getInstance().setUserInfo(sharedPreferences, response.getData().getUser());
			String userId = DataSingleton.getInstance().getUserInfo(sharedPreferences).getId();
			jobManager.addJobInBackground(new MessageJob(userId));
		} else {
			stopLoggingIn(response);
		}
	}

	public void onEventMainThread(MessageResponse response)
	{
		if(!isLoggingIn)
			return;
		if(response.getResponsestatus() == 1)
		{
			// Cleared before routing, so later responses no longer reach the chain; the message
			// table is filled before startMainFragment routes away.
			isLoggingIn = false;
			progressDialog.cancel();
			DataSingleton.getInstance().updateMessageTable(response);
			MainFragmentActivity.startMainFragment();
		} else {
			stopLoggingIn(response);
		}
	}

	/**
	 * Ends a sign-in that a step refused: its message is shown, and a 98 also drops the stored
	 * user and routes again.
	 */
	private void stopLoggingIn(QueryResponse response)
	{
		// For 98, the user is cleared and the app routes first; the toast and dialog cancel then
		// run in every case, so a status of 0 only shows the message and closes the dialog.
		if (response.getResponsestatus() == 98) {
			DataSingleton.getInstance().clearUserInfo(sharedPreferences);
			MainFragmentActivity.startMainFragment();
		}
		Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
		progressDialog.cancel();
		// Reset last, so every later answer is ignored until the next doLogin.
		isLoggingIn = false;
	}

	@OnClick(R.id.login_register_button)
	public void onRegisterClick()
	{
		// These buttons each open a new fragment through changeFragment; nothing from this screen
		// is passed on.
		MainFragmentActivity.changeFragment(new RegisterFragment());
	}

	@OnClick(R.id.login_forget_password)
	public void onForgetPasswordClick()
	{
		MainFragmentActivity.changeFragment(new ForgetPasswordFragment());
	}

	@OnClick(R.id.login_change_device)
	public void onChangeDeviceClick()
	{
		MainFragmentActivity.changeFragment(new ChangeDeviceFragment());
	}

	@OnClick(R.id.login_fingerprint_button)
	public void onFingerprintClick()
	{
		// The toast shows even when startFingerprint does nothing, below API 23 or with
		// fingerprint sign-in off.
		startFingerprint();
		Toast.makeText(getActivity(), getString(R.string.LoginFragment_FingerprintPrompt), Toast.LENGTH_LONG).show();
	}

	/**
	 * Listens for a finger when fingerprint sign-in was turned on in SecurityFragment. The result
	 * arrives as a FingerprintResponse on the event bus.
	 */
	private void startFingerprint()
	{
		// FingerprintManager exists from API 23, so older versions skip the listener entirely.
		if (Build.VERSION.SDK_INT >= 23 && DataSingleton.getInstance().isUserFingerprint(sharedPreferences))
		{
			FingerprintManager fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
			if (fingerprintManager != null)
			{
				// Cancels the previous listener first, so onResume and a click never leave two
				// running.
				stopFingerprint();
				fingerprintHandler = new FingerprintHandler(getActivity());
				fingerprintHandler.startFingerprint(fingerprintManager, null, eventBus);
			}
		}
	}

	private void stopFingerprint()
	{
		if (fingerprintHandler != null)
		{
			fingerprintHandler.cancelFingerprint();
			fingerprintHandler = null;
		}
	}

	/**
	 * SUCCESS replays a normal login with the fingerprint copies of the credentials, so the same
	 * response chain and isLoggingIn guard apply; FAILED shows a fixed text, and any other type
	 * shows the message carried by the event.
	 */
	public void onEventMainThread(FingerprintResponse response)
	{
		if (response.getResponseType() == FingerprintResponse.FingerprintResponseType.SUCCESS)
		{
			doLogin(DataSingleton.getInstance().getFPCountryCode(sharedPreferences),
					DataSingleton.getInstance().getFPPhone(sharedPreferences),
					DataSingleton.getInstance().getFPPassword(sharedPreferences));
		} else if (response.getResponseType() == FingerprintResponse.FingerprintResponseType.FAILED) {
			Toast.makeText(getActivity(), getString(R.string.LoginFragment_FingerprintFailed), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(getActivity(), response.getResponseMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// false asks the host to hide the menu here, whereas ChangeLanguageFragment, HelpFragment
		// and RewardListFragment post true.
		eventBus.post(new ShowMenuResponse(false));
		// Listening restarts each time the screen returns, so the button is not needed to begin.
		startFingerprint();
	}

	@Override
	public void onPause()
	{
		// Cancelled before super.onPause, so nothing listens while the screen is hidden; onResume
		// starts it again.
		stopFingerprint();
		super.onPause();
	}
}
