/*
 * Fetches the registration terms and conditions in the background and posts the
 * RegisterTncResponse on the event bus. The job carries no request data; the only input is the
 * app's current language, read when onRun executes, so a retried job uses whatever language is
 * current at that moment.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.RegisterTncResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class RegisterTncJob extends Job {


    @Inject
    transient ServerAPI serverAPI;

    @Inject
    transient EventBus eventBus;


    /**
     * Having no arguments is what allows the provider adapter to construct this job itself.
     */
    public RegisterTncJob() {

        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
    }


    @Override
    public void onAdded() {


    }

    @Override
    public void onRun() throws Throwable {

        RegisterTncResponse response = serverAPI.getRegisterTnc(DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(response);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Always true, so any failure leads the queue to try again.
        return true;
    }
}
