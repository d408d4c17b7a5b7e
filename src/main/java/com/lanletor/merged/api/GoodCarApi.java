/*
 * Builds and caches one Retrofit-backed ApiService for the market server, set up with 10-second
 * read and connect limits, a Gson body converter and an RxJava 1 call adapter. Callers go through
 * getApiService, which creates the proxy on first use and afterwards hands back the same stored
 * instance; the private constructor holds a second setup path that also writes that shared field.
 */
package com.lanletor.merged.api;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoodCarApi {
    /**
     * Shared by every caller and left public and non-final, so any code may replace it; setting it
     * to null makes the next getApiService call build a fresh one.
     */
    public static ApiService apiService = null;
    public static final int READ_TIME_OUT = 10;
    public static final int CONNECT_TIME_OUT = 10;
    private HttpLoggingInterceptor logInterceptor;

    /**
     * Private, so only code inside this class can run it; when run it overwrites the shared
     * apiService, replacing any proxy getApiService already stored.
     */
    private GoodCarApi() {

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:9011/market/")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);

    }

    public static ApiService getApiService() {
        // Only a call that finds the field null pays for building the client and Retrofit; later
        // calls go straight to the return.
        if (apiService == null) {
           OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
            builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
            // Retrofit requires the base URL to end in '/' so that the relative endpoint paths
            // resolve beneath it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerUrl.of("http://203.0.113.10:9011/market/"))
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

}
