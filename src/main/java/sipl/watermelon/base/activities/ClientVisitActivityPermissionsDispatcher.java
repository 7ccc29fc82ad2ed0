/*
 * Gates ClientVisitActivity's GPS check behind the fine and coarse location permissions.
 * gpsCheckConnectionWithPermissionCheck runs the check at once if both are held. Otherwise it
 * offers the activity a rationale request or asks the system directly under request code 4.
 * onRequestPermissionsResult then runs the check on a full grant or reports the denial.
 */
package sipl.watermelon.base.activities;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ClientVisitActivityPermissionsDispatcher {

    private static final int REQUEST_GPSCHECKCONNECTION = 4;

    /**
     * hasSelfPermissions and verifyPermissions both need every listed permission, so holding only
     * coarse location still leads to a request.
     */
    private static final String[] PERMISSION_GPSCHECKCONNECTION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private ClientVisitActivityPermissionsDispatcher() {
    }

    static void gpsCheckConnectionWithPermissionCheck(@NonNull ClientVisitActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GPSCHECKCONNECTION)) {
            target.gpsCheckConnection();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GPSCHECKCONNECTION)) {
                target.showRationaleForGPS(new ClientVisitActivityGpsCheckConnectionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GPSCHECKCONNECTION, REQUEST_GPSCHECKCONNECTION);
            }
        }
    }

    /**
     * Only request code 4 is handled; any other code falls to default and is ignored.
     */
    static void onRequestPermissionsResult(@NonNull ClientVisitActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GPSCHECKCONNECTION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.gpsCheckConnection();
                } else {
                    // A false rationale flag after a denial means the user chose not to be asked
                    // again, so the never-ask handler runs instead of the plain denied one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GPSCHECKCONNECTION)) {
                        target.showNeverAskForGPS();
                    } else {
                        target.showDeniedForGPS();
                    }
                }
                break;
            default:

                break;
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep it alive. proceed asks again
     * under the same code and cancel reports the denial; both do nothing once the activity is
     * gone.
     */
    private static final class ClientVisitActivityGpsCheckConnectionPermissionRequest implements PermissionRequest {

        private final WeakReference<ClientVisitActivity> weakTarget;

        private ClientVisitActivityGpsCheckConnectionPermissionRequest(ClientVisitActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ClientVisitActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_GPSCHECKCONNECTION, REQUEST_GPSCHECKCONNECTION);
        }

        @Override
        public void cancel() {
            ClientVisitActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForGPS();
        }
    }
}
