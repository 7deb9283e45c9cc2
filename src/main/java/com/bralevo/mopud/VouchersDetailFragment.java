/*
 * Shows one voucher passed in through the fragment's arguments and offers redeem, transfer and
 * terms actions. setupContent reads the VoucherItem stored under the key "item" and fills the
 * title, brief and image. It also hides the transfer button when the voucher cannot be
 * transferred. Transfer hands the same item to the next fragment through its arguments. Redeem
 * instead puts the item in DataSingleton's cache, keyed by its id, before switching fragments.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.VoucherResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class VouchersDetailFragment extends BaseFragment {
    @InjectView(R.id.shop_content_img) ImageView voucherImageView;
    @InjectView(R.id.shop_content_header) TextView titleTextView;
    @InjectView(R.id.shop_content) TextView contentTextView;
    @InjectView(R.id.transfer_button) TextView transferButton;
    VoucherResponse.VoucherItem item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_vouchers_detail, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        setupContent();
        return v;
    }

    private void setupContent() {
        // Requires arguments holding a VoucherItem under "item", the same key
        // putVoucherItemToNextFragment uses for the fragments it opens.
        item = (VoucherResponse.VoucherItem)getArguments().getSerializable("item");
        titleTextView.setText(item.getTitle());
        contentTextView.setText(item.getBrief());
        if (item.getImage() != null) {
            Picasso.with(getActivity()).load(item.getImage())
                    .config(Bitmap.Config.RGB_565)
                    .noFade()
                    .into(voucherImageView);
         } else {
            // INVISIBLE keeps the image's space in the layout, so the text does not shift up when
            // there is no image.
            voucherImageView.setVisibility(View.INVISIBLE);
         }
        // Only the exact string "0" hides the button; null or any other value leaves it visible.
        if ("0".equals(item.getCantransfer())) {
            transferButton.setVisibility(View.INVISIBLE);
        }
    }

    private void putVoucherItemToNextFragment(Fragment fragment, VoucherResponse.VoucherItem item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(fragment);
    }

    @OnClick(R.id.redeem_button) public void onRedeemButtonClicked() {
        // No arguments are set on the redeem list fragment; the item is left in the cache under
        // its id instead.
        DataSingleton.getInstance().cachedVoucherItems.put(item.getId(), item);
        MainFragmentActivity.changeFragment(new VouchersRedeemListFragment());
    }

    @OnClick(R.id.transfer_button) public void onTransferButtonClicked() {
        putVoucherItemToNextFragment(new VouchersTransferFragment(), item);
    }

    @OnClick(R.id.tnc_button) public void onTermsClicked() {
        // Shows the voucher's terms text in a dialog titled with the hotel title string.
        showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), item.getTnc(), true).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
