/*
 * Drives SearchCandidateActivity as REC001, who is logged in before each test. The search helper
 * sets the designation spinner and the name field, then fires the search menu item. The tests
 * cover three cases: a name match whose row opens CandidateRegistrationActivity with the
 * candidate's id and code, a designation that is picked and then reset so it no longer filters,
 * and a search with no match.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;

public class SearchCandidateActivityTest extends ScreenTest {

    @Before
    public void logIn() throws Exception {
        login("REC001", "Asha@123");
    }

    static SearchCandidateActivity search(String name) throws Exception {
        return search(name, 0);
    }

    /** Picks the designation at the position, then the placeholder, before searching by name. */
    static SearchCandidateActivity search(String name, int designation) throws Exception {
        SearchCandidateActivity activity = Robolectric.buildActivity(SearchCandidateActivity.class).setup().get();
        // The designation list loads asynchronously, so the spinner must have items before a
        // position can be selected.
        waitFor(() -> activity.spnCandidateDesignation.getCount() > 0);
        for (int position : new int[]{designation, 0}) {
            activity.spnCandidateDesignation.setSelection(position);
            // Idling after each setSelection delivers that selection to the spinner's listener
            // before the next one is made. With the default position 0, both steps select the
            // placeholder.
            ShadowLooper.idleMainLooper();
        }
        type(activity, R.id.txtCandidateNameSearch, name);
        // The search runs from the options menu item rather than from a button.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        return activity;
    }

    @Test
    public void aSearchByNameFindsTheCandidateAndItsRowOpensTheRegistration() throws Exception {
        SearchCandidateActivity activity = search("meena");
        waitFor(() -> activity.listviewll.getVisibility() == View.VISIBLE);
        // The server matches names by case-insensitive substring and only among REC001's
        // candidates, so "meena" finds just "Meena Iyer".
        assertEquals(1, activity.listViewSearch.getAdapter().getCount());
        View row = activity.listViewSearch.getAdapter().getView(0, null, activity.listViewSearch);
        assertEquals("7001", ((TextView) row.findViewById(R.id.txtCandidateIDSearch)).getText().toString());
        assertEquals("Meena Iyer", ((TextView) row.findViewById(R.id.txtCandidateNameSearch)).getText().toString());

        activity.listViewSearch.performItemClick(row, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CandidateRegistrationActivity.class.getName(), started.getComponent().getClassName());
        // The code follows the server's C%06d pattern, so id 7001 gives C007001.
        assertEquals(7001, started.getIntExtra("CandidateID", 0));
        assertEquals("C007001", started.getStringExtra("CandidateCode"));
    }

    @Test
    public void aDesignationPickedAndClearedNoLongerFilters() throws Exception {
        // Designation 1 is picked and then reset to 0. The server treats DesignationID "0" as no
        // filter, so the name alone decides the result.
        SearchCandidateActivity activity = search("arjun", 1);
        waitFor(() -> activity.listviewll.getVisibility() == View.VISIBLE);
        assertEquals(1, activity.listViewSearch.getAdapter().getCount());
    }

    @Test
    public void aSearchWithNoMatchSaysSo() throws Exception {
        SearchCandidateActivity activity = search("Nobody");
        // The no-match case is reported by a toast, and the test waits until that toast appears.
        waitFor(() -> "Record Not Found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.LayoutRelative.getVisibility());
    }
}
