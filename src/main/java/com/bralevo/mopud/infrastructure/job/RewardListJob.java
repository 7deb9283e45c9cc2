/*
 * Fetches the reward list for the current language off the main thread and posts the response on
 * the event bus to subscribers of that type. The injected bus and API must be set before onRun
 * runs.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.RewardResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class RewardListJob extends Job {

    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    public RewardListJob() {
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        RewardResponse result = serverAPI.getRewardList(DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning true for any throwable sends the job back to be retried, and nothing is posted
        // for a failed attempt.
        return true;
    }
}
