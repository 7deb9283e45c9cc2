/*
 * Binds VouchersRedeemListFragment to its inflated layout. inject runs the base-class binding
 * first, then looks up the list view and wires the two buttons to the fragment's click handlers. A
 * missing required view fails at lookup. reset runs the base reset, then clears only the list
 * field and leaves the listeners on the views.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class VouchersRedeemListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VouchersRedeemListFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.redeemListView, "field 'redeemListView'");
    target.redeemListView = (ListView) view;
    // The button views are not stored in fields. Each one only gets a listener that calls the
    // matching no-argument handler.
    view = finder.findRequiredView(source, R.id.redeem_button, "method 'onRedeemButtonClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onRedeemButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.add_more_button, "method 'onMoreButtonClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onMoreButtonClicked();
        }
      });
  }

  public static void reset(VouchersRedeemListFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.redeemListView = null;
  }
}
