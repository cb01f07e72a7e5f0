package com.fh.library.tools.permission;

import android.app.Application;

/**
 * The app that the permission helpers work for, kept by FhLibProvider at process start.
 */
public class PermissionEnv {
    private static Application sApplication;

    public static void init(Application application, String packageName) {
        sApplication = application;
    }

    /**
     * The app's targetSdkVersion.
     */
    public static int getTargetVersion() {
        return sApplication.getApplicationInfo().targetSdkVersion;
    }
}
