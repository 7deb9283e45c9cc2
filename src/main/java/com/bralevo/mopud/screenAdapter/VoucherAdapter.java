/*
 * Lists vouchers in adapter_vouchers rows and, when not grouped, appends one
 * adapter_vouchers_select row for picking how many of the listed vouchers to redeem. A voucher
 * row's buttons depend on isRedeemMode and on the voucher's grouped count, transfer flag and
 * history state. Redeem actions put vouchers into DataSingleton.cachedVoucherItems and open the
 * redeem list. Cancel removes one and posts RemoveVouchersResponse, and the terms link posts
 * ShowTnCResponse, both through the injected EventBus. The flags are read only while rows are
 * built, so changing them needs a data-set notification to show.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.MainFragmentActivity;
import com.bralevo.mopud.R;
import com.bralevo.mopud.VouchersRedeemListFragment;
import com.bralevo.mopud.VouchersTransferFragment;
import com.bralevo.mopud.infrastructure.response.RemoveVouchersResponse;
import com.bralevo.mopud.infrastructure.response.ShowTnCResponse;
import com.bralevo.mopud.infrastructure.response.VoucherResponse.VoucherItem;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VoucherAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;

	private Activity mContext;
    private List<VoucherItem> mList;
    
    /**
     * In redeem mode each voucher row shows only the cancel button.
     */
    public boolean isRedeemMode = false;
    /**
     * When false, getCount adds one row past the vouchers for the quantity selector.
     */
    public boolean isGrouped = true;
    
    /**
     * Spinner of the last selector row built; the redeem button reads its choice at click time.
     */
    private Spinner redeemSpinner = null;
    
    private boolean isShowTnC = false;
    private EventBus eventBus;

    public VoucherAdapter(Activity context, List<VoucherItem> list, EventBus eventBus) {
        super();
        this.mContext = context;
        this.mList = list;
        this.eventBus = eventBus;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
    	int size = mList.size();
        // E.g. 3 vouchers give 3 rows when grouped and 4 otherwise, the fourth being the selector.
        return isGrouped ? size : size + 1;
    }

    @Override
    public Object getItem(int pos) {
    	// Positions past the list, which can only be the selector row, return the boxed Integer 0
    	// rather than a voucher.
    	if (pos < mList.size()) {
    		return mList.get(pos);	
    	}
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

    	View v = convertView;
    	
    	if (position < mList.size()) {
    		final VoucherItem voucher = mList.get(position);
        	
        	// convertView is ignored and a new row inflated each time, so no visibility, color
        	// filter or listener from a previous voucher carries over.
        	v = mLayoutInflater.inflate(R.layout.adapter_vouchers, null);
        	VoucherViewHolder viewHolder = new VoucherViewHolder(v);
    		v.setTag(viewHolder);
    		
    		if (isRedeemMode) {
    			viewHolder.vouchersCancelButton.setVisibility(View.VISIBLE);
        		viewHolder.vouchersRedeemButton.setVisibility(View.INVISIBLE);
        		viewHolder.vouchersSendButton.setVisibility(View.INVISIBLE);
        		viewHolder.vouchersSentButton.setVisibility(View.INVISIBLE);
        		viewHolder.vouchersImageView.clearColorFilter();
        	} else {
        		viewHolder.vouchersCancelButton.setVisibility(View.INVISIBLE);
        		viewHolder.vouchersSentButton.setVisibility(View.INVISIBLE);
            	
            	// A grouped entry stands for several vouchers, so it shows the count badge instead
            	// of the per-voucher redeem and send buttons.
            	if (voucher.getGroupedCount() > 1) {
            		viewHolder.vouchersRedeemButton.setVisibility(View.INVISIBLE);
                    viewHolder.vouchersSendButton.setVisibility(View.INVISIBLE);
                    
                    viewHolder.numberTextView.setVisibility(View.VISIBLE);
                    viewHolder.numberTextView.setText(""+voucher.getGroupedCount());
            	} else {
            		viewHolder.vouchersRedeemButton.setVisibility(View.VISIBLE);
                	viewHolder.vouchersSendButton.setVisibility(View.VISIBLE);
                	
                	viewHolder.numberTextView.setVisibility(View.INVISIBLE);
            	}
            	viewHolder.vouchersImageView.clearColorFilter();

                // A transfer flag of "0" hides send even when the single-voucher branch above
                // showed it.
                if (voucher.getCantransfer().equals("0")) {
	        		viewHolder.vouchersSendButton.setVisibility(View.INVISIBLE);
	        	}
                
                // History entries override the choices above: both actions are hidden, a status
                // label shows instead, and the image is grayed.
                if (voucher.isHistory()) {
                	viewHolder.vouchersRedeemButton.setVisibility(View.INVISIBLE);
	        		viewHolder.vouchersSendButton.setVisibility(View.INVISIBLE);
	        		viewHolder.vouchersSentButton.setVisibility(View.VISIBLE);
                	
                	// "redeemed" and "transferin" get their own labels and any other non-null type
                	// reads as sent; a null type keeps the layout's text.
                	if (voucher.getType() != null) {
                		if ("redeemed".equals(voucher.getType())) {
                	    	viewHolder.vouchersSentButton.setText(mContext.getString(R.string.CouponViewController_Redeemed));
                		} else if ("transferin".equals(voucher.getType())) {
                	    	viewHolder.vouchersSentButton.setText(mContext.getString(R.string.CouponViewController_Received));
                		} else {
                			viewHolder.vouchersSentButton.setText(mContext.getString(R.string.CouponViewController_Sent));
                		}
                	}

                    ColorMatrix matrix = new ColorMatrix();
                    // Saturation 0 turns the thumbnail grayscale.
                    matrix.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    viewHolder.vouchersImageView.setColorFilter(filter);
            	}
        	}
	
        	viewHolder.vouchersTitleTextView.setText(voucher.getTitle());
        	viewHolder.vouchersSubTitleTextView.setText(voucher.getName());
        	viewHolder.vouchersContentTextView.setText(voucher.getDisplayContent());
        	
        	// Hidden until a non-null, non-empty thumb URL is handed to Picasso, which loads it
        	// asynchronously.
        	viewHolder.vouchersImageView.setVisibility(View.INVISIBLE);
    		if (voucher.getThumb() != null && !"".equals(voucher.getThumb())) {
    			Picasso.with(mContext)
    			.load(voucher.getThumb())
    			.config(Bitmap.Config.RGB_565)
    			.noFade()
    			.into(viewHolder.vouchersImageView);
    			viewHolder.vouchersImageView.setVisibility(View.VISIBLE);
    		}
        	
        	viewHolder.vouchersSendButton.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View view) {
		            VouchersTransferFragment fragment = new VouchersTransferFragment();
		            Bundle bundle = new Bundle();
		            bundle.putSerializable("item", voucher);
		            fragment.setArguments(bundle);
		            MainFragmentActivity.changeFragment(fragment);
		        }
	    	});
			
        	viewHolder.vouchersRedeemButton.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View view) {
		        	// Caching by id means tapping redeem on the same voucher twice keeps one
		        	// entry.
		        	DataSingleton.getInstance().cachedVoucherItems.put(voucher.getId(), voucher);
			        MainFragmentActivity.changeFragment(new VouchersRedeemListFragment());
		        }
	    	});
			
        	viewHolder.vouchersCancelButton.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View view) {
		        	DataSingleton.getInstance().cachedVoucherItems.remove(voucher.getId());
		        	// The row stays in this adapter's list; only the cache entry is removed before
		        	// the event is posted on the bus.
		        	eventBus.post(new RemoveVouchersResponse());
		        }
	    	});
			
    		viewHolder.tncTextView.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View view) {
		        	Log.d("tncTextView", "OnClickListener");
		        	ShowTnCResponse resp = new ShowTnCResponse();
		        	resp.setTncString(voucher.getTnc());
		        	eventBus.post(resp);
		        }
	    	});
			
    		// INVISIBLE keeps the terms view's space in the layout, so the row height does not
    		// change with this flag.
    		if (isShowTnC) {
	    		viewHolder.tncTextView.setVisibility(View.VISIBLE);
	    	} else {
	    		viewHolder.tncTextView.setVisibility(View.INVISIBLE);
	    	}
        	
    	} else if (isGrouped == false) {

    		// Reached only for the extra position when not grouped, since getCount never asks for
    		// a higher one.
    		v = mLayoutInflater.inflate(R.layout.adapter_vouchers_select, null);
    		
    		TextView vouchersRedeemButton = (TextView) v.findViewById(R.id.vouchers_cell_redeem_button);
    		Spinner spinner = (Spinner) v.findViewById(R.id.spinner);

    		ArrayList<String> sArray = new ArrayList<String>();
    		int listCount = mList.size();
    		// Offers the choices "1" through the list size, so selection position p means p + 1
    		// vouchers.
    		for (int i = 1; i <= listCount; i++) {
    			sArray.add(""+i);
    		}
    	    
    	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, sArray);
    	    spinner.setAdapter(adapter);
    	    spinner.setSelection(0);
    		
    	    redeemSpinner = spinner;

        	vouchersRedeemButton.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View view) {
		    	    if (redeemSpinner != null) {
		    	    	// Takes vouchers from the head of the list in order, e.g. with 4 vouchers
		    	    	// choosing "3" (position 2) caches the first three by id before the redeem
		    	    	// list opens.
		    	    	int redeemCount = redeemSpinner.getSelectedItemPosition() + 1;
		    	    	for (int i=0;i<redeemCount;i++) {
		    	    		final VoucherItem voucher = mList.get(i);
		    	    		DataSingleton.getInstance().cachedVoucherItems.put(voucher.getId(), voucher);
		    	    	}
		    	    	MainFragmentActivity.changeFragment(new VouchersRedeemListFragment());
		    	    }
		        }
	    	});
    	}
        return v;
    }

    /**
     * Keeps the caller's list itself, so later mutators change that list.
     */
    public void replaceWith(List<VoucherItem> voucherList) {
        mList = voucherList;
        this.notifyDataSetChanged();
    }

    public void addAll(List<VoucherItem> voucherList) {
		mList.addAll(voucherList);
        this.notifyDataSetChanged();
    }
    
	/**
	 * Merges by voucher id: a match is replaced in place and an unmatched voucher is appended,
	 * e.g. [A, B] with [B', C] becomes [A, B', C].
	 */
	public void replaceOneByOne(List<VoucherItem> voucherList) {
		boolean found;
		for (VoucherItem voucherLoop : voucherList) {
			found = false;
			for (int i=0;i<mList.size();i++) {
				VoucherItem voucher = mList.get(i);
	            if (voucher.getId().equals(voucherLoop.getId())) {
	            	mList.set(i, voucherLoop);
	            	found = true;
	            	break;
	            }
			}
			if (found == false) {
				mList.add(voucherLoop);
			}
		}
		this.notifyDataSetChanged();
	}

    public void removeAll() {
    	mList.clear();
        this.notifyDataSetChanged();
    }

    public void remove(VoucherItem voucher) {
        mList.remove(voucher);
        this.notifyDataSetChanged();
    }

	public boolean isShowTnC() {
		return isShowTnC;
	}

	/**
	 * Takes effect on the next getView; rows already shown change only after notifyDataSetChanged.
	 */
	public void setIsShowTnC(boolean isShowTnC) {
		this.isShowTnC = isShowTnC;
	}
}
