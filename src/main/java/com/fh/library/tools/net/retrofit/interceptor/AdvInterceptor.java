package com.fh.library.tools.net.retrofit.interceptor;

import com.fh.library.config.FhLibInit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Interceptors that put the app's identity values, kept by FhLibInit, on each request as query
 * parameters (a label may hold characters that a header can't).
 */
public class AdvInterceptor {

    public static Interceptor policyInterceptor() {
        return identityInterceptor();
    }

    public static Interceptor vipMonitorInterceptor() {
        return identityInterceptor();
    }

    private static Interceptor identityInterceptor() {
        return chain -> {
            HttpUrl url = chain.request().url().newBuilder()
                    .addQueryParameter("channel", FhLibInit.getChannel())
                    .addQueryParameter("packageName", FhLibInit.getPackageName())
                    .addQueryParameter("versionName", FhLibInit.getVersionName())
                    .addQueryParameter("versionCode", String.valueOf(FhLibInit.getVersionCode()))
                    .addQueryParameter("device", FhLibInit.getDevice())
                    .addQueryParameter("appName", FhLibInit.getAppName())
                    .build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };
    }
}
