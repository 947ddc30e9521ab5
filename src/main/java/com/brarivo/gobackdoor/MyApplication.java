package com.brarivo.gobackdoor;

import android.app.Application;
import android.content.Context;

import com.brarivo.gobackdoor.retrofit.ApiStores;
import com.hss01248.dialog.StyledDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: keeps the application context the utils read, sets up the dialogs, and hands
 * OkHttpUtils a client that sends every request to the server that {@link #serverUrl()} names.
 */
public class MyApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        StyledDialog.init(this);
        final HttpUrl server = HttpUrl.get(serverUrl());
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme(server.scheme())
                        .host(server.host()).port(server.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build());
    }

    /** The server address: {@link ApiStores#API_SERVER_URL}, unless the system property "api.server.url" names another. */
    public static String serverUrl() {
        return System.getProperty("api.server.url", ApiStores.API_SERVER_URL);
    }
}
