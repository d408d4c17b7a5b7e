package com.lanletor.merged.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanletor.merged.bean.BankCardBean;
import com.lanletor.merged.bean.CarAppInfoBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.bean.ServiceTypeBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.bean.UserIsMasterBean;

/**
 * The app's one preferences file. Plain values are kept by type; objects are kept as JSON strings
 * (written with putData(context, KEY, JsonUtils.toJson(bean)) and read back by the typed getters).
 */
public class SharedPreferencesUtil {

    /**
     * Renaming this file leaves every user with empty preferences, sign-in included.
     */
    private static final String FILE_NAME = "car_market_data";

    /** JSON of the signed-in LoginBean; saveLoginInfo writes it. */
    public static final String LOGIN_INFO = "LOGIN_INFO";
    /** The signed-in user's access token as a string (MerchantDetailsActivity, MineFollowActivity...). */
    public static final String USER_TOKEN = "USER_TOKEN";
    /** JSON of UserInfoBean, the profile fetched after sign-in. */
    public static final String USER_INFO = "USER_INFO";
    /** JSON of UserIsMasterBean, the user's good-master record. */
    public static final String MASTER_USER_INFO = "MASTER_USER_INFO";
    /** JSON of CarAppInfoBean, the loan server's app token and secret. */
    public static final String CAR_APP_INFO = "CAR_APP_INFO";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores String, Integer, Boolean, Float and Long by their type; anything else as its text, so
     * a Double (MainActivity's LONGITUDE/LATITUDE) is read back as a String.
     */
    public static void putData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value becomes putString(key, null), which removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply writes to disk in the background; reads in this process see the new value at once.
        editor.apply();
    }

    /** The stored value of the default's type, or the default when the key is absent. */
    public static Object getData(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // The default's type must match what was stored: an Integer default on a key stored as a
        // String throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default, a Double included, reads the key as a String; a null default gives
        // null when the key is absent.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /** Removes everything, the sign-in included. */
    public static void clear(Context context) {
        // The clear is seen in memory at once and written to disk later.
        sp(context).edit().clear().apply();
    }

    /** Keeps the signed-in user and its access token under USER_TOKEN. */
    public static void saveLoginInfo(Context context, LoginBean loginBean) {
        // loginBean must not be null; its token is read after the JSON is written.
        putData(context, LOGIN_INFO, new Gson().toJson(loginBean));
        putData(context, USER_TOKEN, loginBean.getAccessToken());
    }

    /** The signed-in user, null when nobody has signed in. */
    public static LoginBean getLoginInfo(Context context) {
        return fromJson(context, LOGIN_INFO, LoginBean.class);
    }

    public static UserInfoBean getUserInfo(Context context) {
        return fromJson(context, USER_INFO, UserInfoBean.class);
    }

    public static UserIsMasterBean getMasterUserInfo(Context context) {
        return fromJson(context, MASTER_USER_INFO, UserIsMasterBean.class);
    }

    public static CarAppInfoBean getCarAppInfo(Context context) {
        return fromJson(context, CAR_APP_INFO, CarAppInfoBean.class);
    }

    /** The merchant service types that MainActivity and HomeFragment2 save under "SERVICE_TYPE". */
    public static ServiceTypeBean getServiceType(Context context) {
        return fromJson(context, "SERVICE_TYPE", ServiceTypeBean.class);
    }

    /** The bank list that BankCardListActivity and MineBankCardActivity save under "BANK_LIST_INFO". */
    public static BankCardBean getBankInfo(Context context) {
        return fromJson(context, "BANK_LIST_INFO", BankCardBean.class);
    }

    private static <T> T fromJson(Context context, String key, Class<T> type) {
        String json = sp(context).getString(key, "");
        // An absent or empty value gives null; JSON that does not fit type makes Gson throw.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, type);
    }
}
