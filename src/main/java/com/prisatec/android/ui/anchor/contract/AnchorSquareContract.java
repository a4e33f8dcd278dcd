/*
 * Uses the same view callbacks as the plaza contract. The presenter's loadSquare also takes a
 * type, and marks continuation pages with isLoadMore where the plaza presenter flags refreshes
 * instead.
 */
package com.prisatec.android.ui.anchor.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.anchor.model.AnchorUser;

import java.util.ArrayList;

public interface AnchorSquareContract extends BaseContract {

	interface AnchorSquareView extends BaseView {
		void showEmptyState();
		void showErrorState();
		void showLoadingState();
		void showAnchors(ApiResponse<ArrayList<AnchorUser>> response);
		void finishRefresh();
		void appendAnchors(ApiResponse<ArrayList<AnchorUser>> response);
	}

	interface AnchorSquarePresenter extends BasePresenter<AnchorSquareView> {

		void loadSquare(int page, int pageSize, int type, String nation, boolean isLoadMore);
	}
}
