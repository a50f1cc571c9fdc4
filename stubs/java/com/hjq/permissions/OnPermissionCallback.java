/* Stand-in for XXPermissions (com.hjq.permissions): the result callback of a permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called with the permissions that were granted; all is true when every requested permission
     * was granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Called with the permissions that were denied; never is true when at least one of them can
     * now only be granted from the system settings page.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
