/*
 * Exercises the change password screen. submit builds a fresh screen, types the old, new and
 * confirm fields and presses the button. Each test then checks the server's answer, the later
 * offline login, or a refusal made before any request.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;

public class ChangePasswordActivityTest extends ScreenTest {

    static ChangePasswordActivity submit(String oldPassword, String newPassword, String confirm) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.txtOldChangePassword, oldPassword);
        type(activity, R.id.txtNewChangePassword, newPassword);
        type(activity, R.id.txtConfirmChangePassword, confirm);
        activity.findViewById(R.id.btnChangePassword).performClick();
        return activity;
    }

    @Test
    public void changedPasswordIsTheOneOfflineLoginAccepts() throws Exception {
        login("REC001", "Asha@123");
        // A successful change is confirmed in a dialog whose positive button returns to the login
        // screen.
        ChangePasswordActivity activity = submit("Asha@123", "Newpass9", "Newpass9");
        AlertDialog dialog = waitForDialog(null);
        assertEquals("Update Successfully", messageOf(dialog));
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Offline login must then accept only the new password, so the change is kept locally as
        // well. The old password starts no activity.
        LoginActivityTest.goOffline();
        LoginActivity accepted = submitLogin("REC001", "Newpass9");
        assertEquals(DashBoardActivity.class.getName(), shadowOf(accepted).getNextStartedActivity().getComponent().getClassName());
        LoginActivity refused = submitLogin("REC001", "Asha@123");
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    @Test
    public void wrongOldPasswordIsReported() throws Exception {
        login("REC001", "Asha@123");
        submit("Wrong@123", "Newpass9", "Newpass9");
        waitFor(() -> "Old Password is Invalid.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weakPasswordIsRefusedBeforeAnyRequest() throws Exception {
        login("REC001", "Asha@123");
        // A new password of lowercase letters only breaks the local rule, so the progress dialog
        // is never shown. Only the start of the toast is compared.
        ChangePasswordActivity activity = submit("Asha@123", "newpass", "newpass");
        assertEquals(false, activity.pd.isShowing());
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Password must be 6 to 15"));
    }
}
