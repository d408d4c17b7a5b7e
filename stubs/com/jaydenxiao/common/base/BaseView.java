// Stand-in for com.jaydenxiao.common.base.BaseView (jaydenxiao common library).
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
