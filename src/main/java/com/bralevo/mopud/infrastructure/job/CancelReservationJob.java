/*
 * Sends a reservation cancellation for the given user, session key and reservation id as a
 * background job that needs network and shares the "discover" group, then posts the server's
 * response on the event bus.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.CancelReservationResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class CancelReservationJob extends Job {

    @Inject
    transient EventBus eventBus;

    @Inject
    transient ServerAPI serverAPI;

    private String userId;

    private String sessionKey;

    private String reservationId;

    public CancelReservationJob(String userId, String sessionKey, String reservationId) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.userId = userId;
        this.sessionKey = sessionKey;
        this.reservationId = reservationId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The language comes from the shared singleton at run time, so a change made after
        // enqueueing is still picked up.
        CancelReservationResponse result = serverAPI.cancelReservation(DataSingleton.getInstance().getCurrentLanguage(),userId,sessionKey,reservationId);
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Every throwable requests a rerun; nothing is posted for a failed attempt.
        return true;
    }
}
