package com.bralevo.mopud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.mopud.module.NetworkingModule;
import com.bralevo.mopud.stub.Backend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: runs the backend stand-in and the launcher under Robolectric (the app's
 * host here), then prints the first screen's visible text and saves a screenshot.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        NetworkingModule.SERVER_URL = backend.url();
        System.out.println("Backend stand-in at " + backend.url());

        Activity launcher = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Intent next = null;
        // Polls up to 200 times, about 50 ms apart (roughly ten seconds), idling the main looper
        // on each pass so queued work and answers run, until the launcher has started another
        // activity.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        if (next == null) throw new IllegalStateException("the launcher opened no screen");

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, next).setup().get();
        // A fixed twenty passes of about 50 ms give the first screen roughly a second to load;
        // nothing here checks a condition, so a slower screen may be printed half filled.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = main.getWindow().getDecorView();
        System.out.println("== First screen: " + main.getSupportFragmentManager().findFragmentById(R.id.replace_layout).getClass().getSimpleName());
        printText(root);

        // The bitmap takes the decor view's laid-out size; the system property start.screenshot,
        // when set, replaces the default output path.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File(System.getProperty("start.screenshot", "target/start-screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: " + png);
        backend.stop();
    }

    /**
     * Walks the view tree depth first. A view that is not shown stops the walk for its whole
     * subtree, since isShown also checks its ancestors.
     */
    private static void printText(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printText(group.getChildAt(i));
        }
    }
}
