/*
 * Binds ReservationDetailFragment's image, header, web content and opening-hours views, and wires
 * the reserve and menu buttons to their handler methods. inject runs the BaseFragment binding,
 * then finds each required view by id in source and casts it to its field type. The two buttons
 * get only listeners that call the fragment. reset nulls the four stored views after the base
 * reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReservationDetailFragment$$ViewInjector {
  /**
   * Each lookup is required, so findRequiredView throws if the layout lacks any of these ids.
   */
  public static void inject(ButterKnife.Finder finder, final ReservationDetailFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.reservations_content_img, "field 'contentImageView'");
    target.contentImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.reservations_page_header, "field 'headerTextView'");
    target.headerTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.reservations_content, "field 'contentWebView'");
    target.contentWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.reservations_opens_content, "field 'openContentTextView'");
    target.openContentTextView = (TextView) view;
    // Both buttons are listener-only; the fragment holds no field for them.
    view = finder.findRequiredView(source, R.id.reservations_reserve_button, "method 'reserveButtonClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.reserveButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.reservations_menu_button, "method 'menuButtonClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.menuButtonClicked();
        }
      });
  }

  /**
   * Clears the four view fields only. The button listeners stay on the views.
   */
  public static void reset(ReservationDetailFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.contentImageView = null;
    target.headerTextView = null;
    target.contentWebView = null;
    target.openContentTextView = null;
  }
}
