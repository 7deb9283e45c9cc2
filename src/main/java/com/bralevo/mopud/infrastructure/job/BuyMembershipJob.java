/*
 * Queues a membership purchase as a background job that waits for network access and belongs to
 * the "discover" group, so the queue runs it one at a time with the other jobs of that group. When
 * run, onRun sends the param's fields with the current language to the server and posts the
 * response on the event bus, where subscribers for that response type receive it.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.BuyMembershipParam;
import com.bralevo.mopud.infrastructure.response.BuyMembershipResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class BuyMembershipJob
        extends Job {

    /**
     * Transient, so the injected fields are not part of serialized job state; they must be filled
     * by injection before onRun, which dereferences both.
     */
    @Inject
    transient EventBus eventBus;

    @Inject
    transient ServerAPI serverAPI;

    private BuyMembershipParam param;

    public BuyMembershipJob(BuyMembershipParam param) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Every argument except the language is read from the param when the job runs, not when it
        // is built; the payment method is a fixed string paired with the reference held in the
        // param.
        BuyMembershipResponse result = serverAPI.buyMembership(DataSingleton.getInstance().getCurrentLanguage(),
                                                               param.getMembershipId(),
                                                               param.getPackageId(),
                                                               param.getUserId(),
                                                               param.getTitle(),
                                                               param.getFirstName(),
                                                               param.getLastName(),
                                                               param.getProvince(),
                                                               param.getCountry(),
                                                               param.getAddress(),
                                                               param.getPostalCode(),
                                                               param.getCountryCode(),
                                                               param.getMobileTel(),
                                                               param.getHomeTel(),
                                                               param.getBirthday(),
                                                               param.getEmail(),
                "asiapay",param.getAsiapayRef());
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable asks the queue to run the job again up to its retry limit; a failed
        // attempt posts nothing.
        return true;
    }
}
