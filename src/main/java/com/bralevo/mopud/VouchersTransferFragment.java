/*
 * Lets the user transfer one voucher to another mobile number. onCreateView reads the voucher from
 * the fragment arguments under "item", fills the card, and loads the thumbnail with Picasso. The
 * transfer button validates the form and queues a TransferVoucherJob in the background. The result
 * comes back as a TransferVoucherResponse handled on the main thread, which closes the progress
 * dialog opened at submit. onInformationConfirmClicked, overridden here, opens the voucher list
 * before the base handling.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.TransferVoucherJob;
import com.bralevo.mopud.infrastructure.param.TransferVoucherParam;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.TransferVoucherResponse;
import com.bralevo.mopud.infrastructure.response.VoucherResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.squareup.picasso.Picasso;

public class VouchersTransferFragment extends BaseFragment {
    @InjectView(R.id.vouchers_cell_title) TextView titleTextView;
    @InjectView(R.id.vouchers_cell_subtitle) TextView subTitleTextView;
    @InjectView(R.id.vouchers_cell_content) TextView contentTextView;
    @InjectView(R.id.tncTextView) TextView tncTextView;
    @InjectView(R.id.vouchers_cell_img) ImageView voucherImageView;

    @InjectView(R.id.form_country_code) EditText countryCodeEditText;
    @InjectView(R.id.form_mobile_number) EditText mobileNumberEditText;
    @InjectView(R.id.form_confirm_mobile_number) EditText confirmMobileNumberEditText;

    VoucherResponse.VoucherItem item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_vouchers_transfer, container, false);

        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        Bundle bundle = getArguments();
        // Hidden by default. It becomes visible only once a Picasso load has started for a
        // non-empty thumbnail.
        this.voucherImageView.setVisibility(View.INVISIBLE);

        // The fragment must be created with arguments, because bundle is dereferenced here. A null
        // item leaves the card and the country code unfilled.
        item = (VoucherResponse.VoucherItem)bundle.getSerializable("item");

        if(item != null) {
            titleTextView.setText(item.getTitle());
            subTitleTextView.setText(item.getBrief());
            contentTextView.setText(item.getDisplayContent());
            countryCodeEditText.setText(getString(R.string.country_code));

            // A null thumbnail and an empty one both skip loading. RGB_565 stores 2 bytes per
            // pixel instead of ARGB_8888's 4 and drops alpha.
            if(item.getThumb()!=null && !"".equals(item.getThumb())) {
                Picasso.with(getActivity()).load(item.getThumb()).config(Bitmap.Config.RGB_565).noFade()
                    .into(voucherImageView);
                this.voucherImageView.setVisibility(View.VISIBLE);
            }

        }

        return v;
    }

    @OnClick(R.id.button_transfer)
    public void onTransferButtonClicked() {
        String countryCode = countryCodeEditText.getText().toString();
        String mobileNumber = mobileNumberEditText.getText().toString();
        String confirmMobileNumber = confirmMobileNumberEditText.getText().toString();

        // A blank country code or mobile number is reported before any mismatch. The confirm field
        // is never checked for emptiness on its own; it only has to equal the mobile number. For
        // example, mobile "91234567" with confirm "91234568" shows the invalid-phone toast.
        if("".equals(countryCode) || "".equals(mobileNumber)) {
            Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();
        } else if (!mobileNumber.equals(confirmMobileNumber)) {
            Toast.makeText(getActivity(), getString(R.string.TransferDetailViewController_Invalid_Phone), Toast.LENGTH_LONG).show();
        } else {

            TransferVoucherParam param = new TransferVoucherParam();
            param.setPhone(mobileNumber);
            param.setCountryCode(countryCode);
            param.setCouponId(item.getId());

            // The dialog is kept in progressDialog so the response handler can cancel it. The job
            // itself runs off the main thread.
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            jobManager.addJobInBackground(new TransferVoucherJob(param));

            // Connectivity is checked after the job is queued, so the job is added even when
            // offline and the toast only warns the user.
            if(!isNetworkAvailable()) {
                Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.tncTextView)
    public void onTnCBtnClicked() {
        showDialog(true,
                getString(R.string.ContactUsViewController_HotelTitle),
                item.getTnc(), true, true).show();
    }

    public void onEventMainThread(TransferVoucherResponse response) {
        // Status 1 hands the decision to the nested transfer result flag. Status 98 clears stored
        // user info and restarts the main fragment. Any other status shows the response message.
        if(response.getResponsestatus() == 1) {
            if(response.getData().getTransfervoucher().isResult()) {
                // The phone number is read back from the form fields at response time. For
                // example, code "12" and number "3456789" append " +12-3456789" after the voucher
                // title.
                showDialog(true,
                        getString(R.string.ContactUsViewController_HotelTitle),
                        getString(R.string.TransferDetailViewController_TransferCouponSuccess)
                                + item.getTitle() + getString(R.string.TransferDetailViewController_TransferCouponTo)
                                + " +" + countryCodeEditText.getText().toString() + "-" + mobileNumberEditText.getText().toString(), false).show();
                Toast.makeText(getActivity(), response.getData().getTransfervoucher().getMsg(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), response.getData().getTransfervoucher().getMsg(), Toast.LENGTH_LONG).show();
            }

        } else if(response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }

        // Runs after every branch, so the dialog opened in onTransferButtonClicked closes whatever
        // the outcome.
        progressDialog.cancel();
    }

    @Override
    protected void onInformationConfirmClicked() {
        // Switches to the voucher list first, then lets the base class finish its confirm
        // handling.
        MainFragmentActivity.initFragment(new VouchersFragment());
        super.onInformationConfirmClicked();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume posts ShowMenuResponse(true) on the bus, as the redeem list fragment does.
        this.eventBus.post(new ShowMenuResponse(true));
    }
}
