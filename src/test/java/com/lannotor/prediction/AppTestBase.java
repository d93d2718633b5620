package com.lannotor.prediction;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lannotor.prediction.activity.MainActivity;
import com.lannotor.prediction.activity.SplashActivity;
import com.zj.library.activity.PermissionsActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stub.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would: against the API stand-in on this machine, from the launcher activity on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        ApiServer.ensureStarted();
    }

    /**
     * Runs the main looper until the condition holds; the server answers on Volley's own threads. The looper's clock
     * moves on with the waiting, as on a device, so delayed posts run too (the screens send requests 10 ms later).
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Lets pending answers arrive for a while, for checks that nothing happens. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Starts the launcher activity; on a first start it opens the permission screen. */
    protected static ActivityController<SplashActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /** Answers the permission screen the splash opened, granting or refusing all it asks for. */
    protected static void answerPermissions(ActivityController<SplashActivity> controller, boolean grant) {
        SplashActivity splash = controller.pause().get();
        shadowOf(splash).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), request.intent.getComponent().getClassName());
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, request.intent).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(screen).getNextStartedActivity(); // the system's permission dialog
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        int[] results = new int[asked.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, results);
        shadowOf(splash).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
        if (!splash.isFinishing()) { // Android resumes no activity that finished
            controller.resume();
        }
    }

    /** The first start: permissions granted, registration, then the main screen. */
    protected static MainActivity startApp() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        answerPermissions(splash, true);
        return next(splash.get(), MainActivity.class);
    }

    /** Opens the activity that the given one started, once it has started one, as Android would. */
    protected static <T extends Activity> T next(final Activity from, Class<T> cls) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** Brings an activity to the front again once the one it started has finished, as Android would. */
    protected static void back(Activity activity) {
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows all the texts. */
    protected static void waitFor(final Activity screen, final String... texts) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    String shown = shownText(screen.getWindow().getDecorView());
                    for (String text : texts) {
                        if (!shown.contains(text)) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + Arrays.toString(texts) + " in\n"
                    + shownText(screen.getWindow().getDecorView()));
        }
    }

    /** Taps a row of a list as a finger would. */
    protected static void clickRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** Turns the banner, once it has its pages, to the page with the title and taps the page shown. */
    protected static void tapBanner(View banner, final String title) throws Exception {
        final ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        final TextView caption = (TextView) ((ViewGroup) banner).getChildAt(1);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < pager.getAdapter().getCount() && !title.equals(caption.getText().toString()); i++) {
                    pager.setCurrentItem(i, false);
                }
                return title.equals(caption.getText().toString());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        fail("no banner page shown");
    }

    /** The texts of the visible text views under the root, one per line. */
    protected static String shownText(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
