/*
 * Checks the app's start from the splash screen. On a first start it registers and opens the main
 * screen once, with the config kept in the app's own files. Refused permissions end the splash
 * without a main screen. A later start keeps the stored user, and an unknown user is replaced by a
 * fresh registration.
 */
package com.lannotor.prediction;

import android.os.Environment;

import com.lannotor.prediction.activity.MainActivity;
import com.lannotor.prediction.activity.SplashActivity;
import com.lannotor.prediction.utils.AppHelper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartRegistersAndOpensTheMainScreenOnce() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        answerPermissions(splash, true);
        final MainActivity main = next(splash.get(), MainActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownText(main.getWindow().getDecorView()).contains("周公解梦");
            }
        });
        // After settling, the splash must have started nothing more, so the main screen opens only
        // once.
        settle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // the token is kept in the app's own files, not on the shared storage
        assertTrue(new File(main.getFilesDir(), "config.db").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "luckyDay/config.db").exists());
    }

    @Test
    public void refusedPermissionsEndTheSplashWithoutTheMainScreen() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        answerPermissions(splash, false);
        settle();
        // With permissions refused, the splash finishes and starts no other screen.
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void laterStartLogsInTheStoredUserAndReRegistersAnUnknownOne() throws Exception {
        startApp();
        String user = AppHelper.getInstance().getUserName();
        // Relaunching keeps the user that the first start registered.
        next(launch().get(), MainActivity.class);
        assertEquals(user, AppHelper.getInstance().getUserName());

        // A name the server does not know must be swapped for a newly registered one, whose name
        // starts with "user".
        AppHelper.getInstance().setUserName("nobody");
        next(launch().get(), MainActivity.class);
        assertNotEquals("nobody", AppHelper.getInstance().getUserName());
        assertTrue(AppHelper.getInstance().getUserName().startsWith("user"));
    }
}
