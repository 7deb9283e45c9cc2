/*
 * Shows a member's banner and the list of cached reward items, totals their points, and submits a
 * redemption once the terms checkbox is ticked. onCreateView reads the Membership from the
 * fragment arguments and fills the banner, and onResume builds the list adapter. The confirm
 * button queues a RewardRedeemJob, whose RewardRedeemResponse arrives later in onEventMainThread
 * through the event bus. The tick state lives in isCheckBoxClicked and is shared by the checkbox
 * handler, the confirm button and onConfirmClicked.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.RewardRedeemJob;
import com.bralevo.mopud.infrastructure.response.RewardRedeemResponse;
import com.bralevo.mopud.infrastructure.response.RewardResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.RedeemRewardAdapter;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;

public class RedeemRewardFragment extends BaseFragment {

    @InjectView(R.id.member_name)
    TextView memberBannerName;

    @InjectView(R.id.member_number)
    TextView memberBannerNumber;

    @InjectView(R.id.member_valid)
    TextView memberBannerExpiry;

    @InjectView(R.id.member_reward)
    TextView memberRewardPoints;

    @InjectView(R.id.member_prestige_club_label)
    TextView memberClubName;

    @InjectView(R.id.reward_total_points)
    TextView rewardTotalRequired;

    @InjectView(R.id.checkbox_word)
    TextView tnc;

    @InjectView(R.id.button_confirm)
    TextView confirmBtn;

    @InjectView(R.id.member_status_img)
    ImageView memberStatusImg;

    @InjectView(R.id.checkbox)
    ImageView checkbox;

    @InjectView(R.id.redeemListView)
    ListView redeemListView;

    RedeemRewardAdapter rewardAdapter;

    Membership membership;

    boolean isCheckBoxClicked = false;

    /**
     * Filled once, when the fragment object is created, with a copy of the cached reward items.
     * Later changes to the cache do not reach this list, so the total computed in onCreateView
     * reflects that copy.
     */
    ArrayList<RewardResponse.Reward> rewardArrayList = new ArrayList<RewardResponse.Reward>( DataSingleton.getInstance().cachedRewardItems.values());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_reward_redeem, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this,v);

        // The caller must put a Membership under the key "membership", as RedeemRewardListFragment
        // does. With no arguments set, getArguments returns null and this line throws.
        membership = (Membership) getArguments().getSerializable("membership");

        memberBannerName.setText(membership.getCardOwner());
        memberBannerNumber.setText(membership.getCardNo());
        memberBannerExpiry.setText(getString(R.string.MembershipInfoViewController_ExpiryDate)+" "+membership.getExpDate(""));
        memberRewardPoints.setText(getString(R.string.MembershipStatusTableViewCell_RewardPonit)+" "+membership.getRewardPoint(""));

        // Points strings may contain thousands separators, so commas are stripped before parsing:
        // "1,200" becomes 1200. Any other non-digit character makes parseInt throw. An empty list
        // gives a total of 0.
        int total = 0;
        for(RewardResponse.Reward reward : rewardArrayList){
            total += Integer.parseInt(reward.getPoints().replaceAll(",",""));
        }
        // Formatted with the default locale's grouping, so a total of 2500 shows as "2,500" in an
        // English locale.
        rewardTotalRequired.setText(NumberFormat.getNumberInstance().format(total));

        // The card placeholder shows until the thumbnail loads. ARGB_8888 keeps full colour, and
        // noFade shows the image without a fade-in.
        Picasso.with(getActivity()).load(membership.getThumb()).config(Bitmap.Config.ARGB_8888).noFade().placeholder(R.mipmap.membercard_1).into(memberStatusImg);


        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(isSkipInit){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts ShowMenuResponse(true) to the event bus on every resume.
        eventBus.post(new ShowMenuResponse(true));

        // A new adapter is created on every resume. replaceWith then supplies a fresh copy of the
        // cache, so the list matches the cache as it is at resume time.
        rewardAdapter = new RedeemRewardAdapter(getActivity(), rewardArrayList, eventBus);

        redeemListView.setAdapter(rewardAdapter);
        rewardAdapter.replaceWith(new ArrayList<RewardResponse.Reward>( DataSingleton.getInstance().cachedRewardItems.values()));
    }

    @OnClick(R.id.checkbox)
    public void onCheckBoxClick(){
        // Each tap flips the state, and the image follows it: ticked when true, plain when false.
        isCheckBoxClicked = !isCheckBoxClicked;
        if(isCheckBoxClicked){
            checkbox.setImageResource(R.mipmap.checkbox_with_tick);
        }else{
            checkbox.setImageResource(R.mipmap.checkbox);
        }
    }

    @OnClick(R.id.checkbox_word)
    public void onClickAgreement(){
        // Only the exact language "en" gets the English page. Any other value, null included,
        // loads the cn page. Writing "en".equals(...) keeps a null language from throwing.
        if("en".equals(DataSingleton.getInstance().getCurrentLanguage())){
            showDialog(false,getString(R.string.ContactUsViewController_HotelTitle),"file:///android_asset/termsofuse_en.html", true).show();
        }else{
            showDialog(false,getString(R.string.ContactUsViewController_HotelTitle),"file:///android_asset/termsofuse_cn.html", true).show();
        }
    }

    @Override
    protected void onConfirmClicked() {
        // The flag is forced to false and then toggled, so the checkbox always ends up ticked with
        // the ticked image, whatever its state before. The base handling runs after that.
        isCheckBoxClicked = false;
        onCheckBoxClick();
        super.onConfirmClicked();
    }

    @Override
    protected void onInformationConfirmClicked() {
        // Queues a switch to VouchersFragment before the base class handles the confirmation.
        MainFragmentActivity.initFragment(new VouchersFragment());
        super.onInformationConfirmClicked();
    }

    @OnClick(R.id.button_confirm)
    public void onConfirmButtonClick(){
        // The redemption is queued only while the terms box is ticked. Otherwise a dialog asks the
        // user to agree first, and nothing is sent.
        if(isCheckBoxClicked){
            jobManager.addJobInBackground(new RewardRedeemJob( membership.getId() ));
        }else{
            showDialog(true,getString(R.string.ContactUsViewController_HotelTitle),getString(R.string.MembershipPaymentViewController_AskToAgreeTnC),false, true).show();
        }

    }

    /**
     * Status 1 shows a fixed success message. Status 98 first clears the stored user info and
     * restarts the main fragment, then shows the server's message. Any other status only shows the
     * server's message.
     */
    public void onEventMainThread(RewardRedeemResponse response) {
        if (response.getResponsestatus() == 1) {
            showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), "Rewards redeemed successfully", false,false).show();

        }else if(response.getResponsestatus() == 98){
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);

            MainFragmentActivity.startMainFragment();

            showDialog(true, getString(R.string.ContactUsViewController_HotelTitle), response.getResponsemsg(),false,true).show();
        }else{
            showDialog(true,getString(R.string.ContactUsViewController_HotelTitle),response.getResponsemsg(),false,true).show();
        }
    }


}
