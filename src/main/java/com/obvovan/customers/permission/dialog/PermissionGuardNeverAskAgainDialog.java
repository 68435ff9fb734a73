/*
 * Second-stage guide dialog shown after the user has permanently refused permissions. It lists
 * each permission group's name in a RecyclerView and hands its OK and close listeners to the base
 * dialog. The constructor stores the groups and listeners in the inherited fields before init
 * runs, because init and the adapter read them. Unlike the rationale dialog, it can be dismissed
 * with back or by tapping outside.
 */
package com.obvovan.customers.permission.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.permission.bean.PermissionGroup;

import java.util.List;

/**
 * Description: 权限申请弹窗二次引导
 */

public class PermissionGuardNeverAskAgainDialog extends PermissionGuardDialog {

	public PermissionGuardNeverAskAgainDialog(Context context,
											  List<PermissionGroup> permissionGroups,
											  OnOkClickListener okClickListener,
											  OnCloseClickListener closeClickListener) {
		super(context);

		// These inherited fields must be set before init, which passes the listeners on and builds
		// an adapter that reads the list.
		this.permissionGroups = permissionGroups;
		this.okClickListener = okClickListener;
		this.closeClickListener = closeClickListener;
		init();
	}

	@Override
	public void initView() {
		super.initView();
		// Back press and taps outside dismiss this dialog without calling the close listener's own
		// handler.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	protected void init() {
		setLayoutId(R.layout.permission_noaskagain_dialog);
		setAdapter(new PermissionNeverAskAgainAdapter());
		setOkClickListener(okClickListener);
		setOnCloseListener(closeClickListener);
	}

	class PermissionNeverAskAgainAdapter extends RecyclerView.Adapter<PermissionNeverAskAgainAdapter.PermissionViewHolder> {
		@Override
		public PermissionNeverAskAgainAdapter.PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new PermissionNeverAskAgainAdapter.PermissionViewHolder(LayoutInflater.from(context).inflate(R.layout.permission_item_noask_dialog, parent, false));
		}

		@Override
		public void onBindViewHolder(PermissionViewHolder holder, int position) {
			// A null entry leaves the recycled row showing its previous text.
			PermissionGroup group = permissionGroups.get(position);
			if (group != null) {
				holder.tvName.setText(group.getName());
			}
		}

		@Override
		public int getItemCount() {
			// The list must not be null, or this call throws; an empty list simply shows no rows.
			return permissionGroups.size();
		}

		class PermissionViewHolder extends RecyclerView.ViewHolder {

			TextView tvName;

			public PermissionViewHolder(View view) {
				super(view);
				tvName = (TextView) view.findViewById(R.id.tv_name);
			}
		}
	}
}
