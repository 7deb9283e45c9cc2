/*
 * Shows the cached vouchers in redeem mode and lets the user open the redeem screen or return to
 * the voucher list. onCreateView inflates and binds the view, but the adapter is built in
 * onResume, so each return to this fragment rebuilds it from DataSingleton's cached voucher map.
 * Main-thread event-bus callbacks refresh the list after a RemoveVouchersResponse and show a terms
 * dialog for a ShowTnCResponse.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.RemoveVouchersResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.ShowTnCResponse;
import com.bralevo.mopud.infrastructure.response.VoucherResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.VoucherAdapter;

import java.util.ArrayList;

public class VouchersRedeemListFragment extends BaseFragment {
    @InjectView(R.id.redeemListView) ListView redeemListView;

    VoucherAdapter voucherAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_vouchers_redeem_list, container, false);

        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        return v;
    }
    @OnClick(R.id.redeem_button)
    public void onRedeemButtonClicked() {
        MainFragmentActivity.changeFragment(new VouchersRedeemFragment());
    }

    @OnClick(R.id.add_more_button)
    public void onMoreButtonClicked() {
        MainFragmentActivity.initFragment(new VouchersFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.eventBus.post(new ShowMenuResponse(true));

        ArrayList<VoucherResponse.VoucherItem> arr = new ArrayList<VoucherResponse.VoucherItem>();
        // The adapter starts with an empty list and is filled afterwards through replaceWith. It
        // also gets the event bus so it can post events.
        voucherAdapter = new VoucherAdapter(getActivity(), arr, eventBus);
        voucherAdapter.isRedeemMode = true;
        redeemListView.setAdapter(voucherAdapter);
        // Copies the cached map's values into a new list, so the rows follow the map's iteration
        // order and the adapter does not hold the map's values view.
        voucherAdapter.replaceWith(new ArrayList<VoucherResponse.VoucherItem>(DataSingleton.getInstance().cachedVoucherItems.values()));
        voucherAdapter.setIsShowTnC(true);
    }

    /**
     * Depends on voucherAdapter having been created in onResume. After a removal, it rebuilds the
     * rows from the current cache contents.
     */
    public void onEventMainThread(RemoveVouchersResponse response) {
        voucherAdapter.replaceWith(new ArrayList<VoucherResponse.VoucherItem>(DataSingleton.getInstance().cachedVoucherItems.values()));
    }

    /**
     * Shows the terms text carried by the event in a dialog that uses the shared title string.
     */
    public void onEventMainThread(ShowTnCResponse response) {
        Log.d("VouchersRedeemList", "onEventMainThread ShowTnCResponse");
        showDialog(true,
                getString(R.string.ContactUsViewController_HotelTitle),
                response.getTncString(),
                true, true).show();

    }
}
