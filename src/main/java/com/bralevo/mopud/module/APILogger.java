/*
 * Sends each Retrofit RestAdapter log message to Android's debug log, tagged with this class's
 * full name.
 */
package com.bralevo.mopud.module;

import android.util.Log;

import retrofit.RestAdapter;

public class APILogger implements RestAdapter.Log {

    private static final String TAG = APILogger.class.getName();

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
