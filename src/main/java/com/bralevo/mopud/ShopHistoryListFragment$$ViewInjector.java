/*
 * Binds ShopHistoryListFragment's order list after the base bindings and nulls it in reset; no
 * click handling is wired here, because row taps reach the fragment through its adapter and the
 * event bus.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ShopHistoryListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ShopHistoryListFragment target, Object source) {
    View view;
    BaseFragment$$ViewInjector.inject(finder, target, source);
    view = finder.findRequiredView(source, R.id.shop_history_list_view, "field 'historyListView'");
    target.historyListView = (ListView) view;
  }

  public static void reset(com.bralevo.mopud.ShopHistoryListFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.historyListView = null;
  }
}
