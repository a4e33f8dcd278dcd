/*
 * Shows a pull-to-refresh list of reward tasks, claims a task's reward on tap, and mirrors a daily
 * reminder switch. Requests go to a TaskPresenter through SignInView, and its results come back
 * through the SignInPresenter callbacks here, which fill the adapter, pick the multi-view state
 * and stop the spinner and loading dialog. The reminder switch is synced over EventBus by posting
 * and applying DailySignInEvent.
 */
package com.prisatec.android.ui.signin.fragment;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.a.a.a.b_2;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.binding.SigninListBaseBinding;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.ClaimResult;
import com.prisatec.android.network.model.RewardTaskData;
import com.prisatec.android.ui.signin.DailySignInEvent;
import com.prisatec.android.ui.signin.TaskAdapter;
import com.prisatec.android.ui.signin.contract.SignInContract;
import com.prisatec.android.ui.signin.tasks.TaskPresenter;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.NotificationUtils;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DailyRewardsFragment extends BaseFragment2 implements SignInContract.SignInPresenter {
  private TaskAdapter adapter;
  private LoadingDialog loadingDialog;

  @Override
  protected BaseContract.BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override
  protected void initView(View view) {
    // The dialog is created here but is shown only by a task tap and dismissed only in
    // onDataRefreshed.
    loadingDialog = LoadingDialog.newInstance(getChildFragmentManager());
    ((SigninListBaseBinding) binding).notificationSigninSwitch.setOnCheckedChangeListener(this::onRemindToggled);
    ((SigninListBaseBinding) binding).notificationSigninSwitch.setOnClickListener(this::onRemindClick);
    ((SigninListBaseBinding) binding).refresh.setOnRefreshListener(this::refreshData);
    setupList();
  }

  /**
   * Posts a DailySignInEvent only while system notifications are enabled, but logs remind_me_click
   * with open or close either way.
   */
  private void onRemindToggled(CompoundButton compoundButton, boolean isChecked) {
    if (NotificationUtils.isNotificationEnabled(SocialApplication.getAppContext())) {
      EventBus.getDefault().post(new DailySignInEvent(isChecked));
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("action", isChecked ? "open" : "close");
    MobclickAgent.onEvent(getHostContext(), "remind_me_click", map);
  }

  /**
   * A tap toggles the switch before click listeners run, so onRemindToggled has already fired;
   * with notifications off this forces the switch off again, logging a second close event if it
   * was on, and posts UPDATE_DAILY_CHECK_NOTIFICATION_ENABLED.
   */
  private void onRemindClick(View view) {
    if (!NotificationUtils.isNotificationEnabled(SocialApplication.getAppContext())) {
      ((SigninListBaseBinding) binding).notificationSigninSwitch.setChecked(false);
      EventBus.getDefault().post("UPDATE_DAILY_CHECK_NOTIFICATION_ENABLED");
    }
  }

  protected SignInContract.SignInView newPresenter() {
    return new TaskPresenter();
  }

  private void refreshData() {
    ((SignInContract.SignInView) presenter).loadData();
  }

  /**
   * Builds the list and then triggers the first load, since initData adds nothing to the base
   * call.
   */
  private void setupList() {
    adapter = new TaskAdapter();
    adapter.a(((SigninListBaseBinding) binding).recycleView);
    ((SigninListBaseBinding) binding).recycleView.setLayoutManager(new LinearLayoutManager(SocialApplication.getInstance()));
    adapter.a((b_2.a_2) (baseQuickAdapter, view, position) -> {
      this.onItemClick(baseQuickAdapter, view, position);
    });
    ((SignInContract.SignInView) presenter).loadData();
  }

  /**
   * The size check skips only an empty list; a tap on a non-null task shows the loading dialog and
   * claims that task by its id.
   */
  private void onItemClick(b_2 baseQuickAdapter, View view, int position) {
    List list = baseQuickAdapter.h();
    if (list.size() > 0) {
      RewardTaskData.Task item = (RewardTaskData.Task) list.get(position);
      if (item != null) {
        loadingDialog.showDialog();
        ((SignInContract.SignInView) presenter).claimReward(item.getId());
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_daily_rewards;
  }

  @Override
  protected void initData() {
    super.initData();
  }

  private void updateRemindSwitch() {
    if (!NotificationUtils.isNotificationEnabled(SocialApplication.getAppContext())) {
      ((SigninListBaseBinding) binding).notificationSigninSwitch.setChecked(false);
    }
  }

  /**
   * Only UPDATE_DAILY_SIGN_IN is handled; it turns the switch off while system notifications are
   * off.
   */
  @Override
  @Subscribe
  public void onMessageEvent(String msg) {
    if (msg.equals("UPDATE_DAILY_SIGN_IN")) {
      updateRemindSwitch();
    }
  }

  @Subscribe
  public void onDailyEvent(DailySignInEvent event) {
    // An event this fragment posted carries the value the switch already has, and setChecked with
    // an unchanged value fires no listener, so the echo stops here.
    if (event != null) {
      ((SigninListBaseBinding) binding).notificationSigninSwitch.setChecked(event.getEnabled());
    }
  }

  @Override
  public void showEmptyState() {
    // State 3 needs both no refresh in progress and an empty adapter; for example, an empty list
    // mid-refresh or a single loaded task both give state 0.
    if (!((SigninListBaseBinding) binding).refresh.isRefreshing() && adapter.getItemCount() <= 0) {
      ((SigninListBaseBinding) binding).multiView.setViewState(3);
    } else {
      ((SigninListBaseBinding) binding).multiView.setViewState(0);
    }
  }

  @Override
  public void onDataRefreshed() {
    // This is the only place the loading dialog is dismissed and the refresh spinner is stopped.
    loadingDialog.dismissAllowingStateLoss();
    ((SigninListBaseBinding) binding).refresh.setRefreshing(false);
    if (adapter != null) {
      adapter.g();
      if (adapter.getItemCount() > 0) {
        ((SigninListBaseBinding) binding).multiView.setViewState(0);
      } else {
        ((SigninListBaseBinding) binding).multiView.setViewState(2);
      }
    }
  }

  @Override
  public void showErrorState() {
    // A failed load keeps state 0 while earlier items are still in the adapter, so old data stays
    // visible; only an empty adapter gets state 1.
    if (adapter.getItemCount() > 0) {
      ((SigninListBaseBinding) binding).multiView.setViewState(0);
    } else {
      ((SigninListBaseBinding) binding).multiView.setViewState(1);
    }
  }

  @Override
  public void onRewardsLoaded(ApiResponse<RewardTaskData> data) {
    // A null response, null data or null task list leaves the header and the list as they were.
    if (data != null) {
      RewardTaskData rewardData = data.getData();
      if (rewardData != null) {
        ((SigninListBaseBinding) binding).tvContent.setText(ResourceUtils.getString(R.string.tv_un_rewards, new Object[]{String.valueOf(rewardData.getUnclaimedCount())}));
        ArrayList<RewardTaskData.Task> tasks = rewardData.getTasks();
        if (tasks != null) {
          adapter.a(tasks);
        }
      }
    }
  }

  /**
   * Reloads through the presenter, then shows the ClaimResult award formatted into
   * toast_congratulations with the check icon.
   */
  @Override
  public void onClaimSuccess(ApiResponse<ClaimResult> data) {
    ((SignInContract.SignInView) presenter).loadData();
    InAppToastHelper.showToast(false, ResourceUtils.getString(R.string.toast_congratulations, new Object[]{String.valueOf(data.getData()
            .getAward())}), R.drawable.icon_new_correct);
  }

  @Override
  public Context getViewContext() {
    return context;
  }
}
