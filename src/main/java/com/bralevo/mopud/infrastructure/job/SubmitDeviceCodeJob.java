/*
 * Submits a device code with the current language and posts the server's response on the event
 * bus. The code is kept from construction, while the language comes from the shared data singleton
 * at run time.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.SubmitDeviceCodeResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class SubmitDeviceCodeJob extends Job {

    private String deviceCode;
    /**
     * Transient, so Java serialization of the job leaves them out; the members injector fills the
     * bus and API, then runs the Job supertype's own injection.
     */
    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    public SubmitDeviceCodeJob(String deviceCode) {
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
        this.deviceCode = deviceCode;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        SubmitDeviceCodeResponse result;
        result = serverAPI.submitDeviceCode(deviceCode, DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return true;
    }

}
