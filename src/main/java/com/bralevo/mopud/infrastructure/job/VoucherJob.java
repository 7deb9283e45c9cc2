/*
 * Requests the voucher response for the given user id in the current language from DataSingleton,
 * read at run time, and posts it on the event bus. Unlike the other jobs here it carries a plain
 * user id instead of a parameter object.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.VoucherResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class VoucherJob extends Job {
    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    private String userId;

    public VoucherJob(String userId) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.userId = userId;
    }

    public void onAdded() {

    }

    public void onRun() throws Throwable {
        VoucherResponse response = serverAPI.getVoucher(userId, DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(response);
    }

    protected void onCancel() {

    }

    /**
     * Returning true asks the queue to retry on any failure.
     */
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return true;
    }
}
