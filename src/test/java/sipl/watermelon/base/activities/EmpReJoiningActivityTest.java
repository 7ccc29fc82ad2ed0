/*
 * Tests the employee rejoining screen. searchFor types a code and presses search. found also waits
 * until the details panel is visible and the branch spinner is filled, then sets the rejoining
 * date. A successful save is recorded by the server, after which the same code is no longer found.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;

public class EmpReJoiningActivityTest extends ScreenTest {

    @Before
    public void downloadMasters() throws Exception {
        login("REC001", "Asha@123");
        DashBoardActivityTest.openDashboard();
    }

    static EmpReJoiningActivity searchFor(String code) {
        EmpReJoiningActivity activity = Robolectric.buildActivity(EmpReJoiningActivity.class).setup().get();
        type(activity, R.id.txtUpdateEmp, code);
        activity.findViewById(R.id.btnSearchCode).performClick();
        return activity;
    }

    static EmpReJoiningActivity found(String code) throws Exception {
        EmpReJoiningActivity activity = searchFor(code);
        // Both conditions are needed because the employee details and the branch list arrive
        // separately. A count above 1 means at least one branch beyond the first entry.
        waitFor(() -> activity.llDayCandidateinfo.getVisibility() == View.VISIBLE && activity.spnBranchReg.getCount() > 1);
        // The date is set directly on the field, trailing space included, rather than through a
        // picker.
        activity.dateedit.setText("5-Jan-2027 ");
        return activity;
    }

    @Test
    public void aRejoiningIsSavedAndTheServerRecordsIt() throws Exception {
        EmpReJoiningActivity activity = found("E501");
        assertEquals("Sunil Kumar", activity.txtEmpNameUpdate.getText().toString());
        assertEquals("Apex Retail", activity.spnClientReg.getSelectedItem().toString());
        assertEquals("BR02 : Pune Hub", activity.spnBranchReg.getSelectedItem().toString());
        type(activity, R.id.txtFeedBack, "Back after a year");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        AlertDialog success = waitForDialog(null);
        assertEquals("Success", messageOf(success));
        press(success, AlertDialog.BUTTON_POSITIVE);
        // Confirming the success dialog returns to the dashboard.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A new search for the same code reports no record, showing that the server has recorded
        // the rejoining.
        searchFor("E501");
        assertEquals("No Record Found", messageOf(waitForDialog(success)));
    }

    @Test
    public void anUnknownCodeIsNotFound() throws Exception {
        searchFor("E999");
        assertEquals("No Record Found", messageOf(waitForDialog(null)));
    }

    @Test
    public void saveWithoutFeedbackIsRefused() throws Exception {
        EmpReJoiningActivity activity = found("E501");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Enter feedback", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so no progress dialog is showing.
        assertEquals(false, activity.pd.isShowing());
    }

    @Test
    public void saveWorksAfterTheBranchesAreRefreshed() throws Exception {
        EmpReJoiningActivity activity = found("E501");
        // Refreshing reloads the branch spinner from the server, and a save must still succeed
        // with the reloaded list.
        activity.findViewById(R.id.updateEmpBranchRefresh).performClick();
        waitFor(() -> !activity.pDialog.isShowing());
        assertEquals("BR01 : Mumbai Central", activity.spnBranchReg.getItemAtPosition(1).toString());
        type(activity, R.id.txtFeedBack, "Back after a year");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Success", messageOf(waitForDialog(null)));
    }
}
