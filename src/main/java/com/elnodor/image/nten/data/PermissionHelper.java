package com.elnodor.image.nten.data;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import e.d.a.c_2;
import e.d.a.i_2;

import java.util.List;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        i_2 permissionRequest = i_2.m(activity);
        permissionRequest.g(permissions);
        permissionRequest.h(new c_2() {
            // Both overrides share this flag, so at most one dialog appears per request.
            boolean showedDialog=false;
            @Override
            public void b(List<String> list, boolean isPermanent) {
                // onGranted runs only from b, and only when isPermanent is true. The override a
                // never calls it.
                if (isPermanent) {
                    if (callback != null) callback.onGranted();
                } else {
                    if (!showedDialog){
                        showPermissionDialog(activity, list);
                        showedDialog=true;
                    }
                }
            }

            @Override
            public void a(List<String> list, boolean isPermanent) {
                if (!showedDialog){
                    showPermissionDialog(activity, list);
                    showedDialog=true;
                }
            }
        });
    }

    private static void showPermissionDialog(Activity activity, List<String> list) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        // "是" passes the same permission list to i_2.j; "否" only dismisses the dialog.
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction("是", (dialog, index) -> {
                    dialog.dismiss();
                    i_2.j(activity, list);
                })
                .show();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
