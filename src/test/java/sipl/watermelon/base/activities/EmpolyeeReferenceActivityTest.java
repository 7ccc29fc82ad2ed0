/*
 * Tests the employee reference form. open waits until the job category spinner is filled. pickCity
 * sets a city and fires the suggestion's click listener once exactly one suggestion is shown. The
 * tests cover a save followed by the saved references list, a server that cannot be reached, and a
 * city typed but not chosen from the suggestions.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static sipl.watermelon.base.activities.CandidateListLocalActivityTest.text;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;

public class EmpolyeeReferenceActivityTest extends ScreenTest {

    static EmpolyeeReferenceActivity open() throws Exception {
        EmpolyeeReferenceActivity activity = Robolectric.buildActivity(EmpolyeeReferenceActivity.class).setup().get();
        waitFor(() -> activity.spnJobCategory.getCount() > 0);
        return activity;
    }

    /** Types a city and picks it from the suggestions, as the form requires. */
    static void pickCity(EmpolyeeReferenceActivity activity, String city) throws Exception {
        activity.txtCity.setText(city);
        waitFor(() -> activity.txtCity.getAdapter().getCount() == 1);
        // The listener gets a null parent and view and position 0, so it can rely only on the
        // position. Typing alone does not count as picking, as the last test shows.
        activity.txtCity.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    @Test
    public void aSavedReferenceClearsTheFormAndShowsInTheList() throws Exception {
        login("REC001", "Asha@123");
        EmpolyeeReferenceActivity activity = open();
        assertEquals(4, activity.spnPreferredLocation.getCount());
        assertEquals("41:Sales Executive", activity.spnJobCategory.getItemAtPosition(1).toString());
        // The menu is built into a RoboMenu by hand to prove the save item exists.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_save));

        type(activity, R.id.txtRefName, "Deepa Nair");
        type(activity, R.id.txtRefMobileNo, "9000011122");
        pickCity(activity, "Pune");
        activity.spnJobCategory.setSelection(1);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        AlertDialog saved = waitForDialog(null);
        assertEquals("Reference Saved Successfully.", messageOf(saved));
        press(saved, AlertDialog.BUTTON_POSITIVE);
        // Confirming the success dialog clears the form, starting with the name field.
        assertEquals("", activity.txtRefName.getText().toString());

        // The list loads asynchronously and its adapter is set only when the data arrives. Idling
        // the main looper then lets the RecyclerView lay out, so position 0 has a view holder.
        activity.findViewById(R.id.linearEmp_list).performClick();
        waitFor(() -> activity.refRecAdapter != null);
        ShadowLooper.idleMainLooper();
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_reference)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Deepa Nair", text(row, R.id.text_view_Ref_Name));
        assertEquals("Pune", text(row, R.id.text_view_city));
        assertEquals(View.GONE, activity.llNoRecordFound.getVisibility());
    }

    @Test
    public void anUnreachableServerLeavesNoProgressOverTheForm() throws Exception {
        login("REC001", "Asha@123");
        // With the server stopped the load fails. The test passes only if the progress dialog is
        // dismissed on that failure.
        server.stop();
        EmpolyeeReferenceActivity activity = Robolectric.buildActivity(EmpolyeeReferenceActivity.class).setup().get();
        waitFor(() -> !activity.pd.isShowing());
    }

    @Test
    public void aCityNotPickedFromTheListIsRefused() throws Exception {
        login("REC001", "Asha@123");
        EmpolyeeReferenceActivity activity = open();
        type(activity, R.id.txtRefName, "Deepa Nair");
        type(activity, R.id.txtRefMobileNo, "9000011122");
        // A city set without choosing a suggestion is refused on save, even though the other
        // fields are filled.
        activity.txtCity.setText("Punee");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Please enter valid city from drill down list only.", ShadowToast.getTextOfLatestToast());
    }
}
