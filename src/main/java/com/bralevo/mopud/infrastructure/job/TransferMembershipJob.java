/*
 * Transfers a membership to a phone number: the constructor keeps a parameter object, and onRun
 * unpacks it into the API call and posts the response on the event bus. It reads nothing from the
 * data singleton.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.TransferMembershipParam;
import com.bralevo.mopud.infrastructure.response.TransferMembershipResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class TransferMembershipJob extends Job {

    public TransferMembershipJob(TransferMembershipParam param) {
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));

        this.param = param;
    }

    private TransferMembershipParam param;



    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        TransferMembershipResponse result;
        // Passes membership id, country code, phone and full-set flag in that order; a null param
        // makes this line throw, which the retry rule treats like any other failure.
        result = serverAPI.transferMembership(param.getMembershipId(),param.getCountryCode(),param.getPhone(),param.isFullset());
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
