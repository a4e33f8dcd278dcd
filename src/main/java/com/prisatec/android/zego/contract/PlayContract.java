/*
 * MVP contract for the screen that plays a remote stream. Its view receives the prepare response
 * plus lifecycle, loading, refresh, network-error and insufficient-balance signals. Its presenter
 * is told when play starts or updates, and can load call info or exit.
 */
package com.prisatec.android.zego.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.StreamPrepareResult;

public interface PlayContract extends BaseContract {
    interface PlayView extends BaseView {
        void onLoaded(ApiResponse<StreamPrepareResult> response);

        void onStart();

        void onPause();

        /**
         * The empty default lets implementers omit this method.
         */
        default void onResume2() {
        }

        void onStop();

        void onClose();

        void showLoading();

        void hideLoading();

        void onRefresh();

        void onNetworkError();

        void onInsufficientBalance();
    }

    interface PlayCallback extends BasePresenter<PlayView> {
        void onPlayStarted(long uid);

        void onPlayUpdated(long uid, String streamId);

        void loadCallInfo(long peerUid, String source);

        void exitLive(long streamId);
    }
}
