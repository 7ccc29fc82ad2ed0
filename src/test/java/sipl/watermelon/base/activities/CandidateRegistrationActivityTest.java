/*
 * Drives the candidate registration screen under Robolectric. Each test first logs in and opens
 * the dashboard, so the master tables that feed the form's spinners are filled. It then fills the
 * form through the static helpers, saves through the options menu and reads the stored rows back
 * from the local database. allowCamera must run before a capture button is pressed, so the capture
 * intent resolves to an activity. takePhoto writes the image bytes to the activity's photoFile
 * before delivering RESULT_OK with no data, so the picture has to be on disk when the result
 * arrives. Later tests reopen candidates by Candidate_id (saved locally) or by CandidateID and
 * CandidateCode (held on the server) to cover editing and deletion.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;
import sipl.watermelon.base.models.CandidateInfo;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;

public class CandidateRegistrationActivityTest extends ScreenTest {

    /**
     * Image bytes decoded once when the class loads. takePhoto and the document upload test write
     * them to the capture file as the camera's output.
     */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGOQqzgBRwzEcQAuchXhm9p23gAAAABJRU5ErkJggg==");

    /**
     * Runs before every test. Logging in and downloading the masters gives the spinners their
     * entries, so the selections by position used below exist.
     */
    @Before
    public void downloadMasters() throws Exception {
        login("REC001", "Asha@123");
        DashBoardActivityTest.openDashboard();
    }

    /** Mounts the storage, grants the camera and lets a camera app answer the capture intent. */
    static void allowCamera() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The camera component only has to exist in the shadow package manager. The intent filter,
        // ACTION_IMAGE_CAPTURE with CATEGORY_DEFAULT, is what lets an implicit capture intent
        // resolve to it. addActivityIfNotPresent keeps repeated calls, one per filled form, from
        // adding the component twice.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** Presses a capture button and answers it as the camera app would, with a photo on disk. */
    static void takePhoto(CandidateRegistrationActivity activity, int button) throws Exception {
        // The click must start the capture for a result. Otherwise getNextStartedActivityForResult
        // returns null and reading request.intent throws a NullPointerException.
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The file is written before the result is delivered, and the result carries null data, so
        // photoFile is the only place the activity can find the picture.
        Files.write(activity.photoFile.toPath(), PNG);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** A new candidate's form, filled with a picture, a document and a qualification. */
    static CandidateRegistrationActivity fillNewCandidate(String name, String phone) throws Exception {
        return fillNewCandidate(name, phone, true);
    }

    static CandidateRegistrationActivity fillNewCandidate(String name, String phone, boolean withPicture) throws Exception {
        allowCamera();
        CandidateRegistrationActivity activity = Robolectric.buildActivity(CandidateRegistrationActivity.class).setup().get();
        type(activity, R.id.txtName, name);
        activity.spnGender.setSelection(1);
        type(activity, R.id.txtDOB, "4-May-1998");
        type(activity, R.id.txtPhone, phone);
        activity.spnCandidateType.setSelection(2);
        activity.spnJobReqCode.setSelection(1);
        activity.spnDepartment.setSelection(1);
        type(activity, R.id.txtSource, "Walk-in");
        type(activity, R.id.txtReligion, "Hindu");
        if (withPicture) {
            takePhoto(activity, R.id.btnProfileCapture);
        }
        // Document type, subtype, caption and photo are all set before btnAddDocument adds one
        // entry. That is why a saved candidate reports TotalDocuments as 1.
        activity.spnDocType.setSelection(1);
        activity.spnDocSubType.setSelection(1);
        type(activity, R.id.txtCaption, "Aadhaar front");
        takePhoto(activity, R.id.btnDocCapture);
        activity.findViewById(R.id.btnAddDocument).performClick();
        activity.spnQualif.setSelection(1);
        type(activity, R.id.txtCollege, "City College");
        type(activity, R.id.txtPercentage, "72.5");
        type(activity, R.id.txtPassYear, "2016");
        // Likewise a single qualification is added, giving TotalQualificationRecord of 1.
        activity.findViewById(R.id.btnAddQualification).performClick();
        return activity;
    }

    /**
     * Saves through the action_save item and returns the latest dialog. A refused save may show no
     * new dialog, so the refusal tests click the menu directly and read the toast instead.
     */
    static AlertDialog save(CandidateRegistrationActivity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * A fresh handler reads the persisted rows, so the checks see the database and not the
     * activity's in-memory lists.
     */
    static List<CandidateInfo> savedCandidates() {
        return new DatabaseHandlerSelect(RuntimeEnvironment.getApplication()).getCandidateSavedList();
    }

    @Test
    public void newCandidateIsSavedWithItsDocumentQualificationAndPicture() throws Exception {
        CandidateRegistrationActivity activity = fillNewCandidate("Kiran Rao", "9812345670");
        // The client field is never typed by the test. Its value must come from the master data
        // behind the selections made in fillNewCandidate.
        assertEquals("Apex Retail", ((TextView) activity.findViewById(R.id.txtClient)).getText().toString());
        assertEquals("Record Saved Successfully.", messageOf(save(activity)));

        List<CandidateInfo> saved = savedCandidates();
        assertEquals(1, saved.size());
        CandidateInfo info = saved.get(0);
        assertEquals("Kiran Rao", info.Name);
        // A new save is marked as not yet sent to the server. The picture status reads as not
        // uploaded even though a profile photo was captured.
        assertEquals("Not Updated", info.Isupdateonlive);
        assertEquals("1", info.TotalDocuments);
        assertEquals("1", info.TotalQualificationRecord);
        assertEquals("Not Uploaded", info.ProfilePicture);
        assertEquals("JR-301", info.JobReqCode);
        // ClientID and BranchID are doubles, hence the zero delta.
        assertEquals(11.0, info.ClientID, 0);
        assertEquals(21.0, info.BranchID, 0);
        assertEquals("41", info.DesignationID);
    }

    @Test
    public void aPhoneAlreadySavedIsRefused() throws Exception {
        // The second form reuses the phone number with a different name. The refusal therefore
        // rests on the number alone, and the count stays at 1.
        save(fillNewCandidate("Kiran Rao", "9812345670"));
        CandidateRegistrationActivity second = fillNewCandidate("Kiran R", "9812345670");
        shadowOf(second).clickMenuItem(R.id.action_save);
        assertEquals("Candidate With This Mobile No. Is Already Saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, savedCandidates().size());
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() throws Exception {
        // An empty name, with every other field filled, isolates the name check, and nothing is
        // written.
        CandidateRegistrationActivity activity = fillNewCandidate("", "9812345670");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Please Enter Candidate Name", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedCandidates().size());
    }

    @Test
    public void editLoadsTheCandidateAndSavingReplacesIt() throws Exception {
        save(fillNewCandidate("Kiran Rao", "9812345670"));
        // The saved row's Candidate_id opens the form on the stored candidate, whose document and
        // qualification load back into the activity's lists.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CandidateRegistrationActivity.class)
                .putExtra("Candidate_id", savedCandidates().get(0).Candidate_id);
        CandidateRegistrationActivity activity = Robolectric.buildActivity(CandidateRegistrationActivity.class, edit).setup().get();
        assertEquals("Kiran Rao", activity.txtName.getText().toString());
        assertEquals("Walk-in", activity.txtSource.getText().toString());
        assertEquals("Hindu", activity.txtReligion.getText().toString());
        assertEquals("Operations", activity.spnDepartment.getSelectedItem().toString());
        assertEquals(1, activity.documentScanInfos.size());
        assertEquals(1, activity.qualificationDetailsInfos.size());

        // Saving the edited name replaces the row rather than adding one. The count stays 1 and
        // the document is kept.
        type(activity, R.id.txtName, "Kiran Rao Menon");
        assertEquals("Record Saved Successfully.", messageOf(save(activity)));
        List<CandidateInfo> saved = savedCandidates();
        assertEquals(1, saved.size());
        assertEquals("Kiran Rao Menon", saved.get(0).Name);
        assertEquals("1", saved.get(0).TotalDocuments);
        assertEquals("Not Uploaded", saved.get(0).ProfilePicture);
    }

    @Test
    public void editActsOnThePhonesOwnRows() throws Exception {
        save(fillNewCandidate("Kiran Rao", "9812345670"));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CandidateRegistrationActivity.class)
                .putExtra("Candidate_id", savedCandidates().get(0).Candidate_id);
        CandidateRegistrationActivity activity = Robolectric.buildActivity(CandidateRegistrationActivity.class, edit).setup().get();

        // getView with a null convert view builds a fresh row for position 0, so its click
        // handlers can be run without laying out the list. The image icon opens a dialog showing
        // the stored photo.
        activity.documentAdapter.getView(0, null, activity.listDocuments).findViewById(R.id.imgViewImage).performClick();
        ImageView image = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.fullimage);
        assertNotNull(image.getDrawable());

        // Deleting needs the confirmation dialog's positive button. The saved row then reports 0
        // qualifications while the document count is unchanged.
        activity.qualificationAdapter.getView(0, null, activity.listQualifications).findViewById(R.id.imgViewDelete).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.qualificationDetailsInfos.isEmpty());
        assertEquals("Record Saved Successfully.", messageOf(save(activity)));
        assertEquals("0", savedCandidates().get(0).TotalQualificationRecord);
        assertEquals("1", savedCandidates().get(0).TotalDocuments);
    }

    @Test
    public void deletingAServerDocumentRemovesItOnTheServer() throws Exception {
        // CandidateID and CandidateCode open a candidate held on the server. Its documents arrive
        // asynchronously, hence the wait for exactly one.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CandidateRegistrationActivity.class)
                .putExtra("CandidateID", 7001).putExtra("CandidateCode", "C007001");
        CandidateRegistrationActivity activity = Robolectric.buildActivity(CandidateRegistrationActivity.class, open).setup().get();
        waitFor(() -> activity.documentScanInfos.size() == 1);

        View row = activity.documentAdapter.getView(0, null, activity.listDocuments);
        row.findViewById(R.id.imgViewDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        // The result dialog follows the confirmation dialog, and the activity's own document list
        // is emptied too.
        assertEquals("Document Deleted Successfully.", messageOf(waitForDialog(confirm)));
        assertTrue(activity.documentScanInfos.isEmpty());

        // A second screen for the same candidate asks the server again. The toast proves the
        // deletion reached the server and not only the local list.
        Robolectric.buildActivity(CandidateRegistrationActivity.class, open).setup();
        waitFor(() -> "No Document Found.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
