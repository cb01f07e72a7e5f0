/*
 * A lazily created singleton factory for the policy service. It hands the base class a Gson
 * converter from AdvGsonConverterFactory.create(false) and the policy interceptor, and getBaseUrl
 * returns a fixed host.
 */
package com.fh.library.tools.net.retrofit.factory;

import com.fh.library.tools.net.retrofit.convert.AdvGsonConverterFactory;
import com.fh.library.tools.net.retrofit.interceptor.AdvInterceptor;

import okhttp3.Interceptor;

public class RetrofitFactoryPolicy extends AbsRetrofitFactory {
    protected static RetrofitFactoryPolicy mRetrofitFactory;
    private static final String POLICY_HOST = "http://service.example:8080/";
    private static final String TAG = "RetrofitFactoryPolicy";
    /**
     * This array is built once when the class loads and is shared by every instance.
     */
    private static Interceptor[] sInterceptors = new Interceptor[]{
            AdvInterceptor.policyInterceptor()};

    /**
     * The constructor is public, so instances can also be created outside get().
     */
    public RetrofitFactoryPolicy() {
        super(AdvGsonConverterFactory.create(false), sInterceptors);
    }

    /**
     * Double-checked locking: the outer check avoids taking the class lock once the instance
     * exists, and the inner check stops two threads that both saw null from each creating an
     * instance.
     */
    public static RetrofitFactoryPolicy get() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitFactoryPolicy.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitFactoryPolicy();
                }
            }
        }
        return mRetrofitFactory;
    }

    @Override
    public String getBaseUrl() {
        return POLICY_HOST;
    }
}
