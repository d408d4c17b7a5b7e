// Stand-in for com.jaydenxiao.common.commonutils.JsonUtils (jaydenxiao common library).
package com.jaydenxiao.common.commonutils;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
