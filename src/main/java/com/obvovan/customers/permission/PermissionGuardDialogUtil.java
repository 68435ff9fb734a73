/*
 * Builds the two permission guide dialogs and wires their buttons. The rationale dialog's OK calls
 * proceed on the dispatcher's request, which starts the system permission prompt. The
 * never-ask-again dialog's OK opens this app's system settings page and then runs an optional
 * callback. When the isQuitApp flag is set, closing either dialog opens a further confirmation
 * dialog. The public methods differ only in the flag and callback they pass to the two private
 * builders.
 */
package com.obvovan.customers.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovan.customers.R;
import com.obvovan.customers.permission.bean.PermissionGroup;
import com.obvovan.customers.permission.dialog.PermissionGuardDialog;
import com.obvovan.customers.permission.dialog.PermissionGuardNeverAskAgainDialog;
import com.obvovan.customers.permission.dialog.PermissionGuardShowRationaleDialog;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class PermissionGuardDialogUtil {
	/**
	 * 权限申明弹框
	 */
	public static void showRationaleDialog(final Activity context, final PermissionRequest request, List<PermissionGroup> permissionGroups) {
		// Closing the dialog here only dismisses it: no confirmation follows, and request.cancel
		// is not called.
		showRationaleDialogIsquitApp(context, request, permissionGroups, false);
	}

	/**
	 * 权限申明弹框
	 *
	 * @param isQuitApp        取消后是否弹出确认框
	 */
	public static void showRationaleDialogCancelQuitApp(final Activity context, final PermissionRequest request, List<PermissionGroup> permissionGroups, boolean isQuitApp) {
		showRationaleDialogIsquitApp(context, request, permissionGroups, isQuitApp);
	}

	/**
	 * 权限申明弹框 点取消后 弹出确认框
	 */
	public static void showRationaleDialogCancelQuitApp(final Activity context, final PermissionRequest request, List<PermissionGroup> permissionGroups) {
		showRationaleDialogIsquitApp(context, request, permissionGroups, true);
	}

	/**
	 * 权限申明弹框
	 *
	 * @param isQuitApp        取消后是否弹出确认框
	 */
	private static PermissionGuardDialog showRationaleDialogIsquitApp(final Activity context, final PermissionRequest request, List<PermissionGroup> permissionGroups, final boolean isQuitApp) {

		// The listeners capture context, request and isQuitApp, so they must stay final to be used
		// inside the anonymous classes.
		PermissionGuardDialog dialog = new PermissionGuardShowRationaleDialog(context, permissionGroups, new PermissionGuardDialog.OnOkClickListener() {
			@Override
			public void onOkClick(PermissionGuardDialog dialog) {
				// A null request is tolerated: OK then only dismisses the dialog and no system
				// prompt appears.
				if (request != null) {
					request.proceed();
				}
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}, new PermissionGuardDialog.OnCloseClickListener() {
			@Override
			public void onCancelClick(PermissionGuardDialog dialog) {
				dialog.dismiss();
				// The confirmation opens after the guide dialog is dismissed, so only one of the
				// two dialogs is on screen at a time.
				if (isQuitApp) {
					openConfirmDialog(context, dialog);
				}
			}
		}
		);
		dialog.show();


		return dialog;
	}

	/**
	 * 权限从不询问弹框
	 */
	public static void showNeverAskAgainDialog(final Activity context, List<PermissionGroup> permissionGroups) {
		showNeverAskAgainDialogIsquitApp(context, permissionGroups, false, null);
	}

	/**
	 * 权限从不询问弹框  点取消后弹出确认框
	 */
	public static void showNeverAskAgainDialogCancelQuitApp(final Activity context, List<PermissionGroup> permissionGroups, OpenSettingCallback callback) {
		showNeverAskAgainDialogIsquitApp(context, permissionGroups, true, callback);
	}

	/**
	 * 权限从不询问弹框
	 *
	 * @param isQuitApp        取消后是否弹出确认框
	 * @param callback         打开设置页后回调
	 */
	private static PermissionGuardDialog showNeverAskAgainDialogIsquitApp(final Activity context, List<PermissionGroup> permissionGroups, final boolean isQuitApp, final OpenSettingCallback callback) {
		PermissionGuardDialog dialog = new PermissionGuardNeverAskAgainDialog(context, permissionGroups, new PermissionGuardDialog.OnOkClickListener() {
			@Override
			public void onOkClick(PermissionGuardDialog dialog) {
				if (dialog != null) {
					dialog.dismiss();
				}
				// Settings opens after the dismiss and before the callback, so the callback runs
				// once the settings activity has been launched, not after the user returns.
				openSettingActivity(context);
				if (callback != null) {
					callback.callback();
				}
			}
		}, new PermissionGuardDialog.OnCloseClickListener() {
			@Override
			public void onCancelClick(PermissionGuardDialog dialog) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (isQuitApp) {
					openConfirmDialog(context, dialog);
				}
			}
		}
		);

		dialog.show();

		return dialog;
	}

	/**
	 * Builds a plain dialog from the permission_confirm_dialog layout with the
	 * str_permission_confirm title; both its buttons just dismiss it.
	 */
	private static void openConfirmDialog(final Activity context, final Dialog permissionDialog) {
		final android.app.Dialog dialog = new android.app.Dialog(context);
		View view = View.inflate(context, R.layout.permission_confirm_dialog, null);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.str_permission_confirm);
		view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		// getWindow can be null for a dialog without a window, so the transparent background and
		// full-width, wrap-height layout are set only when one exists.
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		dialog.show();
	}

	private static void openSettingActivity(Context context) {
		Intent mIntent = new Intent();
		mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// A package URI such as package:com.example.app points the details settings action at this
		// app rather than a generic list.
		Uri uri = Uri.fromParts("package", context.getPackageName(), null);
		mIntent.setData(uri);
		context.startActivity(mIntent);
	}

	/**
	 * Lets callers react right after the settings page has been launched from the never-ask-again
	 * dialog.
	 */
	public interface OpenSettingCallback {

		void callback();
	}
}
