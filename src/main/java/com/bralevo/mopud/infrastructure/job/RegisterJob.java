/*
 * Sends a new user registration to the server from the job queue and posts the server's
 * RegisterResponse on the event bus. The form data arrives as a RegisterParam at construction and
 * stays in the job until onRun, which unpacks it field by field into one blocking server call
 * together with the language current at run time.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.RegisterParam;
import com.bralevo.mopud.infrastructure.response.RegisterResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class RegisterJob extends Job {


    @Inject
    transient ServerAPI serverAPI;

    @Inject
    transient EventBus eventBus;

    /**
     * Read only in onRun; a null param makes onRun throw, which the retry rule below turns into
     * another attempt.
     */
    private RegisterParam param;

    public RegisterJob(RegisterParam param) {
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
        this.param = param;
    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        RegisterResponse response =
                serverAPI.register(param.getCountryCode(),param.getMobile(),param.getPassword(),param.getEmail(),param.getFirstname()
                ,param.getLastname(),param.getDeviceId(),param.getPromotion(),param.getIsinfo(),
                DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(response);
    }



    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Every throwable requests a rerun, so a registration may be submitted again after a
        // failure.
        return true;
    }
}
