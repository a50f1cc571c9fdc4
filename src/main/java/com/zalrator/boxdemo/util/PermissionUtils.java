package com.zalrator.boxdemo.util;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.event.PermissionEvent;
import com.zalrator.boxdemo.view.PermissionInterceptor;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Asks for runtime permissions. When all of them are granted a PermissionEvent is posted, which
 * the screens answer by going on (e.g. starting location). A screen that asked while permissions
 * were missing also rechecks them in onActivityResult(1025), the request code with which the
 * permission settings page is opened.
 */
public class PermissionUtils {
    /**
     * @param explain true: a refusal is explained to the user (a toast, or, for a permission that
     *                can now only be granted in the system settings, a dialog leading there);
     *                false: a refusal passes silently.
     */
    public static void getPermission(Context context, boolean explain, String... permissions) {
        XXPermissions request = XXPermissions.with(context).permission(permissions);
        if (explain) {
            request.interceptor(new PermissionInterceptor());
        }
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    EventBus.getDefault().post(new PermissionEvent());
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
            }
        });
    }
}
