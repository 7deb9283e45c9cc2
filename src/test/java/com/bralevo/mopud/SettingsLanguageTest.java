/*
 * Picks Chinese on the change-language screen and checks the stored language code "sc", the first
 * locale of the resources and the menu labels. It then opens the terms page to show that a later
 * request returns the Chinese text.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** Change language: the choice is kept, the shell relabels, and later answers come in that language. */
public class SettingsLanguageTest extends AppTestBase {

    @Test
    public void chineseRelabelsTheShellAndLaterRequestsAskForIt() {
        signInAnn();
        click(R.id.icon_config);
        click(R.id.left_menu_change_language);
        waitFor(ChangeLanguageFragment.class);
        click(R.id.language_chinese);
        waitForHome();
        assertEquals("sc", DataSingleton.getInstance().getCurrentLanguage(host.sharedPreferences));
        assertEquals(Locale.SIMPLIFIED_CHINESE, host.getResources().getConfiguration().getLocales().get(0));
        assertEquals("设置", text(R.id.left_menu_setting_word));
        assertEquals("设置", text(R.id.icon_config_word));

        click(R.id.icon_config);
        click(R.id.left_menu_terms_conditions);
        waitFor(TermsAndConditionFragment.class);
        ShadowWebView terms = shadowOf((WebView) view(R.id.tnc_content));
        // The expected text is the seed's terms.tc.sc entry, loaded into the WebView as data once
        // the request answers.
        String tc = backend.state.seed.getAsJsonObject("terms").getAsJsonObject("tc").get("sc").getAsString();
        waitUntil(() -> tc.equals(terms.getLastLoadData().data));
    }
}
