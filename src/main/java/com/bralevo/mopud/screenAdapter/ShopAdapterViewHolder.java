/*
 * Caches the child views of one adapter_shop row so ShopAdapter finds them once per inflated row
 * instead of on every bind.
 */
package com.bralevo.mopud.screenAdapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralevo.mopud.R;

class ShopAdapterViewHolder {
    
    public TextView shopTitleTextView;
    public TextView shopContentTextView;
    public TextView shopPriceTextView;
    public TextView shopAddButton;
    public TextView shopTNCTextView;
    public EditText shopQtyEditText;
    public Spinner shopQtySpinner;
    public ImageView shopImageView;
    public RelativeLayout shopMainLayout;

    /**
     * Each lookup assumes the layout has that id with a compatible type; a missing id leaves its
     * field null, and the add button is typed as TextView so any TextView subclass fits.
     */
    public ShopAdapterViewHolder(View base) {
    	shopTitleTextView = (TextView) base.findViewById(R.id.shop_cell_title);
    	shopContentTextView = (TextView) base.findViewById(R.id.shop_cell_content);
    	shopPriceTextView = (TextView) base.findViewById(R.id.shop_cell_price_content);
    	shopAddButton = (TextView) base.findViewById(R.id.shop_add_button);
    	shopQtySpinner = (Spinner) base.findViewById(R.id.spinner);
    	shopImageView = (ImageView) base.findViewById(R.id.shop_cell_img);
    	shopMainLayout = (RelativeLayout) base.findViewById(R.id.shop_cell_main_layout);
    	shopTNCTextView = (TextView) base.findViewById(R.id.terms);
    }
}
