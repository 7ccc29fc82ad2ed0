/*
 * Robolectric tests for the list of candidates saved on the phone and their upload to the test web
 * API server. Candidates are entered and saved with CandidateRegistrationActivityTest's form
 * helpers, then uploaded with each row's upload button. The tests check the row status texts, the
 * messages the server's answers produce, that one document is not sent twice, and that delete
 * empties the local store. Helpers idle the main looper before reading the RecyclerView so posted
 * updates are applied, and dialogsSaying counts messages only after a fixed one-second wait so
 * that late duplicates are caught.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sipl.watermelon.base.activities.CandidateRegistrationActivityTest.fillNewCandidate;
import static sipl.watermelon.base.activities.CandidateRegistrationActivityTest.save;
import static sipl.watermelon.base.activities.CandidateRegistrationActivityTest.savedCandidates;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;

public class CandidateListLocalActivityTest extends ScreenTest {

    @Before
    public void downloadMasters() throws Exception {
        login("REC001", "Asha@123");
        DashBoardActivityTest.openDashboard();
    }

    static RecyclerView listOf(CandidateListLocalActivity activity) {
        // Adapter changes are posted to the main looper; idling applies them before the list is
        // read.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.candidateList);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View row(CandidateListLocalActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for a missing position throws NullPointerException.
        return listOf(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The saved candidate's document image file, which the upload reads. */
    static File documentFile() {
        DatabaseHandlerSelect db = new DatabaseHandlerSelect(RuntimeEnvironment.getApplication());
        // The path comes from the first document saved locally for the first saved candidate;
        // deleting or rewriting that file makes the image missing or present again for the next
        // upload.
        return new File(db.getClientDocumentTypeSavedList(savedCandidates().get(0).Candidate_id).get(0).DocPicPath);
    }

    /** Uploads a candidate whose document image was removed from the phone: all but the document goes up. */
    static CandidateListLocalActivity uploadWithoutTheDocumentImage() throws Exception {
        save(fillNewCandidate("Kiran Rao", "9812345670"));
        // assertTrue fails the test at once if the file was not there to delete.
        assertTrue(documentFile().delete());
        CandidateListLocalActivity activity = Robolectric.buildActivity(CandidateListLocalActivity.class).setup().get();
        row(activity, 0).findViewById(R.id.ImgBtnUpdateLive).performClick();
        // The upload stops at the document and reports it; the following test's row shows the
        // candidate and its qualification did go up.
        assertEquals("Document image is required.", messageOf(waitForDialog(null)));
        return activity;
    }

    @Test
    public void uploadingANewCandidateMakesItFindableAndItsRowShowsItUploaded() throws Exception {
        CandidateListLocalActivity activity = uploadWithoutTheDocumentImage();

        activity.findViewById(R.id.btnPendingCandidatelist).performClick();
        View row = row(activity, 0);
        // After the switch to the pending view, the row reads Uploaded, one of one qualification,
        // none of one document.
        assertEquals("Uploaded", text(row, R.id.txtLiveStatusReg));
        assertEquals("1/1", text(row, R.id.txtQualification));
        assertEquals("0/1", text(row, R.id.txtDocumentStatus));
        // The name carries the server's code of C plus six digits, such as Kiran Rao[C000123].
        assertTrue(text(row, R.id.txtCandidateNameReg).matches("Kiran Rao\\[C\\d{6}]"));

        // Finding the candidate through the search screen shows the record reached the server.
        SearchCandidateActivity search = SearchCandidateActivityTest.search("Kiran");
        waitFor(() -> search.listviewll.getVisibility() == View.VISIBLE);
        assertEquals(1, search.listViewSearch.getAdapter().getCount());
    }

    @Test
    public void theUpdatePathSendsWhatIsStillPending() throws Exception {
        uploadWithoutTheDocumentImage();
        int localId = savedCandidates().get(0).Candidate_id;
        // With the image restored, the second press shows the "Profile Picture Uploaded
        // Successfully." message instead of the earlier refusal.
        Files.write(documentFile().toPath(), CandidateRegistrationActivityTest.PNG);
        CandidateListLocalActivity activity = Robolectric.buildActivity(CandidateListLocalActivity.class).setup().get();
        row(activity, 0).findViewById(R.id.ImgBtnUpdateLive).performClick();
        assertEquals("Profile Picture Uploaded Successfully.", messageOf(waitForDialog(null)));

        activity.findViewById(R.id.btnPendingCandidatelist).performClick();
        // Nothing is left pending, so the pending view is empty.
        assertEquals(0, listOf(activity).getAdapter().getItemCount());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CandidateRegistrationActivity.class)
                .putExtra("CandidateID", Integer.parseInt(new DatabaseHandlerSelect(activity).getCandidateLivUpdateID(localId))).putExtra("CandidateCode", "");
        CandidateRegistrationActivity documents = Robolectric.buildActivity(CandidateRegistrationActivity.class, open).setup().get();
        waitFor(() -> documents.documentScanInfos.size() == 1);
        // The server's copy holds exactly one document, captioned Aadhaar front.
        assertEquals("Aadhaar front", documents.documentScanInfos.get(0).Doc_Caption);
    }

    @Test
    public void theListStillShowsTheCandidatesAfterTheUploadIsAcknowledged() throws Exception {
        save(fillNewCandidate("Kiran Rao", "9812345670"));
        save(fillNewCandidate("Latha Menon", "9812345671", false));
        CandidateListLocalActivity activity = Robolectric.buildActivity(CandidateListLocalActivity.class).setup().get();
        // Latha Menon was saved second yet is row 0, so the list shows the later save first.
        assertEquals("Latha Menon", text(row(activity, 0), R.id.txtCandidateNameReg));
        row(activity, 0).findViewById(R.id.ImgBtnUpdateLive).performClick();
        AlertDialog done = waitForDialog(null);
        assertEquals("Record Saved Successfully.", messageOf(done));
        press(done, AlertDialog.BUTTON_POSITIVE);

        // After the acknowledgement one row is left, Kiran Rao: only the uploaded candidate left
        // the list.
        assertEquals(1, listOf(activity).getAdapter().getItemCount());
        assertEquals("Kiran Rao", text(row(activity, 0), R.id.txtCandidateNameReg));
    }

    @Test
    public void aFullyUploadedCandidateDoesNotHideOnesStillPending() throws Exception {
        CandidateListLocalActivity activity = uploadWithoutTheDocumentImage();
        save(fillNewCandidate("Latha Menon", "9812345671", false));
        activity.findViewById(R.id.btnPendingCandidatelist).performClick();
        row(activity, 0).findViewById(R.id.ImgBtnUpdateLive).performClick();
        // Passing the current latest dialog makes the wait return only a newer one, not the
        // earlier "Document image is required." dialog.
        press(waitForDialog(ShadowAlertDialog.getLatestAlertDialog()), AlertDialog.BUTTON_POSITIVE);

        assertEquals(1, listOf(activity).getAdapter().getItemCount());
        // Latha Menon went up in full, while Kiran Rao stays listed with its document still
        // pending at 0/1.
        assertEquals("0/1", text(row(activity, 0), R.id.txtDocumentStatus));
    }

    static CandidateRegistrationActivity withASecondQualification(CandidateRegistrationActivity form) {
        // Index 2 of the qualification spinner is added as a second qualification row.
        form.spnQualif.setSelection(2);
        type(form, R.id.txtCollege, "State University");
        type(form, R.id.txtPercentage, "80");
        type(form, R.id.txtPassYear, "2019");
        form.findViewById(R.id.btnAddQualification).performClick();
        return form;
    }

    /** Lets late replies arrive, then counts the message dialogs other than the one given. */
    static long dialogsSaying(String message, AlertDialog other) {
        // Idles the looper for the whole second even when the count is already right, so a reply
        // that arrives late is counted too.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        // Counts every dialog shown during the test except other, by exact message.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d != other && d instanceof AlertDialog && message.equals(messageOf((AlertDialog) d))).count();
    }

    @Test
    public void aCandidateWithTwoQualificationsSendsItsDocumentOnce() throws Exception {
        AlertDialog saved = save(withASecondQualification(fillNewCandidate("Latha Menon", "9812345671", false)));
        CandidateListLocalActivity activity = Robolectric.buildActivity(CandidateListLocalActivity.class).setup().get();
        row(activity, 0).findViewById(R.id.ImgBtnUpdateLive).performClick();
        assertEquals("Record Saved Successfully.", messageOf(waitForDialog(saved)));
        // A single success dialog, with the save's own dialog left out, is taken as the sign that
        // the document went up once and not once per qualification.
        assertEquals(1, dialogsSaying("Record Saved Successfully.", saved));
    }

    @Test
    public void anUpdateWithTwoQualificationsSendsItsDocumentOnce() throws Exception {
        save(withASecondQualification(fillNewCandidate("Kiran Rao", "9812345670")));
        assertTrue(documentFile().delete());
        CandidateListLocalActivity activity = Robolectric.buildActivity(CandidateListLocalActivity.class).setup().get();
        row(activity, 0).findViewById(R.id.ImgBtnUpdateLive).performClick();
        // The first press is refused for the missing image; that dialog is kept so the next wait
        // skips it.
        AlertDialog refused = waitForDialog(null);
        Files.write(documentFile().toPath(), CandidateRegistrationActivityTest.PNG);
        activity.findViewById(R.id.btnPendingCandidatelist).performClick();
        row(activity, 0).findViewById(R.id.ImgBtnUpdateLive).performClick();
        assertEquals("Profile Picture Uploaded Successfully.", messageOf(waitForDialog(refused)));
        // Null excludes no dialog, so every success message shown is counted and exactly one is
        // allowed.
        assertEquals(1, dialogsSaying("Profile Picture Uploaded Successfully.", null));
    }

    @Test
    public void anUpdateTheServerRefusesIsReported() throws Exception {
        uploadWithoutTheDocumentImage();
        // Replacing the server's candidates with an empty array leaves the update no server record
        // to find.
        serverData().put("candidates", new JSONArray());
        Files.write(documentFile().toPath(), CandidateRegistrationActivityTest.PNG);
        CandidateListLocalActivity activity = Robolectric.buildActivity(CandidateListLocalActivity.class).setup().get();
        row(activity, 0).findViewById(R.id.ImgBtnUpdateLive).performClick();
        assertEquals("Candidate Not Found.", messageOf(waitForDialog(ShadowAlertDialog.getLatestAlertDialog())));
    }

    @Test
    public void deleteClearsTheSavedCandidates() throws Exception {
        save(fillNewCandidate("Kiran Rao", "9812345670"));
        CandidateListLocalActivity activity = Robolectric.buildActivity(CandidateListLocalActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        // Delete asks for confirmation first; its positive button clears the saved candidates and
        // opens this same screen again.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, savedCandidates().size());
        assertEquals(CandidateListLocalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
