/*
 * Keeps the running Application in a static field that onCreate sets, so getInstance and
 * getAppContext return null until onCreate has run; loginBean is public, so any caller can read or
 * replace it.
 */
package com.lanletor.merged.app;

import android.app.Application;
import android.content.Context;

import com.lanletor.merged.bean.LoginBean;

public class AppApplication extends Application {
    private static AppApplication instance;

    /** 当前登录信息，启动页从存储中恢复 */
    public LoginBean loginBean;

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
