package com.bralevo.mopud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.mopud.module.NetworkingModule;
import com.bralevo.mopud.stub.Backend;

import com.path.android.jobqueue.JobManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the backend stand-in for each test and drives the app as the host does: the launcher,
 * then the host activity it opens, its real views and the jobs against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Backend backend;
    protected MainFragmentActivity host;
    private ActivityController<MainFragmentActivity> hostController;

    @Before
    public void startBackend() {
        backend = Backend.start();
        NetworkingModule.SERVER_URL = backend.url();
        // The app's statics outlive a test in Robolectric's sandbox; MainApplication has already
        // handed this test's preferences to the singleton, so only its caches are cleared.
        DataSingleton ds = DataSingleton.getInstance();
        ds.cachedVoucherItems.clear();
        ds.cachedRewardItems.clear();
        ds.cachedProductItems.clear();
        ds.cachedProductQty.clear();
        ds.resetMessageTable();
        PushTestReceiver.badgeCount = 0;
        PushTestReceiver.maincontext = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the launcher and follows it into the host activity. */
    protected MainFragmentActivity launch() {
        return launch(new Intent());
    }

    protected MainFragmentActivity launch(Intent extras) {
        Intent start = new Intent(extras).setClassName("com.bralevo.mopud", IndexActivity.class.getName());
        Activity launcher = Robolectric.buildActivity(IndexActivity.class, start).setup().get();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        onMain(() -> host = (hostController = Robolectric.buildActivity(MainFragmentActivity.class, next[0])).setup().get());
        idle();
        return host;
    }

    /** The user leaves the app and comes back to it: the host pauses and resumes. */
    protected void leaveAndReturn() {
        onMain(() -> hostController.pause().resume());
        idle();
    }

    /** Signs in through the Login screen and waits for the first signed-in screen. */
    protected void signIn(String countryCode, String mobile, String password) {
        if (host == null) launch();
        waitFor(LoginFragment.class);
        type(R.id.form_country_code, countryCode);
        type(R.id.form_mobile_number, mobile);
        type(R.id.form_password, password);
        click(R.id.login_button);
        waitUntil(() -> !(fragment() instanceof LoginFragment));
    }

    /** Ann Chan of the stand-in's seed: a Gold card with points and vouchers. */
    protected void signInAnn() {
        signIn("853", "66001234", "club1234");
        waitForHome();
    }

    /** Ben Lee of the stand-in's seed: no card. */
    protected void signInBen() {
        signIn("853", "66005678", "club5678");
        waitForHome();
    }

    /**
     * Waits for Home and its slides. Leaving Home before they arrive lets NewsFragment add the
     * slide pages (to the activity's FragmentManager) into a pager that is gone, which throws
     * inside the manager and leaves it refusing every later transaction.
     */
    protected void waitForHome() {
        waitFor(NewsFragment.class);
        waitUntil(() -> ((android.support.v4.view.ViewPager) view(R.id.pager)).getAdapter() != null);
    }

    /**
     * Runs main-thread work while the stand-in holds its answers. Screens queue their request
     * before they register for its answer (BaseFragment registers in onResume), which a real
     * network's delay allows for; the in-process stand-in would otherwise answer in between.
     */
    protected void onMain(Runnable work) {
        synchronized (backend.state) {
            work.run();
        }
    }

    protected void idle() {
        onMain(() -> shadowOf(Looper.getMainLooper()).idle());
    }

    /**
     * Idles the main looper until the condition holds; fails after thirty seconds (a busy machine
     * loads the app slowly on its first use).
     */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected Fragment fragment() {
        return host.getSupportFragmentManager().findFragmentById(R.id.replace_layout);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T waitFor(Class<T> type) {
        waitUntil(() -> type.isInstance(fragment()) && fragment().getView() != null);
        return (T) fragment();
    }

    /** Opens Settings from the right menu, then the given entry, and waits for its screen. */
    protected void openSettings(int entry, Class<? extends Fragment> screen) {
        click(R.id.icon_config);
        click(R.id.left_menu_setting);
        waitFor(SettingsFragment.class);
        click(entry);
        waitFor(screen);
    }

    protected View view(int id) {
        View v = host.findViewById(id);
        assertNotNull("no view " + host.getResources().getResourceEntryName(id), v);
        return v;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Clicks as a user would: what the main thread already holds (an answer that has arrived) is
     * handled before the click, then what the click starts.
     */
    protected void click(int id) {
        onMain(() -> {
            idle();
            view(id).performClick();
            idle();
        });
    }

    /** Waits for a toast and returns its text. */
    protected String toast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until every queued job has run and its answer has been handled. A screen may get more
     * than one answer: one asked by a screen that a back-stack pop re-created on the way. Jobs
     * added in the background reach the queue through the manager's own single-thread executor,
     * and a running job has left the queue, so the manager's adder and its consumers are asked
     * too; the check must hold twice in a row, across a pass of the main looper.
     */
    protected void waitLoaded() {
        int[] quiet = {0};
        waitUntil(() -> (quiet[0] = jobsBusy() ? 0 : quiet[0] + 1) >= 2);
        idle();
    }

    private boolean jobsBusy() {
        try {
            JobManager jobs = host.jobManager;
            ((ExecutorService) field(jobs, "timedExecutor")).submit(() -> { }).get();
            Object consumers = field(jobs, "jobConsumerExecutor");
            return jobs.count() > 0 || !((Map<?, ?>) field(consumers, "runningJobHolders")).isEmpty();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The latest dialog that is showing, past the progress dialog a click may open first. */
    protected Dialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the shared activity_dialog that is showing. */
    protected String dialogText() {
        return ((TextView) dialog().findViewById(R.id.dialog_content)).getText().toString();
    }

    /** Taps a button of the showing dialog; one that the dialog hides can't be tapped. */
    protected void clickInDialog(int id) {
        View button = dialog().findViewById(id);
        if (!button.isShown()) fail("the dialog hides " + host.getResources().getResourceEntryName(id));
        onMain(() -> {
            idle();
            button.performClick();
            idle();
        });
    }

    /** The logged request lines (path and query) of the named request. */
    protected List<String> requestLines(String request) {
        synchronized (backend.accessLog) {
            return backend.accessLog.stream().filter(line -> line.contains("request=" + request + "&")).collect(Collectors.toList());
        }
    }

    /** Fails when a logged request line of the named request holds the text (a password or key). */
    protected void assertNotInUrl(String request, String secret) {
        for (String line : requestLines(request)) assertFalse(line, line.contains(secret));
    }
}
