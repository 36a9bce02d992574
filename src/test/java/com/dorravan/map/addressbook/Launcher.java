package com.dorravan.map.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as Android would, with Robolectric as the host: MyApp is created from the
 * manifest, then the launcher activity; prints the texts on its screen and saves a screenshot.
 * Run by the README's start command.
 */
public class Launcher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent. It is null if no activity is declared as launcher, and
        // the next line then fails.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Gives the screen's first server answers time to arrive before its texts are read.
        idle(3000);
        System.out.println("=== " + launcher.getSimpleName() + " ===\n" + texts(activity.getWindow().getDecorView()));
        System.out.println("screenshot: " + screenshot(activity, "launch").getAbsolutePath());
    }
}
