/*
 * Checks RecuriterDashBoardActivity for a recruiter who has logged in. It covers the vacancy cards
 * built for REC001, the no-record view for REC002, who has no vacancies, and a card click that
 * finishes the dashboard and opens JRActivity. That click hands JRActivity the card's requisition
 * details through the intent. open() and card() are static helpers shared by the tests.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sipl.watermelon.base.activities.CandidateListLocalActivityTest.text;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;

public class RecuriterDashBoardActivityTest extends ScreenTest {

    static RecuriterDashBoardActivity open() {
        return Robolectric.buildActivity(RecuriterDashBoardActivity.class).setup().get();
    }

    /**
     * Returns the item view bound at the position. It throws NullPointerException if no holder
     * exists there.
     */
    static View card(RecuriterDashBoardActivity activity, int position) throws Exception {
        // The list is filled asynchronously, so the helper waits until the list container is
        // shown.
        waitFor(() -> activity.linearRecycler.getVisibility() == View.VISIBLE);
        // Idling the main looper lets the RecyclerView lay out and bind its rows. Without it,
        // findViewHolderForAdapterPosition can return null.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.RecyclerRecruiterList);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theRecruitersVacancyCardsShowTheServersFigures() throws Exception {
        login("REC001", "Asha@123");
        RecuriterDashBoardActivity activity = open();
        View card = card(activity, 0);
        // REC001 has two vacancy rows. The first card's fields are checked against that row's
        // figures.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.RecyclerRecruiterList)).getAdapter().getItemCount());
        assertEquals("JR-301", text(card, R.id.tvJobRequisitionCode));
        assertEquals("10", text(card, R.id.tvRecruiterTotalVacancy));
        assertEquals("6", text(card, R.id.tvVacanciesClosed));
        assertEquals("4", text(card, R.id.tvRecruiterFilledVacancy));
        assertEquals("1", text(card, R.id.tvVacanciesClosedBO));
    }

    @Test
    public void aRecruiterWithNoVacanciesSeesTheNoRecordView() throws Exception {
        login("REC002", "Ravi@123");
        RecuriterDashBoardActivity activity = open();
        // Waits for the no-record view, because for REC002 the server's vacancy lookup finds
        // nothing and returns an Error row.
        waitFor(() -> activity.linearNoRecord.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.linearRecycler.getVisibility());
    }

    @Test
    public void aCardOpensItsJobRequisition() throws Exception {
        login("REC001", "Asha@123");
        DashBoardActivityTest.openDashboard();
        RecuriterDashBoardActivity activity = open();
        card(activity, 0).performClick();
        // Clicking a card finishes the dashboard as well as starting the next screen.
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JRActivity.class.getName(), started.getComponent().getClassName());

        // JRActivity is built from the started intent, so each asserted field proves the card
        // passed that value along.
        JRActivity jr = Robolectric.buildActivity(JRActivity.class, started).setup().get();
        assertEquals("JR-301", jr.txtJobRequisitionCode.getText().toString());
        assertEquals("REC001", jr.txtRecruiterCode.getText().toString());
        assertEquals("CL001", jr.txtClientCode.getText().toString());
        assertEquals("Mumbai Central", jr.txtBranchName.getText().toString());
        assertEquals("Sales Executive", jr.txtDesignation.getText().toString());
    }
}
