/*
 * Builds one shared Retrofit ApiService for the login server the first time it is asked for, with
 * the same 30-second timeouts, Gson converter and RxJava adapter as Api. It has no interceptor, so
 * its requests never carry an Authorization header.
 */
package com.lanletor.merged.api.http;

import com.google.gson.GsonBuilder;
import com.lanletor.merged.api.ApiService;
import com.lanletor.merged.api.ServerUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登录服务器：公钥、短信验证码、登录
 */
public class HttpApi {
    public static ApiService apiService = null;
    public static final int READ_TIME_OUT = 30;
    public static final int CONNECT_TIME_OUT = 30;

    public static ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
            builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
            // Unlike Api, no token interceptor is added, because these calls happen before a token
            // exists.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerUrl.of("https://auth.example:9090/auth/"))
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
