/*
 * Fetches the details of one package within a membership on the job queue and posts the reply to
 * the event bus. Both ids are fixed when the job is built; the language is read when it runs.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.MembershipDetailResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MembershipDetailJob extends Job {
    transient @Inject EventBus eventBus;
    transient @Inject ServerAPI serverAPI;

    /**
     * Both ids are passed to the server unchanged, with no check for null or empty values.
     */
    private String membershipId;
    private String packageId;

    public MembershipDetailJob(String membershipId, String packageId) {
        super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
        this.membershipId = membershipId;
        this.packageId = packageId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Argument order: membership id, package id, then language.
        MembershipDetailResponse result = serverAPI.getMembershipDetail(membershipId, packageId, DataSingleton.getInstance().getCurrentLanguage());
        eventBus.post(result);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable, whatever its type, makes the queue run the job again.
        return true;
    }

}
