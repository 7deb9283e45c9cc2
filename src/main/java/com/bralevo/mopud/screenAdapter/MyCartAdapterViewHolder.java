/*
 * Holds the views of one cart product row, looked up once when the row is inflated so a recycled
 * row can be rebound without searching its views again.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralevo.mopud.R;

class MyCartAdapterViewHolder {
    public TextView shopTitleTextView;
    public TextView shopContentTextView;
    public TextView shopPriceTextView;
    public TextView shopSubTotalTextView;
    public TextView shopDeleteButton;
    public ImageView shopImageView;
    public Spinner shopQtySpinner;

    /**
     * Takes the root inflated from adapter_my_cart. Each view is found by its id in that layout
     * and cast, and the delete control is cast as a TextView.
     */
    public MyCartAdapterViewHolder(View base) {
        shopTitleTextView = (TextView) base.findViewById(R.id.shop_cell_title);
        shopContentTextView = (TextView) base.findViewById(R.id.shop_cell_content);
        shopPriceTextView = (TextView) base.findViewById(R.id.shop_cell_price);
        shopDeleteButton = (TextView) base.findViewById(R.id.mycart_delete_button);
        shopQtySpinner = (Spinner) base.findViewById(R.id.spinner);
        shopImageView = (ImageView) base.findViewById(R.id.shop_cell_img);
        shopSubTotalTextView = (TextView) base.findViewById(R.id.shop_cell_st);
    }
}
