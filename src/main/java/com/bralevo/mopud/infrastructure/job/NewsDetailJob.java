/*
 * Fetches the detail of one news item by its id and posts the response on the EventBus to
 * subscribers of that response type. The job runs at important priority and waits for a network
 * connection. It shares the "discover" group, so it runs one at a time with the other jobs in that
 * group.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.NewsDetailResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class NewsDetailJob extends Job {

	private String newsId;
	
	@Inject transient EventBus eventBus;
	@Inject transient ServerAPI serverAPI;
	
	public NewsDetailJob(String newsId) {
		super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
		this.newsId = newsId;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws Throwable {
		// The language is read when the job runs, not when it is queued.
		NewsDetailResponse response = serverAPI.getNewsDetail(newsId, DataSingleton.getInstance().getCurrentLanguage());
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
