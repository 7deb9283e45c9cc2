/*
 * Asks the server to start password recovery for the account described in a RecoverPasswordParam
 * and posts the RecoverPasswordResponse on the EventBus. The param is kept from construction,
 * while the language is read only when onRun runs. The job needs a network connection and runs one
 * at a time in the "discover" group.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.RecoverPasswordParam;
import com.bralevo.mopud.infrastructure.response.RecoverPasswordResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class RecoverPasswordJob extends Job {

	private RecoverPasswordParam param;
	
	@Inject transient EventBus eventBus;
	@Inject transient ServerAPI serverAPI;
	
	public RecoverPasswordJob(RecoverPasswordParam param) {
		super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
		this.param = param;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws Throwable {
		RecoverPasswordResponse response = serverAPI.recoverPassword(DataSingleton.getInstance().getCurrentLanguage(), param.getCountryCode(), param.getMobile(), param.getEmail());
		eventBus.post(response);
	}

	@Override
	protected void onCancel() {
	}

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		// Every throwable leads to another run.
		return true;
	}
	
}
