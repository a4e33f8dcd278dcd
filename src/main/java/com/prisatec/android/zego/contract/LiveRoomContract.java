/*
 * MVP contract for the live room screen. The view receives the stream-prepare response and
 * lifecycle notifications, and the presenter is told when a user's stream is ready.
 */
package com.prisatec.android.zego.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.StreamPrepareResult;

public interface LiveRoomContract extends BaseContract {
    interface LiveRoomView extends BaseView {
        void onLoaded(ApiResponse<StreamPrepareResult> response);

        void onStart();

        void onPause();

        void onResume();

        void onStop();
    }

    interface PublishCallback extends BasePresenter<LiveRoomView> {
        void onStreamReady(long uid, int status, String streamId);
    }
}
