/*
 * Logs out one session on the job queue and posts the server's reply to the event bus. The job
 * waits for network and joins the "discover" group, so the queue runs it one at a time with the
 * other jobs in that group.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.SessionParam;
import com.bralevo.mopud.infrastructure.response.LogoutResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class LogoutJob extends Job {

    transient @Inject EventBus eventBus;
    transient @Inject ServerAPI serverAPI;

    private SessionParam param;

    public LogoutJob(SessionParam param) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Uid and session key come from the param captured at construction, so a retry resends
        // that same session.
        LogoutResponse result = serverAPI.logout(param.getUid(), param.getSessionKey());
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Every failure is retried; nothing is posted until a call succeeds.
        return true;
    }

}
