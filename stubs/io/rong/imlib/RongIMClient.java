// Stand-in for RongCloud IM's io.rong.imlib.RongIMClient: the connect callback and its error codes.
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
