/*
 * Covers signing in, registering, SMS confirmation, a forgotten password, moving an account to
 * another device, logging out and a refused session, each through the UI against the stub backend.
 * The ANDROID_ID in Settings.Secure is the device identity; it is set before each test and changed
 * mid-test to act as a second phone. Toasts and dialogs are read through helpers that reset or
 * wait first, and backend records are checked under the lock on backend.state.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.bralevo.mopud.stub.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SigninTest extends AppTestBase {

    /** A real device always has an ANDROID_ID; Robolectric's is null until set. */
    @Before
    public void deviceId() {
        setDevice("device-a");
    }

    private void setDevice(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Clicks and returns the toast the click brings. */
    private String toastOf(int id) {
        // Resetting first means a toast from an earlier step is never returned for this click.
        ShadowToast.reset();
        click(id);
        return toast();
    }

    /** The text of the shared dialog once the answer has replaced the progress dialog. */
    private String answerDialogText() {
        // Waits until the latest dialog is no longer a ProgressDialog, so the text read is the
        // answer's.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return dialogText();
    }

    /** Fills the register form for Cy Wong, password pass9. */
    private void fillRegistration(String mobile) {
        type(R.id.form_mobile_number, mobile);
        type(R.id.form_current_password, "cy@example.com");
        type(R.id.form_first_name, "Cy");
        type(R.id.form_last_name, "Wong");
        type(R.id.form_password, "pass9");
        type(R.id.form_confirm_password, "pass9");
    }

    private State.Member member(String mobile) {
        return backend.state.member("853", mobile);
    }

    @Test
    public void loginRefusesAWrongPasswordThenStoresTheSessionAndShowsHome() {
        launch();
        waitFor(LoginFragment.class);
        type(R.id.form_mobile_number, "66001234");
        type(R.id.form_password, "wrong");
        assertEquals("The mobile number or password is incorrect.", toastOf(R.id.login_button));
        assertTrue(fragment() instanceof LoginFragment);

        signInAnn();
        // The password must not appear in the login request's URL.
        assertNotInUrl("login", "club1234");
        SharedPreferences prefs = host.sharedPreferences;
        synchronized (backend.state) {
            State.Member ann = member("66001234");
            assertNotNull(ann.sessionkey);
            assertEquals(ann.sessionkey, prefs.getString("sessionId", ""));
            assertEquals(ann.id, prefs.getString("userId", ""));
            assertEquals("device-a", ann.deviceid);
        }
        assertEquals("Ann", prefs.getString("firstName", ""));
        assertTrue(prefs.getBoolean("SMS", false));
        // Only the "pbkdf2:" prefix of the stored password is checked here.
        assertTrue(prefs.getString("password", "").startsWith("pbkdf2:"));
        assertEquals("66001234", prefs.getString("myPhone", ""));
        assertEquals("853", prefs.getString("myCountryCode", ""));
        // lastLogin must fall within the last 60,000 ms, one minute.
        assertTrue(System.currentTimeMillis() - prefs.getLong("lastLogin", 0) < 60000);
        assertEquals(1, DataSingleton.getInstance().unreadMessageCount);
    }

    @Test
    public void registerWithTheTermsSignsInAndLandsOnSmsConfirmation() {
        // isinfo is static, so it carries over between tests in the same JVM unless reset.
        RegisterFragment.isinfo = 0;
        launch();
        waitFor(LoginFragment.class);
        click(R.id.login_register_button);
        waitFor(RegisterFragment.class);
        click(R.id.checkbox_word);
        RegisterTncFragment terms = waitFor(RegisterTncFragment.class);
        // Polls until the fragment's tc field holds something other than "Fail" before the terms
        // are opened.
        waitUntil(() -> !"Fail".equals(terms.tc));
        click(R.id.tnc_p2);
        WebView page = dialog().findViewById(R.id.webview_content);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Mopud Club terms and conditions"));
        clickInDialog(R.id.button_single_confirm);
        click(R.id.checkbox);
        click(R.id.tnc_confirm_button);
        waitFor(RegisterFragment.class);

        fillRegistration("66001234");
        // With the agreement box unticked, the app refuses before sending; once it is ticked, the
        // backend refuses the mobile number that is already registered.
        assertEquals(host.getString(R.string.RegisterViewController_AskForAgreeTnC), toastOf(R.id.register_button));
        click(R.id.checkbox);
        assertEquals("This mobile number is already registered.", toastOf(R.id.register_button));

        // A new mobile registers, and the app then signs in, with the password kept out of both
        // request URLs.
        type(R.id.form_mobile_number, "66009999");
        click(R.id.register_button);
        waitFor(SMSConfirmationFragment.class);
        assertNotInUrl("register", "pass9");
        assertNotInUrl("login", "pass9");
        SharedPreferences prefs = host.sharedPreferences;
        // The default of true makes the check fail if SMS is missing, not only if it is true.
        assertFalse(prefs.getBoolean("SMS", true));
        synchronized (backend.state) {
            State.Member cy = member("66009999");
            assertEquals("pass9", cy.password);
            assertEquals("cy@example.com", cy.email);
            assertEquals("Wong", cy.lastname);
            assertEquals("1", cy.isinfo);
            assertEquals("device-a", cy.deviceid);
            assertNotNull(cy.smscode);
            assertFalse(cy.smsconfirmed);
            assertEquals(cy.sessionkey, prefs.getString("sessionId", ""));
            assertEquals(cy.id, prefs.getString("userId", ""));
        }
    }

    @Test
    public void aSignInRefusedRightAfterRegisteringShowsTheMessageAndAsksOnce() throws InterruptedException {
        RegisterFragment.isinfo = 0;
        launch();
        waitFor(LoginFragment.class);
        click(R.id.login_register_button);
        waitFor(RegisterFragment.class);
        fillRegistration("66009999");
        click(R.id.checkbox);
        // The answer waits on the main looper; meanwhile the account is bound to another phone.
        onMain(() -> view(R.id.register_button).performClick());
        // The test thread polls up to 1500 times, 20 ms apart (about 30 s), for the new member,
        // and binds it to device-b as soon as it exists, before the sign-in that follows
        // registration is answered.
        for (int i = 0; ; i++) {
            synchronized (backend.state) {
                State.Member cy = member("66009999");
                if (cy != null) {
                    cy.deviceid = "device-b";
                    break;
                }
            }
            assertTrue("no registration", i < 1500);
            Thread.sleep(20);
        }
        // The refusal text comes from the backend's login_device message.
        assertEquals(backend.state.text("login_device", "en"), toast());
        waitLoaded();
        // Exactly one login request shows the refused sign-in was not retried.
        assertEquals(1, requestLines("login").size());
    }

    @Test
    public void smsCodeRefusedThenResentThenConfirmedOpensHome() {
        synchronized (backend.state) {
            member("66005678").smsconfirmed = false;
            member("66005678").smscode = "111111";
        }
        signIn("853", "66005678", "club5678");
        waitFor(SMSConfirmationFragment.class);
        type(R.id.form_sms_code, "222222");
        assertEquals("The SMS code is incorrect.", toastOf(R.id.sms_confirm_button));
        // Resending replaces the code, so it is read again under the lock before it is typed.
        assertEquals("A new SMS code has been sent.", toastOf(R.id.sms_resend_button));
        String code;
        synchronized (backend.state) {
            code = member("66005678").smscode;
        }
        type(R.id.form_sms_code, code);
        click(R.id.sms_confirm_button);
        waitForHome();
        assertTrue(host.sharedPreferences.getBoolean("SMS", false));
        synchronized (backend.state) {
            assertTrue(member("66005678").smsconfirmed);
        }
    }

    @Test
    public void forgotPasswordRefusesAnotherEmailThenSendsTheMail() {
        launch();
        waitFor(LoginFragment.class);
        click(R.id.login_forget_password);
        waitFor(ForgetPasswordFragment.class);
        type(R.id.form_country_code, "853");
        type(R.id.form_mobile_number, "66001234");
        type(R.id.form_password, "ann@other.com");
        click(R.id.send_mail_button);
        // A mismatched e-mail is answered in a dialog, which must be dismissed before retrying.
        assertEquals("The mobile number and e-mail do not match our records.", answerDialogText());
        clickInDialog(R.id.button_single_confirm);

        type(R.id.form_password, "ann.chan@example.com");
        assertEquals("Instructions to reset your password have been sent to ann.chan@example.com.",
                toastOf(R.id.send_mail_button));
        waitFor(LoginFragment.class);
    }

    /**
     * Opens the menu, checks the logout dialog's CommonLogout text, confirms it and waits for
     * Login.
     */
    private void logOut() {
        click(R.id.icon_config);
        click(R.id.left_menu_logout);
        assertEquals(host.getString(R.string.CommonLogout), dialogText());
        clickInDialog(R.id.button_confirm);
        waitFor(LoginFragment.class);
    }

    @Test
    public void deviceCodeFromSettingsMovesTheAccountToANewDevice() {
        signInAnn();
        openSettings(R.id.left_menu_generate, GenerateDeviceCodeFragment.class);
        // The code must be six digits and map to the member's id in deviceCodes.
        waitUntil(() -> text(R.id.generate_data).matches("\\d{6}"));
        String code = text(R.id.generate_data);
        synchronized (backend.state) {
            assertEquals(member("66001234").id, backend.state.deviceCodes.get(code));
        }
        logOut();

        // Changing ANDROID_ID makes the next sign-in come from a second device, which the backend
        // refuses until the code is entered.
        setDevice("device-b");
        type(R.id.form_mobile_number, "66001234");
        type(R.id.form_password, "club1234");
        assertEquals("This account is bound to another device. Generate a device code on that device and enter it here first.",
                toastOf(R.id.login_button));
        click(R.id.login_change_device);
        waitFor(ChangeDeviceFragment.class);
        type(R.id.form_device_code, code);
        click(R.id.change_button);
        assertEquals(host.getString(R.string.ChangeDeviceCodeViewController_ChangeDeviceCodeSuccess), answerDialogText());
        clickInDialog(R.id.button_single_confirm);
        waitFor(LoginFragment.class);

        signInAnn();
        synchronized (backend.state) {
            assertEquals("device-b", member("66001234").deviceid);
            // The account is now bound to the new device, and the used code has been removed.
            assertTrue(backend.state.deviceCodes.isEmpty());
        }
    }

    @Test
    public void logoutAsksFirstThenClearsTheUserAndShowsLogin() {
        signInAnn();
        click(R.id.icon_config);
        click(R.id.left_menu_logout);
        // Cancelling the logout dialog leaves the news screen in place.
        clickInDialog(R.id.button_cancel);
        assertTrue(fragment() instanceof NewsFragment);

        logOut();
        // After logout the header is hidden and no user info remains stored.
        assertEquals(View.INVISIBLE, view(R.id.headerMenu).getVisibility());
        assertNull(DataSingleton.getInstance().getUserInfo(host.sharedPreferences));
    }

    @Test
    public void aRefusedSessionOnASignedInScreenOrMessagesClearsTheUserAndShowsLogin() {
        for (int entry : new int[] {R.id.icon_home_img, R.id.left_menu_message}) {
            signInAnn();
            // Changing the key on the backend ends the session the app still holds.
            synchronized (backend.state) {
                member("66001234").sessionkey = "ended";
            }
            ShadowToast.reset();
            // The messages entry is reached after opening the menu with icon_config; the home icon
            // is clicked directly.
            if (entry == R.id.left_menu_message) click(R.id.icon_config);
            click(entry);
            assertEquals("Your session has ended. Please log in again.", toast());
            waitFor(LoginFragment.class);
            assertNull(DataSingleton.getInstance().getUserInfo(host.sharedPreferences));
        }
    }
}
