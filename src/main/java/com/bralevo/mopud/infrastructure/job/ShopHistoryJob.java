/*
 * Loads the user's shop history for the current language and posts the response on the event bus.
 * User and session ids are captured at construction, so a session that changes before the job runs
 * is not picked up.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.ShopHistoryListResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ShopHistoryJob extends Job {

    private String userId;
    private String sessionId;

    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    public ShopHistoryJob(String userId, String sessionId) {
        // The network requirement holds the job until a connection exists, and the shared discover
        // group keeps it from running alongside other jobs in that group.
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));

        this.userId = userId;
        this.sessionId = sessionId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        ShopHistoryListResponse result;
        result = serverAPI.getShopHistory(DataSingleton.getInstance().getCurrentLanguage(), userId, sessionId);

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
