/*
 * Binds the list fragment's ListView from an inflated view and clears it again. inject runs the
 * base fragment's binding first, then looks up the required list by id, and reset undoes both in
 * the same order.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MembershipCardListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.MembershipCardListFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.membership_list_view, "field 'membershipListView'");
    target.membershipListView = (ListView) view;
  }

  public static void reset(com.bralevo.mopud.MembershipCardListFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.membershipListView = null;
  }
}
