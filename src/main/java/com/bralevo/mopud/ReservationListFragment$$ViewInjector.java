/*
 * Binds the views of a ReservationListFragment: views declared by the base fragment first, then
 * the list view field, then a click listener on the records layout that calls onHistoryClicked.
 * reset clears only the field it set, after the base reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ReservationListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ReservationListFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws if this id is absent, with the quoted text in the message, so a
    // layout without the list fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.reservationListView, "field 'reservationListView'");
    target.reservationListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.records_layout, "method 'onHistoryClicked'");
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.onHistoryClicked();
          }
        });
  }

  public static void reset(com.bralevo.mopud.ReservationListFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.reservationListView = null;
  }
}
