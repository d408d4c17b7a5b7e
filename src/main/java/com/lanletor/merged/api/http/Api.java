/*
 * Builds one shared Retrofit ApiService for the main server the first time it is asked for, then
 * returns that same instance on every later call. Its OkHttp client waits up to 30 seconds to
 * connect and 30 seconds to read. An interceptor reads the signed-in user's access token again on
 * each request, so signing in or out after the service exists still changes the header. Replies
 * are parsed by a default Gson, and calls come back as RxJava observables through the call
 * adapter.
 */
package com.lanletor.merged.api.http;

import com.google.gson.GsonBuilder;
import com.lanletor.merged.api.ApiService;
import com.lanletor.merged.api.ServerUrl;
import com.lanletor.merged.app.AppApplication;
import com.lanletor.merged.bean.LoginBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 主服务器。登录后每个请求带上 AppApplication 中登录的 token：Authorization: Bearer accessToken
 */
public class Api {
    /**
     * Built lazily by getApiService; while it is null, the next call builds a new client and
     * service.
     */
    public static ApiService apiService = null;
    /**
     * Both timeouts are in seconds, because they are passed with TimeUnit.SECONDS.
     */
    public static final int READ_TIME_OUT = 30;
    public static final int CONNECT_TIME_OUT = 30;

    public static ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
            builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
            // The token is looked up inside intercept rather than when the client is built, so the
            // cached service never keeps a stale token.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    AppApplication app = AppApplication.getInstance();
                    LoginBean loginBean = app == null ? null : app.loginBean;
                    // With no application, no login or a null token, the request goes out
                    // unchanged; a token "abc" adds "Authorization: Bearer abc".
                    if (loginBean != null && loginBean.getAccessToken() != null) {
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + loginBean.getAccessToken())
                                .build();
                    }
                    return chain.proceed(request);
                }
            });
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerUrl.of("https://api.example:9090/app/"))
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
