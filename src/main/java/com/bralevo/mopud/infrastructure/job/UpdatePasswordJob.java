/*
 * Asks the server to replace the password, sending the session key, country code, mobile, current
 * password and new password from its parameter plus the language from DataSingleton, and posts the
 * response on the event bus.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.UpdatePasswordParam;
import com.bralevo.mopud.infrastructure.response.UpdatePasswordResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class UpdatePasswordJob extends Job {
    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    private UpdatePasswordParam param;

    public UpdatePasswordJob(UpdatePasswordParam param) {
        // Network is required before it runs, and the discover group makes it wait for other jobs
        // in that group.
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    public void onAdded() {

    }

    public void onRun() throws Throwable {
        UpdatePasswordResponse response = serverAPI.updatePassword(param.getSessionKey(), param.getCountryCode(), param.getMobile(), param.getPassword(), param.getNewPassword(), DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(response);
    }

    protected void onCancel() {

    }

    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable requests a retry.
        return true;
    }
}
