// Stand-in for the external permission helper library: its result callback.
package external.permission.core;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> grantedPermissions, boolean allGranted);

    void onDenied(List<String> deniedPermissions, boolean permissionPermanentlyDenied);
}
