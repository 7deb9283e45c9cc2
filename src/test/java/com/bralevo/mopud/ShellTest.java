/*
 * Checks the app shell. It covers where a relaunch lands given the stored preferences and launch
 * extras, and how the header slides its bottom bar and right menu. It also checks which screens
 * the menu entries and tab icons open without growing the back stack, and that an unconfirmed SMS
 * blocks most of them. The helpers pause the host before launching again, idle the main looper
 * past the animations and answer the home logo's confirmation dialog.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bralevo.mopud.stub.State;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ShellTest extends AppTestBase {

    @Before
    public void deviceId() {
        // Every test runs with this fixed device id in Settings.Secure.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
    }

    /** The app goes to the background and is opened again from the launcher. */
    private void relaunch(Intent extras) {
        // Pausing the activity first imitates leaving it before the launcher opens it again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host);
        launch(extras);
    }

    /** Lets the header's 300 ms slides run. */
    private void settle() {
        // 400 ms on the main looper outlasts the 300 ms slides, so translations read afterwards
        // are final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void clickHomeLogoYes() {
        click(R.id.homeLogo);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The home logo asks first; the dialog must carry the CommonHome text before its positive
        // button is pressed.
        assertEquals(host.getString(R.string.CommonHome), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void startRoutesByStoredUserLastLoginAutoSignInSmsAndPush() {
        signInAnn();
        relaunch(new Intent());
        waitForHome();

        long now = System.currentTimeMillis();
        // The last login is set eight days back; each later step keeps the preferences set before
        // it, so the order of these steps matters.
        host.sharedPreferences.edit().putLong("lastLogin", now - 8L * 24 * 60 * 60 * 1000).commit();
        relaunch(new Intent());
        waitFor(LoginFragment.class);

        // With autoLogin true, the same old last login still reaches home.
        host.sharedPreferences.edit().putBoolean("autoLogin", true).commit();
        relaunch(new Intent());
        waitForHome();

        // A false SMS flag routes to confirmation even with auto sign-in on; the last relaunch
        // restores it and adds the message extra, which opens the messages screen.
        host.sharedPreferences.edit().putBoolean("SMS", false).commit();
        relaunch(new Intent());
        waitFor(SMSConfirmationFragment.class);

        host.sharedPreferences.edit().putBoolean("SMS", true).commit();
        relaunch(new Intent().putExtra("message", true));
        waitFor(MessageFragment.class);
    }

    @Test
    public void headerBarsMenuEntriesTabsAndHomeLogoOpenTheirPlaces() {
        signInAnn();
        View bottom = view(R.id.bottomMenu), right = view(R.id.right_menu);
        // 75 dp in pixels, the distance the bottom bar rests down while hidden; a density of 2.0,
        // for example, gives 150 px, and the 0.5 tolerance absorbs float rounding.
        float down = 75 * host.getResources().getDisplayMetrics().density;
        settle();
        assertEquals(down, bottom.getTranslationY(), 0.5);
        click(R.id.menu);
        settle();
        assertEquals(0, bottom.getTranslationY(), 0.5);
        click(R.id.menu);
        settle();
        assertEquals(down, bottom.getTranslationY(), 0.5);

        click(R.id.icon_config);
        settle();
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(0, right.getTranslationX(), 0.5);
        click(R.id.icon_config);
        settle();
        // Closed, the right menu sits one full screen width to the right.
        assertEquals(host.getResources().getDisplayMetrics().widthPixels, right.getTranslationX(), 0.5);

        int[] entries = {R.id.left_menu_about_prestige_club, R.id.left_menu_contact_us, R.id.left_menu_help,
                R.id.left_menu_terms_conditions, R.id.left_menu_change_language, R.id.left_menu_message,
                R.id.left_menu_setting, R.id.menu_mailer, R.id.icon_membership_img, R.id.icon_vouchers_img,
                R.id.icon_reservation_img, R.id.icon_shop_img, R.id.icon_home_img};
        Class<?>[] screens = {AboutUsFragment.class, ContactUsFragment.class, HelpFragment.class,
                TermsAndConditionFragment.class, ChangeLanguageFragment.class, MessageFragment.class,
                SettingsFragment.class, MessageFragment.class, MembershipCardListFragment.class, VouchersFragment.class,
                ReservationPageFragment.class, ShopListFragment.class, NewsFragment.class};
        // Each entry must open the screen at the same index and finish loading before the next
        // click; after all of them the back stack must still be empty.
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            waitFor(screens[i].asSubclass(Fragment.class));
            waitLoaded();
        }
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());

        click(R.id.left_menu_setting);
        waitFor(SettingsFragment.class);
        clickHomeLogoYes();
        waitForHome();
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void smsGateHoldsMessagesSettingsTabsAndHomeUntilConfirmed() {
        // This member must confirm an SMS code before most screens open.
        synchronized (backend.state) {
            State.Member ben = backend.state.member("853", "66005678");
            ben.smsconfirmed = false;
            ben.smscode = "111111";
        }
        signIn("853", "66005678", "club5678");
        waitFor(SMSConfirmationFragment.class);
        int[] gated = {R.id.left_menu_message, R.id.left_menu_setting, R.id.menu_mailer, R.id.icon_home_img,
                R.id.icon_membership_img, R.id.icon_vouchers_img, R.id.icon_reservation_img, R.id.icon_shop_img,
                R.id.homeLogo};
        for (int id : gated) {
            // Resetting the dialog shadow makes dialogText read the dialog this click raises, not
            // the previous round's.
            ShadowDialog.reset();
            if (id == R.id.homeLogo) clickHomeLogoYes();
            else click(id);
            assertEquals(host.getString(R.string.CommonSMSNotConfirm), dialogText());
            clickInDialog(R.id.button_single_confirm);
            assertTrue(fragment() instanceof SMSConfirmationFragment);
        }
        // The about page is not held back by the SMS gate.
        click(R.id.left_menu_about_prestige_club);
        waitFor(AboutUsFragment.class);
    }
}
