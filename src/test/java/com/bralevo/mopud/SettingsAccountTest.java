/*
 * Drives the profile and change-password screens through the UI and checks the results both on
 * screen and in the stub backend's member record, which ann() returns. Each test signs in the
 * seeded member first, then fills a form, presses update and reads the dialog or toast. Reads and
 * writes of backend.state are made while holding its lock. The password change test also signs out
 * and tries both passwords, so it depends on the login screen as well.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.bralevo.mopud.stub.State.Member;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings > My profile and Settings > Change password. */
public class SettingsAccountTest extends AppTestBase {

    /**
     * Looks up the seeded member by country code 853 and mobile number; every caller here holds
     * the lock on backend.state while using the result.
     */
    private Member ann() {
        return backend.state.member("853", "66001234");
    }

    /**
     * Polls until the latest toast's text equals the given text; an earlier toast with other text
     * does not count, but an older one with the same text would.
     */
    private void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileIsLoadedUpdatedAndShownAgain() {
        signInAnn();
        // The address is changed on the backend before the screen opens, so the form can only show
        // it if the fragment loads the profile from the server.
        synchronized (backend.state) {
            ann().address = "2 Harbour Road";
        }
        openSettings(R.id.left_menu_my_profile, UpdateProfileFragment.class);
        waitUntil(() -> "2 Harbour Road".equals(text(R.id.form_address)));
        assertEquals("Ann Chan", text(R.id.me_name));
        assertEquals(0, ((Spinner) view(R.id.form_area)).getSelectedItemPosition());

        // Area index 1 and country index 2 are what the member record later holds as the city
        // "Hongkong" and the country "Mainland China".
        type(R.id.form_email, "ann@example.org");
        ((Spinner) view(R.id.form_area)).setSelection(1);
        ((Spinner) view(R.id.form_country)).setSelection(2);
        type(R.id.form_address, "3 Hill Road");
        click(R.id.button_update);
        assertEquals(host.getString(R.string.MyProfileViewController_UpdateSuccess), dialogText());
        synchronized (backend.state) {
            Member m = ann();
            assertEquals("ann@example.org", m.email);
            assertEquals("Hongkong", m.city);
            assertEquals("Mainland China", m.country);
            assertEquals("3 Hill Road", m.address);
            assertNotInUrl("updateinfo", m.sessionkey);
            // The session stays the one the server gave at sign-in.
            assertEquals(m.sessionkey, DataSingleton.getInstance().getSessionId(host.sharedPreferences));
        }

        // Confirming returns home, and reopening the screen fetches the profile again, so the
        // values checked next come from the saved record, with area position 1 restored from it.
        clickInDialog(R.id.button_single_confirm);
        waitForHome();
        openSettings(R.id.left_menu_my_profile, UpdateProfileFragment.class);
        waitUntil(() -> "ann@example.org".equals(text(R.id.form_email)));
        assertEquals(1, ((Spinner) view(R.id.form_area)).getSelectedItemPosition());
        assertEquals("3 Hill Road", text(R.id.form_address));
    }

    @Test
    public void newPasswordSignsInAndTheOldOneNoLonger() {
        signInAnn();
        openSettings(R.id.left_menu_change_password, UpdatePasswordFragment.class);
        type(R.id.form_current_password, "club1234");
        type(R.id.form_new_password, "harbour99");
        type(R.id.form_confirm_password, "harbour99");
        click(R.id.button_update1);
        assertEquals(host.getString(R.string.MyProfileViewController_UpdateSuccess), dialogText());
        // The backend now holds the new password, and neither the session key nor either password
        // appears in the updatepassword request's URL.
        synchronized (backend.state) {
            assertEquals("harbour99", ann().password);
            assertNotInUrl("updatepassword", ann().sessionkey);
        }
        assertNotInUrl("updatepassword", "club1234");
        assertNotInUrl("updatepassword", "harbour99");
        clickInDialog(R.id.button_single_confirm);
        waitForHome();

        click(R.id.icon_config);
        click(R.id.left_menu_logout);
        clickInDialog(R.id.button_confirm);
        waitFor(LoginFragment.class);
        type(R.id.form_mobile_number, "66001234");
        type(R.id.form_password, "club1234");
        click(R.id.login_button);
        waitForToast(backend.state.text("login_failed", "en"));
        signIn("853", "66001234", "harbour99");
        waitForHome();
    }

    @Test
    public void aMismatchIsCaughtAndAWrongCurrentPasswordRefused() {
        signInAnn();
        openSettings(R.id.left_menu_change_password, UpdatePasswordFragment.class);
        type(R.id.form_current_password, "club9999");
        type(R.id.form_new_password, "harbour99");
        type(R.id.form_confirm_password, "harbour98");
        click(R.id.button_update1);
        // The mismatch between new and confirmation is caught in the app, using the app's own
        // string; once it matches, the request goes out and the backend refuses the wrong current
        // password with its password_wrong text.
        waitForToast(host.getString(R.string.ChangePasswordViewController_InvalidPW));
        type(R.id.form_confirm_password, "harbour99");
        click(R.id.button_update1);
        waitForToast(backend.state.text("password_wrong", "en"));
        synchronized (backend.state) {
            assertEquals("club1234", ann().password);
        }
    }
}
