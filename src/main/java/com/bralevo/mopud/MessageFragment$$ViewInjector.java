/*
 * Binds the message list view of MessageFragment after the base binding, and reset nulls it after
 * the base reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class MessageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MessageFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.message_listview, "field 'messageListView'");
    target.messageListView = (ListView) view;
  }

  public static void reset(MessageFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.messageListView = null;
  }
}
