/*
 * Shows a member's vouchers filtered by type, with a horizontal strip of type buttons and a
 * history area for sent, redeemed and received vouchers. onCreateView inflates and binds the
 * layout and sets the list and redeem click handlers. onActivityCreated queues a VoucherJob for
 * the signed-in member, and the resulting VoucherResponse reaches onEventMainThread, which builds
 * the type buttons and stores the vouchers. Each type choice, from the strip, a member button or a
 * history tab, goes through showVouchersListByType, which rebuilds selectedItemList from
 * voucherInfoList and pushes it into voucherAdapter. onResume creates that adapter, so listing
 * needs a resume to have happened first.
 */
package com.bralevo.mopud;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bralevo.mopud.infrastructure.job.VoucherJob;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.VoucherResponse;
import com.bralevo.mopud.infrastructure.response.VoucherResponse.VoucherHolder;
import com.bralevo.mopud.infrastructure.response.VoucherResponse.VoucherInfo;
import com.bralevo.mopud.infrastructure.response.VoucherResponse.VoucherItem;
import com.bralevo.mopud.infrastructure.response.VoucherResponse.VouchersType;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.NewsButtonAdapter;
import com.bralevo.mopud.screenAdapter.VoucherAdapter;

import java.util.ArrayList;

import org.lucasr.twowayview.TwoWayView;

public class VouchersFragment extends BaseFragment {

    @InjectView(R.id.horizontal_button_list)
    TwoWayView buttonList;

    @InjectView(R.id.iv_left_arrow)
    ImageView leftArrow;
    @InjectView(R.id.iv_right_arrow)
    ImageView rightArrow;

    @InjectView(R.id.member_free_button)
    @Optional
    TextView memberFreeButton;
    @InjectView(R.id.member_dining_button)
    @Optional
    TextView memberDiningButton;
    @InjectView(R.id.member_room_button)
    @Optional
    TextView memberRoomButton;
    @InjectView(R.id.member_spa_button)
    @Optional
    TextView memberSpaButton;
    @InjectView(R.id.member_event_button)
    @Optional
    TextView memberEventButton;
    @InjectView(R.id.member_history_button)
    @Optional
    TextView memberHistoryButton;
    @InjectView(R.id.history_bar)
    @Optional
    RelativeLayout historyBar;
    @InjectView(R.id.voucher_list)
    @Optional
    ListView voucherList;
    @InjectView(R.id.vouchers_send_to)
    @Optional
    TextView vouchersSendTo;
    @InjectView(R.id.voucher_redeem)
    @Optional
    TextView voucherRedeem;
    @InjectView(R.id.vouchers_received_from)
    @Optional
    TextView vouchersReceivedFrom;
    @InjectView(R.id.redeemTextView)
    @Optional
    TextView vouchersRedeemTextView;
    @InjectView(R.id.redeemImageView)
    @Optional
    ImageView vouchersRedeemImageView;

    /**
     * The rows currently shown, in adapter order; the item click handler indexes it by position,
     * so it must be replaced together with the adapter's contents.
     */
    ArrayList<VoucherItem> selectedItemList;
    VoucherAdapter voucherAdapter;

    private int screenWidth = 0;
    private float density = 1f;

