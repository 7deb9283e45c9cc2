/*
 * Caches the child views of one order line-item row; HistoryDetailItemAdapter creates one for
 * every row it inflates.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.mopud.R;

class HistoryDetailItemViewHolder {

	public ImageView mImageView;
	public TextView mTvName;
	public TextView mTvBrief;
	public TextView mTvPrice;
	public TextView mTvQuantity;
	
	
	/**
	 * mTvPrice is looked up by the tvUnitPrice id; any id missing from the inflated layout leaves
	 * its field null.
	 */
	public HistoryDetailItemViewHolder(View base) {
		this.mImageView = (ImageView) base.findViewById(R.id.ivProductImage);
		this.mTvName = (TextView) base.findViewById(R.id.tvName);
		this.mTvBrief = (TextView) base.findViewById(R.id.tvBrief);
		this.mTvPrice = (TextView) base.findViewById(R.id.tvUnitPrice);
		this.mTvQuantity = (TextView) base.findViewById(R.id.tvQuantity);
	}
}
