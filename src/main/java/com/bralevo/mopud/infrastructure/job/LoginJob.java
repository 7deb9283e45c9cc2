/*
 * Logs a user in on the background job queue and posts the server's reply to the event bus, where
 * subscribers to its type receive it. The constructor only stores the parameters. The injected
 * fields must be filled before onRun, which uses both.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.LoginParam;
import com.bralevo.mopud.infrastructure.response.LoginResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class LoginJob extends Job {
    /**
     * Transient keeps these out of Java serialization; they are filled by injection and not stored
     * with the job.
     */
    transient @Inject EventBus eventBus;
    transient @Inject ServerAPI serverAPI;

    private LoginParam param;

    public LoginJob(LoginParam param) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.param = param;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Language and push token are read from DataSingleton when the job runs, not when it is
        // built. The last argument is always "1".
        LoginResponse result = serverAPI.login(param.getCountryCode(), param.getMobile(), param.getPassword(),
                param.getDeviceId(), DataSingleton.getInstance().getCurrentLanguage(), DataSingleton.getInstance().getPushNotificationToken(), "1");
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable asks the queue to run the job again; the failed attempt posts nothing,
        // because post is never reached.
        return true;
    }

}
