package com.cloud.im.http;

public interface IMHttpCallback<T> {
    void onSuccess(IMHttpEntity<T> response);

    void onFailed(int httpCode, String msg, String businessCode);
}
