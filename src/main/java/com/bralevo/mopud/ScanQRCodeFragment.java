package com.bralevo.mopud;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.RedeemMembershipJob;
import com.bralevo.mopud.infrastructure.job.RedeemMultiVoucherJob;
import com.bralevo.mopud.infrastructure.response.RedeemMembershipResponse;
import com.bralevo.mopud.infrastructure.response.RedeemMultiVoucherResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Scans the outlet's QR code and redeems with it. With a "membership" argument it redeems that
 * card (RedeemMembershipJob); with a "vouchers" argument it redeems every voucher in
 * cachedVoucherItems (RedeemMultiVoucherJob). The scan itself is done by a barcode scanner app
 * through its SCAN intent; the PINs the server issues are shown on this screen.
 */
public class ScanQRCodeFragment extends BaseFragment {

    /**
     * Fits the 16 bits a support fragment may use for a request code.
     */
    static final int REQUEST_SCAN = 0xc0de;

    @InjectView(R.id.scan_title)
    TextView scanTitle;
    @InjectView(R.id.scan_result)
    TextView scanResult;

    Membership membership;
    boolean isMembershipMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_scan_qrcode, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // The "vouchers" value is always "", so only the keys tell the modes apart.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("membership")) {
            isMembershipMode = true;
            membership = (Membership) bundle.getSerializable("membership");
            scanTitle.setText(R.string.ScanQRCodeFragment_TitleMembership);
        } else {
            scanTitle.setText(R.string.ScanQRCodeFragment_TitleVouchers);
        }
        scanResult.setText(R.string.ScanQRCodeFragment_Prompt);

        return v;
    }

    @OnClick(R.id.button_scan)
    public void onScanButtonClicked() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            startActivityForResult(intent, REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.ScanQRCodeFragment_NoScanner), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan changes nothing.
        if (requestCode != REQUEST_SCAN || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String qrCode = data.getStringExtra("SCAN_RESULT");
        if (qrCode == null || "".equals(qrCode)) {
            return;
        }
        redeem(qrCode);
    }

    private void redeem(String qrCode) {
        String sessionKey = DataSingleton.getInstance().getSessionId(sharedPreferences);
        progressDialog = DataSingleton.getInstance().showDialog(getActivity());

        if (isMembershipMode) {
            jobManager.addJobInBackground(new RedeemMembershipJob(membership.getId(), qrCode, sessionKey));
        } else {
            // The cache is keyed by voucher id.
            ArrayList<String> couponIds = new ArrayList<String>(DataSingleton.getInstance().cachedVoucherItems.keySet());
            // redeemvoucher2 sends its values without URL-encoding, so the code is encoded here.
            String encodedQrCode = qrCode;
            try {
                encodedQrCode = URLEncoder.encode(qrCode, "UTF-8");
            } catch (Exception e) {
                // UTF-8 is always supported
            }
            jobManager.addJobInBackground(new RedeemMultiVoucherJob(couponIds, encodedQrCode, sessionKey));
        }
        // The job is queued even offline; the toast only warns.
        if (!isNetworkAvailable()) {
            Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Status 1 shows the PIN, 98 clears the stored user and returns to the main screen, and any
     * other status shows the server message.
     */
    public void onEventMainThread(RedeemMembershipResponse response) {
        if (response.getResponsestatus() == 1) {
            RedeemMembershipResponse.RedeemMembershipDetail detail = response.getData();
            StringBuilder sb = new StringBuilder();
            appendLine(sb, getString(R.string.ScanQRCodeFragment_Pin), detail.getPin());
            appendLine(sb, getString(R.string.ScanQRCodeFragment_Time), detail.getGenTime());
            appendLine(sb, "", detail.getMessage());
            scanResult.setText(sb.toString());
        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        progressDialog.cancel();
    }

    /**
     * Status 1 shows the PINs and empties the voucher basket, 98 clears the stored user and
     * returns to the main screen, and any other status shows the server message.
     */
    public void onEventMainThread(RedeemMultiVoucherResponse response) {
        if (response.getResponsestatus() == 1) {
            RedeemMultiVoucherResponse.RedeemMultiVoucherDetail detail = response.getData();
            StringBuilder sb = new StringBuilder();
            appendLine(sb, getString(R.string.ScanQRCodeFragment_Code), detail.getCode());
            if (detail.getPinList() != null) {
                appendLine(sb, getString(R.string.ScanQRCodeFragment_Pin), TextUtils.join(", ", detail.getPinList()));
            }
            appendLine(sb, getString(R.string.ScanQRCodeFragment_Time), detail.getGenTime());
            appendLine(sb, "", detail.getMessage());
            scanResult.setText(sb.toString());

            DataSingleton.getInstance().cachedVoucherItems.clear();
        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        progressDialog.cancel();
    }

    /**
     * Adds "label value" as a line; an empty value adds nothing.
     */
    private void appendLine(StringBuilder sb, String label, String value) {
        if (value == null || "".equals(value)) {
            return;
        }
        if (sb.length() > 0) {
            sb.append("\n");
        }
        if (!"".equals(label)) {
            sb.append(label).append(" ");
        }
        sb.append(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }
}
