/*
 * Loads a member's reward history from the server in the background and posts the
 * RewardHistoryResponse on the event bus. The user id and membership id are captured at
 * construction; onRun adds the language current when it executes, makes one blocking server call
 * and publishes the result to subscribers of that response type.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.RewardHistoryResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class RewardHistoryJob extends Job {

    @Inject
    transient ServerAPI serverAPI;

    @Inject
    transient EventBus eventBus;

    /**
     * Both ids are sent exactly as given, in the order user id and then membership id.
     */
    private String userId;
    private String membershipId;

    public RewardHistoryJob(String userId, String membershipId) {
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
        this.userId = userId;
        this.membershipId = membershipId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        RewardHistoryResponse response = serverAPI.getRewardHistory(userId, membershipId, DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(response);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Always true, so the queue retries after any throwable from the server call or the post.
        return true;
    }
}
