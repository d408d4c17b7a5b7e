/*
 * Downloads a URL into a file on an RxJava IO thread and hands the file to the caller's subscriber
 * on the Android main thread. download tells the listener synchronously that it has started, then
 * wraps save in a Callable so the blocking OkHttp call and the copy loop run off the calling
 * thread. save streams the body to disk in 8 KB chunks and reports whole-number percentages from
 * that worker thread. Any IOException from save, including a non-success status, reaches the
 * subscriber's onError.
 */
package com.lanletor.merged.utils.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Downloads a URL to a file off the main thread. The listener hears the start (on the calling
 * thread) and the progress in percent (on the download thread); the subscriber gets the file in
 * onNext and then onCompleted, or onError, on the main thread.
 */
public class DownloadUtils {
    /**
     * One client is shared by every instance, so all downloads reuse its connection pool and
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final DownloadListener listener;

    public DownloadUtils(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is fetched until subscribe runs; onStartDownload fires before the request is made,
     * on the caller's thread.
     */
    public void download(final String url, final String filePath, Subscriber<? super File> subscriber) {
        listener.onStartDownload();
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return save(url, new File(filePath));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private File save(String url, File file) throws IOException {
        // try-with-resources closes the response, and with it the body, whether the copy finishes
        // or throws.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length; then total > 0 fails and no
            // progress is reported, but the file is still written.
            long total = body.contentLength();
            long done = 0;
            // Starting at -1 makes the first chunk report, even at 0%, and later a percent is sent
            // only when its integer value changes: a 1,000,000-byte body read in full 8192-byte
            // chunks takes 123 reads but gives at most 101 reports (0 to 100).
            int percent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // done is a long, so done * 100 is long arithmetic and large files don't
                    // overflow; e.g. 4096 of 8192 bytes gives 50.
                    if (total > 0 && (int) (done * 100 / total) != percent) {
                        percent = (int) (done * 100 / total);
                        listener.onProgress(percent);
                    }
                }
            }
        }
        return file;
    }
}
