/*
 * Pairs the active-user view callbacks with a presenter whose loadPage takes no arguments; the
 * list arrives through showActiveUserList as an ApiResponse of ActiveUser entries.
 */
package com.prisatec.android.ui.message.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ActiveUser;
import com.prisatec.android.network.model.ApiResponse;

import java.util.ArrayList;

public interface ActiveUserContract extends BaseContract{

    interface ActiveUserView extends BaseView{

        void showLoading();

        void showError();

        void showActiveUserList(ApiResponse<ArrayList<ActiveUser>> data);

        void showEmpty();

        void showMoreActiveUsers();
    }

    interface ActiveUserPresenter extends BasePresenter<ActiveUserView>{
        void loadPage();
    }
}
