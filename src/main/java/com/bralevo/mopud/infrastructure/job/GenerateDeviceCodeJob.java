/*
 * Asks the server to generate a device code for a user's session and device, running as a
 * background job that waits for network and runs one at a time with the other "discover" jobs; the
 * response is posted on the event bus.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.GenerateDeviceCodeParam;
import com.bralevo.mopud.infrastructure.response.GenerateDeviceCodeResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class GenerateDeviceCodeJob extends Job {

    @Inject
    transient EventBus eventBus;

    @Inject
    transient ServerAPI serverAPI;

    private GenerateDeviceCodeParam param;

    public GenerateDeviceCodeJob(GenerateDeviceCodeParam param) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // No language is sent here; uid, session key and device id all come from the param when
        // the job runs.
        GenerateDeviceCodeResponse result = serverAPI.generateDeviceCode(param.getUid(), param.getSessionKey(),
                                                                         param.getDeviceId());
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
