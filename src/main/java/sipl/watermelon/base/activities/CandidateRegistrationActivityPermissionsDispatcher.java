/*
 * Gates two actions of CandidateRegistrationActivity behind Android runtime permissions: camera
 * capture and gallery browsing. Each entry method runs its action at once when every listed
 * permission is held. Otherwise it either gives the activity a request object so it can explain
 * the need before asking, or asks the system directly under a per-action request code.
 * onRequestPermissionsResult matches that code and either runs the action or reports the denial.
 * Gallery browsing keeps its argument in a static pending request between the ask and the answer.
 */
package sipl.watermelon.base.activities;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CandidateRegistrationActivityPermissionsDispatcher {

    /**
     * The request codes tell the two flows apart when a result comes back, so they must stay
     * distinct from each other.
     */
    private static final int REQUEST_BROWSEPICFROMGALLERY = 2;

    private static final String[] PERMISSION_BROWSEPICFROMGALLERY = new String[] {"android.permission.READ_EXTERNAL_STORAGE" };

    private static final int REQUEST_CAPTUREIMAGE = 3;

    private static final String[] PERMISSION_CAPTUREIMAGE = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" };

    /**
     * Carries the gallery request between the ask and the result so grant() can replay the
     * SelectPicFrom value. Because it is static, a second call before the answer replaces the
     * first. It is reset to null after every gallery result.
     */
    private static GrantableRequest PENDING_BROWSEPICFROMGALLERY;

    private CandidateRegistrationActivityPermissionsDispatcher() {
    }

    /**
     * Camera capture needs both CAMERA and WRITE_EXTERNAL_STORAGE. hasSelfPermissions is true only
     * when all of them are held, so holding just one still leads to a request.
     */
    static void captureImageWithPermissionCheck(@NonNull CandidateRegistrationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CAPTUREIMAGE)) {
            target.captureImage();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAPTUREIMAGE)) {
                // A true rationale flag means the user denied before without opting out. The
                // activity gets a request it can later proceed with (ask again) or cancel (report
                // denial).
                target.showRationaleForCamera(new CandidateRegistrationActivityCaptureImagePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CAPTUREIMAGE, REQUEST_CAPTUREIMAGE);
            }
        }
    }

    static void browsePicFromGalleryWithPermissionCheck(@NonNull CandidateRegistrationActivity target, int SelectPicFrom) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_BROWSEPICFROMGALLERY)) {
            target.browsePicFromGallery(SelectPicFrom);
        } else {
            // The request is stored before branching, so both the rationale path and the direct
            // request leave a pending entry for the result handler to grant.
            PENDING_BROWSEPICFROMGALLERY = new CandidateRegistrationActivityBrowsePicFromGalleryPermissionRequest(target, SelectPicFrom);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_BROWSEPICFROMGALLERY)) {
                target.showRationaleForBrowsePic(PENDING_BROWSEPICFROMGALLERY);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_BROWSEPICFROMGALLERY, REQUEST_BROWSEPICFROMGALLERY);
            }
        }
    }

    /**
     * Dispatches by request code and ignores any other code. verifyPermissions needs every entry
     * in grantResults granted. After a denial, a false rationale flag means the user chose not to
     * be asked again, so the never-ask handler runs instead of the plain denied one.
     */
    static void onRequestPermissionsResult(@NonNull CandidateRegistrationActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_BROWSEPICFROMGALLERY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_BROWSEPICFROMGALLERY != null) {
                        PENDING_BROWSEPICFROMGALLERY.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_BROWSEPICFROMGALLERY)) {
                        target.showNeverAskForBrowsePic();
                    } else {
                        target.showDeniedForBrowsePic();
                    }
                }
                // Cleared on both grant and denial so a later result cannot grant a stale request.
                PENDING_BROWSEPICFROMGALLERY = null;
                break;
            case REQUEST_CAPTUREIMAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.captureImage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAPTUREIMAGE)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class CandidateRegistrationActivityBrowsePicFromGalleryPermissionRequest implements GrantableRequest {

        private final WeakReference<CandidateRegistrationActivity> weakTarget;
        /**
         * Holds the SelectPicFrom value passed to the constructor, which grant() hands back to
         * browsePicFromGallery.
         */
        private final int requestCode;

        private CandidateRegistrationActivityBrowsePicFromGalleryPermissionRequest(CandidateRegistrationActivity target, int requestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            // The weak reference lets the activity be collected while a rationale is pending. Each
            // callback does nothing once the activity is gone.
            CandidateRegistrationActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_BROWSEPICFROMGALLERY, REQUEST_BROWSEPICFROMGALLERY);
        }

        @Override
        public void cancel() {
            CandidateRegistrationActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForBrowsePic();
        }

        @Override
        public void grant() {
            CandidateRegistrationActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.browsePicFromGallery(requestCode);
        }
    }

    /**
     * The camera action takes no argument, so this request implements plain PermissionRequest with
     * only proceed and cancel. The result handler calls captureImage directly.
     */
    private static final class CandidateRegistrationActivityCaptureImagePermissionRequest implements PermissionRequest {

        private final WeakReference<CandidateRegistrationActivity> weakTarget;

        private CandidateRegistrationActivityCaptureImagePermissionRequest(CandidateRegistrationActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CandidateRegistrationActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CAPTUREIMAGE, REQUEST_CAPTUREIMAGE);
        }

        @Override
        public void cancel() {
            CandidateRegistrationActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCamera();
        }
    }
}
