/*
 * Opens each information page from the settings menu and checks what its WebView loaded: three
 * bundled English HTML assets by file URL, and the terms as data taken from the stub backend's
 * seed.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The menu's pages: about us, contact us and help from the assets, terms from the server. */
public class SettingsPagesTest extends AppTestBase {

    /**
     * Opens the right menu, clicks the entry, waits for that fragment and returns the shadow of
     * the given WebView.
     */
    private ShadowWebView page(int entry, Class<? extends Fragment> screen, int web) {
        click(R.id.icon_config);
        click(entry);
        waitFor(screen);
        return shadowOf((WebView) view(web));
    }

    /** The page shows that asset, and the asset is there. */
    private void assertAsset(String name, ShadowWebView page) throws Exception {
        assertEquals("file:///android_asset/" + name, page.getLastLoadedUrl());
        // open throws IOException when the asset is missing, so the test cannot pass on the URL
        // alone; the stream is closed straight away.
        host.getAssets().open(name).close();
    }

    @Test
    public void aboutContactHelpAndTermsOpenFromTheMenu() throws Exception {
        signInAnn();
        assertAsset("aboutprestigeclub_en.html", page(R.id.left_menu_about_prestige_club, AboutUsFragment.class, R.id.about_us_content));
        assertAsset("contactus_en.html", page(R.id.left_menu_contact_us, ContactUsFragment.class, R.id.contact_us_content));
        assertAsset("help_en.html", page(R.id.left_menu_help, HelpFragment.class, R.id.help_content));
        ShadowWebView terms = page(R.id.left_menu_terms_conditions, TermsAndConditionFragment.class, R.id.tnc_content);
        String tc = backend.state.seed.getAsJsonObject("terms").getAsJsonObject("tc").get("en").getAsString();
        waitUntil(() -> tc.equals(terms.getLastLoadData().data));
    }
}
