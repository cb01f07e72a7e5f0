/*
 * A lazily created singleton factory for the VIP monitoring service, built like
 * RetrofitFactoryPolicy. It uses the same converter setup, its own vipMonitorInterceptor and a
 * fixed base URL.
 */
package com.fh.library.tools.net.retrofit.factory;

import com.fh.library.tools.net.retrofit.convert.AdvGsonConverterFactory;
import com.fh.library.tools.net.retrofit.interceptor.AdvInterceptor;

import okhttp3.Interceptor;

public class RetrofitVipMonitor extends AbsRetrofitFactory {
    public static final String TAG = "vipMonitor";
    /**
     * The host is public, so other code can read it without going through getBaseUrl.
     */
    public static final String urlHost = "http://service.example:8080/";
    private static Interceptor[] sInterceptors = new Interceptor[]{AdvInterceptor.vipMonitorInterceptor()};
    protected static RetrofitVipMonitor mRetrofitFactory;

    public RetrofitVipMonitor() {
        super(AdvGsonConverterFactory.create(false), sInterceptors);
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static RetrofitVipMonitor get() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitVipMonitor.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitVipMonitor();
                }
            }
        }
        return mRetrofitFactory;
    }

    @Override
    public String getBaseUrl() {
        return urlHost;
    }

}
