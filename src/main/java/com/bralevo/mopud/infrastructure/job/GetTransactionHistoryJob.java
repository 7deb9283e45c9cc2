/*
 * Loads a member card's transaction history for a user, session key and membership number captured
 * at construction, as a network-requiring job in the "discover" group, and posts the response on
 * the event bus.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.GetTransactionHistoryResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class GetTransactionHistoryJob extends Job {

    @Inject
    transient EventBus eventBus;

    @Inject
    transient ServerAPI serverAPI;

    private String userId;

    private String sessionKey;

    private String membershipNo;

    public GetTransactionHistoryJob(String userId,String sessionKey,String membershipNo) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.userId = userId;
        this.sessionKey = sessionKey;
        this.membershipNo = membershipNo;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The current language is read at run time and sent first, followed by the three stored
        // values in constructor order.
        GetTransactionHistoryResponse result = serverAPI.getMembercardTransactionHistory(DataSingleton.getInstance().getCurrentLanguage(),userId,sessionKey,membershipNo);
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable makes the queue retry; no response is posted for a failed attempt.
        return true;
    }
}
