/*
 * Sends a product sale order. onRun flattens the stored ProductSaleParam into a map of string form
 * fields, passes it to ServerAPI.productSale, and posts the response on the EventBus. Like the
 * other jobs here, it needs a network connection, runs at important priority in the "discover"
 * group, and is rerun on any throwable.
 */
package com.bralevo.mopud.infrastructure.job;

import com.bralevo.mopud.infrastructure.job.base.JobPriority;
import com.bralevo.mopud.infrastructure.networking.ServerAPI;
import com.bralevo.mopud.infrastructure.param.ProductSaleParam;
import com.bralevo.mopud.infrastructure.response.ProductSaleResponse;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProductSaleJob extends Job {

	private ProductSaleParam param;
	
	@Inject transient EventBus eventBus;
	@Inject transient ServerAPI serverAPI;
	
	public ProductSaleJob(ProductSaleParam param) {
		super(new Params(JobPriority.IMPORTANT).requireNetwork().groupBy("discover"));
		this.param = param;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws Throwable {
		Map<String,String> dataMap = new HashMap<String, String>();
		dataMap.put("userid", param.getUserId());
		dataMap.put("title", param.getTitle());
		dataMap.put("lastname", param.getLastname());
		dataMap.put("firstname", param.getFirstname());
		dataMap.put("countrycode", param.getCountryCode());
		dataMap.put("tel", param.getTel());
		dataMap.put("email", param.getEmail());
		// The payment method is always the fixed value "asiapay", whatever the param holds.
		dataMap.put("paymentmethod", "asiapay");
		dataMap.put("address", param.getAddress());
		dataMap.put("city", param.getCity());
		dataMap.put("country", param.getCountry());
		dataMap.put("remarks", param.getRemarks());
		dataMap.put("ref", param.getPaymentRef());
		// Each item adds two keys built from its id. For id "7", quantity "2" and price "9.90",
		// the map gets "product[7][quantity]"="2" and "product[7][unitprice]"="9.90". An empty
		// list adds no keys, and a repeated id overwrites the earlier item's values.
		for(ProductSaleParam.ProductSaleItem item : param.getItemList()) {
			dataMap.put("product[" + item.getId() + "][quantity]", item.getQuantity());
			dataMap.put("product[" + item.getId() + "][unitprice]", item.getPrice());
		}
		dataMap.put("sessionkey", param.getSessionKey());
		ProductSaleResponse response = serverAPI.productSale(dataMap);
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
