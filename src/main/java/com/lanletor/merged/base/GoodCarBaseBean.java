/*
 * Response envelope of the mall server; callers test isSuccess before they use the payload from
 * getData.
 */
package com.lanletor.merged.base;

/**
 * 商城服务器返回的外层：{"success":true,"data":...}
 */
public class GoodCarBaseBean<T> {
    private boolean success;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
