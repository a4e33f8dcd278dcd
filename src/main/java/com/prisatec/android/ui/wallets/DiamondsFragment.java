/*
 * Shows the exchange rates between gems and diamonds and runs the exchange flow. initViews fills
 * the list from cached wallet data when there is any, and it always asks the presenter for a fresh
 * list. onExchangeListLoaded saves that result to the cache, but it applies the result to the
 * screen only when nothing was shown from the cache. The exchange button switches between the two
 * rate lists with a slide animation. Tapping a row stores it as the pending exchange and opens a
 * confirmation dialog; confirming sends the exchange through the presenter, and onExchangeResult
 * posts bus events on success or shows an error on failure.
 */
package com.prisatec.android.ui.wallets;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.a.a.a.b_2;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.binding.ExchangeDiamondsBinding;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.ExchangeRate;
import com.prisatec.android.network.model.WalletData;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.WalletCache;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.pay.PayActivity;
import com.prisatec.android.ui.wallets.adapter.ExchangeAdapter;
import com.prisatec.android.ui.wallets.contract.WalletsContract;
import com.prisatec.android.ui.wallets.presenter.WalletsPresenterImpl;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiamondsFragment extends BaseFragment2 implements b_2.b_3, WalletsContract.WalletsView {

    /**
     * Set when cached wallet data was applied in initViews. After that, onExchangeListLoaded only
     * refreshes the cache, so the list on screen is not replaced by the network result.
     */
    private boolean ratesLoaded;
    /**
     * Holds the last rate the user tapped. onExchangeResult reads its type after a failed
     * exchange. It is overwritten on every tap, even when the dialog is then cancelled.
     */
    private ExchangeRate pendingExchange;


    /**
     * Both lists come from the last WalletData that was applied. They stay null until
     * applyWalletData runs.
     */
    private ArrayList<ExchangeRate> gemsList;
    private ArrayList<ExchangeRate> diamondsList;

    private ExchangeAdapter exchangeAdapter;
    /**
     * Starts true while the diamonds list is on screen. When true, the next toggle switches to the
     * gems list; toggleTab flips it after each switch.
     */
    private boolean gemsTabShown = true;

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        // Builds a new presenter through createPresenter, so a subclass can supply its own.
        return createPresenter();
    }

    @Override
    protected void onCreateLayout() {
        super.onCreateLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallets_diamonds;
    }

    protected WalletsContract.WalletsPresenter createPresenter() {
        return new WalletsPresenterImpl();
    }

    @Override
    protected void initViews(View view) {
        // Must run before applyWalletData below, because applyWalletData writes into
        // exchangeAdapter.
        setupRecycler();
        ((ExchangeDiamondsBinding) binding).btnExchange.setOnClickListener(this::onExchangeClick);

        // Cached data is shown at once so the list is not empty while the request runs; the fresh
        // load is still requested just after.
        WalletData walletData = WalletCache.getInstance().getWalletData();
        if (walletData != null) {
            ratesLoaded = true;
            applyWalletData(walletData);
        }
        ((WalletsContract.WalletsPresenter) presenter).loadExchangeList();

        // Logged here because the diamonds list is the one shown first.
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_diamonds_tab_show");
        updateDiamondCount();
    }

    private void onExchangeClick(View view) {
        toggleTab();
    }

    @Override
    public void onMessageEvent(String message) {
        // WalletsActivity posts this message after it has stored refreshed user info, so the count
        // read here is current. Every other message goes to the base class.
        if ("EVENT_UPDATE_WALLET_CHANGED".equals(message)) {
            updateDiamondCount();
        } else {
            super.onMessageEvent(message);
        }
    }

    /**
     * The fragment listens for row clicks itself, and onItemClick turns a click into a
     * confirmation dialog.
     */
    private void setupRecycler() {
        exchangeAdapter = new ExchangeAdapter();
        ((ExchangeDiamondsBinding) binding).rvExchange.setLayoutManager(new LinearLayoutManager(SocialApplication.getAppContext()));
        exchangeAdapter.setRecyclerView(((ExchangeDiamondsBinding) binding).rvExchange);
        exchangeAdapter.setOnItemClickListener(this);
    }

    private void toggleTab() {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_exchange_button");

        // The offset is half the header height. For a 200 px header, the gems row slides down 100
        // px and the diamonds row slides up 100 px over 250 ms; the else branch moves both back to
        // 0.
        float offset = ((ExchangeDiamondsBinding) binding).clHeader.getHeight() * 0.5f;
        if (gemsTabShown) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_gems_tab_show");
            ((ExchangeDiamondsBinding) binding).llTabGems.animate().translationY(offset).setDuration(250).setInterpolator(new LinearInterpolator());
            ((ExchangeDiamondsBinding) binding).llTabDiamonds.animate().translationY(-offset).setDuration(250).setInterpolator(new LinearInterpolator());

            // A missing or empty list leaves the adapter on its previous data, but the animation
            // still runs and the flag still flips.
            if (gemsList != null && gemsList.size() > 0) {
                exchangeAdapter.setData(gemsList);
            }
        } else {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_diamonds_tab_show");
            ((ExchangeDiamondsBinding) binding).llTabGems.animate().translationY(0).setDuration(250).setInterpolator(new LinearInterpolator());
            ((ExchangeDiamondsBinding) binding).llTabDiamonds.animate().translationY(0).setDuration(250).setInterpolator(new LinearInterpolator());

            if (diamondsList != null && diamondsList.size() > 0) {
                exchangeAdapter.setData(diamondsList);
            }
        }
        // Flipped only after the branch has run, so each call moves to the other state.
        gemsTabShown = !gemsTabShown;
    }

    @Override
    public void onExchangeListLoaded(ApiResponse<WalletData> response) {
        // When the response has no data, nothing happens: the cache is left as it was and the list
        // is not touched.
        WalletData walletData = response.getData();
        if (walletData != null) {
            WalletCache.getInstance().saveWalletData(walletData);
            // The cache is still refreshed even when the screen keeps showing the cached rates.
            if (ratesLoaded)
                return;
            applyWalletData(response.getData());
        }
    }

    @Override
    public void onExchangeResult(ApiResponse<String> response) {
        // Only code 200 counts as success. The two posted messages make WalletsActivity fetch user
        // info again, and that fetch in turn refreshes the counts shown here.
        if (response.getCode() == 200) {
            EventBus.getDefault().post("EVENT_EXCHANGE_SUCCESS");
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.exchange_completed), R.drawable.icon_new_correct);
        } else {
            InAppToastHelper.showErrorToast(1002);
            // For type 1 rates, which showExchangeConfirm words as gems to diamonds, a failure
            // also opens PayActivity.
            if (pendingExchange != null && pendingExchange.getType() == 1) {
                PayActivity.start(SocialApplication.getAppContext());
            }
        }
    }

    /**
     * Both lists are stored, but only the diamonds list is pushed to the adapter, which matches
     * the starting state of gemsTabShown.
     */
    private void applyWalletData(WalletData data) {
        diamondsList = data.getDiamondsList();
        gemsList = data.getGemsList();

        if (diamondsList != null && diamondsList.size() > 0) {
            exchangeAdapter.setData(diamondsList);
        }
    }

    @Override
    public Context getActivityContext() {
        return activity;
    }

    @Override
    public void onItemClick(b_2 adapter, View view, int position) {
        List<ExchangeRate> data = exchangeAdapter.getData();
        // Only checks that the list is not empty; it relies on the clicked position being a valid
        // index.
        if (data.size() > 0)
            showExchangeConfirm(data.get(position));
    }

    private void showExchangeConfirm(ExchangeRate rate) {
        if (rate == null)
            return;
        // Stored before the dialog opens, so onExchangeResult can read the type even after the
        // dialog is gone.
        pendingExchange = rate;
        // A rate type other than 1 or 2 leaves the dialog text empty, but the dialog is still
        // shown.
        String content = "";
        if (rate.getType() == 1) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_gems_to_diamonds");
            content = ResourceUtils.getString(R.string.exchange_gems_to_diamonds, String.valueOf(rate.getGems()), String.valueOf(rate.getDiamonds()));
        }
        if (rate.getType() == 2) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_diamonds_to_gems");
            content = ResourceUtils.getString(R.string.exchange_diamonds_to_gems, String.valueOf(rate.getDiamonds()), String.valueOf(rate.getGems()));
        }

        MessageDialog dialog = MessageDialog.newInstance(getChildFragmentManager(), true, false,
                getString(R.string.exchange_title),
                content,
                getString(R.string.common_ok),
                getString(R.string.cancel),
                true);

        // The listeners are set after show; each lambda keeps this dialog and rate, so the confirm
        // button sends the exchange for the row that was tapped.
        dialog.show();
        dialog.setOkListener(v -> onConfirmExchange(dialog, rate, v));
        dialog.setCancelListener(v -> onConfirmCancel(dialog, v));
        dialog.setCloseListener(v -> onDismissDialog(dialog, v));
    }

    /**
     * Dismisses the dialog first, then sends the exchange by rate id. The reply comes back to
     * onExchangeResult.
     */
    private void onConfirmExchange(MessageDialog dialog, ExchangeRate rate, View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_confirm_transactions_confirm");
        dialog.dismissAllowingStateLoss();
        ((WalletsContract.WalletsPresenter) presenter).exchange(rate.getId());
    }

    private static void onConfirmCancel(MessageDialog dialog, View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_confirm_transactions_cancel");
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Closing the dialog logs the same event as the cancel button.
     */
    private static void onDismissDialog(MessageDialog dialog, View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_confirm_transactions_cancel");
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Reads the count from the user info stored in AppPrefs, not from the network, so it is only
     * as fresh as the last stored user info.
     */
    private void updateDiamondCount() {
        ((ExchangeDiamondsBinding) binding).tvDiamondCount.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getDiamonds()));
    }
}
