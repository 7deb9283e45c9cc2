package com.bralevo.mopud;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

/**
 * Field and method binding for {@link TermsAndConditionFragment}.
 */
public class TermsAndConditionFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final TermsAndConditionFragment target, Object source) {
    // Call our super class' injector
    BaseFragment$$ViewInjector.inject(finder, target, source);

    // Lookup and set each field with an @InjectView annotation
    View tncContentView = finder.findRequiredView(source, R.id.tnc_content, "field 'tncContent'");
    // The cast requires tnc_content to be a WebView in the layout.
    target.tncContent = (WebView) tncContentView;
  }

  /**
   * Resets all injected view fields in the given target to {@code null}.
   */
  public static void reset(TermsAndConditionFragment target) {
    // Reset any view fields injected by super class
    BaseFragment$$ViewInjector.reset(target);

    // Reset each field back to it's uninitialized state
    target.tncContent = null;
  }
}
