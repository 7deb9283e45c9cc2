/*
 * Sends the session key, country code, contact and name fields, password and getIsinfo value from
 * its parameter to the server's update-info call, then posts the response on the event bus. The
 * current language is read from DataSingleton when the job runs, not when it is queued.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.UpdateInfoParam;
import com.bralevo.mopud.infrastructure.response.UpdateInfoResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class UpdateInfoJob extends Job {
    /**
     * Transient, so serializing the job skips this field; it has to be injected again before
     * onRun.
     */
    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    private UpdateInfoParam param;

    public UpdateInfoJob(UpdateInfoParam param) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    public void onAdded() {

    }

    public void onRun() throws Throwable {
        UpdateInfoResponse response = serverAPI.updateInfo(param.getSessionKey(), param.getCountryCode(), param.getMobile(), param.getEmail(), param.getAddress(), param.getCity(), param.getCountry(), param.getPassword(), param.getFirstname(), param.getLastname(), param.getIsinfo(), DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(response);
    }

    protected void onCancel() {

    }

    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return true;
    }
}
