/*
 * Feeds the horizontal thumbnail strip inside a history row from a list of image URL strings.
 * Every getView call inflates a new photo cell and starts a Picasso load into it, decoded at
 * RGB_565, scaled to fit within 144 by 192, bypassing the memory cache and shown without a fade.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bralevo.mopud.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HistoryPhotoAdapter extends BaseAdapter {
	private List<String> mList;
	private Activity mContext;
	private LayoutInflater mLayoutInflater = null;

	public HistoryPhotoAdapter(Activity context, List<String> urlList) {
		mContext = context;
		mList = urlList;
		mLayoutInflater = (LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// convertView is ignored, so scrolling the strip inflates fresh cells.
		View v = mLayoutInflater.inflate(R.layout.adapter_history_photo_item, viewGroup, false);
		ImageView imageView = (ImageView) v.findViewById(R.id.ivPhoto);
		// The null check makes a layout without ivPhoto produce an empty cell instead of throwing.
		if (imageView != null) {
			Picasso.with(mContext).
			load(mList.get(position)).
			config(Bitmap.Config.RGB_565).
			resize(144, 192).
			centerInside().
			skipMemoryCache().
			noFade().
			into(imageView);
		}
		return v;
	}

}
