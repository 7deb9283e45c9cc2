/*
 * Binds ShopMyCartFragment's cart list and wires the checkout button to onCheckoutClick, after the
 * base bindings; reset nulls only the list, the one view kept in a field.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ShopMyCartFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ShopMyCartFragment target, Object source) {
    View view;
    BaseFragment$$ViewInjector.inject(finder, target, source);
    view = finder.findRequiredView(source, R.id.mycart_list_view, "field 'myCartListView'");
    target.myCartListView = (ListView) view;
    // The listener ignores the clicked view and calls onCheckoutClick on the captured target on
    // every click.
    view = finder.findRequiredView(source, R.id.mycart_checkout_button, "method 'onCheckoutClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onCheckoutClick();
        }
      }
    );
  }

  public static void reset(com.bralevo.mopud.ShopMyCartFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.myCartListView = null;
  }
}
