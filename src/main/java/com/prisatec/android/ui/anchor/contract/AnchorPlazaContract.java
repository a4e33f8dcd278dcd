/*
 * Pairs a view and a presenter for a paged anchor list. The presenter loads one page for a nation
 * code, flagged as a refresh or not. The view shows loading, empty or error states, a replacing or
 * appended page, and refresh completion.
 */
package com.prisatec.android.ui.anchor.contract;

import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.anchor.model.AnchorUser;

import java.util.ArrayList;

public interface AnchorPlazaContract extends BaseContract {

	interface AnchorPlazaView extends BaseView {
		void showEmptyState();
		void showErrorState();
		void showLoadingState();
		void showAnchors(ApiResponse<ArrayList<AnchorUser>> response);
		void finishRefresh();
		void appendAnchors(ApiResponse<ArrayList<AnchorUser>> response);
	}

	interface AnchorPlazaPresenter extends BasePresenter<AnchorPlazaView> {

		void loadAnchors(int page, int pageSize, String nation, boolean isRefresh);
	}
}
