/*
 * Downloads an APK into the app's external upgrade directory, shows a horizontal progress dialog
 * while it runs, and opens the system installer once the download completes. State is shared
 * through static fields: downloadApk stores the context that the listener and the completion
 * callback read later. The dialog is created only in onStartDownload, so the other listener
 * callbacks rely on that callback having run first.
 */
package com.lanletor.merged.utils.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.lanletor.merged.api.ServerUrl;
import com.lanletor.merged.utils.TLog;

import java.io.File;

import rx.Subscriber;

public class DownloadApkUtils {

    /**
     * Static, so the context from the most recent downloadApk call is the one the dialog and the
     * installer use.
     */
    private static Context mContext;
    private static String destFileName = "carMarket.apk";
    private static ProgressDialog progressDialog;

    /** 监听下载过程 */
    static final DownloadListener listener = new DownloadListener() {
        @Override
        public void onStartDownload() {
            TLog.i("LOG_TAG", "onStartDownload: ");
            // This is the only place the dialog is created; onProgress, onFinishDownload and
            // onFail use it without a null check.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("提示信息");
            progressDialog.setMessage("正在下载...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public void onProgress(int progress) {
            TLog.i("LOG_TAG", "onProgress: " + progress);
            progressDialog.setProgress(progress);
        }

        @Override
        public void onFinishDownload() {
            progressDialog.cancel();
            TLog.i("LOG_TAG", "onFinishDownload: ");
        }

        @Override
        public void onFail(String info) {
            progressDialog.cancel();
            TLog.i("LOG_TAG", "onFail: " + info);
        }
    };

    /**
     * downloadApk:(下载apk并安装). <br/>
     */
    public static void downloadApk(Context context) {
        mContext = context;
        final File file = context.getExternalFilesDir("upgrade");
        // mkdirs creates the upgrade directory and any missing parents before the file path is
        // built.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Example: a directory of /x/files/upgrade gives /x/files/upgrade/carMarket.apk.
        final String filePath = file.getPath()+ "/" + destFileName;
        new DownloadUtils(listener).download(ServerUrl.of("http://www.vendor.example")
                + "/download" + "/" + "carMarket.apk", filePath,new Subscriber<Object>() {

            @Override
            public void onCompleted() {
                TLog.i("LOG_TAG", "下载完成 ");
                installAPK(mContext, filePath);
            }

            @Override
            public void onError(Throwable e) {
                listener.onFail(e.toString());
            }

            @Override
            public void onNext(Object o) {
                // onNext only closes the dialog; installation waits for onCompleted.
                listener.onFinishDownload();
            }
        });
    }

    public static void installAPK(Context context, String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){//判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致，参数3  共享的文件
            File file = new File(fileName);
            TLog.i("LOG_TAG", "filePath: "+file.getAbsolutePath());
            // setFlags replaces every flag, so it must come before addFlags or the read grant
            // would be wiped.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri =
                    FileProvider.getUriForFile(context, "com.lanletor.merged.provider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }else{
            // Below API 24 a plain file URI is passed directly, with no permission grant and no
            // new-task flag.
            intent.setDataAndType(Uri.fromFile(new File(fileName)),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

}
