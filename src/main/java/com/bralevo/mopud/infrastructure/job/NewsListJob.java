/*
 * Fetches the news list in the current language and posts the response on the EventBus. It uses
 * the same important-priority, network-required "discover" group as the other jobs here, so
 * members of that group run one at a time.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.NewsListResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class NewsListJob extends Job {
	
	@Inject transient EventBus eventBus;
	@Inject transient ServerAPI serverAPI;
	
	public NewsListJob() {
		super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws Throwable {
		NewsListResponse response = serverAPI.getNewsList(DataSingleton.getInstance().getCurrentLanguage());
		eventBus.post(response);
	}

	@Override
	protected void onCancel() {
	}

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		// A failure of any type asks the queue to run the job again.
		return true;
	}
	
}
