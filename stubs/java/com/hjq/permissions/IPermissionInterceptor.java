/* Stand-in for XXPermissions (com.hjq.permissions): a hook between a request's outcome and its callback. */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    void grantedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean all);

    void deniedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean never);
}
