/*
 * Generic response envelope for the main and login servers; success and isSuccess give the same
 * answer, and callers check one of them before reading getData.
 */
package com.lanletor.merged.base;

/**
 * 服务器返回的外层：{"repCode":10000,"repMsg":"...","data":...}，repCode 为 10000 时成功
 */
public class CarBaseBean<T> {
    public static final int SUCCESS_CODE = 10000;

    /**
     * If the response has no repCode it stays 0, so success returns false.
     */
    private int repCode;
    private String repMsg;
    private T data;

    public boolean success() {
        return repCode == SUCCESS_CODE;
    }

    public boolean isSuccess() {
        return success();
    }

    public int getRepCode() {
        return repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public T getData() {
        return data;
    }
}
