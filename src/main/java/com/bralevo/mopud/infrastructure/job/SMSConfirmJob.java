/*
 * Sends an SMS confirmation code for a user id, with the current language, and posts the server's
 * reply on the event bus. The uid and code are fixed when the job is built; the language is read
 * only when it runs.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.SMSConfirmResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class SMSConfirmJob extends Job {

    private String uid;
    private String smsCode;

    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    public SMSConfirmJob(String uid, String smsCode) {
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));

        this.uid = uid;
        this.smsCode = smsCode;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        SMSConfirmResponse result;
        result = serverAPI.smsConfirm(uid, smsCode, DataSingleton.getInstance().getCurrentLanguage());

        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning true for every throwable means a failed attempt is rerun with the same uid and
        // code, and nothing is posted until a call returns.
        return true;
    }
}
