/*
 * Checks the dashboard's master data download. openDashboard builds the screen and blocks until
 * the static isCancelDialog flag is true, and other test classes reuse it as their setup step. The
 * tests count rows in each master table, remove masters from the server's data to show that failed
 * ones keep earlier rows, and check that logging out clears the session.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.sqlite.DatabaseHandler;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;

public class DashBoardActivityTest extends ScreenTest {

    /**
     * Each pair is a master table name and the row count the test server supplies for it. There
     * are fourteen pairs.
     */
    static final String[][] MASTER_TABLES = {
            {"StateMaster", "2"}, {"DestinationMaster", "3"}, {"BankMaster", "2"}, {"ClientMaster", "2"},
            {"Designation", "2"}, {"BranchMaster", "3"}, {"DocumentTypeMaster", "2"}, {"DocumentSubTypeMaster", "3"},
            {"QualificationMaster", "3"}, {"FromBank", "2"}, {"JobRecqCodeMaster", "2"}, {"AllDesignation", "3"},
            {"DepartmentMaster", "2"}, {"RelationMaster", "3"}};

    /** Opens the dashboard and waits for its master data download to end. */
    public static DashBoardActivity openDashboard() throws Exception {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // isCancelDialog is static, so it is read on the class; the wait ends once the download
        // has finished.
        waitFor(() -> DashBoardActivity.isCancelDialog);
        return activity;
    }

    @Test
    public void openingTheDashboardDownloadsAllFourteenMasters() throws Exception {
        DashBoardActivity activity = openDashboard();
        assertFalse(DashBoardActivity.pd.isShowing());
        SQLiteDatabase db = new DatabaseHandler(activity).getReadableDatabase();
        for (String[] table : MASTER_TABLES) {
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table[0], null);
            cursor.moveToFirst();
            assertEquals(table[0], Integer.parseInt(table[1]), cursor.getInt(0));
            cursor.close();
        }
        // Besides the counts, one column value is checked to show fields are stored, not just
        // rows.
        Cursor phone = db.rawQuery("SELECT PhoneNo FROM ClientMaster WHERE ClientCode = 'CL002'", null);
        phone.moveToFirst();
        assertEquals("4445566778", phone.getString(0));
        phone.close();
    }

    @Test
    public void aMasterTheServerRefusesKeepsItsRows() throws Exception {
        // The first open fills every table. Removing two masters from the server's data makes the
        // second download raise an Error dialog, yet the rows written earlier remain, as the
        // counts below show.
        openDashboard();
        serverData().getJSONObject("masters").remove("1");
        serverData().getJSONObject("masters").remove("6");
        DashBoardActivity activity = openDashboard();
        assertEquals("Error", messageOf(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(3, new DatabaseHandlerSelect(activity).GetStateMasterList().size());
        Cursor jobs = new DatabaseHandler(activity).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM JobRecqCodeMaster", null);
        jobs.moveToFirst();
        assertEquals(2, jobs.getInt(0));
        jobs.close();
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() throws Exception {
        login("REC001", "Asha@123");
        DashBoardActivity activity = openDashboard();
        activity.findViewById(R.id.btnLogout).performClick();
        // Logging out must clear the stored session, start the login screen and finish the
        // dashboard.
        assertFalse(SharedPreferencesmanager.getSharedPreferencesExitances(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
