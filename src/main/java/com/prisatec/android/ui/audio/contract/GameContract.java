/*
 * Defines the game screen's MVP pair: the presenter places bets and loads game info, and the view
 * receives the bet outcome, a list of bet records, the balance, loading toggles and an error
 * signal.
 */
package com.prisatec.android.ui.audio.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GameResultResponse;
import com.prisatec.android.network.model.RecordResponse;

import java.util.ArrayList;

public interface GameContract extends BaseContract {
    interface GameView extends BaseView {
        void showBetResult(ApiResponse<GameResultResponse> response);

        void onBetStart();

        void showRecords(ApiResponse<ArrayList<RecordResponse>> response);

        void showBalance(ApiResponse<Long> response);

        void showLoading();

        void hideLoading();

        void showError();
    }
    interface GamePresenter extends BasePresenter<GameView> {
        void placeBet(int gameType, int roomId, int chipType, String userName, int gameCount);

        /**
         * Takes the same arguments as placeBet, except that the count is a long instead of an int.
         */
        void placeBetLong(int gameType, int roomId, int chipType, String userName, long gameCount);

        void loadGameInfo();
    }
}
