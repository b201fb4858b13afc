// Stand-in for the XXPermissions library: OnPermissionCallback.
package e.d.a;

import java.util.List;

public interface c_2 {
    /** Granted permissions; all is true when every asked permission is granted. */
    void b(List<String> granted, boolean all);

    /** Denied permissions; never is true when the platform will not ask again. */
    void a(List<String> denied, boolean never);
}
