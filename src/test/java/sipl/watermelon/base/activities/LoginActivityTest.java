/*
 * Exercises LoginActivity under Robolectric through ScreenTest's helpers against the test server:
 * a successful online login, a rejected password, a server that cannot be reached, and a login
 * made while offline. The offline test first makes one online login and only then cuts the
 * network, so the later offline attempts are judged against what that first login left on the
 * device.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;

public class LoginActivityTest extends ScreenTest {

    /**
     * Sets the shadow ConnectivityManager's active network to null, so getActiveNetworkInfo
     * reports no connection for the rest of the test.
     */
    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineLoginOpensTheDashboardAndStoresTheRecruiter() throws Exception {
        assertEquals(DashBoardActivity.class.getName(), login("REC001", "Asha@123").getComponent().getClassName());
        // A freshly built LoginActivity must show the code from the previous login, and the local
        // database must hold REC001's id, "101".
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("REC001", ((TextView) again.findViewById(R.id.txtUserId)).getText().toString());
        assertEquals("101", new DatabaseHandlerSelect(again).getUserID());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = submitLogin("REC001", "wrong");
        // The text is the Result that WebApiServer.login returns when the password does not match.
        assertEquals("Invalid User Code or Password.", messageOf(waitForDialog(null)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreachableServerIsReportedWithoutALingeringProgress() throws Exception {
        // The server is stopped before the request is sent, so the login call fails instead of
        // getting a reply.
        server.stop();
        LoginActivity activity = submitLogin("REC001", "Asha@123");
        waitForDialog(null);
        assertFalse(activity.pd.isShowing());
    }

    @Test
    public void offlineLoginChecksTheStoredPassword() throws Exception {
        login("REC001", "Asha@123");
        goOffline();
        LoginActivity refused = submitLogin("REC001", "Asha@124");
        // When offline, a wrong password produces the connection message and not the server's
        // invalid-password text.
        assertEquals("Please Check Internet Connection!", messageOf(waitForDialog(null)));
        assertNull(shadowOf(refused).getNextStartedActivity());
        LoginActivity accepted = submitLogin("REC001", "Asha@123");
        assertEquals(DashBoardActivity.class.getName(), shadowOf(accepted).getNextStartedActivity().getComponent().getClassName());
    }
}
