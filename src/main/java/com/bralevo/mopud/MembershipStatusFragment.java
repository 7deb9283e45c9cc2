/*
 * Shows a member's card, its points balance and the card's transactions. onCreateView binds the
 * views and fills the card from the "membership" argument. When a card is present, it queues a
 * GetTransactionHistoryJob with the user id, session key and card number. The reply reaches
 * onEventMainThread, which puts a built opening-balance row ahead of the server's transactions and
 * shows today's date and the last balance. The three buttons open the reward detail, reward list
 * and reward history screens, and each gets the same card.
 */
package com.bralevo.mopud;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.job.GetTransactionHistoryJob;
import com.bralevo.mopud.infrastructure.response.GetTransactionHistoryResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.Membership;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.TransactionAdapter;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MembershipStatusFragment extends BaseFragment {

    @InjectView(R.id.member_name)
    TextView memberBannerName;

    @InjectView(R.id.member_reward)
    TextView memberBannerReward;

    @InjectView(R.id.member_valid)
    TextView memberBannerExpiry;

    @InjectView(R.id.member_number)
    TextView memberBannerNumber;

    @InjectView(R.id.card_relative_layout)
    RelativeLayout cardRelativeLayout;

    @InjectView(R.id.member_status_img)
    ImageView memberStatusImg;

    @InjectView(R.id.status_list_view)
    ListView statusListView;

    @InjectView(R.id.today_text)
    TextView todayText;

    @InjectView(R.id.today_label)
    TextView todayLabel;

    @InjectView(R.id.balance_text)
    TextView balanceText;

    /**
     * Created together with its list in onCreateView; later data goes in through replaceWith.
     */
    TransactionAdapter transactionAdapter;
    ArrayList<GetTransactionHistoryResponse.TransactionHistory> transactionList = new ArrayList<>();

    Membership membership;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_member_status, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        setupMembership();

        // Comes after setupMembership, so the card is known before the request below.
        transactionAdapter = new TransactionAdapter(getActivity(), transactionList);
        statusListView.setAdapter(transactionAdapter);

        // getUserInfo is used without a null check, so this screen expects a logged-in user.
        String userId = DataSingleton.getInstance().getUserInfo().getId();
        String sessionKey = DataSingleton.getInstance().getSessionId(sharedPreferences);
        // Without a card (opened from a type not joined) there is no history to load.
        if (membership != null) {
            jobManager.addJobInBackground(new GetTransactionHistoryJob(userId, sessionKey, membership.getCardNo()));
        }

        return v;
    }

    private void setupMembership() {
        Bundle bundle = getArguments();
        // Only a missing bundle hides the card. When a bundle is given, it must hold a Membership.
        if (bundle != null) {
            membership = (Membership) bundle.getSerializable("membership");
            memberBannerName.setText(membership.getCardOwner());
            memberBannerNumber.setText(membership.getCardNo());

            // The expiry and points lines are each built here as label, a space, then the value.
            memberBannerExpiry.setText(getString(R.string.MembershipInfoViewController_ExpiryDate) + " " +
                    membership.getExpDate(""));

            memberBannerReward.setText(getString(R.string.MembershipStatusTableViewCell_RewardPonit) + " " +
                    membership.getRewardPoint(""));

            Picasso.with(getActivity())
                    .load(membership.getThumb())
                    .config(Bitmap.Config.ARGB_8888)
                    .noFade()
                    .placeholder(R.mipmap.membercard_1)
                    .into(memberStatusImg);
        } else {
            // INVISIBLE hides the card but keeps its space in the layout.
            cardRelativeLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each button passes the card under "membership", the key setupMembership reads. If no card
     * was supplied, null is passed on as is.
     */
    private void putMembershipAndGoNextFragment(Fragment fragment, Membership membership) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("membership", membership);
        fragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(fragment);
    }

    @OnClick(R.id.button_available)
    public void onAvailableButtonClick() {
        RewardDetailFragment fragment = new RewardDetailFragment();
        putMembershipAndGoNextFragment(fragment, membership);
    }

    @OnClick(R.id.button_reward)
    public void onRewardButtonClick() {
        RewardListFragment fragment = new RewardListFragment();
        putMembershipAndGoNextFragment(fragment, membership);
    }

    @OnClick(R.id.button_history)
    public void onHistoryButtonClick() {
        RewardHistoryFragment fragment = new RewardHistoryFragment();
        putMembershipAndGoNextFragment(fragment, membership);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so returning here sends ShowMenuResponse(true) again.
        eventBus.post(new ShowMenuResponse(true));
    }

    public void onEventMainThread(GetTransactionHistoryResponse response) {
        // Status 1 fills the list, and 98 clears the stored user and goes back to the main screen.
        // Any other status only shows the server message and does not retry.
        if (response.getResponsestatus() == 1) {
            GetTransactionHistoryResponse.TransactionHistoryListHolder holder = response.getData();
            ArrayList<GetTransactionHistoryResponse.TransactionHistory> transactionArrayList =
                    new ArrayList<>();

            // TransactionHistory is an inner class, so a throwaway GetTransactionHistoryResponse
            // is created just to construct this row.
            GetTransactionHistoryResponse.TransactionHistory openingBalanceRow = new GetTransactionHistoryResponse().new TransactionHistory();
            // Today's date, as yyyy-MM-dd with no time part, goes to todayText.
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.TRADITIONAL_CHINESE);
            Date aDate = new Date();
            String finalDate = timeFormat.format(aDate);
            todayText.setText(finalDate);
            todayLabel.setText("  " + getString(R.string.MemebersipStatusViewController_Last_Balance));

            timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TRADITIONAL_CHINESE);
            Calendar c = Calendar.getInstance();

            // The opening row is stamped three months before now and keeps the current time of
            // day. Calendar clamps the day when the earlier month is shorter, so the 31st becomes
            // that month's last day.
            c.add(Calendar.MONTH, -3);
            finalDate = timeFormat.format(c.getTime());

            // The row takes the card number of the card shown on this screen.
            openingBalanceRow.setMembershipNo(membership.getCardNo());
            openingBalanceRow.setOutlet("");
            // The opening balance becomes text by concatenation, so 120 becomes "120".
            openingBalanceRow.setPoint(response.getData().getOpenBalance() + "");
            openingBalanceRow.setPointStatus("  " + getString(R.string.MemebersipStatusViewController_Open_Balance));
            openingBalanceRow.setTime(finalDate);

            // Added before the loop, so the opening row heads the list and the server rows follow
            // in their given order.
            transactionArrayList.add(openingBalanceRow);

            for (GetTransactionHistoryResponse.TransactionHistory item : holder.getTransactionlist()) {

                transactionArrayList.add(item);
            }

            transactionAdapter.replaceWith(transactionArrayList);
            // The balance label shows the server's last balance, not a sum worked out from the
            // rows.
            balanceText.setText(holder.getLastBalance() + "");
        } else if (response.getResponsestatus() == 98) {
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();

            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }

    }

}
