/*
 * Base permission-guard dialog whose content is set through setters and built only when the dialog
 * is first shown. Callers set the layout id, the list adapter and the two listeners before showing
 * it. onCreate then inflates the layout and makes the window full-width and transparent. initView
 * binds the adapter to rv_permission and routes btn_ok and btn_cancel to the listeners, passing
 * the dialog itself so each listener decides whether to dismiss it.
 */
package com.obvovan.customers.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.permission.bean.PermissionGroup;

import java.util.List;

/**
 * Description: 权限引导弹窗基类。子类在构造里给出布局、列表适配器和两个按钮的监听，视图在弹窗显示时才建立。
 * 布局需含列表 rv_permission、确定按钮 btn_ok 和关闭按钮 btn_cancel。
 */
public class PermissionGuardDialog extends Dialog {

    protected Context context;
    protected List<PermissionGroup> permissionGroups;
    protected OnOkClickListener okClickListener;
    protected OnCloseClickListener closeClickListener;
    private int layoutId;
    private RecyclerView.Adapter adapter;

    /**
     * The context is kept for the list's layout manager.
     */
    public PermissionGuardDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // layoutId has to be set before the first show, since onCreate reads it here.
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            // The layout draws its own card across the screen width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs after setContentView so that findViewById can find the layout's views.
        initView();
    }

    /**
     * Fills the list and wires the buttons. By default the dialog is closed only by its buttons.
     */
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_permission);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Neither button dismisses the dialog on its own, and with no listener set a tap does
        // nothing.
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (okClickListener != null) {
                okClickListener.onOkClick(this);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (closeClickListener != null) {
                closeClickListener.onCancelClick(this);
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * A null adapter leaves the list empty.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setOkClickListener(OnOkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public void setOnCloseListener(OnCloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public interface OnOkClickListener {
        void onOkClick(PermissionGuardDialog dialog);
    }

    public interface OnCloseClickListener {
        void onCancelClick(PermissionGuardDialog dialog);
    }
}
