/*
 * Binds three image views of a ReservationPageFragment and gives each one a click listener that
 * calls its matching handler. The base fragment's views are bound first, and reset nulls the three
 * fields after the base reset.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ReservationPageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ReservationPageFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // Each image is both a field and a click target, so one lookup serves both the cast and the
    // listener. The shared local is then reassigned for the next id.
    view = finder.findRequiredView(source, R.id.reservations_room_img, "field 'roomImg' and method 'onRoomButtonClick'");
    target.roomImg = (ImageView) view;
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.onRoomButtonClick();
          }
        });
    view = finder.findRequiredView(source, R.id.reservations_dining_img, "field 'diningImg' and method 'onDiningButtonClick'");
    target.diningImg = (ImageView) view;
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.onDiningButtonClick();
          }
        });
    view = finder.findRequiredView(source, R.id.reservations_spa_img, "field 'spaImg' and method 'onSpaButtonClick'");
    target.spaImg = (ImageView) view;
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.onSpaButtonClick();
          }
        });
  }

  public static void reset(com.bralevo.mopud.ReservationPageFragment target) {
    // The base reset runs first, mirroring the order in inject. Clearing the fields drops the
    // fragment's references to views from the old layout.
    BaseFragment$$ViewInjector.reset(target);
    target.roomImg = null;
    target.diningImg = null;
    target.spaImg = null;
  }
}
