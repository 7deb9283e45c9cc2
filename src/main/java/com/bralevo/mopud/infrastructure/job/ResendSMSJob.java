/*
 * Asks the server to send the SMS message again for a user and posts the ResendSMSResponse on the
 * event bus. The user id is fixed at construction; onRun adds the language current at run time and
 * makes one blocking call, after which subscribers to that response type receive the result.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.ResendSMSResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ResendSMSJob extends Job {


    @Inject
    transient ServerAPI serverAPI;

    @Inject
    transient EventBus eventBus;

    /**
     * The only request data, held until the queue runs the job.
     */
    private String uid;

        public ResendSMSJob(String uid){
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
        this.uid = uid;
    }


    @Override
    public void onAdded() {


    }

    @Override
    public void onRun() throws Throwable {

        ResendSMSResponse response = serverAPI.resendsms(uid, DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(response);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Requests a rerun on any failure, so the SMS can be requested more than once.
        return true;
    }
}
