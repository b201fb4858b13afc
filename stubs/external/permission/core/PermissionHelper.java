// Stand-in for the external permission helper library: a request builder over the XXPermissions
// stand-in, a platform check and the settings page (request code 1025).
package external.permission.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public final class PermissionHelper {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private PermissionCallback callback;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionHelper setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        XXPermissions.with(activity).permission(permissions.toArray(new String[0])).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                callback.onGranted(granted, all);
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                callback.onDenied(denied, never);
            }
        });
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the settings page for the permission; the activity gets request code 1025 back. */
    public static void request(Activity activity, String permission) {
        XXPermissions.startPermissionActivity(activity, Collections.singletonList(permission));
    }
}
