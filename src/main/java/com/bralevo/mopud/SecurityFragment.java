/*
 * Shows the security settings screen with an auto sign-in switch and a fingerprint switch, and
 * saves each switch's state through DataSingleton into sharedPreferences. Fingerprint sign-in can
 * only be turned on after the password typed into formPassword matches the stored one. At that
 * point the password, country code and phone are copied into fingerprint slots. Once it is on,
 * later toggles are stored directly. The fingerprint switch is disabled without API 23, the
 * fingerprint permission or fingerprint hardware, and every resume posts ShowMenuResponse(true) on
 * the event bus.
 */
package com.bralevo.mopud;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class SecurityFragment extends BaseFragment
{
    @InjectView(R.id.enable_sign_in_switch)
    Switch signInSwitch;
    @InjectView(R.id.enable_touch_id_switch)
    Switch touchIdSwitch;
    @InjectView(R.id.form_password)
    EditText formPassword;

    /**
     * Assigned only inside checkHasFingerprint once the permission is granted, so it stays null on
     * older versions or without permission.
     */
    private FingerprintManager fingerprintManager;

    /**
     * FingerprintManager exists from API 23, so lower versions return false before the permission
     * check or the service lookup is reached.
     */
    private boolean checkHasFingerprint()
    {
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (ContextCompat.checkSelfPermission(getActivity().getBaseContext(),
                    Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
            else
            {
                fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
                return fingerprintManager.isHardwareDetected();
            }
        }
        else
            return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_security, container, false);
        // Runs before the lines below read inherited fields such as sharedPreferences.
        AndroidInjection.inject(this);
        // Binding must happen here, because the switch and password fields are null until
        // ButterKnife fills them from the inflated view.
        ButterKnife.inject(this, view);
        // A disabled switch still shows the stored state set on the next line; it just cannot be
        // toggled by the user.
        if (!checkHasFingerprint())
            touchIdSwitch.setEnabled(false);
        // The initial states are applied before any listener is attached, so these setChecked
        // calls do not run the password checks or save anything.
        touchIdSwitch.setChecked(DataSingleton.getInstance().isUserFingerprint(sharedPreferences));
        signInSwitch.setChecked(DataSingleton.getInstance().isAutoLogin());
        touchIdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // When fingerprint is already on, the new state is saved with no password check,
                // so turning it off needs nothing typed.
                if (DataSingleton.getInstance().isUserFingerprint(sharedPreferences))
                    DataSingleton.getInstance().setUserFingerprint(sharedPreferences, isChecked);
                else
                {
                    if(formPassword.getText().toString().equals(""))
                    {
                        Log.d("Enter Password ","");
                        // Unchecking here fires this listener again with false; that pass takes
                        // the same branch, and setChecked(false) on an already unchecked switch
                        // reports no change, so the calls stop there.
                        touchIdSwitch.setChecked(false);
                    }
                    else if(!DataSingleton.getInstance().isPassword(sharedPreferences, formPassword.getText().toString()))
                    {
                        Log.d("Incorrect Password ","");
                        touchIdSwitch.setChecked(false);
                    }
                    else if(!DataSingleton.getInstance().getPassword(sharedPreferences).equals("") && DataSingleton.getInstance().isPassword(sharedPreferences, formPassword.getText().toString()))
                    {
                        Log.d("Turn on fingerprint","");
                        DataSingleton.getInstance().setFPPassword(sharedPreferences,formPassword.getText().toString());
                        DataSingleton.getInstance().setFPCountryCode(sharedPreferences,DataSingleton.getInstance().getCountryCode(sharedPreferences));
                        DataSingleton.getInstance().setFPPhone(sharedPreferences,DataSingleton.getInstance().getPhone(sharedPreferences));
                        DataSingleton.getInstance().setUserFingerprint(sharedPreferences, isChecked);
                    }
                }
            }
        });

        signInSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Auto sign-in has no password gate, so every toggle is stored as is.
                DataSingleton.getInstance().setAutoLogin(sharedPreferences, isChecked);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