    /**
     * Vouchers from the last successful response, one VoucherInfo per type; until then it is empty
     * and any type lists nothing.
     */
    ArrayList<VoucherInfo> voucherInfoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_vouchers, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);
        voucherList = (ListView) v.findViewById(R.id.voucher_list);
        // A null divider removes the separator lines between rows.
        voucherList.setDivider(null);

        // density scales dp to pixels, and screenWidth is the default display's width in pixels.
        density = getResources().getDisplayMetrics().density;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        voucherList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes selectedItemList directly because showVouchersListByType filled
                // the adapter from that same list; history items ignore taps.
                VoucherItem item = selectedItemList.get(position);
                boolean isHistory = item.isHistory();
                if (!isHistory) {
                    //populate the fragment to display voucher detail
                    if (item.getGroupedCount() > 1) {
                        //Grouped record
                        showVouchersListByType(item.getType(), item.getVouchercode());
                    } else {
                        //distinct record
                        Fragment fragment = new VouchersDetailFragment();
                        // A grouped row (count above 1) reloads the list filtered to its voucher
                        // code, where every item has count 1, so the next tap on one of them takes
                        // this branch and opens VouchersDetailFragment.
                        putVoucherItemToNextFragment(fragment, item);
                    }
                }
            }
        });

        // The redeem text and its icon both open VouchersRedeemListFragment, so either can be
        // tapped.
        vouchersRedeemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainFragmentActivity.changeFragment(new VouchersRedeemListFragment());
            }
        });

        vouchersRedeemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainFragmentActivity.changeFragment(new VouchersRedeemListFragment());
            }
        });
        return v;
    }

    /**
     * The item is passed under the key "item", so the receiving fragment must read that key;
     * putSerializable compiles only because VoucherItem is Serializable.
     */
    private void putVoucherItemToNextFragment(Fragment fragment, VoucherResponse.VoucherItem voucherItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", voucherItem);
        fragment.setArguments(bundle);
        MainFragmentActivity.changeFragment(fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When isSkipInit is set, or no member is signed in (the back stack is being cleared
        // after a logout or a 98), no request is made and the arrows get no handlers.
        if (!isSkipInit && DataSingleton.getInstance().getUserInfo() != null) {
            // The dialog opened here is cancelled in onEventMainThread once a response arrives,
            // whatever its status.
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            jobManager.addJobInBackground(new VoucherJob(DataSingleton.getInstance().getUserInfo().getId()));
            // The job is queued before this check, so it is added even when the toast reports no
            // network.
            if (!isNetworkAvailable())
                Toast.makeText(getActivity(), this.getString(R.string.CommonConnectionFailText), Toast.LENGTH_LONG).show();
            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolls the strip one button left unless the first button is already in
                    // view.
                    if (buttonList.getFirstVisiblePosition() > 0) {
                        buttonList.smoothScrollToPosition(buttonList.getFirstVisiblePosition() - 1);
                    }
                }
            });
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with 6 buttons and index 4 the last visible, this scrolls to 5;
                    // with index 5 visible nothing happens.
                    if (buttonList.getLastVisiblePosition() < buttonList.getCount() - 1) {
                        buttonList.smoothScrollToPosition(buttonList.getLastVisiblePosition() + 1);
                    }
                }
            });
        }
    }

    /**
     * Receives each VoucherResponse on the main thread through the event bus. Status 1 builds the
     * strip and lists vouchers. Status 98 clears the stored member, starts the main fragment and
     * shows the message. Any other status only shows the message.
     */
    public void onEventMainThread(VoucherResponse response) {
        if (response.getResponsestatus() == 1) {
            //collect the distinct voucher types for the buttons, history types left out
            ArrayList<String> voucherType = new ArrayList<>();
            ArrayList<String> voucherTypeText = new ArrayList<>();

            // Keeps the first-seen order without duplicates and drops the three history types.
            // Example: Dining, Dining, transferin, Spa gives the buttons Dining and Spa, with
            // History appended after them.
            for (VouchersType typeEntry : response.getData().getVoucher().getType()) {
                Boolean hasSameType = false;
                for (String type : voucherType) {
                    if (type.equals(typeEntry.getType())) hasSameType = true;
                }
                if (typeEntry.getType().equals("transferin") || typeEntry.getType().equals("redeemed")
                        || typeEntry.getType().equals("transferout")) {
                    hasSameType = true;
                }
                if (!hasSameType) {
                    voucherType.add(typeEntry.getType());
                    voucherTypeText.add(typeEntry.getText());
                }
            }

            // History is always the last button, so the strip has at least one entry even when the
            // response lists no types.
            voucherType.add(getString(R.string.CouponViewController_History));
            voucherTypeText.add(getString(R.string.CouponViewController_History));
            // voucherType holds the keys and voucherTypeText the labels; getItem is cast to String
            // and treated as a type key below.
            final NewsButtonAdapter newsButtonAdapter = new NewsButtonAdapter(getActivity(), voucherType, voucherTypeText, eventBus);
            buttonList.setAdapter(newsButtonAdapter);

            buttonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String voucherType = (String) parent.getAdapter().getItem(position);
                    // History is recognized by its localized label, so a type key equal to that
                    // label would also open the history view.
                    if (!voucherType.equals(getString(R.string.CouponViewController_History))) {
                        showHistoryBar(false);
                        showVouchersListByType(voucherType);
                    } else {
                        showHistoryBar(true);
                        onHistorySendButtonClick();
                    }

                    // resetItems then onClickItem moves the highlight to the tapped button.
                    NewsButtonAdapter newsButtonAdapter = (NewsButtonAdapter) parent.getAdapter();
                    newsButtonAdapter.resetItems();
                    newsButtonAdapter.onClickItem(position);
                }
            });

            //select the first button automatically
            String firstVoucherType = (String) buttonList.getAdapter().getItem(0);
            // Button 0 is the first real type when one exists, otherwise History. This runs before
            // voucherInfoList is replaced below, so it lists from the previous data; the loop
            // further down shows a type again with the new data.
            if (!firstVoucherType.equals(getString(R.string.CouponViewController_History))) {
                showHistoryBar(false);
                showVouchersListByType(firstVoucherType);
            } else {
                showHistoryBar(true);
                onHistorySendButtonClick();
            }

            //keep the voucher list for later use by the type buttons
            VoucherHolder holder = response.getData();
            // The cast needs getVoucher to return an ArrayList at runtime.
            voucherInfoList = (ArrayList<VoucherInfo>) holder.getVoucher().getVoucher();
            boolean hasVoucher = false;
            // Picks the first type in response order that is neither a history type nor the
            // History label, normally the same as button 0, and lists it from the fresh data;
            // break stops after that one.
            for (VouchersType typeEntry : response.getData().getVoucher().getType()) {
                String type = typeEntry.getType();
                if (type.equals(getString(R.string.CouponViewController_History)) ||
                        "redeemed".equals(type)
                        || "transferin".equals(type)
                        || "transferout".equals(type)) {
                } else {
                    showHistoryBar(false);
                    showVouchersListByType(type);
                    hasVoucher = true;
                    break;
                }
            }
            // hasVoucher stays false when the response lists no types or only history types, and
            // then a dialog with the alert text is shown.
            if (!hasVoucher) {
                showDialog(false,
                        getString(R.string.ContactUsViewController_HotelTitle),
                        getString(R.string.CouponViewController_Alert),
                        false).show();
            }
        } else if (response.getResponsestatus() == 98) {
            // The member is cleared before the main fragment starts, so fragments created from
            // then on see no user and make no request.
            DataSingleton.getInstance().clearUserInfo(sharedPreferences);
            MainFragmentActivity.startMainFragment();
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), response.getResponsemsg(), Toast.LENGTH_LONG).show();
        }
        // Runs for every status, closing the dialog opened in onActivityCreated.
        progressDialog.cancel();
    }

    /**
     * An empty code means no code filter, so items sharing a code are grouped into one row.
     */
    private void showVouchersListByType(String type) {
        showVouchersListByType(type, "");
    }

    /**
     * Rebuilds selectedItemList for one type from voucherInfoList and replaces the adapter's
     * contents. Items whose id is in cachedVoucherItems are skipped. A non-empty voucherCode keeps
     * only items with that code, each with count 1; otherwise addItemToList merges items by code.
     */
    private void showVouchersListByType(String type, String voucherCode) {
        selectedItemList = new ArrayList<VoucherItem>();

        for (VoucherInfo info : voucherInfoList) {
            if (type.equals(info.getType())) {
                for (VoucherItem item : info.getItem()) {
                    // Items already in DataSingleton's cachedVoucherItems are left out of every
                    // list, history types included.
                    if(DataSingleton.getInstance().cachedVoucherItems.containsKey(item.getId())){
                        continue;
                    }
                    // The same item objects are reused on every call, so the flag is reset first;
                    // only the three history types set it, and the item click handler ignores
                    // those items.
                    item.setHistory(false);

                    if ("transferout".equals(type)   //send to
                            || "redeemed".equals(type)  //redeemed from
                            || "transferin".equals(type)) { //received from
                        item.setHistory(true);
                    }
                    // The row text is rebuilt on every call; for example a transferin item gets
                    // five lines: from, on, transaction code, valid till, and the id.
                    String content = "";
                    if ("transferout".equals(type)) {
                        content += getString(R.string.CouponViewController_To) + ": " +
                                item.getTransferout().getTo();
                        content += "\n" + getString(R.string.CouponViewController_On) + ": " +
                                item.getTransferout().getTime();
                        content += "\n" + this.getResources().getString(R.string.CouponViewController_ValidTill) + ". " + item.getExpdate();
                        content += "\nID: " + item.getId();

                    } else if ("redeemed".equals(type)) {
                        content += getString(R.string.CouponViewController_On) + ": " + item.getRedeem().getTime();
                        content += "\n" + getString(R.string.CouponViewController_TransactionCode) + ": " + item.getRedeem().getCode();
                        content += "\n" + this.getResources().getString(R.string.CouponViewController_ValidTill) + ". " + item.getExpdate();
                        content += "\nID: " + item.getId();

                    } else if ("transferin".equals(type)) {
                        content += getString(R.string.CouponViewController_From) + ": " + item.getTransferin().getFrom();
                        content += "\n" + getString(R.string.CouponViewController_On) + ": " + item.getTransferin().getTime();
                        content += "\n" + getString(R.string.CouponViewController_TransactionCode) + ": " + item.getTransferin().getCode();
                        content += "\n" + this.getResources().getString(R.string.CouponViewController_ValidTill) + ". " + item.getExpdate();
                        content += "\nID: " + item.getId();

                    } else {
                        content += this.getResources().getString(R.string.CouponViewController_Available);
                        content += "\n" + this.getResources().getString(R.string.CouponViewController_ValidTill) + ". " + item.getExpdate();
                        content += "\n" + item.getVouchercode();
                        content += "\nID: " + item.getId();
                    }

                    item.setDisplayContent(content);

                    //Add Type information, so when detail clicked, we can know what list it is
                    item.setType(type);

                    // Example: items A and B with code X and C with code Y give the rows A (count
                    // 2) and C (count 1) without a code; with code X they give A and B, each with
                    // count 1.
                    if (voucherCode.length() > 0) {
                        if (item.getVouchercode().equals(voucherCode)) {
                            item.setGroupedCount(1);
                            selectedItemList.add(item);
                        }
                    } else {
                        addItemToList(selectedItemList, item);
                    }
                }
            }
        }

        // removeAll then addAll replaces the rows; voucherAdapter is created in onResume, so this
        // needs that to have run.
        voucherAdapter.isGrouped = voucherCode.length() != 0 ? false : true;
        voucherAdapter.removeAll();
        voucherAdapter.addAll(selectedItemList);
    }

    /**
     * A linear search by voucher code. The first item with a code keeps the row and only its count
     * grows, so later items with the same code never enter the list; a new row starts at count 1.
     */
    private void addItemToList(ArrayList<VoucherItem> itemlist, VoucherItem item) {
        // group items that share the same voucher code
        VoucherItem itemFind = null;
        for (VoucherItem itemInList : itemlist) {
            if (itemInList.getVouchercode().equals(item.getVouchercode())) {
                itemFind = itemInList;
                break;
            }
        }
        if (itemFind != null) {
            itemFind.setGroupedCount(itemFind.getGroupedCount() + 1);
        } else {
            item.setGroupedCount(1);
            itemlist.add(item);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout, so the list below does not
     * shift.
     */
    private void showHistoryBar(boolean visible) {
        if (visible) {
            historyBar.setVisibility(View.VISIBLE);
        } else {
            historyBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Confirming a dialog raised by this fragment leads to MembershipCardListFragment, then
     * dismisses the dialog field inherited from BaseFragment.
     */
    @Override
    protected void onConfirmClicked() {
        MembershipCardListFragment fragment = new MembershipCardListFragment();
        MainFragmentActivity.changeFragment(fragment);
        dialog.dismiss();
    }

    @OnClick(R.id.member_free_button)
    @Optional
    public void onFreeButtonClick() {
        showHistoryBar(false);
        // The member buttons pass fixed type keys, and matching uses case-sensitive equals, so a
        // type lists items only if the response uses exactly this spelling.
        showVouchersListByType("Free");
    }

    @OnClick(R.id.member_dining_button)
    @Optional
    public void onDiningButtonClick() {
        showHistoryBar(false);
        showVouchersListByType("Dining");
    }

    @OnClick(R.id.member_room_button)
    @Optional
    public void onRoomButtonClick() {
        showHistoryBar(false);
        showVouchersListByType("Room");
    }

    @OnClick(R.id.member_spa_button)
    @Optional
    public void onSpaButtonClick() {
        showHistoryBar(false);
        showVouchersListByType("Spa");
    }

    @OnClick(R.id.member_event_button)
    @Optional
    public void onEventButtonClick() {
        showHistoryBar(false);
        showVouchersListByType("Event");
    }

    @OnClick(R.id.member_history_button)
    @Optional
    public void onHistoryButtonClick() {
        // History starts on the send-to tab.
        showHistoryBar(true);
        onHistorySendButtonClick();
    }

    /**
     * Each of the three history handlers turns the chosen tab yellow and the other two white, then
     * lists its type; all three tab views must be present.
     */
    @OnClick(R.id.vouchers_send_to)
    @Optional
    public void onHistorySendButtonClick() {
        //highlight the selected history tab
        vouchersSendTo.setTextColor(getResources().getColor(R.color.yellow));
        voucherRedeem.setTextColor(getResources().getColor(R.color.white));
        vouchersReceivedFrom.setTextColor(getResources().getColor(R.color.white));
        showVouchersListByType("transferout");
    }

    @OnClick(R.id.voucher_redeem)
    @Optional
    public void onHistoryRedeemButtonClick() {
        vouchersSendTo.setTextColor(getResources().getColor(R.color.white));
        voucherRedeem.setTextColor(getResources().getColor(R.color.yellow));
        vouchersReceivedFrom.setTextColor(getResources().getColor(R.color.white));
        showVouchersListByType("redeemed");
    }

    @OnClick(R.id.vouchers_received_from)
    @Optional
    public void onHistoryReceivedButtonClick() {
        vouchersSendTo.setTextColor(getResources().getColor(R.color.white));
        voucherRedeem.setTextColor(getResources().getColor(R.color.white));
        vouchersReceivedFrom.setTextColor(getResources().getColor(R.color.yellow));
        showVouchersListByType("transferin");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume for whatever subscribes to eventBus.
        eventBus.post(new ShowMenuResponse(true));
        // The first resume makes the adapter, which showVouchersListByType fills; a later one
        // keeps it, with the vouchers it shows.
        if (voucherAdapter == null)
            voucherAdapter = new VoucherAdapter(this.getActivity(), new ArrayList<>(), eventBus);
        // Reattached on every resume because onCreateView may have made a new list view while the
        // adapter is kept.
        voucherList.setAdapter(voucherAdapter);
    }
}
