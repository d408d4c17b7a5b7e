/*
 * Callbacks for a download's start, integer progress, completion, and failure with a message.
 */
package com.lanletor.merged.utils.download;

public interface DownloadListener {
    /** 监听下载开始*/
    void onStartDownload();
    /** 监听下载进度 */
    void onProgress(int progress);
    /** 监听下载完成*/
    void onFinishDownload();
    /** 监听下载失败 */
    void onFail(String err);
}
