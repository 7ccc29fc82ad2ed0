/*
 * Starts the app's launcher screen under Robolectric, using ScreenTest's per-test server setup,
 * and writes its visible text to standard output. start looks up the launcher activity class from
 * the package manager and builds it with the launch intent; print then walks the window's view
 * tree depth-first, printing one line per text view.
 */
package sipl.watermelon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the manifest's launcher activity under Robolectric, with the web API stand-in
 * running, and prints what the screen shows. Run it with the README's start command.
 */
public class StartApp extends ScreenTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher must name a class that extends Activity, or asSubclass throws.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Screen " + screen.getSimpleName() + " (web API stand-in at " + System.getProperty("watermelon.server") + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets, so an empty field hinted Code prints
            // [Code] and one with no hint prints [null].
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
