/*
 * Requests the app's index data for the current language, session id and push notification token
 * as a network-requiring background job in the "discover" group, and posts the response on the
 * event bus.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.IndexResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class IndexJob extends Job {

    @Inject
    transient EventBus eventBus;

    @Inject
    transient ServerAPI serverAPI;

    public IndexJob() {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        // All three values are read from the shared singleton at run time rather than captured at
        // construction, so the job holds no request state of its own; the last argument is a fixed
        // literal.
        IndexResponse result = serverAPI.index(DataSingleton.getInstance().getCurrentLanguage(),DataSingleton.getInstance().getSessionId(),
                                               DataSingleton.getInstance().getPushNotificationToken(),"1");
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
