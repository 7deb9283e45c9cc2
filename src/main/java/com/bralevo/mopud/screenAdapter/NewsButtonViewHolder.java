/*
 * Holds one button's label view and the entry string it currently shows, which is used to match
 * highlights.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.TextView;

import com.bralevo.mopud.R;

class NewsButtonViewHolder {
	public TextView mTvName;
	public String type;

	public NewsButtonViewHolder(View base) {
		mTvName = (TextView) base.findViewById(R.id.tvName);
	}
}
