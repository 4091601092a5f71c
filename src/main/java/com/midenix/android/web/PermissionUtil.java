package com.midenix.android.web;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.midenix.android.base.App;

/**
 * Thin wrappers over the storage permissions, using the application context for checks and the
 * given activity for requests.
 */
public class PermissionUtil {

    public static final int REQUEST_RW_EXTERNAL_STORAGE = 7;

    /**
     * Returns PERMISSION_GRANTED, PERMISSION_DENIED or PERMISSION_DENIED_APP_OP, so callers must
     * compare with PERMISSION_GRANTED.
     */
    public static int checkReadExternalStorage() {
        return PermissionChecker.checkSelfPermission(App.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int checkWriteExternalStorage() {
        return PermissionChecker.checkSelfPermission(App.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The result comes back to the activity's onRequestPermissionsResult with
     * REQUEST_RW_EXTERNAL_STORAGE as the request code.
     */
    public static void requestRWExternalStorage(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_RW_EXTERNAL_STORAGE);
    }

    /** 全部授权才返回 true */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty array is what Android reports when the request was cancelled, so it counts as
        // not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
