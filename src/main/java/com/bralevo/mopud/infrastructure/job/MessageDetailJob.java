/*
 * Fetches one message on the job queue and posts the reply to the event bus. Only the message id
 * is stored in the job; everything else it sends comes from DataSingleton.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.MessageDetailResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MessageDetailJob extends Job {
    transient @Inject EventBus eventBus;
    transient @Inject ServerAPI serverAPI;

    /**
     * This is the only value the caller supplies.
     */
    private String messageId;

    public MessageDetailJob(String messageId) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.messageId = messageId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The language and user id are both read when the job runs, so a retry picks up the
        // current user.
        MessageDetailResponse result = serverAPI.getMessageDetail(DataSingleton.getInstance().getCurrentLanguage(), messageId, DataSingleton.getInstance().getUserInfo().getId());
        // The post is reached only when the server call returns without throwing.
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable, including one from the DataSingleton reads, leads to a retry.
        return true;
    }
}
