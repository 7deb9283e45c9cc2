/*
 * Looks up the child views of one adapter_vouchers row once, so VoucherAdapter can set their text,
 * visibility, image and listeners without repeated findViewById calls.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.mopud.R;

class VoucherViewHolder {

    public TextView vouchersTitleTextView;
    public TextView vouchersSubTitleTextView;
    public TextView vouchersContentTextView;
    public ImageView vouchersImageView;
    public TextView vouchersSendButton;
    public TextView vouchersRedeemButton;
    public TextView vouchersCancelButton;
    /**
     * Status label shown for history vouchers, reading redeemed, received or sent.
     */
    public TextView vouchersSentButton;
    /**
     * Badge showing how many vouchers a grouped entry stands for.
     */
    public TextView numberTextView;
    public TextView tncTextView;

    /**
     * Action buttons are typed as TextView, so the layout may use any TextView subclass for them;
     * an id absent from the layout leaves its field null.
     */
    public VoucherViewHolder(View base) {
    	vouchersTitleTextView = (TextView) base.findViewById(R.id.vouchers_cell_title);
    	vouchersSubTitleTextView = (TextView) base.findViewById(R.id.vouchers_cell_subtitle);
    	vouchersContentTextView = (TextView) base.findViewById(R.id.vouchers_cell_content);
    	vouchersImageView = (ImageView) base.findViewById(R.id.vouchers_cell_img);
    	vouchersSendButton = (TextView) base.findViewById(R.id.vouchers_cell_send_button);
    	vouchersRedeemButton = (TextView) base.findViewById(R.id.vouchers_cell_redeem_button);
    	vouchersCancelButton = (TextView) base.findViewById(R.id.vouchers_cell_cancel_button);
    	vouchersSentButton = (TextView) base.findViewById(R.id.vouchers_cell_sent_button);
    	numberTextView = (TextView) base.findViewById(R.id.numberTextView);
    	tncTextView = (TextView) base.findViewById(R.id.tncTextView);
    }
}
