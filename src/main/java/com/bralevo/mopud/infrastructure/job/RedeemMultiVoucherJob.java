/*
 * Redeems several vouchers at once. onRun builds a form map of the language, QR code, session key
 * and coupon ids, sends it through ServerAPI.redeemMultiVoucher, and posts the response on the
 * EventBus. The job needs a network connection and runs one at a time in the "discover" group.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.response.RedeemMultiVoucherResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RedeemMultiVoucherJob extends Job {

	private List<String> couponIds;
	private String qrCode;
	private String sessionKey;
	
	@Inject transient EventBus eventBus;
	@Inject transient ServerAPI serverAPI;
	
	public RedeemMultiVoucherJob(List<String> couponIds, String qrCode, String sessionKey) {
		super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
		this.couponIds = couponIds;
		this.qrCode = qrCode;
		this.sessionKey = sessionKey;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws Throwable {
		Map<String,String> dataMap = new HashMap<String,String>();
		dataMap.put("lang", DataSingleton.getInstance().getCurrentLanguage());
		dataMap.put("qrcode", qrCode);
		dataMap.put("sessionkey", sessionKey);
		// The first id is the value of "couponid[]"; further ids are appended as extra "&couponid[]=" pairs
		String value = "";
        // Each id is URL-encoded as UTF-8, so a space becomes "+" and an "&" becomes "%26", which
        // cannot split the pairs. For ids "12" and "a b" the value is "12&couponid[]=a+b". An
        // empty list leaves the value "".
        for (int x = 0; x < couponIds.size() ; x++) {
            String couponid = couponIds.get(x);

            if (x == 0) {
                value += URLEncoder.encode(String.valueOf(couponid), "UTF-8");
            } else {
                value += "&couponid[]=" + URLEncoder.encode(String.valueOf(couponid), "UTF-8");
            }
        }
        dataMap.put("couponid[]", value);
		RedeemMultiVoucherResponse response = serverAPI.redeemMultiVoucher(dataMap);
		eventBus.post(response);
	}

	@Override
	protected void onCancel() {
	}

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		// Any throwable, including one from the encoding step, asks the queue to rerun the job.
		return true;
	}
	
}
