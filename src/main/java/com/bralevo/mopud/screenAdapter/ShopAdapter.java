/*
 * Binds shop products to adapter_shop rows, showing name, brief, formatted price, thumbnail and an
 * add-to-cart control that follows the product's stock. Rows are recycled through a holder kept in
 * each view's tag, and every getView call rebinds all fields and listeners. Tapping add merges the
 * chosen quantity into the cart maps in DataSingleton and opens the cart, and tapping the row
 * opens the detail screen. The mutators at the end change the backing list and then call
 * notifyDataSetChanged.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bralevo.mopud.BaseFragment;
import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.MainFragmentActivity;
import com.bralevo.mopud.R;
import com.bralevo.mopud.ShopMyCartFragment;
import com.bralevo.mopud.ShopProductDetailFragment;
import com.bralevo.mopud.infrastructure.response.ShopResponse.Product;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class ShopAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;

	private Activity mContext;
    private List<Product> mList;
    /**
     * Holder of the row most recently bound; every getView call overwrites it, so listeners must
     * capture their own copy rather than read this field.
     */
    private ShopAdapterViewHolder viewHolder;
    /**
     * When null, getView attaches no click handler to the terms text.
     */
    private BaseFragment baseFragment = null;

    public ShopAdapter(Activity context, List<Product> list) {
        super();
        this.mContext = context;
        // The list is kept by reference, so addAll, removeAll and the other mutators change the
        // caller's list too.
        this.mList = list;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public void setBaseFragment(BaseFragment baseFragment) {
    	this.baseFragment = baseFragment;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d("ShopAdapter", "getView position :" + position);

    	View v = convertView;
    	
    	final Product product = mList.get(position);
        
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder cached in the tag; otherwise the cached holder is reused.
        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.adapter_shop, null);
            viewHolder = new ShopAdapterViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ShopAdapterViewHolder) v.getTag();
        }
        
		viewHolder.shopTitleTextView.setText(product.getName());
		viewHolder.shopContentTextView.setText(product.getBrief());
		
	    
	    String number = product.getPrice();
	    // parseDouble throws NumberFormatException for a price string that is not a number.
	    double amount = Double.parseDouble(number);
	    // Grouping plus exactly two decimals, e.g. a price of "1234.5" becomes "1,234.50"; the
	    // separators follow the default locale.
	    DecimalFormat formatter = new DecimalFormat("#,###.00");
	    String priceStr = mContext.getString(R.string.ShopCurrency) + " " + formatter.format(amount);
	    viewHolder.shopPriceTextView.setText(priceStr);

	    // Stock arrives as a string; zero or a negative value disables the spinner and button and
	    // relabels the button as out of stock.
	    Integer stock = Integer.parseInt(product.getStock());
		if(stock>0) {
			viewHolder.shopQtySpinner.setEnabled(true);
			viewHolder.shopAddButton.setEnabled(true);
			viewHolder.shopAddButton.setText(mContext.getString(R.string.ShopDetailViewController_AddToCart));
			// keep this row's holder so the quantity is read from its own spinner
			final ShopAdapterViewHolder holder = viewHolder;
			viewHolder.shopAddButton.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View view) {
			        String qtyStr = (String)holder.shopQtySpinner.getSelectedItem();
			        Integer qtyInt = Integer.valueOf(qtyStr);
			        // The selected quantity is added to any amount already cached for this product
			        // id, e.g. 2 in the cart plus 3 selected stores 5; the product itself is
			        // cached under the same id.
			        if(qtyInt > 0) {
				        DataSingleton.getInstance().cachedProductItems.put(product.getId(), product);
				        if(DataSingleton.getInstance().cachedProductQty.containsKey(product.getId())) {
				        	Integer originalQty = DataSingleton.getInstance().cachedProductQty.get(product.getId());
				        	qtyInt = qtyInt + originalQty;
				        }
				        DataSingleton.getInstance().cachedProductQty.put(product.getId(), qtyInt);
				        MainFragmentActivity.changeFragment(new ShopMyCartFragment());
			    
			        } else {
			        	Toast.makeText(mContext, mContext.getString(R.string.ShopDetailViewController_Invalid_Qty), Toast.LENGTH_LONG).show();
			        }
		        }
		    });
		} else {
			viewHolder.shopAddButton.setText(mContext.getString(R.string.OutOfStock));
			viewHolder.shopAddButton.setEnabled(false);
			viewHolder.shopQtySpinner.setEnabled(false);
		}
		
		// The whole row opens the detail screen, passing the product as a serializable argument
		// under the key "product".
		viewHolder.shopMainLayout.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View view) {
	            ShopProductDetailFragment fragment = new ShopProductDetailFragment();
	            Bundle bundle = new Bundle();
	            bundle.putSerializable("product", product);
	            fragment.setArguments(bundle);
	            MainFragmentActivity.changeFragment(fragment);
	        }
    	});
		
		if (baseFragment != null) {
			viewHolder.shopTNCTextView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					baseFragment.showDialog (
							true,
							mContext.getString(R.string.ContactUsViewController_HotelTitle),
							product.getTnc(),
							true
					).show();
				}
			});
		}
	    
		// Hidden first so a row with an empty thumb URL shows no image left over from a recycled
		// row; Picasso loads asynchronously and replaces any earlier request for the same view.
		viewHolder.shopImageView.setVisibility(View.INVISIBLE);
		if (!product.getThumb().equals("")) {
			Picasso.with(mContext)
			.load(product.getThumb())
			.config(Bitmap.Config.RGB_565)
			.noFade()
			.into(viewHolder.shopImageView);
			viewHolder.shopImageView.setVisibility(View.VISIBLE);
		}
	    
        return v;
    }

    public void replaceWith(List<Product> productList) {
        mList = productList;
        this.notifyDataSetChanged();
    }

    public void addAll(List<Product> productList) {
		mList.addAll(productList);
        this.notifyDataSetChanged();
    }
    
	/**
	 * Merges by product id: a match replaces the item in place, otherwise the product is appended,
	 * e.g. current [A, B] with incoming [B', C] becomes [A, B', C]. Each incoming item scans the
	 * whole list.
	 */
	public void replaceOneByOne(List<Product> productList) {
		boolean found;
		for (Product productLoop : productList) {
			found = false;
			for (int i=0;i<mList.size();i++) {
				Product product = mList.get(i);
	            if (product.getId().equals(productLoop.getId())) {
	            	mList.set(i, productLoop);
	            	found = true;
	            	break;
	            }
			}
			if (found == false) {
				mList.add(productLoop);
			}
		}
		this.notifyDataSetChanged();
	}

    public void removeAll() {
    	mList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Removal relies on Product's equals; an item not in the list leaves it unchanged but still
     * triggers a redraw.
     */
    public void remove(Product product) {
        mList.remove(product);
        this.notifyDataSetChanged();
    }
}
