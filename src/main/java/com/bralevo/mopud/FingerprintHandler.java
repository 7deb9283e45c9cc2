package com.bralevo.mopud;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;

import com.bralevo.mopud.infrastructure.response.FingerprintResponse;

import de.greenrobot.event.EventBus;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback
{
    private CancellationSignal cancellationSignal;
    private EventBus mEventBus;
    private Context appContext;

    public FingerprintHandler(Context context)
    {
        appContext = context;
    }

    public void startFingerprint(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject, EventBus eventBus)
    {
        mEventBus = eventBus;
        cancellationSignal = new CancellationSignal();
        if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.USE_FINGERPRINT) ==
                PackageManager.PERMISSION_GRANTED)
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void cancelFingerprint() {
        cancellationSignal.cancel();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString)
    {
        // A cancelled operation is not reported
        if ( errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED)
            mEventBus.post(new FingerprintResponse(errString.toString(),
                    FingerprintResponse.FingerprintResponseType.ERROR, errMsgId));
    }

    //onAuthenticationHelp(): Called when a non-fatal error has occurred. This method provides
    // additional information about the error, so to provide feedback to the user
    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString)
    {
        mEventBus.post(new FingerprintResponse(helpString.toString(),
                FingerprintResponse.FingerprintResponseType.HELP, helpMsgId));
    }

    @Override
    public void onAuthenticationFailed() {
        mEventBus.post(new FingerprintResponse("",
                FingerprintResponse.FingerprintResponseType.FAILED, 0));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
    {
        mEventBus.post(new FingerprintResponse("",
                FingerprintResponse.FingerprintResponseType.SUCCESS, 0));
    }
}
