/*
 * Binds the views of a VouchersFragment layout to its fields and attaches click listeners that
 * forward to its handler methods. inject first lets BaseFragment$$ViewInjector bind the inherited
 * fields. It then looks up each id in source through the Finder. An optional lookup may return
 * null, which leaves the field null with no listener attached. The three required lookups, for the
 * button strip and its two arrows, must succeed. reset nulls every field inject set, after the
 * base class resets its own, so the fragment holds no views once its layout is gone.
 */
package com.bralevo.mopud;

import android.view.View;

public class VouchersFragment$$ViewInjector {
  /**
   * source is the object the Finder searches, such as the inflated fragment view, and target
   * receives both the fields and the click callbacks. The anonymous listeners capture target, so
   * each view with a listener keeps the fragment reachable for as long as the view lives.
   */
  public static void inject(final butterknife.ButterKnife.Finder finder, final VouchersFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findOptionalView(source, R.id.member_free_button);
    target.memberFreeButton = (android.widget.TextView) view;
    // This null check is what makes the button optional: if the layout lacks the id, the field
    // stays null and no click can reach onFreeButtonClick.
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.onFreeButtonClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.member_dining_button);
    target.memberDiningButton = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.onDiningButtonClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.member_room_button);
    target.memberRoomButton = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.onRoomButtonClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.member_spa_button);
    target.memberSpaButton = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.onSpaButtonClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.member_event_button);
    target.memberEventButton = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.onEventButtonClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.member_history_button);
    target.memberHistoryButton = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.onHistoryButtonClick();
          }
        });
    }
    // historyBar and voucherList get no listener here; VouchersFragment attaches the list's item
    // click handler itself in onCreateView.
    view = finder.findOptionalView(source, R.id.history_bar);
    target.historyBar = (android.widget.RelativeLayout) view;
    view = finder.findOptionalView(source, R.id.voucher_list);
    target.voucherList = (android.widget.ListView) view;
    // The third argument is the description the Finder puts in its error when the id is absent, so
    // these three views must exist in every layout this fragment inflates.
    view = finder.findRequiredView(source, R.id.horizontal_button_list, "field 'buttonList'");
    target.buttonList = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.iv_left_arrow, "field 'leftArrow'");
    target.leftArrow = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'rightArrow'");
    target.rightArrow = (android.widget.ImageView) view;
    // Each of the three history tabs forwards to its own handler, which recolors the tabs and
    // reloads the list for one history type.
    view = finder.findOptionalView(source, R.id.vouchers_send_to);
    target.vouchersSendTo = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.onHistorySendButtonClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.voucher_redeem);
    target.voucherRedeem = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.onHistoryRedeemButtonClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.vouchers_received_from);
    target.vouchersReceivedFrom = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.onHistoryReceivedButtonClick();
          }
        });
    }
    // The redeem text and image get no listener here; VouchersFragment.onCreateView attaches one
    // to each.
    view = finder.findOptionalView(source, R.id.redeemTextView);
    target.vouchersRedeemTextView = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.redeemImageView);
    target.vouchersRedeemImageView = (android.widget.ImageView) view;
  }
  /**
   * Clears every field inject assigned, including the optional ones that were never found, which
   * were already null.
   */
  public static void reset(VouchersFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.memberFreeButton = null;
    target.memberDiningButton = null;
    target.memberRoomButton = null;
    target.memberSpaButton = null;
    target.memberEventButton = null;
    target.memberHistoryButton = null;
    target.historyBar = null;
    target.voucherList = null;
    target.buttonList = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.vouchersSendTo = null;
    target.voucherRedeem = null;
    target.vouchersReceivedFrom = null;
    target.vouchersRedeemTextView = null;
    target.vouchersRedeemImageView = null;
  }
}
