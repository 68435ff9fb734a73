/*
 * Gates UserInfoActivity's photo work behind the storage read, storage write and camera
 * permissions. If all three are held, getPhotoPermission runs at once. Otherwise the activity gets
 * a request object whose proceed asks the system. The activity must pass the system's result here,
 * where all three granted leads to getPhotoPermission, and any refusal leads to the denied or
 * never-ask-again handler.
 */
package com.obvovan.customers.permission;

import androidx.core.app.ActivityCompat;

import com.obvovan.customers.login.ui.UserInfoActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class UserInfoActivityPermissionsDispatcherCopy {

    /**
     * Request code 1 must match the case in onRequestPermissionsResult; any other code is ignored.
     */
    private static final int REQUEST_GETPHOTOPERMISSION = 1;

    /**
     * All three must be held for the check to pass; granting only the camera still shows the
     * rationale.
     */
    private static final String[] PERMISSION_GETPHOTOPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private UserInfoActivityPermissionsDispatcherCopy() {
    }

    public static void getPhotoPermissionWithPermissionCheck(UserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPHOTOPERMISSION)) {
            target.getPhotoPermission();
        } else {
            target.showRationaleForInit(new UserInfoActivityGetPhotoPermissionPermissionRequest(target));
        }
    }

    public static void onRequestPermissionsResult(UserInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPHOTOPERMISSION:
                // The photo action runs only when every requested permission is granted; a single
                // refusal counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getPhotoPermission();
                } else {
                    // When the system will no longer explain any of these permissions, the refusal
                    // is treated as permanent and the never-ask-again handler runs instead of the
                    // plain denial one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHOTOPERMISSION)) {
                        target.onInitNeverAskAgain();
                    } else {
                        target.onInitDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class UserInfoActivityGetPhotoPermissionPermissionRequest implements PermissionRequest {

        /**
         * Weak reference so a pending request does not hold a destroyed activity; both callbacks
         * quietly do nothing once it is gone.
         */
        private final WeakReference<UserInfoActivity> weakTarget;

        private UserInfoActivityGetPhotoPermissionPermissionRequest(UserInfoActivity target) {
            this.weakTarget = new WeakReference<UserInfoActivity>(target);
        }

        @Override
        public void proceed() {
            UserInfoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_GETPHOTOPERMISSION, REQUEST_GETPHOTOPERMISSION);
        }

        @Override
        public void cancel() {
            UserInfoActivity target = weakTarget.get();
            if (target == null) return;
            // Choosing not to proceed from the rationale is reported through the same handler as a
            // denial in the system prompt.
            target.onInitDenied();
        }
    }
}
