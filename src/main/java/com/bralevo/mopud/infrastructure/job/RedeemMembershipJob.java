/*
 * Redeems a membership. The membership id, QR code and session key given at construction are sent
 * with the current language to ServerAPI.redeemMembership, and the response is posted on the
 * EventBus. The job needs a network connection and runs one at a time with the other "discover"
 * jobs.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.RedeemMembershipResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class RedeemMembershipJob extends Job {

	private String membershipId;
	private String qrCode;
	private String sessionKey;
	
	@Inject transient EventBus eventBus;
	@Inject transient ServerAPI serverAPI;
	
	public RedeemMembershipJob(String membershipId, String qrCode, String sessionKey) {
		super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
		this.membershipId = membershipId;
		this.qrCode = qrCode;
		this.sessionKey = sessionKey;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws Throwable {
		// The language is the one current when the job runs, which may differ from the one current
		// when it was queued.
		RedeemMembershipResponse response = serverAPI.redeemMembership(membershipId, qrCode, sessionKey, DataSingleton.getInstance().getCurrentLanguage());
		eventBus.post(response);
	}

	@Override
	protected void onCancel() {
	}

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		return true;
	}
	
}
