package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.RemoveMyCartItemResponse;
import com.bralevo.mopud.infrastructure.response.ShopResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.MyCartAdapter;

import java.util.ArrayList;

/**
 * The cart kept in DataSingleton: one editable row per product (quantity, remove) and the total.
 * Checkout goes on to the order form.
 */
public class ShopMyCartFragment extends BaseFragment {

    @InjectView(R.id.mycart_list_view)
    ListView myCartListView;

    private MyCartAdapter myCartAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_mycart, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With the bus given, each row shows its delete button.
        myCartAdapter = new MyCartAdapter(getActivity(), getCartProducts(), eventBus);
        myCartListView.setAdapter(myCartAdapter);
    }

    private ArrayList<ShopResponse.Product> getCartProducts() {
        return new ArrayList<ShopResponse.Product>(DataSingleton.getInstance().cachedProductItems.values());
    }

    /**
     * A row was deleted from the cart maps; the adapter keeps its own list, so it gets a new one.
     */
    public void onEventMainThread(RemoveMyCartItemResponse response) {
        myCartAdapter.replaceWith(getCartProducts());
    }

    @OnClick(R.id.mycart_checkout_button)
    public void onCheckoutClick() {
        if (DataSingleton.getInstance().cachedProductQty.size() > 0) {
            MainFragmentActivity.changeFragment(new ShopMyCartFromFragment());
        }
        else {
            Toast.makeText(getActivity(), getString(R.string.ShopMyCartFragment_Empty), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
