/*
 * Fills its views once, in onCreateView, straight from the ShopHistory it was given; no job or bus
 * response is handled, only the menu signal on resume. ButterKnife.inject must run before the
 * setText calls, because the bound fields are null until then.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bralevo.mopud.infrastructure.response.ShopHistoryListResponse;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.bralevo.mopud.screenAdapter.HistoryDetailItemAdapter;

import java.text.NumberFormat;

/**
 * One past order from the "history" argument: its id, date and total, and its items.
 */
public class ShopHistoryDetailFragment extends BaseFragment {

    @InjectView(R.id.shop_history_detail_id)
    TextView historyId;

    @InjectView(R.id.shop_history_detail_date)
    TextView historyDate;

    @InjectView(R.id.shop_history_detail_price)
    TextView historyPrice;

    @InjectView(R.id.shop_history_detail_list_view)
    ListView itemListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_shop_history_detail, container, false);
        AndroidInjection.inject(this);
        ButterKnife.inject(this, v);

        // getArguments() must be non-null and hold a ShopHistory under "history", as
        // ShopHistoryListFragment sets it; there is no fallback, so a missing argument throws
        // here.
        ShopHistoryListResponse.ShopHistory shopHistory = (ShopHistoryListResponse.ShopHistory) getArguments().getSerializable("history");
        historyId.setText("ID." + shopHistory.getId());
        // The order date is shown exactly as received, with no formatting.
        historyDate.setText(shopHistory.getOrderdate());
        // Same form as the list row: "12500" shows as ShopCurrency + " 12,500".
        historyPrice.setText(getString(R.string.ShopDetailViewController_Total) + " " + getString(R.string.ShopCurrency) + " "
                + NumberFormat.getNumberInstance().format(Double.parseDouble(shopHistory.getTotalprice())));
        itemListView.setAdapter(new HistoryDetailItemAdapter(getActivity(), shopHistory.getItems()));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting ShowMenuResponse(true) on each resume keeps the menus shown whenever the user
        // returns to this screen.
        eventBus.post(new ShowMenuResponse(true));
    }
}
