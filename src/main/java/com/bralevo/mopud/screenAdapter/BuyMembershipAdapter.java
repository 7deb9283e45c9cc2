/*
 * Supplies a list widget with one row per membership package, each row showing a single line of
 * text built from the package's title, brief, the shop currency string and its price. getView
 * reuses a recycled row when one is passed in and keeps its MembershipBuyViewHolder in the view
 * tag, so the child lookup happens once per inflated row. Each method that changes the list calls
 * notifyDataSetChanged afterwards so the attached list redraws. replaceWith adopts a new list
 * object, while replaceOneByOne, addAll, removeAll and remove edit the current list in place.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.MembershipDetailResponse.MembershipDetailInfo;
import com.bralevo.mopud.infrastructure.response.MembershipDetailResponse.Package;

import java.util.List;

public class BuyMembershipAdapter extends BaseAdapter {
	private List<Package> mList;
	private Activity mContext;
	private LayoutInflater mLayoutInflater = null;
	MembershipDetailInfo membershipDetailInfo;

	public BuyMembershipAdapter(Activity context , List<Package> list) {
		mContext = context;
		mList = list;
		mLayoutInflater = (LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int pos) {
		return mList.get(pos);
	}

	public long getItemId(int position) {
		return position;
	}
	/**
	 * Reads the price directly from the package at position; an index outside 0 to getCount()-1
	 * throws from the list.
	 */
	public String getPrice(int position) {
		return mList.get(position).getPrice();
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Package membershipPackage = mList.get(position);
		MembershipBuyViewHolder viewHolder;
		
		if (convertView == null) 
        {
            // Inflated with no parent view, unlike HistoryAdapter, which passes the parent with
            // attachToRoot false.
            v = mLayoutInflater.inflate(R.layout.adapter_buy_adapter, null);
            viewHolder = new MembershipBuyViewHolder(v);
            v.setTag(viewHolder);
            
        }
        else
        {
        	viewHolder = (MembershipBuyViewHolder) v.getTag();
        }
		// Example: title "Gold", brief "1 year", a currency string of "$" and price "100" give
		// "Gold: 1 year@$100.".
		String content = membershipPackage.getTitle();	
			content += ": "+membershipPackage.getBrief()+"@"+mContext.getResources().getString(R.string.ShopCurrency);
			content += membershipPackage.getPrice()+".";
		viewHolder.memberBuyButton.setText(content);
		Log.d("Membership Price", membershipPackage.getTitle());
		return v;
	}
	

	/**
	 * Keeps a reference to packageList itself, so later in-place edits such as addAll or clear
	 * change the caller's list too.
	 */
	public void replaceWith(List<Package>  packageList) {
		mList = packageList;
		notifyDataSetChanged();
	}
	public void addAll(List<Package> packageList) {
	mList.addAll(packageList);
	notifyDataSetChanged();
	}


	/**
	 * Unlike replaceWith, this keeps the current list object and refills it from packageList.
	 */
	public void replaceOneByOne(List<Package> packageList) {
		Log.d("MembershipAdater", "replaceOneByOne packageList :" + packageList);
		mList.clear();
		mList.addAll(packageList);
		notifyDataSetChanged();
	}
	
	public void removeAll() {
		mList.clear();
		notifyDataSetChanged();
	}
	/**
	 * Removes only the first element that Package.equals matches; if nothing matches, the list is
	 * unchanged but observers are still notified.
	 */
	public void remove(Package membershipPackage) {
		mList.remove(membershipPackage);
		notifyDataSetChanged();
	}

	

}
