/*
 * Fetches reservation data for one user in the background and posts the ReservationResponse on the
 * event bus. The constructor keeps only the user id; onRun makes a single blocking server call
 * with it and publishes whatever comes back to subscribers of that response type.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.ReservationResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ReservationJob extends Job {


    @Inject
    transient ServerAPI serverAPI;

    @Inject
    transient EventBus eventBus;

    private String userId;

    public ReservationJob(String userId) {
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
        this.userId = userId;
    }


    @Override
    public void onAdded() {


    }

    @Override
    public void onRun() throws Throwable {

        // This call sends no language and no session key, only the user id.
        ReservationResponse response = serverAPI.getReservation(userId);
        eventBus.post(response);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Requests a rerun after any failure.
        return true;
    }
}
