/*
 * Fetches a user's membership list on the job queue and posts the server's reply to the event bus.
 * The user id is fixed at construction; the language is read each time the job runs.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.MembershipResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MembershipJob extends Job {
    transient @Inject EventBus eventBus;
    transient @Inject ServerAPI serverAPI;

    /**
     * Kept as given; onRun sends it with no check.
     */
    private String userId;

    public MembershipJob(String userId) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.userId = userId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Argument order: user id, then language.
        MembershipResponse result = serverAPI.getMembership(userId, DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning true retries on every throwable; there is no limit here on how often.
        return true;
    }

}
