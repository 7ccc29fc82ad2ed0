/*
 * Tests the employee document update screen and its capture screen. search builds the screen and
 * searches a code. documentRow waits until the progress dialog is gone, the name is shown and the
 * list holds the expected count, then builds the requested row. upload drives
 * Feedback_Photo_Doc_Captured from the intent the update screen started: it picks a type, writes
 * the image to photoFile before delivering RESULT_OK, uploads, and returns the intent that leads
 * back. Tests rebuild the update screen from that intent to check the list the server now returns.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static sipl.watermelon.base.activities.CandidateListLocalActivityTest.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;

public class EmpolyeeUpdateDocumentActivityTest extends ScreenTest {

    @Before
    public void downloadMasters() throws Exception {
        login("REC001", "Asha@123");
        DashBoardActivityTest.openDashboard();
    }

    static EmpolyeeUpdateDocumentActivity search(String code) {
        EmpolyeeUpdateDocumentActivity activity = Robolectric.buildActivity(EmpolyeeUpdateDocumentActivity.class).setup().get();
        type(activity, R.id.txtUpdateEmp, code);
        activity.findViewById(R.id.btnSearchCode).performClick();
        return activity;
    }

    static View documentRow(EmpolyeeUpdateDocumentActivity activity, int count, int position) throws Exception {
        // The employee and the documents answer in either order; wait for both.
        waitFor(() -> !activity.pd.isShowing() && activity.txtEmpNameUpdate.length() > 0
                && activity.feedbackDocumentsList.getAdapter() != null
                && activity.feedbackDocumentsList.getAdapter().getCount() == count);
        // getView with a null convert view builds a fresh row, so its click handlers work without
        // a laid out list.
        return activity.feedbackDocumentsList.getAdapter().getView(position, null, activity.feedbackDocumentsList);
    }

    /** Takes a photo of the document and uploads it; returns the screen that comes back. */
    static Intent upload(Intent opened) throws Exception {
        // The camera setup must be in place before btnCapture is pressed, or no capture request is
        // started.
        CandidateRegistrationActivityTest.allowCamera();
        Feedback_Photo_Doc_Captured capture = Robolectric.buildActivity(Feedback_Photo_Doc_Captured.class, opened).setup().get();
        capture.spnDocType.setSelection(1);
        capture.spnDocSubType.setSelection(1);
        type(capture, R.id.txtCaption, "Aadhaar");
        capture.findViewById(R.id.btnCapture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        // As in takePhoto, the picture is on disk before the result arrives, because the result
        // carries no data.
        Files.write(capture.photoFile.toPath(), CandidateRegistrationActivityTest.PNG);
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, null);
        capture.findViewById(R.id.btnUpload).performClick();
        AlertDialog saved = waitForDialog(null);
        assertEquals("Document Saved Successfully.", messageOf(saved));
        press(saved, AlertDialog.BUTTON_POSITIVE);
        // OK on the saved dialog starts the update screen again with Page set to the capture
        // screen's name. That intent is returned so the caller can reopen the screen the way the
        // app does.
        Intent back = shadowOf(capture).getNextStartedActivity();
        assertEquals("Feedback_Photo_Doc_Captured", back.getStringExtra("Page"));
        return back;
    }

    @Test
    public void aSearchShowsTheEmployeeAndDocumentsWhoseImageCanBeViewed() throws Exception {
        EmpolyeeUpdateDocumentActivity activity = search("E502");
        View row = documentRow(activity, 1, 0);
        assertEquals("Priya Sharma[E502]", activity.txtEmpNameUpdate.getText().toString());
        assertEquals("PAN Card", text(row, R.id.txtDocumentSubType));

        // The image icon opens a dialog that must show a decoded picture.
        row.findViewById(R.id.imgViewImage).performClick();
        AlertDialog image = waitForDialog(null);
        assertNotNull(((ImageView) image.findViewById(R.id.fullimage)).getDrawable());
    }

    @Test
    public void anAddedDocumentAppearsInTheList() throws Exception {
        EmpolyeeUpdateDocumentActivity activity = search("E502");
        documentRow(activity, 1, 0);
        activity.findViewById(R.id.btncapture2).performClick();
        Intent back = upload(shadowOf(activity).getNextStartedActivity());

        // The reopened screen loads the employee again, and the added document appears as the
        // second row, at position 1.
        EmpolyeeUpdateDocumentActivity again = Robolectric.buildActivity(EmpolyeeUpdateDocumentActivity.class, back).setup().get();
        assertEquals("Aadhaar Card", text(documentRow(again, 2, 1), R.id.txtDocumentSubType));
    }

    @Test
    public void aReplacedDocumentChangesInPlace() throws Exception {
        EmpolyeeUpdateDocumentActivity activity = search("E502");
        // The edit icon opens the capture screen for the existing document, with the employee id
        // as a string. After the upload the list still has one row, now with the new subtype.
        documentRow(activity, 1, 0).findViewById(R.id.imgEditImage).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("502", opened.getStringExtra("EmployeeId"));
        Intent back = upload(opened);

        EmpolyeeUpdateDocumentActivity again = Robolectric.buildActivity(EmpolyeeUpdateDocumentActivity.class, back).setup().get();
        assertEquals("Aadhaar Card", text(documentRow(again, 1, 0), R.id.txtDocumentSubType));
    }

    @Test
    public void aSecondSearchShowsOnlyItsOwnEmployeesDocuments() throws Exception {
        EmpolyeeUpdateDocumentActivity activity = search("E502");
        documentRow(activity, 1, 0);
        type(activity, R.id.txtUpdateEmp, "E503");
        activity.findViewById(R.id.btnSearchCode).performClick();
        // A second search must replace the listed documents, not add to them. The wait ends once
        // the latest entry belongs to the second employee, and the adapter then holds a single
        // row.
        waitFor(() -> activity.listCandidateDocText.get(activity.listCandidateDocText.size() - 1).DocumentSubType.equals("Electricity Bill"));
        assertEquals(1, activity.feedbackDocumentsList.getAdapter().getCount());
    }

    @Test
    public void aCodeTypedAfterAnUploadIsTheOneSearched() throws Exception {
        // Reopening with Page and TPCODE, as after an upload, searches TPCODE first. A code typed
        // afterwards must win over it.
        Intent back = new Intent(RuntimeEnvironment.getApplication(), EmpolyeeUpdateDocumentActivity.class)
                .putExtra("Page", "Feedback_Photo_Doc_Captured").putExtra("TPCODE", "E502");
        EmpolyeeUpdateDocumentActivity activity = Robolectric.buildActivity(EmpolyeeUpdateDocumentActivity.class, back).setup().get();
        documentRow(activity, 1, 0);
        type(activity, R.id.txtUpdateEmp, "E503");
        activity.findViewById(R.id.btnSearchCode).performClick();
        waitFor(() -> activity.txtEmpNameUpdate.getText().toString().equals("Farhan Ali[E503]"));
    }

    @Test
    public void anEmptyCodeIsRefused() {
        // An empty code is refused with a toast before any search starts.
        search("");
        assertEquals("Enter employee code", ShadowToast.getTextOfLatestToast());
    }
}
