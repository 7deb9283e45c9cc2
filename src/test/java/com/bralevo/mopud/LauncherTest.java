package com.bralevo.mopud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LauncherTest extends AppTestBase {

    @Test
    public void launcherChecksVersionThenShowsLoginWithItsFields() {
        launch();
        waitFor(LoginFragment.class);
        assertEquals("853", text(R.id.form_country_code));
        assertEquals(View.VISIBLE, view(R.id.form_mobile_number).getVisibility());
        assertTrue(view(R.id.form_password).isShown());
        assertTrue(view(R.id.login_button).isShown());
    }

    @Test
    public void forcedUpdateStopsAtTheNotice() throws Exception {
        backend.state.seed.addProperty("minversion", "9.0");
        Activity launcher = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(launcher.getString(R.string.IndexActivity_ForceUpdate), shadowOf(notice).getMessage().toString());
        // Waits a little after the alert so that any delayed start of the next screen would have
        // been queued, then idles and checks that none was started.
        Thread.sleep(200);
        idle();
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
