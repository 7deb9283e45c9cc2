/*
 * Binds the about-us layout's background image, header text and web view into an AboutUsFragment's
 * fields after running the base fragment binding, and sets those fields back to null on reset.
 */
package com.bralevo.mopud;

import android.view.View;

import butterknife.ButterKnife;

public class AboutUsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.AboutUsFragment target, Object source) {
    View view;
    BaseFragment$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.content_header, "field 'contentHeader'");
    target.contentHeader = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.about_us_content, "field 'contentWebView'");
    target.contentWebView = (android.webkit.WebView) view;
  }

  public static void reset(com.bralevo.mopud.AboutUsFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.bg = null;
    target.contentHeader = null;
    target.contentWebView = null;
  }
}
