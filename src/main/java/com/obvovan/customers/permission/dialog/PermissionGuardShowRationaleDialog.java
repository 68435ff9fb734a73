/*
 * Rationale dialog shown before the system permission prompt. For each permission group it shows
 * an optional icon, a name and a description in a RecyclerView built from the
 * permission_reason_dialog layout. The constructor fills the inherited groups and listener fields
 * first and then calls init, which sets the layout, adapter and listeners on the base dialog. OK
 * and close behaviour comes entirely from the listeners the caller supplies.
 */
package com.obvovan.customers.permission.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.permission.bean.PermissionGroup;

import java.util.List;

/**
 * Description: 权限申请弹窗
 */
public class PermissionGuardShowRationaleDialog extends PermissionGuardDialog {


    public PermissionGuardShowRationaleDialog(Context context,
                                              List<PermissionGroup> permissionGroups,
                                              OnOkClickListener okClickListener,

                                              OnCloseClickListener closeClickListener) {
        super(context);

        // Stored before init so the adapter and listener setters see real values rather than null.
        this.permissionGroups = permissionGroups;
        this.okClickListener = okClickListener;

        this.closeClickListener = closeClickListener;
        init();
    }

    /**
     * Layout, adapter and listeners are handed to the base dialog here; setting the layout after
     * the base has built its views would not take effect there.
     */
    protected void init() {

        setLayoutId(R.layout.permission_reason_dialog);
        setAdapter(new PermissionShowRationalAdapter());
        setOkClickListener(okClickListener);
        setOnCloseListener(closeClickListener);

    }

    class PermissionShowRationalAdapter extends RecyclerView.Adapter<PermissionShowRationalAdapter.PermissionViewHolder> {
        @Override
        public PermissionShowRationalAdapter.PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates the reason item layout without attaching it, leaving RecyclerView
            // to add it to the parent.
            return new PermissionShowRationalAdapter.PermissionViewHolder(LayoutInflater.from(context).inflate(R.layout.permission_litem_reason_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(PermissionShowRationalAdapter.PermissionViewHolder holder, int position) {
            PermissionGroup group = permissionGroups.get(position);
            if (group != null) {
                // -1 means the group has no icon
                if (group.getIcon() != -1) {
                    // When the icon is -1 the image view is left untouched, so it keeps the
                    // layout's default image or whatever a recycled row last set.
                    holder.ivIcon.setImageResource(group.getIcon());
                }
                holder.tvName.setText(group.getName());
                // Name and description are both set for every non-null group, so a recycled row
                // never keeps the text of an earlier row.
                holder.tvDesc.setText(group.getDesc());
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed in; changing the list after show is not
            // reported to the adapter.
            return permissionGroups.size();
        }

        class PermissionViewHolder extends RecyclerView.ViewHolder {

            ImageView ivIcon;
            TextView tvName;
            TextView tvDesc;

            /**
             * The view IDs are looked up once per holder and reused on every bind.
             */
            public PermissionViewHolder(View view) {
                super(view);
                ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            }
        }
    }
}
