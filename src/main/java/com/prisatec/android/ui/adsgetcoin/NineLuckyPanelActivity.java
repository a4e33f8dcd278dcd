/*
 * Loads the panel's prize info when the view is set up and sends a draw request when lucky_draw is
 * tapped, both through LuckyPanelPresenterImpl. Results come back as ApiResponse objects, and only
 * their code is checked, with 200 counting as success.
 */
package com.prisatec.android.ui.adsgetcoin;

import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.LuckyPanelInfo;
import com.prisatec.android.network.model.LuckyRewardResult;
import com.prisatec.android.ui.adsgetcoin.contract.LuckyPanelContract;
import com.prisatec.android.ui.adsgetcoin.presenter.LuckyPanelPresenterImpl;

/**
 * The nine-square lucky panel: its prizes from the server, and a draw.
 */
public class NineLuckyPanelActivity extends BaseActivity2<ViewDataBinding, LuckyPanelContract.LuckyPanelPresenter>
        implements LuckyPanelContract.LuckyPanelView {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nine_lucky_panel;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return new LuckyPanelPresenterImpl();
    }

    @Override
    protected void initView() {
        findViewById(R.id.lucky_draw).setOnClickListener(v -> presenter.claimReward());
        presenter.loadPanelInfo();
    }

    /**
     * Loading and empty states have nothing to show on this screen.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showPanelInfo(ApiResponse<LuckyPanelInfo> response) {
        // Until the info response arrives, the button keeps its state from the layout; a code of
        // 200 then enables it and any other code disables it.
        findViewById(R.id.lucky_draw).setEnabled(response.getCode() == 200);
    }

    @Override
    public void showRewardResult(ApiResponse<LuckyRewardResult> response) {
        // A code of 200 shows lucky_drawn; any other code shows the same service_error text as
        // showError. The response's data is never read.
        Toast.makeText(this, response.getCode() == 200 ? R.string.lucky_drawn : R.string.service_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.service_error, Toast.LENGTH_SHORT).show();
    }
}
