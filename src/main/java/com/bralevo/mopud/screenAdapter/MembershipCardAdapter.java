/*
 * Renders membership cards. An invalid membership shows the join-us panel and hides the member
 * details, while a valid one shows the holder's name, the formatted expiry date and the card
 * number. Card artwork loads through Picasso from the membership's image, with a bundled card
 * drawable used as the placeholder or as the image itself when none is set. Rows are recycled
 * through the MembershipViewHolder kept in the view tag. The list-changing methods behave like
 * those in BuyMembershipAdapter, each notifying the list afterwards.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MembershipCardAdapter extends BaseAdapter {
	private List<Membership> mList;
	private Activity mContext;
	private LayoutInflater mLayoutInflater = null;

	public MembershipCardAdapter(Activity context, List<Membership> list) {
		mContext = context;
		mList = list;
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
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

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Membership membership = mList.get(position);
		MembershipViewHolder membershipViewHolder;

		if (convertView == null) {
			v = mLayoutInflater.inflate(R.layout.adapter_membership_card, null);
			membershipViewHolder = new MembershipViewHolder(v);
			v.setTag(membershipViewHolder);

		} else {
			membershipViewHolder = (MembershipViewHolder) v.getTag();
		}
		// Both branches set both panels' visibility, which a recycled row needs because it may
		// still carry the other state; INVISIBLE keeps the hidden panel's space in the layout.
		if (!membership.isValid()) {
			membershipViewHolder.joinUsNowLayout.setVisibility(View.VISIBLE);
			membershipViewHolder.membershipInfoLayout
					.setVisibility(View.INVISIBLE);
		} else {
			membershipViewHolder.joinUsNowLayout.setVisibility(View.INVISIBLE);
			membershipViewHolder.membershipInfoLayout.setVisibility(View.VISIBLE);
			membershipViewHolder.membershipNameTextView.setText(membership.getCardOwner());
			// The expiry label string is passed to getExpDate, which builds the displayed text
			// from it.
			membershipViewHolder.membershipExpireDateTextView.setText(membership.getExpDate(mContext.getString(R.string.MembershipInfoViewController_ExpiryDate)));
			membershipViewHolder.membershipNumberTextView.setText(membership.getCardNo());
		}
		// A null image loads the bundled drawable directly; otherwise that drawable shows until
		// the download finishes. ARGB_8888 keeps full colour and alpha for the card art.
		if (membership.getImage()!=null)
		{
			Picasso.with(mContext).
			load(membership.getImage()).
			config(Bitmap.Config.ARGB_8888).
			noFade().
			placeholder(R.mipmap.membercard_1).
			into(membershipViewHolder.membershipCardImageView);
		}else
		{
			Picasso.with(mContext).
			load(R.mipmap.membercard_1).
			config(Bitmap.Config.ARGB_8888).
			noFade().
			into(membershipViewHolder.membershipCardImageView);
		}
		return v;
	}

	/**
	 * Adopts membershipList as the backing list, so later in-place edits also change the caller's
	 * list.
	 */
	public void replaceWith(List<Membership> membershipList) {
		mList = membershipList;
		notifyDataSetChanged();
	}

	public void addAll(List<Membership> membershipList) {
		mList.addAll(membershipList);
		notifyDataSetChanged();
	}

	/**
	 * Refills the current list object rather than adopting the argument.
	 */
	public void replaceOneByOne(List<Membership> membershipList) {
		Log.d("MembershipAdater", "replaceOneByOne membershipList :"
				+ membershipList);
		mList.clear();
		mList.addAll(membershipList);
		notifyDataSetChanged();
	}

	public void removeAll() {
		mList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Removes the first element that Membership.equals matches; if there is no match, the list is
	 * unchanged but observers are still notified.
	 */
	public void remove(Membership membership) {
		mList.remove(membership);
		notifyDataSetChanged();
	}

}
