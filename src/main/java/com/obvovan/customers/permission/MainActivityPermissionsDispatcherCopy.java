/*
 * Gates MainActivity's location work behind the coarse and fine location permissions. If both are
 * already held, getLocationPermission runs at once. Otherwise the activity gets a request object
 * so it can explain the need first. That object's proceed asks the system for the permissions, and
 * the activity must forward the system's result to onRequestPermissionsResult, which calls the
 * granted, denied or never-ask-again handler.
 */
package com.obvovan.customers.permission;

import androidx.core.app.ActivityCompat;

import com.obvovan.customers.MainActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class MainActivityPermissionsDispatcherCopy {

	/**
	 * This request code must match the case checked in onRequestPermissionsResult, or the system's
	 * answer is ignored by the default branch.
	 */
	private static final int REQUEST_GETLOCATIONPERMISSION = 0;

	private static final String[] PERMISSION_GETLOCATIONPERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

	private MainActivityPermissionsDispatcherCopy() {
	}

	public static void getLocationPermissionWithPermissionCheck(MainActivity target) {
		// Both permissions must already be held to skip the rationale; holding only coarse
		// location still takes the rationale path.
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATIONPERMISSION)) {
			target.getLocationPermission();
		} else {
			target.showRationaleForInit(new MainActivityGetLocationPermissionPermissionRequest(target));
		}
	}

	public static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_GETLOCATIONPERMISSION:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.getLocationPermission();
				} else {
					// A refusal for which the system no longer offers a rationale is treated as a
					// permanent denial, so the user can only grant it from settings.
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATIONPERMISSION)) {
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

	private static final class MainActivityGetLocationPermissionPermissionRequest implements PermissionRequest {

		/**
		 * Held weakly so a pending request does not keep the activity alive; proceed and cancel
		 * return silently once it has been collected.
		 */
		private final WeakReference<MainActivity> weakTarget;

		private MainActivityGetLocationPermissionPermissionRequest(MainActivity target) {
			this.weakTarget = new WeakReference<MainActivity>(target);
		}

		@Override
		public void proceed() {
			MainActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATIONPERMISSION, REQUEST_GETLOCATIONPERMISSION);
		}

		@Override
		public void cancel() {
			MainActivity target = weakTarget.get();
			if (target == null) return;
			target.onInitDenied();
		}
	}
}
