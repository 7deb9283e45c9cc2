/*
 * Shows one shop product and lets the user add a chosen quantity of it to the cart. onCreateView
 * reads the product from the arguments under the key product and keeps it in mProduct. It fills in
 * name, detail and formatted price, enables or disables ordering by stock, and loads the image
 * with Picasso. The add-to-cart handler merges the chosen quantity into the per-product maps in
 * DataSingleton and switches to ShopMyCartFragment; the terms button shows the product's terms in
 * a dialog. Both click handlers rely on mProduct having been set in onCreateView.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.ShopResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class ShopProductDetailFragment extends BaseFragment {

    ShopResponse.Product mProduct;

    @InjectView(R.id.shop_content_img)
    ImageView shopContentImg;

    @InjectView(R.id.shop_content_header)
    TextView shopContentHeader;

    @InjectView(R.id.shop_content)
    TextView shopContent;

    @InjectView(R.id.shop_content_price)
    TextView shopPrice;

    @InjectView(R.id.shop_add_to_cart)
    TextView shopButton;

    @InjectView(R.id.spinner)
    Spinner shopQtySpinner;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_shop_detail, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        Bundle bundle = getArguments();
        try {
            mProduct = (ShopResponse.Product) bundle.getSerializable("product");

            shopContentHeader.setText(mProduct.getName());
            shopContent.setText(mProduct.getDetail());

            double amount = Double.parseDouble(mProduct.getPrice());
            // The pattern groups thousands and always prints two decimals but drops a leading
            // zero: 1234.5 becomes 1,234.50 and 0.5 becomes .50.
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            String price = getString(R.string.ShopCurrency) + " " + formatter.format(amount);
            shopPrice.setText(price);

            Integer myStock = Integer.parseInt(mProduct.getStock());
            // Stock arrives as a string; a count of 0 or below disables the spinner and the button
            // and relabels the button as out of stock.
            if (myStock > 0){
                shopQtySpinner.setEnabled(true);
                shopButton.setClickable(true);
                shopButton.setText(getString(R.string.ShopDetailViewController_AddToCart));
            }
            else{
                shopQtySpinner.setEnabled(false);
                // setOnClickListener during ButterKnife.inject marks the view clickable, so this
                // call must come after it to leave the button inert.
                shopButton.setClickable(false);
                shopButton.setText(getString(R.string.OutOfStock));
            }

            // An empty image URL skips the Picasso load and leaves the ImageView as inflated.
            if(!mProduct.getImage().equals("")) {
                Picasso.with(getActivity())
                        .load(mProduct.getImage())
                        .config(Bitmap.Config.RGB_565)
                        .noFade()
                        .into(shopContentImg);
            }
        } catch (Exception e) {
        }
        return v;
    }


    @OnClick(R.id.shop_add_to_cart)
    public void onAddToCartButtonClick() {

        // Spinner items must be Strings of digits; Integer.valueOf throws NumberFormatException
        // for anything else.
        String qty = (String) shopQtySpinner.getSelectedItem();
        Integer total_qty = Integer.valueOf(qty);

        if(total_qty > 0) {
            // Example: if the cart already holds 2 of this id and 3 is chosen, the stored quantity
            // becomes 5; the product entry for the id is overwritten with the current object.
            DataSingleton.getInstance().cachedProductItems.put(mProduct.getId(), mProduct);
            if (DataSingleton.getInstance().cachedProductQty.containsKey(mProduct.getId())) {
                Integer oldQty = DataSingleton.getInstance().cachedProductQty.get(mProduct.getId());
                total_qty += oldQty;
            }
            DataSingleton.getInstance().cachedProductQty.put(mProduct.getId(), total_qty);

            ShopMyCartFragment fragment = new ShopMyCartFragment();

            MainFragmentActivity.changeFragment(fragment);
        }
        else{
            Toast.makeText(getActivity(), getString(R.string.ShopDetailViewController_Invalid_Qty), Toast.LENGTH_LONG).show();
        }

    }

    @OnClick(R.id.shop_tnc_button)
    public void onTermsClicked() {
        showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), mProduct.getTnc(), true).show();
    }

    @Override
    public void onResume(){
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }

}
