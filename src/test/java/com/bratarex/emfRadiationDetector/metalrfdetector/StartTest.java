/*
 * Checks the app's start path. The launch intent opens Splash_act, which fills its bar and then
 * starts Main_Menu_Act. The menu's three buttons each start one tool, and each started screen must
 * come up from the intent it was given.
 */
package com.bratarex.emfRadiationDetector.metalrfdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashFillsItsBarThenOpensTheMainMenu() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager builds the launch intent from the manifest's launcher entry, so this
        // checks that Splash_act is the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash_act.class.getName(), launch.getComponent().getClassName());

        Splash_act splash = Robolectric.buildActivity(Splash_act.class, launch).setup().get();
        // Each pass sleeps 50 ms and then runs the main looper's due tasks, so work that waits on
        // elapsed time or comes from other threads can finish. The 200 passes cap the wait at
        // about 10 seconds.
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        assertEquals(Main_Menu_Act.class.getName(), next.getComponent().getClassName());
        // The bar must stand at 99, not 100, once the splash has finished.
        assertEquals(99, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void menuButtonsOpenTheThreeTools() {
        Main_Menu_Act menu = Robolectric.buildActivity(Main_Menu_Act.class).setup().get();
        assertStarts(menu, R.id.btn_metal, MainActivity.class);
        assertStarts(menu, R.id.btn_emf, Digital_Reading_Act.class);
        assertStarts(menu, R.id.btn_info, ScrollingActivity.class);
    }

    private static void assertStarts(Activity menu, int button, Class<?> screen) {
        // getNextStartedActivity takes the intent this click queued off the queue, so each call
        // checks only its own button.
        menu.findViewById(button).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The started screen comes up from that intent.
        Robolectric.buildActivity(screen.asSubclass(Activity.class), started).setup();
    }
}
