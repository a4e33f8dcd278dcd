/*
 * Defines the room screen's MVP pair: the presenter's createRoom takes the room settings in one
 * call, and the view receives loading and empty-state toggles plus room results wrapped in
 * ApiResponse.
 */
package com.prisatec.android.ui.audio.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.pay.BillingManager;

/**
 * desc   : 房间界面契约类
 */

public interface AudioRoomContract extends BaseContract {
    interface RoomView extends BaseView {
        void showLoading();
        void hideLoading();
        void showRoomInfo(ApiResponse<BillingManager> response);

        void showEmpty();

        void hideEmpty();

        void showRoomResult(ApiResponse<BillingManager> response);
    }
    interface RoomPresenter extends BasePresenter<RoomView> {
        void createRoom(int roomType, String roomName, int chargeRoomDays,int windAgoraRoomMode, boolean windAgoraRoomAudioMute);
    }
}
