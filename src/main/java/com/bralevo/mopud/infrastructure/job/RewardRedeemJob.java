/*
 * Redeems every cached reward in one request. The constructor snapshots the cached rewards, and
 * onRun sends them with the user, session and membership ids as a form map, then posts the
 * server's response on the event bus.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.RewardRedeemResponse;
import com.bralevo.mopud.infrastructure.response.RewardResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RewardRedeemJob extends Job {

    @Inject
    transient EventBus eventBus;
    @Inject
    transient ServerAPI serverAPI;

    ArrayList<RewardResponse.Reward> rewardArrayList;
    String membershipId;

    public RewardRedeemJob(String membershipId) {
        super(new Params(JobPriority.IMPORTANT)
                .requireNetwork()
                .groupBy("discover"));
        // Copied at construction, so later changes to the cache do not change what this job
        // redeems; order follows the cache map's iteration.
        rewardArrayList = new ArrayList<RewardResponse.Reward>(DataSingleton.getInstance().cachedRewardItems.values());
        this.membershipId = membershipId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Map<String, String> dataMap = new HashMap<String, String>();
        // User and session are read when the job runs, not when it is queued.
        dataMap.put("userid", DataSingleton.getInstance().getUserInfo().getId());
        dataMap.put("sessionkey", DataSingleton.getInstance().getSessionId());
        dataMap.put("membershipid", membershipId);
        int i = 0;
        // Coupons are indexed from zero: rewards with ids A and B give couponid[0]=A and
        // couponid[1]=B, and an empty snapshot sends no coupon keys.
        for (RewardResponse.Reward reward : rewardArrayList) {
          dataMap.put("couponid[" + i + "]", reward.getId());
          i++;
        }
        RewardRedeemResponse result = serverAPI.rewardredeem(dataMap);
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
