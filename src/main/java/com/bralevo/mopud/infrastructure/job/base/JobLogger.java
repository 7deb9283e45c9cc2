/*
 * Adapts the job queue library's CustomLogger to Android logcat: each message is built with
 * String.format from text and args and written under the tag JOBS.
 */
package com.bralevo.mopud.infrastructure.job.base;

import android.util.Log;

import com.path.android.jobqueue.log.CustomLogger;

/**
 * Routes the job queue's own log lines to logcat under one tag.
 */
public class JobLogger implements CustomLogger {

    private static final String TAG = "JOBS";

    /**
     * Reports debug logging as switched off to the job queue, whatever the build type.
     */
    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void d(String text, Object... args) {
        // text is a format pattern whose specifiers are filled from args, as in String.format.
        Log.d(TAG, String.format(text, args));
    }

    /**
     * Hands the throwable to Log.e so its stack trace is printed after the formatted message.
     */
    @Override
    public void e(Throwable t, String text, Object... args) {
        Log.e(TAG, String.format(text, args), t);
    }

    @Override
    public void e(String text, Object... args) {
        Log.e(TAG, String.format(text, args));
    }
}
