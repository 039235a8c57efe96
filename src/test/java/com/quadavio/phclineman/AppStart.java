/*
 * The single method finds the launcher through the package manager instead of naming a class, so
 * it follows whatever activity the manifest marks. setup takes that activity through create, start
 * and resume, and settle lets its start-up requests finish before the window's texts are read and
 * printed.
 */
package com.quadavio.phclineman;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not a test of the suite (surefire's default names leave it out): starts the
 * stub API server, points the app at it, launches the manifest's launcher activity under
 * Robolectric and prints the texts that its first screen shows.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubApi.start();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage returns null when no activity is marked as launcher, and the
        // next statement then throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StubApi.settle();

        System.out.println("== " + first.getClass().getSimpleName() + " shows:");
        for (String text : StubApi.texts(first.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
