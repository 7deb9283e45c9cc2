/*
 * Fetches info for the session named by the param's uid and session key, as a network-requiring
 * job in the "discover" group, and posts the response on the event bus.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.SessionParam;
import com.bralevo.mopud.infrastructure.response.GetInfoResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class GetInfoJob extends Job {

    @Inject
    transient EventBus eventBus;

    @Inject
    transient ServerAPI serverAPI;

    private SessionParam param;

    public GetInfoJob(SessionParam param) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        GetInfoResponse result = serverAPI.getInfo(param.getUid(),param.getSessionKey());
        // Reached only if getInfo returns; if it throws, nothing is posted and the queue is asked
        // to retry.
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
