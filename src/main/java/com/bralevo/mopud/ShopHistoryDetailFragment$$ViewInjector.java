/*
 * Binds the four views ShopHistoryDetailFragment fills from its order, the id, date and price
 * texts and the item list, after the base bindings, and nulls them again in reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ShopHistoryDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ShopHistoryDetailFragment target, Object source) {
    View view;
    BaseFragment$$ViewInjector.inject(finder, target, source);
    // Each findRequiredView throws when its id is absent, so all four views must exist in the
    // inflated layout; the casts fail if an id points at a view of another type.
    view = finder.findRequiredView(source, R.id.shop_history_detail_id, "field 'historyId'");
    target.historyId = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_history_detail_date, "field 'historyDate'");
    target.historyDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_history_detail_price, "field 'historyPrice'");
    target.historyPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_history_detail_list_view, "field 'itemListView'");
    target.itemListView = (ListView) view;
  }

  public static void reset(com.bralevo.mopud.ShopHistoryDetailFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.historyId = null;
    target.historyDate = null;
    target.historyPrice = null;
    target.itemListView = null;
  }
}
