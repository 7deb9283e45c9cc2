/*
 * Binds the image, header, body text, action text and date views of MessageDetailFragment, and
 * installs click listeners for the action text and the back arrow. inject runs the BaseFragment
 * binder first, then each required view is found by id and cast; reset nulls the same fields after
 * resetting the base.
 */
package com.bralevo.mopud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MessageDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.message_detail_content_img, "field 'contentImage'");
    target.contentImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.message_detail_content_header, "field 'contentHeader'");
    target.contentHeader = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_detail_content, "field 'contentText'");
    target.contentText = (TextView) view;
    // One view serves both as the buttonText field and as the click target that calls tvButton, as
    // its description says.
    view = finder.findRequiredView(source, R.id.tvButton, "field 'buttonText' and method 'tvButton'");
    target.buttonText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.tvButton();
        }
      });
    view = finder.findRequiredView(source, R.id.tvDatetime, "field 'dateTime'");
    target.dateTime = (TextView) view;

    // The back arrow only gets a listener and no field, so reset leaves nothing behind for it.
    view = finder.findRequiredView(source, R.id.back_arrow, "method 'backArrow'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.backArrow();
        }
      });
  }

  public static void reset(MessageDetailFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    // Only the five stored fields are cleared; the listeners stay attached to the views.
    target.contentImage = null;
    target.contentHeader = null;
    target.contentText = null;
    target.buttonText = null;
    target.dateTime = null;
  }
}
