// Stand-in for the bank's SDK (com.yitong.util.BhSdk): the bank's app is not there, so it says so and opens nothing.
package com.yitong.util;

import android.app.Activity;
import android.widget.Toast;

import com.yitong.entity.SdkParams;

public class BhSdk {
    public static void gotoBHWebviewPage(Activity activity, String actionId, SdkParams params) {
        Toast.makeText(activity, "未安装渤海银行客户端", Toast.LENGTH_SHORT).show();
    }
}
