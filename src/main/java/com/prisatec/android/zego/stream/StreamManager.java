/*
 * Singleton that asks the backend to prepare a stream and hands the result to a PrepareCallback on
 * the Android main thread. The request runs on the IO scheduler, and success or error goes through
 * one of the two private handlers.
 */
package com.prisatec.android.zego.stream;

import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.StreamPrepareResult;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StreamManager {
    private static final StreamManager INSTANCE = new StreamManager();

    /**
     * Holds the subscription from the most recent prepareStream call only.
     */
    private Disposable disposable;

    public static StreamManager getInstance() {
        return INSTANCE;
    }

    private StreamManager() {
    }

    public void prepareStream(PrepareCallback prepareCallback, long uid, String deviceId, String logId, String streamId) {
        // Each call sends a new random UUID and the current time in milliseconds along with the
        // caller's ids.
        disposable = ApiClient.getInstance().streamPrepare(UUID.randomUUID().toString(), System.currentTimeMillis(), uid, streamId, logId, 2, deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> onPrepared(prepareCallback, apiResponse), throwable -> onPrepareFailed(prepareCallback, throwable));
    }

    /**
     * Any thrown error reaches the callback as code -1; a null callback drops the result.
     */
    private void onPrepareFailed(PrepareCallback prepareCallback, Throwable throwable) throws Exception {
        if (prepareCallback != null) {
            prepareCallback.onError(-1);
        }
    }

    /**
     * Non-null data counts as success whatever the response code. Null data passes the server code
     * to onError; for example, a response with code 1001 and no data calls onError(1001).
     */
    private void onPrepared(PrepareCallback prepareCallback, ApiResponse<StreamPrepareResult> result) throws Exception {
        if (prepareCallback != null) {
            if (result.getData() != null) {
                prepareCallback.onSuccess(result.getData());
            } else {
                prepareCallback.onError(result.getCode());
            }
        }
    }

    public interface PrepareCallback {
        void onError(int code);

        void onSuccess(StreamPrepareResult result);
    }

}
