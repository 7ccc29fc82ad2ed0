/*
 * Gates two BankDetails actions behind runtime permission checks: capturing an image (camera plus
 * write storage) and browsing a gallery picture (read storage). Each entry point runs the action
 * at once if the permissions are held, otherwise passes a request object to the activity's
 * rationale method or asks the system directly. The system's answer must be forwarded by the
 * activity to onRequestPermissionsResult, which tells the two flows apart by request code (0
 * gallery, 1 camera). Only the gallery flow keeps a pending request, in a static field, so that
 * its caller's requestCode survives the permission dialog.
 */
package sipl.watermelon.base.activities;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BankDetailsPermissionsDispatcher {

    /**
     * Request code for the gallery flow; it must differ from REQUEST_CAPTUREIMAGE so that
     * onRequestPermissionsResult can route the answer.
     */
    private static final int REQUEST_BROWSEPICFROMGALLERY = 0;

    /**
     * Static state shared by the gallery entry point and the result handler: it is set whenever
     * the permission is missing and reset to null after any gallery result, so it holds at most
     * one pending request.
     */
    private static GrantableRequest PENDING_BROWSEPICFROMGALLERY;

    private static final String[] PERMISSION_BROWSEPICFROMGALLERY = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_CAPTUREIMAGE = 1;


    /**
     * Both permissions are checked and requested as one group for the camera flow.
     */
    private static final String[] PERMISSION_CAPTUREIMAGE = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private BankDetailsPermissionsDispatcher() {
    }

    /**
     * The order is granted, then rationale, then system request. In the rationale branch the
     * activity decides whether to call proceed or cancel on the request object.
     */
    static void captureImageWithPermissionCheck(@NonNull BankDetails cardDetails) {
        if (PermissionUtils.hasSelfPermissions(cardDetails, PERMISSION_CAPTUREIMAGE)) {
            cardDetails.captureImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(cardDetails, PERMISSION_CAPTUREIMAGE)) {
            cardDetails.showRationaleForCamera(new BankDetailsCaptureImagePermissionRequest(cardDetails));
        } else {
            ActivityCompat.requestPermissions(cardDetails, PERMISSION_CAPTUREIMAGE, REQUEST_CAPTUREIMAGE);
        }
    }

    static void browsePicFromGalleryWithPermissionCheck(@NonNull BankDetails cardDetails, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(cardDetails, PERMISSION_BROWSEPICFROMGALLERY)) {
            cardDetails.browsePicFromGallery(requestCode);
        } else {
            // This is stored before the branch, so both the rationale path and the direct system
            // request end in a grant that reuses the caller's requestCode.
            PENDING_BROWSEPICFROMGALLERY = new BankDetailsBrowsePicFromGalleryPermissionRequest(cardDetails, requestCode);
            if (PermissionUtils.shouldShowRequestPermissionRationale(cardDetails, PERMISSION_BROWSEPICFROMGALLERY)) {
                cardDetails.showRationaleForBrowsePic(PENDING_BROWSEPICFROMGALLERY);
            } else {
                ActivityCompat.requestPermissions(cardDetails, PERMISSION_BROWSEPICFROMGALLERY, REQUEST_BROWSEPICFROMGALLERY);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull BankDetails cardDetails, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_BROWSEPICFROMGALLERY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_BROWSEPICFROMGALLERY != null) {
                        PENDING_BROWSEPICFROMGALLERY.grant();
                    }
                } else {
                    // After a denial, no rationale to show is the Android signal that the user
                    // chose not to be asked again, so a different message is shown than for a
                    // plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(cardDetails, PERMISSION_BROWSEPICFROMGALLERY)) {
                        cardDetails.showNeverAskForBrowsePic();
                    } else {
                        cardDetails.showDeniedForBrowsePic();
                    }
                }
                // This is cleared on both grant and denial, so an old request cannot fire on a
                // later result.
                PENDING_BROWSEPICFROMGALLERY = null;
                break;
            // The camera flow has no stored request and no extra argument, so a grant simply calls
            // captureImage again.
            case REQUEST_CAPTUREIMAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    cardDetails.captureImage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(cardDetails, PERMISSION_CAPTUREIMAGE)) {
                        cardDetails.showNeverAskForCamera();
                    } else {
                        cardDetails.showDeniedForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used only for the camera rationale: proceed reissues the system request, and cancel is
     * treated like a denial. The weak reference keeps a dialog that outlives the activity from
     * holding that activity in memory.
     */
    private static final class BankDetailsCaptureImagePermissionRequest implements PermissionRequest {
        private final WeakReference<BankDetails> weakTarget;

        private BankDetailsCaptureImagePermissionRequest(BankDetails target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            // The referent is null once the activity has been collected, and then the call does
            // nothing.
            BankDetails target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CAPTUREIMAGE, REQUEST_CAPTUREIMAGE);
        }

        @Override
        public void cancel() {
            BankDetails target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCamera();
        }
    }

    /**
     * Adds grant, which onRequestPermissionsResult calls to resume browsePicFromGallery with the
     * requestCode captured when the check first failed.
     */
    private static final class BankDetailsBrowsePicFromGalleryPermissionRequest implements GrantableRequest {
        private final WeakReference<BankDetails> weakTarget;
        private final int requestCode;

        private BankDetailsBrowsePicFromGalleryPermissionRequest(BankDetails target, int requestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            BankDetails target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_BROWSEPICFROMGALLERY, REQUEST_BROWSEPICFROMGALLERY);
        }

        @Override
        public void cancel() {
            BankDetails target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForBrowsePic();
        }

        @Override
        public void grant() {
            BankDetails target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.browsePicFromGallery(requestCode);
        }
    }
}
