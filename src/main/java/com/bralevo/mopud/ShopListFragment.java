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

import com.bralevo.mopud.infrastructure.job.ShopJob;
import com.bralevo.mopud.infrastructure.response.ShopResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.ShopAdapter;

import java.util.ArrayList;

/**
 * The shop tab. Loads the products on sale and lists them; each row adds to the cart, shows the
 * product terms or opens the detail. The header leads to the cart and to the purchase history.
 */
public class ShopListFragment extends BaseFragment {

    @InjectView(R.id.shop_list_view)
    ListView shopListView;

    private ShopAdapter shopAdapter;
    private ArrayList<ShopResponse.Product> productList = new ArrayList<ShopResponse.Product>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_shop_list, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shopAdapter = new ShopAdapter(getActivity(), productList);
        // Wires the terms link of every row to this fragment's dialog.
        shopAdapter.setBaseFragment(this);
        shopListView.setAdapter(shopAdapter);

        progressDialog = DataSingleton.getInstance().showDialog(getActivity());
        jobManager.addJobInBackground(new ShopJob());
        if (!isNetworkAvailable()) {
            Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Status 1 shows the products, 98 clears the user and returns to the main fragment, and any
     * other status shows the message.
     */
    public void onEventMainThread(ShopResponse response) {
        if (response.getResponsestatus() == 1) {
            ArrayList<ShopResponse.Product> temp_list = new ArrayList<ShopResponse.Product>();
            for (ShopResponse.Product product : response.getData().getShop().getProducts()) {
                temp_list.add(product);
            }
            shopAdapter.replaceWith(temp_list);
        }
        else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        progressDialog.cancel();
    }

    @OnClick(R.id.shop_my_cart_button)
    public void onMyCartClick() {
        MainFragmentActivity.changeFragment(new ShopMyCartFragment());
    }

    @OnClick(R.id.shop_history_button)
    public void onHistoryClick() {
        MainFragmentActivity.changeFragment(new ShopHistoryListFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
