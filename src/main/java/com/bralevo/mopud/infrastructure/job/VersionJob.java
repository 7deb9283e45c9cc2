/*
 * Sends a type and version from its parameter to the server's version call and posts the response
 * on the event bus.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.VersionParam;
import com.bralevo.mopud.infrastructure.response.VersionResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class VersionJob extends Job {
    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    private VersionParam param;

    public VersionJob(VersionParam param) {
        // Same priority, network requirement and discover group as the other jobs here, so it runs
        // one at a time with them.
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    public void onAdded() {

    }

    public void onRun() throws Throwable {
        VersionResponse response = serverAPI.version(param.getType(), param.getVersion());
        eventBus.post(response);
    }

    protected void onCancel() {

    }

    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return true;
    }
}
