// Stand-in for com.jaydenxiao.common.base.BasePresenter (jaydenxiao common library).
package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v, M m) {
        mView = v;
        mModel = m;
        onStart();
    }

    public void onStart() {
    }

    /** Called by the screen when it goes: unsubscribes every request still running. */
    public void onDestroy() {
        mRxManage.clear();
    }
}
