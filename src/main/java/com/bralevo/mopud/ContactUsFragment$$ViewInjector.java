/*
 * Binds a ContactUsFragment's web view, header text and background image into its fields after the
 * base binding. reset sets them back to null so the fragment keeps no views after its layout is
 * released.
 */
package com.bralevo.mopud;

import android.view.View;

import butterknife.ButterKnife;

public class ContactUsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.ContactUsFragment target, Object source) {
    View view;
    BaseFragment$$ViewInjector.inject(finder, target, source);
    view = finder.findRequiredView(source, R.id.contact_us_content, "field 'contentUsWebView'");
    target.contentUsWebView = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.content_header, "field 'headerTextView'");
    target.headerTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'bgImageView'");
    target.bgImageView = (android.widget.ImageView) view;
  }

  public static void reset(com.bralevo.mopud.ContactUsFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.contentUsWebView = null;
    target.headerTextView = null;
    target.bgImageView = null;
  }
}
