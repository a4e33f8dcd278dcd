package com.prisatec.android.util;

import io.reactivex.disposables.Disposable;

public class RxUtils {

    /**
     * Disposes a request that may be null or already done.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
