/*
 * Sends a voucher transfer request built from the coupon id, country code and phone in its
 * parameter, then posts the server's response on the event bus. The injected fields must be set
 * before onRun.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.TransferVoucherParam;
import com.bralevo.mopud.infrastructure.response.TransferVoucherResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class TransferVoucherJob extends Job {

    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    private TransferVoucherParam param;

    public TransferVoucherJob(TransferVoucherParam param) {
        // Requires network and joins the discover group, whose jobs the queue runs one at a time.
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    public void onAdded() {

    }

    public void onRun() throws Throwable {
        TransferVoucherResponse response = serverAPI.transferVoucher(param.getCouponId(), param.getCountryCode(), param.getPhone());
        eventBus.post(response);
    }

    protected void onCancel() {

    }

    /**
     * Returning true lets the queue retry after any failure.
     */
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return true;
    }
}
