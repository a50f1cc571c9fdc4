/* Stand-in for XXPermissions (com.hjq.permissions): asks Android for runtime permissions through
   ContextCompat/ActivityCompat and reports the outcome to an OnPermissionCallback. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    /** Request code of the settings page opened by startPermissionActivity; callers check it in onActivityResult. */
    private static final int REQUEST_CODE = 1025;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (permission != null && !this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Reports at once when every permission is already granted; otherwise asks the system through a
     * hidden fragment and reports when the answer arrives.
     */
    public void request(OnPermissionCallback callback) {
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("No permission was given to request");
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("Permissions can only be requested from a FragmentActivity");
        }
        IPermissionInterceptor target = interceptor != null ? interceptor : new DefaultInterceptor();
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            target.grantedPermissions(activity, callback, new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment.launch((FragmentActivity) activity, new ArrayList<>(permissions), target, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's page in the system settings, where denied permissions can be granted. The
     * activity gets onActivityResult with request code 1025 when the user comes back.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Used when no interceptor was given: passes the outcome straight to the callback. */
    private static final class DefaultInterceptor implements IPermissionInterceptor {
        @Override
        public void grantedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean all) {
            if (callback != null) {
                callback.onGranted(permissions, all);
            }
        }

        @Override
        public void deniedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean never) {
            if (callback != null) {
                callback.onDenied(permissions, never);
            }
        }
    }
}
