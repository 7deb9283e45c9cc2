/*
 * Shows the line items of one past order, each row with a product image, name, brief, unit price
 * and quantity. Unlike HistoryAdapter, it ignores convertView and inflates a new row with a new
 * HistoryDetailItemViewHolder on every call, so the tag it sets is never read back here. Images
 * load through Picasso: decoded at RGB_565, scaled to fit within 200 by 300 with the aspect ratio
 * kept, bypassing the memory cache and shown without a fade.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.ShopHistoryListResponse.ShopHistoryItem;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.List;

public class HistoryDetailItemAdapter extends BaseAdapter {
	private List<ShopHistoryItem> mList;
	private Activity mContext;
	private LayoutInflater mLayoutInflater = null;

	public HistoryDetailItemAdapter(Activity context, List<ShopHistoryItem> items) {
		mContext = context;
		mList = items;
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
		// Because convertView is not reused, every call pays for an inflate and the view lookups.
		View v = mLayoutInflater.inflate(R.layout.activity_history_detail_item, viewGroup, false);
		HistoryDetailItemViewHolder detailItemViewHolder = new HistoryDetailItemViewHolder(v);
		v.setTag(detailItemViewHolder);

		ShopHistoryItem shopHistoryItem = mList.get(position);
		detailItemViewHolder.mTvName.setText(shopHistoryItem.getName());
		detailItemViewHolder.mTvBrief.setText(shopHistoryItem.getBrief());
		// unitprice must parse as an int. For example, "3500" becomes the currency string, a space
		// and "3,500", and the price label string is then prefixed to that.
		String strPrice = mContext.getString(R.string.ShopCurrency) + " " + NumberFormat.getNumberInstance().format(Integer.parseInt(shopHistoryItem.getUnitprice()));
		detailItemViewHolder.mTvPrice.setText(mContext.getString(R.string.HistoryDetailItem_Price) + strPrice);
		// The quantity is appended directly after the Qty label string, with no separator added
		// here.
		detailItemViewHolder.mTvQuantity.setText(mContext.getString(R.string.HistoryDetailItem_Qty) + shopHistoryItem.getQuantity());
		
		// image
		Picasso.with(mContext).
				load(mList.get(position).getImage()).
				config(Bitmap.Config.RGB_565).
				resize(200, 300).
				centerInside().
				skipMemoryCache().
				noFade().
				into(detailItemViewHolder.mImageView);
		
		// The image request started above fills mImageView asynchronously, after this view has
		// been returned.
		return v;
	}

}
