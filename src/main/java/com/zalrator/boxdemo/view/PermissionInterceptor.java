/*
 * Plugs into the XXPermissions request flow to decide what the user sees after a permission
 * request. Grants go straight to the caller's callback. Denials are passed on too, then answered
 * either with a toast or, when the system will no longer show its prompt, with a dialog. That
 * dialog names the missing permission groups and opens the settings screen. getPermissionHint
 * builds the dialog text by mapping permission strings to localized group names.
 */
package com.zalrator.boxdemo.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zalrator.boxdemo.R;

import java.util.ArrayList;
import java.util.List;

public final class PermissionInterceptor implements IPermissionInterceptor {

    @Override
    public void grantedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean all) {
        // all is forwarded unchanged and tells the callback whether every requested permission was
        // granted.
        callback.onGranted(permissions, all);
    }

    @Override
    public void deniedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean never) {
        // The callback runs before any toast or dialog, so callers learn of the denial whatever is
        // shown afterwards.
        callback.onDenied(permissions, never);
        // never marks a permanent denial, where asking again cannot bring up the system prompt, so
        // the user is sent to the settings screen instead.
        if (never) {
            showPermissionDialog(activity, permissions);
        } else {
            // A denial of background location alone gets its own message; any other list gets the
            // general one.
            if (permissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(permissions.get(0))) {
                ToastUtils.show(R.string.common_permission_fail_4);
            } else {
                ToastUtils.show(R.string.common_permission_fail_1);
            }
        }
    }
    protected void showPermissionDialog(Activity activity, List<String> permissions) {
        // Not cancelable, so back presses and outside touches cannot close it; its only button
        // dismisses it and opens the settings page for these permissions.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setCancelable(false)
                .setMessage(getPermissionHint(activity, permissions))
                .setPositiveButton(R.string.common_permission_goto, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                })
                .show();
    }

    /**
     * Each recognised permission adds its group name once, in first-seen order; strings that match
     * no case add nothing.
     */
    protected String getPermissionHint(Context context, List<String> permissions) {
        // Null or empty input returns the generic text; so does a list in which nothing is
        // recognised, through the final return.
        if (permissions == null || permissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }
        List<String> hints = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    String storage = context.getString(R.string.common_permission_storage);
                    // The contains check keeps one name per group, so READ and WRITE external
                    // storage together yield a single storage entry.
                    if (!hints.contains(storage)) {
                        hints.add(storage);
                    }
                    break;

                case "android.permission.CAMERA":
                    String camera = context.getString(R.string.common_permission_camera);
                    if (!hints.contains(camera)) {
                        hints.add(camera);
                    }
                    break;

                case "android.permission.RECORD_AUDIO":
                    String microphone = context.getString(R.string.common_permission_microphone);
                    if (!hints.contains(microphone)) {
                        hints.add(microphone);
                    }
                    break;

                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    String location;
                    // Checks the whole list, not just the current item: background location alone
                    // gets its own label, but next to fine or coarse location it folds into the
                    // plain location name.
                    if (permissions.contains("android.permission.ACCESS_FINE_LOCATION") ||
                            permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        location = context.getString(R.string.common_permission_location);
                    } else {
                        location = context.getString(R.string.common_permission_location_background);
                    }
                    if (!hints.contains(location)) {
                        hints.add(location);
                    }
                    break;

                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    String phone = context.getString(R.string.common_permission_phone);
                    if (!hints.contains(phone)) {
                        hints.add(phone);
                    }
                    break;

                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                    String contacts = context.getString(R.string.common_permission_contacts);
                    if (!hints.contains(contacts)) {
                        hints.add(contacts);
                    }
                    break;

                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    String calendar = context.getString(R.string.common_permission_calendar);
                    if (!hints.contains(calendar)) {
                        hints.add(calendar);
                    }
                    break;

                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    String callLog;
                    // From Android 10 (Q) the call-log permissions get their own label; below it
                    // they share the phone label and merge with any phone entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        callLog = context.getString(R.string.common_permission_call_log);
                    } else {
                        callLog = context.getString(R.string.common_permission_phone);
                    }
                    if (!hints.contains(callLog)) {
                        hints.add(callLog);
                    }
                    break;

                case "android.permission.BODY_SENSORS":
                    String sensors = context.getString(R.string.common_permission_sensors);
                    if (!hints.contains(sensors)) {
                        hints.add(sensors);
                    }
                    break;

                case "android.permission.ACTIVITY_RECOGNITION":
                    String activity = context.getString(R.string.common_permission_activity_recognition);
                    if (!hints.contains(activity)) {
                        hints.add(activity);
                    }
                    break;

                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                    String sms = context.getString(R.string.common_permission_sms);
                    if (!hints.contains(sms)) {
                        hints.add(sms);
                    }
                    break;

                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    String install = context.getString(R.string.common_permission_install);
                    if (!hints.contains(install)) {
                        hints.add(install);
                    }
                    break;

                case "android.permission.NOTIFICATION_SERVICE":
                    String notification = context.getString(R.string.common_permission_notification);
                    if (!hints.contains(notification)) {
                        hints.add(notification);
                    }
                    break;

                case "android.permission.SYSTEM_ALERT_WINDOW":
                    String window = context.getString(R.string.common_permission_window);
                    if (!hints.contains(window)) {
                        hints.add(window);
                    }
                    break;

                case "android.permission.WRITE_SETTINGS":
                    String setting = context.getString(R.string.common_permission_setting);
                    if (!hints.contains(setting)) {
                        hints.add(setting);
                    }
                    break;
            }
        }
        if (!hints.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String permissionName : hints) {
                if (builder.length() == 0) {
                    builder.append(permissionName);
                } else {
                    // Names are joined with the Chinese enumeration comma; for CAMERA then
                    // READ_EXTERNAL_STORAGE the builder holds the camera name, 、, then the storage
                    // name.
                    builder.append("、").append(permissionName);
                }
            }
            // A trailing space is appended, and the joined names are formatted into the
            // common_permission_fail_3 template.
            return context.getString(R.string.common_permission_fail_3, builder.append(" ").toString());
        }
        return context.getString(R.string.common_permission_fail_2);
    }
}
