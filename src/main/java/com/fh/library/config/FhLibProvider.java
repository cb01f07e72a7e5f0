/*
 * A ContentProvider that does work only in onCreate, which the system calls when it creates the
 * provider. It keeps the application context and reads the package name, version name, version
 * code, channel meta-data and label from PackageManager. It logs these values and passes them to
 * FhLibInit.init and PermissionEnv.init. The getters dereference application without a null check,
 * so they work only after onCreate has set it. The query, insert, update, delete and getType
 * overrides expose no data and return null or 0.
 */
package com.fh.library.config;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fh.library.tools.permission.PermissionEnv;

/**
 * <pre>
 *     desc   : FHLib 初始化
 * </pre>
 */
public class FhLibProvider extends ContentProvider {

    private static final String TAG = "FhLibProvider - ";
    private Application application;
    /**
     * Key of the manifest meta-data entry that getAppChannel reads from the application's
     * meta-data Bundle.
     */
    private static final String umengChannel = "UMENG_CHANNEL";

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            // If getContext() is null, application stays null and getAppInfo skips all
            // initialisation.
            application = (Application) context.getApplicationContext();
        }
        Log.d("sdkLog", TAG + "onCreate() , application = " + application);
        // onCreate returns true whether or not the initialisation below ran.
        getAppInfo();
        return true;
    }

    /**
     * 获取应用信息，并用于初始化
     */
    public void getAppInfo() {
        // This guard is what keeps the getters below from throwing a NullPointerException; calling
        // them directly while application is null would throw.
        if (application != null) {
            String packageName = getAppPackageName();
            String versionName = getAppVersionName();
            int versionCode = getAppVersionCode();
            String channel = getAppChannel();
            String appName = getAppName();
            Log.d("sdkLog", TAG + "getAppInfo() Package Name: " + packageName);
            Log.d("sdkLog", TAG + "getAppInfo() Version Name: " + versionName);
            Log.d("sdkLog", TAG + "getAppInfo() Version Code: " + versionCode);
            Log.d("sdkLog", TAG + "getAppInfo() Version channel: " + channel);
            Log.d("sdkLog", TAG + "getAppInfo() Version appName: " + appName);
            // getContext().getApplicationContext() is the same object stored in application;
            // Build.BOARD is passed as a device field.
            FhLibInit.init(getContext().getApplicationContext(), channel, packageName, versionName, versionCode, Build.BOARD, appName);
            // PermissionCheck.isTargetVersionOver33 reads PermissionEnv.getTargetVersion(), so
            // those checks depend on whatever state this call sets up.
            PermissionEnv.init(application, packageName);
        }

    }

    /**
     * 获取应用包名
     */
    public String getAppPackageName() {
        return application.getPackageName();
    }

    /**
     * 获取应用版本名
     */
    public String getAppVersionName() {
        // The fallback is returned only when the lookup throws NameNotFoundException.
        String appVersionName = "3.1.10086";
        try {
            PackageInfo pi = application.getPackageManager().getPackageInfo(getAppPackageName(), 0);
            appVersionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    /**
     * 获取应用版本号
     */
    public int getAppVersionCode() {
        int appVersionCode = -1;
        try {
            PackageInfo pi = application.getPackageManager().getPackageInfo(getAppPackageName(), 0);
            // If the lookup fails, -1 is returned so callers can tell it apart from a real version
            // code.
            appVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionCode;
    }

    /**
     * 获取渠道号
     */
    public String getAppChannel() {
        // The default is kept only when metaData is null or the lookup throws; if meta-data exists
        // but lacks the key, Bundle.getString returns null and channel becomes null.
        String channel = "_360";
        try {
            ApplicationInfo appInfo = application.getPackageManager()
                    .getApplicationInfo(getAppPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                channel = appInfo.metaData.getString(umengChannel);
            }
            Log.d("sdkLog", TAG + "getAppChannel(), channel : " + channel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("sdkLog", TAG + "getAppChannel() : " + e.getMessage());
        }
        return channel;
    }

    public String getAppName() {
        String appName = "";
        try {
            PackageManager packageManager = application.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(application.getPackageName(), 0);
            // loadLabel falls back to the package name when no label is set; the empty string
            // remains only if the lookup throws.
            appName = applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "getAppName() appName = " + appName);
        return appName;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // This provider serves no data; every data operation returns null or 0.
        return null;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
