package sipl.watermelon;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import sipl.watermelon.base.activities.LoginActivity;
import sipl.watermelon.base.utils.CustomVolley;
import webapi.WebApiServer;

/**
 * Runs screens under Robolectric against the web API stand-in in stubs/, started afresh for each
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected WebApiServer server;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps the first test's storage paths in a static cache; each test has new ones.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        server = new WebApiServer();
        System.setProperty(CustomVolley.SERVER_PROPERTY, server.start());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(CustomVolley.SERVER_PROPERTY);
    }

    /** The stand-in's data, for a test that changes what the server holds. */
    protected JSONObject serverData() throws Exception {
        Field data = WebApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JSONObject) data.get(server);
    }

    /** Runs the main looper until the condition holds, as Volley's replies arrive on it. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Waits for a message dialog other than the one given (which may be null) and returns it. */
    public static AlertDialog waitForDialog(final AlertDialog previous) throws Exception {
        waitFor(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest != previous && !(latest instanceof ProgressDialog);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button; the dialog runs its listener from the main looper. */
    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String messageOf(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the screen to start another one and returns its intent. */
    public static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Fills in the login screen and presses Login. */
    public static LoginActivity submitLogin(String code, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.txtUserId, code);
        type(activity, R.id.txtPassword, password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    /** Logs a seeded recruiter in online and returns the screen that login opens. */
    public static Intent login(String code, String password) throws Exception {
        Intent started = waitForStarted(submitLogin(code, password));
        assertNotNull(started);
        return started;
    }
}
