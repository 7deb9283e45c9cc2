/*
 * Shows point transaction history in adapter_transaction rows: a date cut down from the
 * transaction time, the point status joined with the outlet, and the point value. Rows are
 * recycled through a holder kept in each view's tag and fully rebound on every getView. The
 * mutators change the backing list in place, or swap it, and then notify the list view;
 * replaceOneByOne treats two entries with the same time string as the same transaction.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.GetTransactionHistoryResponse.TransactionHistory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;

	private Activity mContext;
    private List<TransactionHistory> mList;

    public TransactionAdapter(Activity context, List<TransactionHistory> list) {
        super();
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int pos) {
        return mList.get(pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

    	View v = convertView;
    	
        TransactionHistory transactionHistory = mList.get(position);
        
        TransactionViewHolder viewHolder;
        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.adapter_transaction, null);
            viewHolder = new TransactionViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (TransactionViewHolder) v.getTag();
        }
        
        Calendar c = Calendar.getInstance();
        String timeInString = transactionHistory.getTime();
        // Parses times laid out as yyyy-MM-dd HH:mm:ss; reformatting with yyyy-MM-dd then drops
        // the clock part, and a string that does not match falls into the catch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TRADITIONAL_CHINESE);
        
        try
        {
            c.setTime(sdf.parse(timeInString));
            
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.TRADITIONAL_CHINESE);
            String finalDate = timeFormat.format(c.getTime());
    		viewHolder.transactionDate.setText(finalDate);
        }
        catch (Exception e)
        {
            // an unparsable time shows no date, not the one a recycled row held
            viewHolder.transactionDate.setText("");
        }
        
        
    	viewHolder.transactionContent.setText(transactionHistory.getPointStatus() + " " + transactionHistory.getOutlet());
    	viewHolder.transactionBalance.setText(transactionHistory.getPoint());

        return v;
    }

    /**
     * Keeps the caller's list itself; later addAll, removeAll and remove calls mutate that same
     * list.
     */
    public void replaceWith(List<TransactionHistory> transactionList) {
        mList = transactionList;
        this.notifyDataSetChanged();
    }

    public void addAll(List<TransactionHistory> transactionList) {
		mList.addAll(transactionList);
        this.notifyDataSetChanged();
    }
    
	/**
	 * Matches on the time string, so an incoming entry with the same time as an existing one
	 * replaces it in place and any other is appended, e.g. existing times [t1, t2] with incoming
	 * [t2, t3] end as [t1, new t2, t3].
	 */
	public void replaceOneByOne(List<TransactionHistory> transactionList) {
		boolean found;
		for (TransactionHistory transactionLoop : transactionList) {
			found = false;
			for (int i=0;i<mList.size();i++) {
				TransactionHistory transaction = mList.get(i);
	            if (transaction.getTime().equals(transactionLoop.getTime())) {
	            	mList.set(i, transactionLoop);
	            	found = true;
	            	break;
	            }
			}
			if (found == false) {
				mList.add(transactionLoop);
			}
		}
		this.notifyDataSetChanged();
	}

    public void removeAll() {
    	mList.clear();
        this.notifyDataSetChanged();
    }

    public void remove(TransactionHistory transaction) {
        mList.remove(transaction);
        this.notifyDataSetChanged();
    }
}
