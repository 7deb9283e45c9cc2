/*
 * Submits a table reservation on the job queue and posts the server's reply to the event bus. The
 * caller fills a MakeReservationParam, and onRun turns its fields into one server call.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.MakeReservationParam;
import com.bralevo.mopud.infrastructure.response.MakeReservationResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MakeReservationJob extends Job {

    transient @Inject EventBus eventBus;
    transient @Inject ServerAPI serverAPI;

    private MakeReservationParam param;

    public MakeReservationJob(MakeReservationParam param) {
        // Every job in this package uses the same priority, network requirement and "discover"
        // group, so the queue runs them one after another.
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Every field except the language is fixed when the param is built; the language is read
        // at run time.
        MakeReservationResponse result = serverAPI.makeReservation(param.getUserId(), param.getOutletId(), param.getTitle(),
                param.getFirstName(), param.getLastName(), param.getCountryCode(), param.getPhone(), param.getEmail(),
                param.getTime(), param.getNumberOfPpl(), param.getRemarks(), DataSingleton.getInstance().getCurrentLanguage());
        // Subscribers tell replies apart by type, so a MakeReservationResponse reaches only
        // handlers for that class.
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A retry after any throwable can send the reservation again.
        return true;
    }

}
