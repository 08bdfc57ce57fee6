/*
 * Creates and caches the three Retrofit API interfaces, each on its first request. Each getter
 * passes its interface's type value to init, which builds a Retrofit and creates that interface
 * only while its field is still null, so each interface ends up with its own OkHttp client. All
 * clients share one base URL, 60-second timeouts and an interceptor that passes each request URL
 * through url().
 */
package com.gardanor.alharamain.api;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GPHAPIBuilder {
    /**
     * Cached implementations; each stays null until its getter is first called.
     */
    private static GPHAPI gphapi;
    private static VisitorAPI visitorAPI;
    private static EmployeeAPI employeeAPI;

    private GPHAPIBuilder() {}

    /**
     * Tests the type against 0 and then 1; any other value, including EmployeeAPI.type 2, creates
     * the EmployeeAPI.
     */
    private static void init(int type) {
        if (type == GPHAPI.type) {
            if (gphapi == null) {
                gphapi = getClient().create(GPHAPI.class);
            }
        } else if (type == VisitorAPI.type) {
            if (visitorAPI == null) {
                visitorAPI = getClient().create(VisitorAPI.class);
            }
        } else {
            if (employeeAPI == null) {
                employeeAPI = getClient().create(EmployeeAPI.class);
            }
        }
    }

    public static GPHAPI getGPHAPI() {
        init(GPHAPI.type);
        return gphapi;
    }

    public static VisitorAPI getVisitorAPI() {
        init(VisitorAPI.type);
        return visitorAPI;
    }

    public static EmployeeAPI getEmployeeAPI() {
        init(EmployeeAPI.type);
        return employeeAPI;
    }

    /**
     * The URL moved to the server named by the "alharamain.server" system property (for example
     * http://127.0.0.1:8080/), keeping its path and query; unchanged when the property is unset.
     */
    public static String url(String url) {
        // When the property is unset, the empty default makes HttpUrl.parse return null, so the
        // URL is returned unchanged; the same applies when the request URL itself cannot be
        // parsed.
        HttpUrl server = HttpUrl.parse(System.getProperty("alharamain.server", ""));
        HttpUrl target = HttpUrl.parse(url);
        // Only scheme, host and port are replaced. A base-URL request for news/5 keeps its path
        // /api/news/5 and its query, and the absolute settings, prayer and places URLs are
        // redirected in the same way.
        return server == null || target == null ? url
                : target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    /**
     * Called once per interface from init, so each cached interface keeps the client built for it.
     */
    private static Retrofit getClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // requests carry tokens and passwords in headers, bodies and query strings
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient
                .Builder()
                .addInterceptor(interceptor)
                // the server named by the "alharamain.server" property, when set, answers every request
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(url(chain.request().url().toString())).build()))

                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // The base URL ends in a slash, which Retrofit requires so that relative paths such as
        // "news" resolve under /api/.
        return new Retrofit.Builder()
                .baseUrl("https://api.example/api/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
