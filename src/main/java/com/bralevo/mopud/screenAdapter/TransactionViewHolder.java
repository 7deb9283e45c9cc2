/*
 * Holds the three text views of one adapter_transaction row, looked up once at inflation so
 * TransactionAdapter can rebind them without repeated findViewById calls.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.TextView;

import com.bralevo.mopud.R;

class TransactionViewHolder {

    public TextView transactionDate;
    public TextView transactionContent;
    public TextView transactionBalance;

    public TransactionViewHolder(View base) {
    	transactionDate = (TextView) base.findViewById(R.id.transaction_date);
    	transactionContent = (TextView) base.findViewById(R.id.transaction_content);
    	transactionBalance = (TextView) base.findViewById(R.id.transaction_balance);
    }
}
