// Stand-in for the XXPermissions library: OnPermissionCallback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Granted permissions; all is true when every asked permission is granted. */
    void onGranted(List<String> granted, boolean all);

    /** Denied permissions; never is true when the platform will not ask again. */
    void onDenied(List<String> denied, boolean never);
}
