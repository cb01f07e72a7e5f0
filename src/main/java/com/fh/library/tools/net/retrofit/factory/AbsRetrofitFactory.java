package com.fh.library.tools.net.retrofit.factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One OkHttpClient with the subclass's interceptors and one Retrofit on its base URL; callers get
 * their API services from it.
 */
public abstract class AbsRetrofitFactory {
    private final Retrofit mRetrofit;

    public AbsRetrofitFactory(Converter.Factory converterFactory, Interceptor[] interceptors) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(clientBuilder.build())
                .addConverterFactory(converterFactory)
                .build();
    }

    public abstract String getBaseUrl();

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
