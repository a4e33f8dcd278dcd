package com.prisatec.android.ui.register.upload;

/**
 * Follows an upload: its progress in percent, then its result or failure.
 */
public interface UploadProgressListener<T> {
    void onSuccess(T result);

    void onFailure(Throwable e);

    void onProgress(int value);
}
