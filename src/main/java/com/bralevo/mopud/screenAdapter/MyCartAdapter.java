/*
 * Shows the cart's products, one row each, plus a last row that holds the order total. Quantities
 * are not kept in the products but in the shared DataSingleton.cachedProductQty map, keyed by
 * product id. Each row restores its spinner from that map, and a spinner choice writes back to it
 * and calls notifyDataSetChanged, so the redraw recomputes every subtotal and the total row. The
 * delete button clears the product from the shared maps and posts a RemoveMyCartItemResponse on
 * the event bus. The list-editing methods change mList and then redraw.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.mopud.DataSingleton;
import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.RemoveMyCartItemResponse;
import com.bralevo.mopud.infrastructure.response.ShopResponse;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;

public class MyCartAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater = null;
    private Activity mContext;
    private List<ShopResponse.Product> mList;
    /**
     * Whether the quantity spinners accept clicks. It is read in getView and setCanEditMode does
     * not notify, so a change shows only after the next redraw.
     */
    private Boolean canEdit = true;
    /**
     * Also decides the delete buttons: with a null bus they are made invisible.
     */
    private EventBus mEventBus;

    public MyCartAdapter(Activity context, List<ShopResponse.Product> list, EventBus eventBus) {
        mContext = context;
        mList = list;
        mEventBus = eventBus;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setCanEditMode(Boolean can) {
        canEdit = can;
    }

    @Override
    public int getCount() {
        // One more than the products, for the total row at index mList.size(); an empty cart still
        // shows a total row of zero.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int pos) {
        if (pos == mList.size()) {
            return "99";
        } else {
            return mList.get(pos);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // The total row is inflated anew on each call and gets no view holder tag, so it never
        // reuses convertView.
        if (position == mList.size()) {
            v = mLayoutInflater.inflate(R.layout.adapter_my_cart_total, null);
            TextView tView = (TextView) v.findViewById(R.id.textView);
            double total = 0;
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            for (ShopResponse.Product product : mList) {
                // A product with no cached quantity adds nothing to the total. For example, price
                // "2.50" with quantity 4 adds 10.0, and a total of 1234.5 is formatted as
                // "1,234.50".
                Integer qty = DataSingleton.getInstance().cachedProductQty.get(product.getId());
                if (qty != null)
                    total += Double.parseDouble(product.getPrice()) * qty;
            }

            String totalStr = mContext.getString(R.string.ShopDetailViewController_Total) + " " + mContext.getString(R.string.ShopCurrency) + " " + formatter.format(total);
            tView.setText(totalStr);
        } else {
            final ShopResponse.Product product = mList.get(position);

            final MyCartAdapterViewHolder viewHolder;
            // a recycled total row has no view holder and must not be reused here
            if (convertView == null || !(convertView.getTag() instanceof MyCartAdapterViewHolder)) {

                v = mLayoutInflater.inflate(R.layout.adapter_my_cart, null);
                viewHolder = new MyCartAdapterViewHolder(v);
                v.setTag(viewHolder);
            } else {
                viewHolder = (MyCartAdapterViewHolder) v.getTag();
            }

            viewHolder.shopTitleTextView.setText(product.getName());
            viewHolder.shopContentTextView.setText(product.getBrief());

            double amount = Double.parseDouble(product.getPrice());
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            String priceStr = mContext.getString(R.string.ShopCurrency) + " " + formatter.format(amount);
            viewHolder.shopPriceTextView.setText(priceStr);

            Integer qty = DataSingleton.getInstance().cachedProductQty.get(product.getId());
            if (qty != null) {
                // The cached quantity minus one, clamped to 0..11, becomes the spinner index:
                // quantity 5 selects index 4, 20 selects 11 and 0 selects 0.
                qty = qty - 1;
                qty = qty > 11 ? 11 : qty;
                qty = qty < 0 ? 0 : qty;
                viewHolder.shopQtySpinner.setSelection(qty);
            }

            // The subtotal is the spinner's selected item text, parsed as an integer, times the
            // price rounded to cents. For example, price "10.5" with "2" selected shows 21.00
            // after the currency. parseInt throws if the item text is not an integer.
            Integer selectedQty = Integer.parseInt(viewHolder.shopQtySpinner.getSelectedItem().toString());
            double price = Math.round(amount * 100) / 100.0;
            String subTotalStr = mContext.getString(R.string.ShopDetailViewController_St) + " " + mContext.getString(R.string.ShopCurrency) + " " + formatter.format(selectedQty * price);
            viewHolder.shopSubTotalTextView.setText(subTotalStr);

            viewHolder.shopQtySpinner.setTag(viewHolder.shopSubTotalTextView);
            viewHolder.shopQtySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {

                    String qtyStr = adapter.getItemAtPosition(position).toString();
                    Integer qtyInt = Integer.valueOf(qtyStr);

                    // A selection of zero or below is not stored, so the cached quantity and the
                    // totals keep their previous values.
                    if (qtyInt > 0) {
                        DataSingleton.getInstance().cachedProductQty.put(product.getId(), qtyInt);
                        // Redraws every row, which updates this row's subtotal and the total row
                        // from the new cached quantity.
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });
            viewHolder.shopQtySpinner.setClickable(canEdit);

            if (mEventBus == null)
                viewHolder.shopDeleteButton.setVisibility(View.INVISIBLE);
            else
                viewHolder.shopDeleteButton.setVisibility(View.VISIBLE);
            // The listener only removes the item from the shared product and quantity maps and
            // posts the event; mList itself is left unchanged here.
            viewHolder.shopDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataSingleton.getInstance().cachedProductItems.remove(product.getId());
                    DataSingleton.getInstance().cachedProductQty.remove(product.getId());
                    mEventBus.post(new RemoveMyCartItemResponse());
                }
            });

            // noFade shows the loaded picture at once, without Picasso's fade-in.
            if (null != product.getThumb()) {
                Picasso.with(mContext)
                        .load(product.getThumb())
                        .config(Bitmap.Config.RGB_565)
                        .noFade()
                        .into(viewHolder.shopImageView);
            }
        }
        return v;
    }

    /**
     * Keeps the given list itself, not a copy, so later addAll, remove and removeAll calls change
     * the caller's list too.
     */
    public void replaceWith(List<ShopResponse.Product> productList) {
        mList = productList;

        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, which must accept additions.
     */
    public void addAll(List<ShopResponse.Product> productList) {
        mList.addAll(productList);

        notifyDataSetChanged();
    }

    /**
     * Merges by product id. A product whose id is already listed replaces that entry in place, and
     * others are appended in input order. For example, [A1, B2] merged with [B2', C3] gives [A1,
     * B2', C3]. Each incoming product scans the whole list, so the work grows with the product of
     * both sizes.
     */
    public void replaceOneByOne(List<ShopResponse.Product> productList) {
        // loop through list
        for (ShopResponse.Product productLoop : productList) {
            // check if exists or not.
            boolean exists = false;

            for (int i = 0; i < mList.size(); i++) {
                ShopResponse.Product product = mList.get(i);

                if (product.getId().equals(productLoop.getId())) {
                    mList.set(i, productLoop);

                    exists = true;
                    break;
                }
            }

            // if no replace, add it
            if (!exists) {
                mList.add(productLoop);
            }

        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the argument. The view is redrawn even when nothing
     * matched.
     */
    public void remove(ShopResponse.Product product) {
        mList.remove(product);
        notifyDataSetChanged();
    }
}
