/*
 * Binds the news detail layout's views into a NewsDetailFragment and wires its back button. inject
 * first lets the base fragment bind its own views, then looks up each id in the source, casts it
 * to the field's widget type and stores it. reset undoes this by nulling the same fields after the
 * base reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.lucasr.twowayview.TwoWayView;

public class NewsDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewsDetailFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.news_detail_list_view, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.horizontal_button_list, "field 'buttonList'");
    target.buttonList = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.iv_left_arrow, "field 'leftArrow'");
    target.leftArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'rightArrow'");
    target.rightArrow = (ImageView) view;
    // The back arrow is bound only as a click target and not stored in a field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_arrow, "method 'backArrow'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0) {
          target.backArrow();
        }
      });
  }

  public static void reset(NewsDetailFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.listView = null;
    target.buttonList = null;
    target.leftArrow = null;
    target.rightArrow = null;
  }
}
