/*
 * Robolectric tests for the bank-account screens against the test web API server: the report of
 * employees still without bank details, the bank details form, and the update screen's code
 * search. Before each test a seeded recruiter logs in and the dashboard is opened. report builds
 * the report screen and waits for its load to end, bankDetails opens the form for employee 502
 * under a given code, and typeKeyByKey types an IFSC code one character at a time. The main test
 * runs the whole flow, from report row to saved form to a shorter report.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;

public class BankDetailsTest extends ScreenTest {

    @Before
    public void downloadMasters() throws Exception {
        login("REC001", "Asha@123");
        DashBoardActivityTest.openDashboard();
    }

    static EmpolyeeBankAccountReportActivity report() throws Exception {
        EmpolyeeBankAccountReportActivity activity = Robolectric.buildActivity(EmpolyeeBankAccountReportActivity.class).setup().get();
        // Waits until the report's progress dialog has closed, so the list is read only after its
        // load ends.
        waitFor(() -> !activity.pd.isShowing());
        return activity;
    }

    /**
     * EmpID is always 502 here; only the employee code varies between tests.
     */
    static BankDetails bankDetails(String empCode) {
        return Robolectric.buildActivity(BankDetails.class, new Intent(RuntimeEnvironment.getApplication(), BankDetails.class)
                .putExtra("EmpID", "502").putExtra("EmpCode", empCode)).setup().get();
    }

    static void typeKeyByKey(BankDetails activity, String text) {
        for (char key : text.toCharArray()) {
            // Each append is a separate text change, so any per-keystroke handling on the IFSC
            // field runs as it would under real typing, which a single setText would not
            // reproduce.
            activity.txtIFSCCode.getText().append(key);
        }
    }

    @Test
    public void aReportRowLeadsToSavedBankDetailsAndTheEmployeeIsNoLongerPending() throws Exception {
        EmpolyeeBankAccountReportActivity activity = report();
        // Two employees are pending before the save; the report at the end expects one.
        assertEquals(2, activity.EmployeeList.getAdapter().getCount());
        View row = activity.EmployeeList.getAdapter().getView(0, null, activity.EmployeeList);
        activity.EmployeeList.performItemClick(row, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Tapping row 0 opens the form for employee 502, and that same intent is used to build the
        // form below.
        assertEquals("502", opened.getStringExtra("EmpID"));

        CandidateRegistrationActivityTest.allowCamera();
        BankDetails bank = Robolectric.buildActivity(BankDetails.class, opened).setup().get();
        bank.spnBankName.setSelection(2);
        bank.spnFromBank.setSelection(1);
        type(bank, R.id.txtAccountNo, "11223344556");
        typeKeyByKey(bank, "sbin0001234");
        type(bank, R.id.txtAccountHolderName, "Priya Sharma");
        type(bank, R.id.txtAccountUpdateDate, "2-Jan-2027");
        type(bank, R.id.txtFeedback, "Salary account");
        // The capture is simulated: the test writes a PNG into the form's photoFile and then
        // delivers RESULT_OK, after which the cheque image view must be visible.
        bank.findViewById(R.id.btnScanCheckBook).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(bank).getNextStartedActivityForResult();
        Files.write(bank.photoFile.toPath(), CandidateRegistrationActivityTest.PNG);
        shadowOf(bank).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, bank.ImageCheckBook.getVisibility());

        shadowOf(bank).clickMenuItem(R.id.action_save);
        AlertDialog saved = waitForDialog(null);
        assertEquals("Bank Details Updated Successfully.", messageOf(saved));
        // Pressing the success dialog's positive button is what starts the dashboard.
        press(saved, AlertDialog.BUTTON_POSITIVE);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(bank).getNextStartedActivity().getComponent().getClassName());

        // A fresh report lists only Farhan Ali, so the saved employee has left the pending list.
        EmpolyeeBankAccountReportActivity again = report();
        assertEquals(1, again.EmployeeList.getAdapter().getCount());
        assertEquals("Farhan Ali", again.list.get(0).EmpName);
    }

    @Test
    public void theUpdateScreensSearchReportsAnUnknownCode() throws Exception {
        EmpolyeeUpdateBankAccountDetailsActivity activity = Robolectric.buildActivity(EmpolyeeUpdateBankAccountDetailsActivity.class,
                new Intent().putExtra("UserID", "REC001")).setup().get();
        type(activity, R.id.txtUpdateEmp, "E999");
        activity.findViewById(R.id.btnSearchCode).performClick();
        // The unknown code E999 brings up a dialog whose whole message is "Error", and no screen
        // opens.
        assertEquals("Error", messageOf(waitForDialog(null)));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theEmployeesBankIsPreselected() {
        // A BankName extra alone, with no employee extras, is enough to select the matching
        // spinner entry.
        BankDetails bank = Robolectric.buildActivity(BankDetails.class, new Intent(RuntimeEnvironment.getApplication(), BankDetails.class)
                .putExtra("BankName", "HDFC Bank")).setup().get();
        assertEquals("HDFC Bank", bank.spnBankName.getSelectedItem().toString());
    }

    @Test
    public void anIfscCodeCanBeTypedKeyByKey() {
        BankDetails bank = bankDetails("E502");
        typeKeyByKey(bank, "sbin0001234");
        // Lower-case keystrokes end up in upper case, so sbin0001234 reads SBIN0001234.
        assertEquals("SBIN0001234", bank.txtIFSCCode.getText().toString());
    }

    @Test
    public void anIfscCodeThatIsNotElevenCharactersIsRefused() {
        BankDetails bank = bankDetails("E502");
        bank.spnBankName.setSelection(1);
        bank.spnFromBank.setSelection(1);
        type(bank, R.id.txtAccountNo, "11223344556");
        // Ten characters instead of eleven; saving is refused with a toast, not a dialog.
        bank.txtIFSCCode.setText("SBIN000123");
        shadowOf(bank).clickMenuItem(R.id.action_save);
        assertEquals("Entered IFSC Code is Not a Valid IFSC Code.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshingTheBanksLeavesTheSpinnerFilled() throws Exception {
        BankDetails bank = bankDetails("E502");
        bank.findViewById(R.id.btnRefreshBankName).performClick();
        Dialog refreshing = ShadowDialog.getLatestDialog();
        // The refresh shows a dialog while it reloads; once that closes, the spinner holds three
        // entries with State Bank of India at position 1.
        waitFor(() -> !refreshing.isShowing());
        assertEquals(3, bank.spnBankName.getCount());
        assertEquals("State Bank of India", bank.spnBankName.getItemAtPosition(1).toString());
    }
}
