/*
 * Answers a membership transfer offer identified by a message id, either accepting or declining
 * it. It runs as a network-requiring job in the "discover" group and sends the user's personal
 * details from a BuyMembershipParam with the session key, message id and decision flag. It then
 * marks the response with the decision and posts it on the event bus.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.BuyMembershipParam;
import com.bralevo.mopud.infrastructure.response.ReceiveTransferMembershipResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class HandleTransferMembershipJob extends Job {

    @Inject
    transient EventBus eventBus;

    @Inject
    transient ServerAPI serverAPI;

    private String sessionKey;

    private String messageId;

    /**
     * Decision flag passed to the server unchanged; 0 counts as declined and any other value as
     * accepted when the response is marked.
     */
    private int accept;

    /**
     * Only the personal-detail getters of this param are read; its membership, package and payment
     * reference values go unused by this job.
     */
    private BuyMembershipParam param;

    public HandleTransferMembershipJob(BuyMembershipParam param,String sessionKey,String messageId,int accept) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.sessionKey = sessionKey;
        this.messageId = messageId;
        this.accept = accept;
        this.param = param;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        ReceiveTransferMembershipResponse result = serverAPI.receiveTransferMembership(DataSingleton.getInstance().getCurrentLanguage(),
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
                                                                                      sessionKey,
                                                                                      messageId,accept);
        // The accepted flag is set locally after the call and overwrites whatever the response
        // held, so subscribers see the decision that was sent: accept = 0 gives false, while
        // accept = 1 or accept = 2 gives true.
        if(accept == 0)
            result.setAccepted(false);
        else
            result.setAccepted(true);

        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable requests a rerun, so a failed call or post is attempted again by the
        // queue.
        return true;
    }
}
