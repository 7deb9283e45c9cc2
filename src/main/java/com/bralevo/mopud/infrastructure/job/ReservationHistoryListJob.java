/*
 * Loads a user's reservation history from the server in the background and posts the
 * ReservationHistoryListResponse on the event bus. The user id and session key are captured at
 * construction; onRun combines them with the language current at run time in one blocking call.
 * Listeners subscribed to the response type pick up the result, whichever screen queued the job.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.ReservationHistoryListResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ReservationHistoryListJob extends Job {



    @Inject
    transient ServerAPI serverAPI;

    @Inject
    transient EventBus eventBus;

    /**
     * Both values are passed to the server as given; nothing here checks them for null or empty.
     */
    private String userId;
    private String sessionKey;


    public ReservationHistoryListJob(String userId, String sessionKey) {

        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
        this.userId = userId;
        this.sessionKey = sessionKey;
    }


    @Override
    public void onAdded() {


    }

    @Override
    public void onRun() throws Throwable {

        // Unlike the other jobs, language comes first here, followed by the user id and then the
        // session key, matching this server method's parameter order.
        ReservationHistoryListResponse response = serverAPI.getReservationList(DataSingleton.getInstance().getCurrentLanguage(),
                userId, sessionKey);
        eventBus.post(response);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any exception makes the queue schedule another attempt.
        return true;
    }
}
