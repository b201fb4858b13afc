/*
 * Requests runtime permissions through XXPermissions and passes only a full grant on to
 * PermissionCallback. A partial grant or a denial shows a dialog that offers to open the
 * permission page through XXPermissions.
 */
package com.elnodor.image.nten.data;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            // This flag belongs to one request and is shared by onGranted and onDenied, so a
            // partial grant followed by a denial shows the dialog at most once.
            boolean showedDialog=false;
            @Override
            public void onGranted(List<String> list, boolean all) {
                // The callback runs only when every permission is granted; onDenied never calls it.
                if (all) {
                    if (callback != null) callback.onGranted();
                } else {
                    if (!showedDialog){
                        showPermissionDialog(activity, list);
                        showedDialog=true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> list, boolean isPermanent) {
                if (!showedDialog){
                    showPermissionDialog(activity, list);
                    showedDialog=true;
                }
            }
        });
    }

    /**
     * list is the granted subset when called from onGranted, or the denied subset when called from
     * onDenied, and the permission page is opened for exactly those entries.
     */
    private static void showPermissionDialog(Activity activity, List<String> list) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        // "是" passes the same permission list to XXPermissions.startPermissionActivity; "否" only dismisses the dialog.
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction("是", (dialog, index) -> {
                    dialog.dismiss();
                    XXPermissions.startPermissionActivity(activity, list);
                })
                .show();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
