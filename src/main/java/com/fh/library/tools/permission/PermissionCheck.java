/*
 * Static helpers for runtime permissions. Which storage permissions to request depends on the
 * device SDK and on the target SDK from PermissionEnv both being at least 33. Other helpers check
 * grant state for single permissions or fixed lists and open the app's system settings page.
 */
package com.fh.library.tools.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fh.library.tools.log.Lg;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheck {
    public static final int VERSION_TIRAMISU = Build.VERSION_CODES.TIRAMISU;
    public static final String READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_MEDIA_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;
    public static final String READ_MEDIA_VIDEO = Manifest.permission.READ_MEDIA_VIDEO;
    private static final String TAG = "PermissionCheck";

    /**
     * Example: a device on SDK 34 with target 31 makes isOver33Env false, so the legacy WRITE/READ
     * storage pair is returned.
     */
    public static String[] getStorePermissionGroup() {
        String[] permissions;
        if (isOver33Env()) {
            permissions = new String[]{READ_MEDIA_IMAGES, READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{WRITE_STORAGE, READ_STORAGE};
        }
        for (String permission : permissions) {
            Log.d(TAG, "getStorePermissionGroup() :  " + permission);
        }
        return permissions;
    }

    public static boolean isOver33Env() {
        //不只是要手机版本号大于 13 , 同时也得 targetSdkVersion 大于13 才算在13以上
        return isTargetVersionOver33() && isDeviceVersionOver33();
    }

    public static boolean isDeviceVersionOver33() {
        //大于 13 .0 的手机,读写权限 变量
        return Build.VERSION.SDK_INT >= VERSION_TIRAMISU;
    }

    public static boolean isTargetVersionOver33() {
        // Depends on PermissionEnv having been initialised, which FhLibProvider does at startup.
        return PermissionEnv.getTargetVersion() >= VERSION_TIRAMISU;
    }

    public static boolean hasPermission(@NonNull Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true at the first denied permission; an empty array returns false. The log tag is
     * the literal "TAG".
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                Lg.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Lg.e("TAG", "-------权限已开启");
        return false;
    }

    /**
     * checkSelfPermission returns only GRANTED or DENIED, so this is the negation of
     * hasPermission.
     */
    public static boolean lacksPermission(Context context, String permission) {

        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Collects every denied permission from the fixed four, keeping array order; it returns an
     * empty list when all are granted, and the final log line runs either way.
     */
    public static List<String> getGDTlacksPermissions(Context context) {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> requestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                Lg.e("TAG", "-------没有开启权限");
                requestPermissionList.add(permission);
            }
        }
        Lg.e("TAG", "-------权限已开启");
        return requestPermissionList;
    }


    /**
     * 获取广点通权限时候使用
     *
     * @return 当存在没有被授权的权限时，返回true
     */
    public static boolean isGDTLacksPermissions(Context context) {
        // Stops at the first denial, so the result equals getGDTlacksPermissions(context) being
        // non-empty.
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                Lg.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Lg.e("TAG", "-------权限已开启");
        return false;
    }

    public static void gotoAppDetailIntent(@NonNull Context context) {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.parse("package:" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as an
        // application context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

}
