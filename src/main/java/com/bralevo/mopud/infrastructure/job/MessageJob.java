/*
 * Fetches a user's message list on the job queue and posts the server's reply to the event bus.
 * Each run reads the session key and language from DataSingleton, keeps the key in a field, and
 * sends both with the stored user id.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.MessageResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MessageJob extends Job {

    transient @Inject EventBus eventBus;
    transient @Inject ServerAPI serverAPI;

    /**
     * Set by both constructors; onRun sends it as the first argument.
     */
    private String userId;
    private String resetCount;
    /**
     * Not set by either constructor; onRun writes it on every attempt, so after a retry it holds
     * the latest key.
     */
    private String sessionkey;

    public MessageJob(String userId) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.userId = userId;
    }

    public MessageJob(String userId, String resetCount) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.userId = userId;
        this.resetCount = resetCount;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The language and the session key are read at run time, so a retry sends the current values.
        sessionkey = DataSingleton.getInstance().getSessionId();
        // The second argument is always the fixed string "MOPUD".
        MessageResponse result = serverAPI.getMessage(userId, "MOPUD", DataSingleton.getInstance().getCurrentLanguage(), sessionkey);
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Every throwable is retried, and each attempt reads the session key again.
        return true;
    }

}
