/*
 * Shows the titles of the vouchers held in DataSingleton's cachedVoucherItems and leads on to QR
 * scanning. The scan button raises a dialog, and onConfirmClicked opens ScanQRCodeFragment.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.VoucherResponse;
import com.bralevo.mopud.module.AndroidInjection;

public class VouchersRedeemFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_vouchers_redeem, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        return v;
    }

    @OnClick(R.id.button_scan)
    public void onScanButtonClicked() {
        // Each title gets its own leading newline; with no cached items the message is the alert
        // string alone, and the order follows the map's values().
        String vouchersName = "";
        for(VoucherResponse.VoucherItem voucherItem : DataSingleton.getInstance().cachedVoucherItems.values()){
            vouchersName += "\n" + voucherItem.getTitle();
        }

        this.showDialog(false,
                this.getString(R.string.ContactUsViewController_HotelTitle),
                this.getString(R.string.QRCodeDisplayViewController_AlertCouponList) + vouchersName,
                false).show();
    }

    @Override
    protected void onConfirmClicked() {
        ScanQRCodeFragment qrCodeFragment = new ScanQRCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vouchers", "");
        qrCodeFragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(qrCodeFragment);
        // The base handler runs only after the change to ScanQRCodeFragment has been requested.
        super.onConfirmClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, as VouchersFragment also does.
        eventBus.post(new ShowMenuResponse(true));
    }
}
