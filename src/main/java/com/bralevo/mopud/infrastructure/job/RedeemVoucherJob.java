/*
 * Redeems a voucher on the server in the background and broadcasts the server's reply on the event
 * bus. The constructor keeps the coupon id, QR code and session key. Once the queue has injected
 * serverAPI and eventBus, onRun makes one blocking call with those values plus the current
 * language and posts the typed response to any subscriber for that type.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.RedeemVoucherResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public  class RedeemVoucherJob extends Job {

    /**
     * transient keeps these out of the job's Java-serialized form, so they come from injection and
     * must be set before onRun.
     */
    @Inject
    transient ServerAPI serverAPI;

    @Inject
    transient EventBus eventBus;

    private String couponId;
    private String qrCode;
    private String sessionKey;

        public RedeemVoucherJob(String couponId, String qrCode, String sessionKey){
        // The job waits for network, and sharing the "discover" group with the other jobs makes
        // the queue run them one at a time.
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
        this.couponId = couponId;
        this.qrCode = qrCode;
        this.sessionKey = sessionKey;
    }


    @Override
    public void onAdded() {


    }

    @Override
    public void onRun() throws Throwable {

        RedeemVoucherResponse response =
                serverAPI.redeemVoucher(couponId,qrCode,sessionKey, DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(response);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any failure, including a bad network call, asks the queue to run the job again, so the
        // redeem request can reach the server more than once.
        return true;
    }
}
