/*
 * Contract between the square screen and its presenter. The presenter takes loadSquare with a
 * page, a page size, a user type and a first-load flag. It answers through view callbacks for a
 * loaded page, a further page, an empty list, a finished list, the end of a request and a request
 * error.
 */
package com.prisatec.android.ui.square.contract;

import android.content.Context;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.SquareUser;

import java.util.ArrayList;

public interface SquareContract extends BaseContract {

    interface SquareView extends BaseView {
        void onRequestFinish();

        void onRequestError();

        void onSquareLoaded(ApiResponse<ArrayList<SquareUser>> response);

        void onSquareLoadedMore(ApiResponse<ArrayList<SquareUser>> response);

        void onSquareEmpty();

        void onSquareFinished();

        Context getContext();
    }

    interface SquarePresenterContract extends BasePresenter<SquareView> {
        void loadSquare(int page, int pageSize, int userType, boolean isFirst);
    }
}
