/*
 * Requests the shop contents for the current language and posts the ShopResponse on the event bus;
 * it carries no state of its own beyond the two injected services.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.ShopResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ShopJob extends Job {

    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    public ShopJob() {
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        ShopResponse result;
        result = serverAPI.getShop(DataSingleton.getInstance().getCurrentLanguage());

        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // All errors lead to a rerun; onCancel does nothing, so a job that gives up posts no
        // event.
        return true;
    }

}
