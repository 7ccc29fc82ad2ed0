/*
 * Covers the client visit form. fill selects the given client position and a fixed branch and
 * types the visit details. Saves go through the action_save item, and results are read back from
 * the local visit table. The saved visit carries the last position the location service reported,
 * so that test grants location permission and seeds the GPS provider before the screen is built.
 */
package sipl.watermelon.base.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import sipl.watermelon.R;
import sipl.watermelon.ScreenTest;
import sipl.watermelon.base.models.ClientVisitModel;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;

public class ClientVisitActivityTest extends ScreenTest {

    /**
     * Masters are downloaded first so the client and branch spinners have entries to select.
     */
    @Before
    public void downloadMasters() throws Exception {
        login("REC001", "Asha@123");
        DashBoardActivityTest.openDashboard();
    }

    /**
     * client is a spinner position. The empty-client test passes 0 and expects a refusal; the
     * other tests pass a downloaded client.
     */
    static ClientVisitActivity fill(ClientVisitActivity activity, int client) {
        activity.spnClient.setSelection(client);
        activity.spnBranch.setSelection(1);
        type(activity, R.id.txtContactTo, "Mr. Joshi");
        type(activity, R.id.txtMobileNo, "9876512345");
        type(activity, R.id.txtDate, "17-Dec-2026");
        type(activity, R.id.txtTimeFrom, "10:00");
        type(activity, R.id.txtTimeTo, "11:30");
        type(activity, R.id.txtPurpose, "Quarterly review");
        type(activity, R.id.txtAddress, "12 Marine Drive");
        return activity;
    }

    static List<ClientVisitModel> savedVisits() {
        return new DatabaseHandlerSelect(RuntimeEnvironment.getApplication()).getClientVisitData();
    }

    @Test
    public void aVisitIsSavedWithItsPosition() throws Exception {
        // Permissions, the provider's enabled state and the last known fix are all set before
        // buildActivity. The saved coordinates must equal exactly these values.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(18.9432);
        position.setLongitude(72.8235);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, position);

        ClientVisitActivity activity = fill(Robolectric.buildActivity(ClientVisitActivity.class).setup().get(), 1);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Client Visit Saved Successfully.", messageOf(waitForDialog(null)));
        List<ClientVisitModel> visits = savedVisits();
        assertEquals(1, visits.size());
        assertEquals("Apex Retail", visits.get(0).ClientName);
        assertEquals("BR01 : Mumbai Central", visits.get(0).Branch);
        // Latitude and longitude are doubles, compared within 1e-9.
        assertEquals(18.9432, visits.get(0).Lat, 1e-9);
        assertEquals(72.8235, visits.get(0).lng, 1e-9);
    }

    @Test
    public void aDeniedPermissionIsExplained() throws Exception {
        ClientVisitActivity activity = Robolectric.buildActivity(ClientVisitActivity.class).setup().get();
        // Calls the permission callback directly with both location permissions denied, instead of
        // going through a system prompt.
        activity.onRequestPermissionsResult(4, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("This functionality requires location permission.", messageOf(waitForDialog(null)));
        // A save tried after the denial writes no visit.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(0, savedVisits().size());
    }

    @Test
    public void anEmptyClientIsRefused() {
        ClientVisitActivity activity = fill(Robolectric.buildActivity(ClientVisitActivity.class).setup().get(), 0);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Please Select Client", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedVisits().size());
    }
}
