/*
 * Shows the packages for buying or renewing a membership and asks the server for their details.
 * onCreateView binds the views, reads the card info and renewal id from the arguments, and loads
 * the banner. onActivityCreated then sets up the list adapter, shows a progress dialog and queues
 * a MembershipDetailJob. The reply arrives on the main thread in onEventMainThread, which fills
 * the adapter, titles the screen from the first package and cancels the dialog. Tapping a package
 * or the pay button shows the same message dialog.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.MembershipDetailJob;
import com.bralevo.mopud.infrastructure.response.MembershipDetailResponse;
import com.bralevo.mopud.infrastructure.response.MembershipResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.BuyMembershipAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MembershipPurchaseFragment extends BaseFragment{

    @InjectView(R.id.member_prestige_club)
    TextView memberName;

    @InjectView(R.id.imageView)
    ImageView memberBannerImg;

    @InjectView(R.id.membership_buy_list)
    ListView membershipBuyList;

    /**
     * Card info passed under "info". It may be null, and then the renewal id is used alone.
     */
    MembershipResponse.MembershipInfo mInfo;
    MembershipDetailResponse.MembershipDetailInfo membershipDetailInfo;

    /**
     * Id sent with each detail request. It is set in onCreateView and reused when a request is
     * repeated.
     */
    String membershipId = "";
    String packagePrice = "";

    ArrayList<MembershipDetailResponse.Package> buyInfoList = new ArrayList();

    private BuyMembershipAdapter buyMembershipAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_membership_buy, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // Arguments are required, because a fragment created without them fails on the next line.
        Bundle bundle = getArguments();
        mInfo = (MembershipResponse.MembershipInfo) bundle.getSerializable("info");
        membershipId = bundle.getString("renewId", "");

        // The card's own id wins over "renewId": with renewId "3" and an info whose id is "7", the
        // request uses "7". With no info it uses "3", and with neither it uses the empty default.
        if (mInfo != null && mInfo.getId() != null){
            membershipId = mInfo.getId();
        }

        // Without card info no image is requested, and the banner keeps what the layout gives it.
        if (mInfo != null) {
            Picasso.with(getActivity())
                    .load(mInfo.getImage())
                    .config(Bitmap.Config.ARGB_8888)
                    .noFade()
                    .placeholder(R.mipmap.membercard_1)
                    .into(memberBannerImg);
        }

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the inherited isSkipInit flag is set, the adapter, the row listener, the progress
        // dialog and the detail request are all skipped.
        if (! isSkipInit) {
            buyMembershipAdapter = new BuyMembershipAdapter(this.getActivity(), buyInfoList);

            membershipBuyList.setAdapter(buyMembershipAdapter);

            membershipBuyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), getString(R.string.MembershipViewController_Buy_Msg), false).show();

                    // Logs the price the adapter reports for the tapped row; the dialog above is
                    // the same one the pay button shows.
                    Log.d("Membership Price", buyMembershipAdapter.getPrice(position));
                }

            });

            // This dialog is cancelled in onEventMainThread once a detail response arrives,
            // whatever its status.
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());

            if (DataSingleton.getInstance().getUserInfo() != null) {
                jobManager.addJobInBackground(new MembershipDetailJob(membershipId, ""));
                // The job is queued even when offline; the toast only tells the user the
                // connection failed.
                if (!isNetworkAvailable()) {
                    Toast.makeText(getActivity(), getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    @OnClick(R.id.member_pay_button)
    public void onMemberPayButtonClick(){
        showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), getString(R.string.MembershipViewController_Buy_Msg), false).show();
    }

    public void onEventMainThread(MembershipDetailResponse response){
        // Status 1 carries the details, 98 logs the user out, and any other status queues the same
        // request again.
        if (response.getResponsestatus() == 1) {
            membershipDetailInfo = response.getData().getMembershipDetail();
            ArrayList<MembershipDetailResponse.Package> packageArrayList = new ArrayList();

            // Packages are copied into a fresh list, which is handed to the adapter even when
            // there are none.
            if (membershipDetailInfo.getMembershipPackage() != null) {
                for (MembershipDetailResponse.Package item : membershipDetailInfo.getMembershipPackage() ){
                    packageArrayList.add(item);
                }
            }

            buyMembershipAdapter.replaceOneByOne(packageArrayList);

            // Only the first package titles the screen. Its display text is title, ": ", brief,
            // the currency string, price and "." in that order. For example, title Gold, brief 1
            // year and price 500 give "Gold: 1 year", the currency string, then "500.".
            if (membershipDetailInfo.getMembershipPackage() != null && membershipDetailInfo.getMembershipPackage().size() > 0){
                MembershipDetailResponse.Package pPackage = membershipDetailInfo.getMembershipPackage().get(0);
                String content = pPackage.getTitle();
                content += ": " + pPackage.getBrief() + getString(R.string.ShopCurrency);
                content += pPackage.getPrice() + ".";

                packagePrice = pPackage.getPrice();

                pPackage.setDisplayContent(content);
                memberName.setText(pPackage.getTitle());

            }

        } else if (response.getResponsestatus() == 98){

            // Stored user info is cleared before going back to the main screen, then the server's
            // message is shown.
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();

            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();

        } else {
            // The retry uses the same membershipId, and the dialog below is still cancelled for
            // this response.
            jobManager.addJobInBackground(new MembershipDetailJob(membershipId, ""));
        }

        progressDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so coming back to this screen sends ShowMenuResponse(true)
        // again.
        eventBus.post(new ShowMenuResponse(true));
    }

}
