package com.fh.library.config;

import android.content.Context;

/**
 * Keeps the app's identity values that FhLibProvider reads at process start, for the library's
 * later use (the network interceptors put them on their requests).
 */
public class FhLibInit {
    private static String sChannel;
    private static String sPackageName;
    private static String sVersionName;
    private static int sVersionCode;
    private static String sDevice;
    private static String sAppName;

    public static void init(Context context, String channel, String packageName, String versionName,
                            int versionCode, String device, String appName) {
        sChannel = channel;
        sPackageName = packageName;
        sVersionName = versionName;
        sVersionCode = versionCode;
        sDevice = device;
        sAppName = appName;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static String getPackageName() {
        return sPackageName;
    }

    public static String getVersionName() {
        return sVersionName;
    }

    public static int getVersionCode() {
        return sVersionCode;
    }

    public static String getDevice() {
        return sDevice;
    }

    public static String getAppName() {
        return sAppName;
    }
}
