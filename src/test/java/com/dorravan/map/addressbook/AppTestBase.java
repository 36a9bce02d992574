package com.dorravan.map.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.data.SysConstant;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for tests: the server stand-in on this machine, Retrofit on its Android
 * platform (callbacks on the main looper), and helpers that wait while idling that looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /** The stand-in's port: the setting "addressbook.port", or a free one. */
    public static final int PORT = Integer.getInteger("addressbook.port", freePort());

    /**
     * Binding port 0 lets the system pick a free port; the socket is closed before the server
     * binds it. If no socket can be opened, 8089 is used.
     */
    private static int freePort() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            return 8089;
        }
    }

    static {
        // Set in the static block so it is in place before any test builds Retrofit, which picks
        // its Android platform from this name. Callbacks then queue on the main looper, and run
        // only when a helper here idles it.
        System.setProperty("java.vm.name", "Dalvik");
        // The app's server address, built from the same PORT the server is started on.
        System.setProperty("addressbook.server", "http://127.0.0.1:" + PORT + "/");
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start(PORT);
    }

    /** A phone has an ANDROID_ID, which the app sends as its token before a login. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Idles the main looper until the condition holds, or fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock deadline. The looper is idled before each check, so a condition met by
        // already queued callbacks passes without a sleep.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The pause lets network threads finish and post their callbacks for the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Idles the main looper for the given time, letting answers arrive. */
    public static void idle(long millis) throws InterruptedException {
        // Unlike waitFor, this always runs for the whole time, because there is no condition to
        // end it early.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** All texts shown in a view tree, in order, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Views that are not VISIBLE are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing, so the result has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view can measure 0. The 480 x 800 fallback keeps createBitmap
        // from being given a zero size.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory the tests run in.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A new user of the stand-in, signed in as the app keeps a login (token saved, sessionId set).
     */
    public static User signInNewUser() {
        Store st = StubServer.start(PORT).store;
        // The number is checked and added under the store's lock, so other code holding that lock
        // cannot take the same mobile in between.
        synchronized (st) {
            String mobile;
            do {
                // "139" and eight zero-padded digits, e.g. nextInt 4217 gives 13900004217.
                mobile = String.format("139%08d", st.random.nextInt(100000000));
            } while (st.userByMobile(mobile) != null);
            User u = st.addUser(mobile);
            String token = st.newToken(u);
            AccountInfo.saveUserInfo(token);
            SysConstant.sessionId = token;
            return u;
        }
    }

    /**
     * The next screen that from starts (waiting for it), created and resumed; fails when it is
     * another class. Runtime permission requests go to the system, not to a screen, and are passed.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor("a started screen", () -> {
            Intent intent;
            // Each call takes one start off the queue. Starts without a component, such as
            // permission requests, are dropped until one names a screen.
            do {
                intent = shadowOf(from).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
            next[0] = intent;
            return intent != null;
        });
        // Fails when the started screen is of another class than type.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup() creates, starts and resumes the screen with the intent that was actually sent.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
