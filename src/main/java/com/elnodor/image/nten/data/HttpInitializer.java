package com.elnodor.image.nten.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.e_2;
import k.f.b.b_2;
import k.f.i.o;
import k.f.l.a;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * The config/policy server: RxHttp's relative paths go here. The system property server.url overrides the
     * default (runs and tests point it at the stand-in server on 127.0.0.1).
     */
    public static String serverUrl() {
        return System.getProperty("server.url", "http://203.0.113.10/");
    }

    /**
     * Builds one OkHttpClient with 10-second connect, read and write timeouts and passes it to
     * o.m. The cookie and cache folders both sit under the external cache dir.
     */
    public static void initNetwork(Application application) {
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c_2 factory = a.c();
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new k.f.e.a(cookieDir))
                //其他配置
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(factory.a, factory.b)
                .build();
        o.m(okHttpClient);

        o.p(true,true);

        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"),
                100000L, b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
