// Stand-in for com.jaydenxiao.common.baserx.RxSubscriber (jaydenxiao common library).
package com.jaydenxiao.common.baserx;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Shows a loading dialog while the request runs and hands any failure to _onError as a message.
 * An exception thrown by _onNext also ends up in onError: Observable.subscribe wraps this
 * subscriber in a SafeSubscriber, which routes it there.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final String msg;
    private final boolean showDialog;
    private Dialog dialog;

    public RxSubscriber(Context context) {
        this(context, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "加载中...", showDialog);
    }

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog = ProgressDialog.show(mContext, null, msg, true, true);
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        String message;
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            message = "数据解析错误";
        } else if (e instanceof HttpException) {
            message = "服务器错误（" + ((HttpException) e).code() + "）";
        } else if (e instanceof IOException) {
            message = "网络不可用，请检查网络";
        } else {
            message = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        _onError(message);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
