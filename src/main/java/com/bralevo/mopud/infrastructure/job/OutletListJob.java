/*
 * Fetches the outlet list in the language current at run time and posts the response on the
 * EventBus for its subscribers. It is queued like the other "discover" jobs: it needs a network
 * connection and runs one at a time within that group.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.OutletListResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class OutletListJob extends Job {
	
	/**
	 * The inject adapter fills these fields; if they are unset, onRun fails on null.
	 */
	@Inject transient EventBus eventBus;
	@Inject transient ServerAPI serverAPI;
	
	public OutletListJob() {
		super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws Throwable {
		OutletListResponse response = serverAPI.getOutletList(DataSingleton.getInstance().getCurrentLanguage());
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
