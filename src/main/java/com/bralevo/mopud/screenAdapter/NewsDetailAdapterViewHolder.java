/*
 * Holds the title, brief and thumbnail views of one news row, found once by id so recycled rows
 * skip the lookups.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.mopud.R;

class NewsDetailAdapterViewHolder {
	public TextView newsDetailTitleTextView;
	public TextView newsDetailContentTextView;
	public ImageView newsDetailImageView;
	
	
	/**
	 * Each id must exist in the adapter_news_detail layout.
	 */
	public NewsDetailAdapterViewHolder(View base) {
		newsDetailTitleTextView = (TextView) base.findViewById(R.id.news_cell_title);
		newsDetailContentTextView = (TextView) base.findViewById(R.id.news_cell_content);
		newsDetailImageView = (ImageView) base.findViewById(R.id.news_cell_img);
	}
}
