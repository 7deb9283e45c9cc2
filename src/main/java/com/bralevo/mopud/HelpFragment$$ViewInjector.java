/*
 * Binds HelpFragment's header text and web view after the base bindings, and nulls both again in
 * reset.
 */
package com.bralevo.mopud;

import android.view.View;

import butterknife.ButterKnife;

public class HelpFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bralevo.mopud.HelpFragment target, Object source) {
    View view;
    // Base bindings go first so the optional back arrow gets its handler.
    BaseFragment$$ViewInjector.inject(finder, target, source);
    view = finder.findRequiredView(source, R.id.content_header, "field 'contentHeader'");
    target.contentHeader = (android.widget.TextView) view;
    // A layout without help_content makes inject throw, naming contentWebView in the error.
    view = finder.findRequiredView(source, R.id.help_content, "field 'contentWebView'");
    target.contentWebView = (android.webkit.WebView) view;
  }

  public static void reset(com.bralevo.mopud.HelpFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.contentHeader = null;
    target.contentWebView = null;
  }
}
