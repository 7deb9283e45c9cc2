/*
 * Binds ReservationHistoryListFragment's list view after the base bindings, and reset clears it
 * after the base fields; a layout without reservationListView makes inject throw.
 */
package com.bralevo.mopud;

import android.widget.ListView;

import butterknife.ButterKnife;

public class ReservationHistoryListFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ReservationHistoryListFragment target, Object source)
  {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    target.reservationListView = ((ListView)finder.findRequiredView(source, R.id.reservationListView, "field 'reservationListView'"));
  }
  
  public static void reset(ReservationHistoryListFragment target)
  {
    BaseFragment$$ViewInjector.reset(target);
    target.reservationListView = null;
  }
}
