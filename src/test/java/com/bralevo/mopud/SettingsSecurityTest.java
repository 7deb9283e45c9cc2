/*
 * Checks the security switches and how they affect later starts. Auto sign-in is tested by ageing
 * the stored last sign-in and relaunching. Touch ID is tested with a faked fingerprint sensor and
 * key store provider: the switch is enabled with the password, and after a logout the fake finger
 * signs the member in with a fresh session.
 */
package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.Switch;

import java.security.Security;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Settings > Security: auto sign-in, and touch ID then fingerprint sign-in on Login. */
public class SettingsSecurityTest extends AppTestBase {

    private Switch openSecurity(int id) {
        openSettings(R.id.left_menu_security, SecurityFragment.class);
        return (Switch) view(id);
    }

    /** Makes the last sign-in eight days old and starts the app again. */
    private void relaunchAWeekLater() {
        // 8 × 24 × 3600 × 1000 = 691,200,000 ms, eight days before now; with auto sign-in off this
        // age sends the relaunch to Login, as the end of the first test shows.
        DataSingleton.getInstance().setLastLogin(host.sharedPreferences, System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        launch();
    }

    @Test
    public void autoSignInKeepsTheMemberInPastSevenDays() {
        signInAnn();
        Switch auto = openSecurity(R.id.enable_sign_in_switch);
        assertFalse(auto.isChecked());
        click(R.id.enable_sign_in_switch);
        relaunchAWeekLater();
        waitForHome();

        auto = openSecurity(R.id.enable_sign_in_switch);
        assertTrue(auto.isChecked());
        // Clicking the checked switch turns auto sign-in off again, so the same aged relaunch now
        // stops at Login.
        click(R.id.enable_sign_in_switch);
        relaunchAWeekLater();
        waitFor(LoginFragment.class);
    }

    @Test
    public void touchIdNeedsThePasswordThenTheFingerSignsIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // With the permission granted and the sensor reporting hardware and one enrolled
        // fingerprint, the touch ID switch is expected to start enabled.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // Any provider registered as AndroidKeyStore is removed before the test's
        // AndroidKeyStoreProvider is added; removeProvider does nothing if none is registered.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        signInAnn();
        Switch touch = openSecurity(R.id.enable_touch_id_switch);
        assertTrue(touch.isEnabled());
        // A wrong password leaves the switch off; only the correct one turns it on.
        type(R.id.form_password, "club9999");
        click(R.id.enable_touch_id_switch);
        assertFalse(touch.isChecked());
        type(R.id.form_password, "club1234");
        click(R.id.enable_touch_id_switch);
        assertTrue(touch.isChecked());
        // Neither the sign-in's copy nor the fingerprint's keeps the password readable.
        for (Object stored : host.sharedPreferences.getAll().values()) {
            assertFalse(String.valueOf(stored).contains("club1234"));
        }

        click(R.id.icon_config);
        click(R.id.left_menu_logout);
        clickInDialog(R.id.button_confirm);
        waitFor(LoginFragment.class);
        assertTrue(view(R.id.login_fingerprint_button).isShown());
        // The session id is read before the fingerprint sign-in, so the test can show that the
        // sign-in opened a new backend session and stored it.
        String before = DataSingleton.getInstance().getSessionId(host.sharedPreferences);
        sensor.authenticationSucceeds();
        waitForHome();
        synchronized (backend.state) {
            String key = backend.state.member("853", "66001234").sessionkey;
            assertNotEquals(before, key);
            assertEquals(key, DataSingleton.getInstance().getSessionId(host.sharedPreferences));
        }
    }
}
