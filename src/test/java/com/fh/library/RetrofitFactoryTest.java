/*
 * Sends one request through each of the two library factories to a MockWebServer and reads it
 * back. The reply's JSON must parse into Info, and the recorded request must carry
 * AdvInterceptor's identity parameters as FhLibInit holds them.
 */
package com.fh.library;

import static org.junit.Assert.assertEquals;

import com.fh.library.config.FhLibProvider;
import com.fh.library.tools.net.retrofit.factory.AbsRetrofitFactory;
import com.fh.library.tools.net.retrofit.factory.RetrofitFactoryPolicy;
import com.fh.library.tools.net.retrofit.factory.RetrofitVipMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The hosts file that surefire names points the code's host at this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitFactoryTest {
    private final MockWebServer server = new MockWebServer();

    interface Api {
        @GET("config/info")
        Call<Info> info();
    }

    /**
     * Gson fills these fields by name from the reply, so they must match the JSON keys.
     */
    static class Info {
        String name;
        int count;
    }

    @Before
    public void start() throws Exception {
        // FhLibInit must be filled before the first request, since the interceptors read it on
        // each call.
        Robolectric.buildContentProvider(FhLibProvider.class).create();
        // Both tests take the same fixed port, so it must be free, and shutdown must free it
        // between them.
        server.start(8080);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void policyServiceSendsAndReads() throws Exception {
        assertRoundTrip(RetrofitFactoryPolicy.get());
    }

    @Test
    public void vipMonitorServiceSendsAndReads() throws Exception {
        assertRoundTrip(RetrofitVipMonitor.get());
    }

    private void assertRoundTrip(AbsRetrofitFactory factory) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"free\",\"count\":3}"));
        // execute() runs the call on this thread, so the enqueued reply is parsed before the next
        // line.
        Info info = factory.create(Api.class).info().execute().body();
        assertEquals("free", info.name);
        assertEquals(3, info.count);

        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/config/info", url.encodedPath());
        assertEquals("official", url.queryParameter("channel"));
        assertEquals("com.minotia.emptyproject", url.queryParameter("packageName"));
        assertEquals("1.0.0", url.queryParameter("versionName"));
        // The int version code travels as its decimal text.
        assertEquals("1", url.queryParameter("versionCode"));
        assertEquals("emptyproject", url.queryParameter("appName"));
    }
}
