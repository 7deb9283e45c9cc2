/*
 * Binds ShopListFragment's product list and wires its cart and history header buttons to
 * onMyCartClick and onHistoryClick, after the base bindings. reset only nulls the list, because
 * the two buttons are never stored in fields; their listeners keep the reference to target.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ShopListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ShopListFragment target, Object source) {
    View view;
    BaseFragment$$ViewInjector.inject(finder, target, source);
    view = finder.findRequiredView(source, R.id.shop_list_view, "field 'shopListView'");
    target.shopListView = (ListView) view;
    // The description names the handler, so a missing button id throws with a message that points
    // at onMyCartClick.
    view = finder.findRequiredView(source, R.id.shop_my_cart_button, "method 'onMyCartClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onMyCartClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.shop_history_button, "method 'onHistoryClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onHistoryClick();
        }
      }
    );
  }

  public static void reset(com.bralevo.mopud.ShopListFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.shopListView = null;
  }
}
