/*
 * Builds and caches one Retrofit ApiService for the car API, using Gson for bodies and RxJava call
 * adapters. Callers use getApiService, which builds the service on first use and then returns the
 * same instance.
 */
package com.lanletor.merged.api.carapi;

import com.google.gson.GsonBuilder;
import com.lanletor.merged.api.ServerUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    /**
     * Stays null until the first getApiService call; setting it back to null makes the next call
     * rebuild.
     */
    public static ApiService apiService = null;
    public static final int READ_TIME_OUT = 30;
    public static final int CONNECT_TIME_OUT = 30;
    private HttpLoggingInterceptor logInterceptor;


    public static ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Both timeouts are in seconds, so requests wait up to 30 s to connect and 30 s per
            // read.
            builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
            builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerUrl.of("https://loan.example:9080/v2_api/"))
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // Retrofit generates the implementation from the ApiService interface.
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

}
