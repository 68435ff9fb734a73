/*
 * Runs the runtime permission flow behind the avatar picker in UserInfoActivity, asking for
 * storage read, storage write and camera together under one request code. The check method either
 * opens the picker at once, hands the activity a request to explain first, or asks the system
 * directly. The result method sorts the answer into granted, denied again, or never ask again, and
 * calls the matching activity method.
 */
package com.obvovan.customers.login.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class UserInfoActivityPermissionsDispatcher{

    /**
     * Must match between requestPermissions and onRequestPermissionsResult, or the answer is
     * ignored.
     */
    private static final int REQUEST_GETPHOTOPERMISSION = 1;
    /**
     * All three permissions are needed before the picker opens.
     */
    private static final String[] PERMISSION_GETPHOTOPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private UserInfoActivityPermissionsDispatcher() {
    }

    static void getPhotoPermissionWithPermissionCheck(UserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPHOTOPERMISSION)) {
            target.getPhotoPermission();
        } else {
            // The rationale is shown when the system says an explanation is due, and its request
            // object can ask the system later.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHOTOPERMISSION)) {
                target.showRationaleForInit(new UserInfoActivityGetPhotoPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETPHOTOPERMISSION, REQUEST_GETPHOTOPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(UserInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPHOTOPERMISSION:
                // Opens the picker only when every result was granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getPhotoPermission();
                } else {
                    // A denial with no rationale due means the user chose never to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHOTOPERMISSION)) {
                        target.onInitNeverAskAgain();
                    } else {
                        target.onInitDenied();
                    }
                }
                break;
            // Other request codes are left to other handlers.
            default:
                break;
        }
    }

    private static final class UserInfoActivityGetPhotoPermissionPermissionRequest implements PermissionRequest {
        /**
         * The dialog holds this request, and a weak reference lets the activity be freed; proceed
         * and cancel then do nothing.
         */
        private final WeakReference<UserInfoActivity> weakTarget;

        private UserInfoActivityGetPhotoPermissionPermissionRequest(UserInfoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UserInfoActivity target = weakTarget.get();
            if (target == null)  {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_GETPHOTOPERMISSION, REQUEST_GETPHOTOPERMISSION);
        }

        @Override
        public void cancel() {
            UserInfoActivity target = weakTarget.get();
            if (target == null)  {
                return;
            }
            target.onInitDenied();
        }
    }
}
