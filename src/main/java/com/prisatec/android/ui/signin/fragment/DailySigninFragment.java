/*
 * Shows a seven-column grid of daily check-in rewards with a check-in trigger and a reminder
 * switch. initData requests the check-in config, and its result sets signedIn and checkInDays,
 * restores the switch, disables the trigger if the day is already signed and marks signed rewards
 * for CheckInAdapter. A tap submits a check-in while canCheckIn is set; the result re-marks
 * rewards from the returned day count, disables the trigger and may open SignInRewardDialog. Both
 * requests run on the io scheduler, report on the main thread, and are released on completion and
 * in onDestroy.
 */
package com.prisatec.android.ui.signin.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseFragment;
import com.prisatec.android.binding.SigninDetailBaseBinding;
import com.prisatec.android.imagepicker.view.GridSpacingItemDecoration;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.checkin.CheckInConfig;
import com.prisatec.android.network.model.checkin.CheckInResult;
import com.prisatec.android.ui.signin.CheckInAdapter;
import com.prisatec.android.ui.signin.DailySignInEvent;
import com.prisatec.android.ui.signin.SignInRewardDialog;
import com.prisatec.android.ui.signin.bean.SignInReward;
import com.prisatec.android.util.NotificationUtils;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DailySigninFragment extends BaseFragment<SigninDetailBaseBinding> {
    private CheckInAdapter adapter;
    /**
     * Null until a config load returns rewards; check-in results edit its items in place and then
     * call notifyDataSetChanged without passing the list again.
     */
    private List<SignInReward> rewardDays;
    private int checkInDays;
    private Disposable loadDisposable;
    private Disposable checkInDisposable;
    /**
     * Set only from the config's isSigned; submitCheckIn returns early while it is true.
     */
    private boolean signedIn;//签到是否成功
    /**
     * Cleared while a check-in request is in flight and set again on success or error, so taps
     * during a request are dropped.
     */
    private boolean canCheckIn = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_signin;
    }

    @Override
    protected void initView(View view) {
        binding.signinTipsNumberTv.setOnClickListener(this::onCheckInClick);
        adapter = new CheckInAdapter();
        // Seven columns, with the decoration given the same count and a 6dp spacing converted to
        // pixels.
        binding.recycleView.setLayoutManager(new GridLayoutManager(SocialApplication.getAppContext(), 7));
        binding.recycleView.addItemDecoration(new GridSpacingItemDecoration(7, ResourceUtils.dpToPx(6.0F), true));
        adapter.a(binding.recycleView);

        // Same reminder handling as DailyRewardsFragment: a tap toggles first, then the click
        // listener turns the switch back off while system notifications are off.
        binding.notificationSigninSwitch.setOnCheckedChangeListener(this::onRemindToggled);
        binding.notificationSigninSwitch.setOnClickListener(this::onRemindClick);

        MobclickAgent.onEvent(getHostContext(), "daily_task_show");
    }

    private void onCheckInClick(View view) {
        if (canCheckIn) {
            submitCheckIn();
        }
    }

    private void onRemindToggled(CompoundButton compoundButton, boolean isChecked) {
        if (NotificationUtils.isNotificationEnabled(SocialApplication.getAppContext())) {
            EventBus.getDefault().post(new DailySignInEvent(isChecked));
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("action", isChecked ? "open" : "close");
        MobclickAgent.onEvent(getHostContext(), "remind_me_click", map);
    }

    private void onRemindClick(View view) {
        if (!NotificationUtils.isNotificationEnabled(SocialApplication.getAppContext())) {
            binding.notificationSigninSwitch.setChecked(false);
            EventBus.getDefault().post("UPDATE_DAILY_CHECK_NOTIFICATION_ENABLED");
        }
    }

    @Override
    protected void initData() {
        loadCheckInConfig();
    }

    private void updateRemindSwitch() {
        if (!NotificationUtils.isNotificationEnabled(SocialApplication.getAppContext())) {
            binding.notificationSigninSwitch.setChecked(false);
        }
    }

    /**
     * Releases both request subscriptions, which covers a request still running when the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(loadDisposable);
        RxUtils.dispose(checkInDisposable);
    }

    /*
     * 加载数据
     */
    private void loadCheckInConfig() {
        // The callbacks replace state 3 with 0 or 2 when data arrives, or with 1 on error; a
        // response without data leaves it at 3.
        binding.multiView.setViewState(3);
        // Each call sends a new random UUID and the current time in milliseconds.
        loadDisposable = ApiClient.getInstance().requestCheckInConfig(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCheckInConfigLoaded, this::onCheckInConfigError);
    }

    private void onCheckInConfigLoaded(ApiResponse response) throws Exception {
        if (response.getData() != null) {
            signedIn = ((CheckInConfig) response.getData()).isSigned();
            checkInDays = ((CheckInConfig) response.getData()).getSignedDays();
            // 设置提醒开关回显
            binding.notificationSigninSwitch.setOnCheckedChangeListener(null);
            // Only a remind value of 1 turns the switch on; any other value turns it off.
            if (((CheckInConfig) response.getData()).getRemind() == 1) {
                binding.notificationSigninSwitch.setChecked(true);
            } else {
                binding.notificationSigninSwitch.setChecked(false);
            }
            binding.notificationSigninSwitch.setOnCheckedChangeListener(this::onRemindToggled);
            // Disabling the trigger is one-way: a false isSigned leaves the view as it is.
            if (signedIn) {
                binding.signinTipsNumberTv.setBackgroundResource(R.drawable.daily_sign_unable);
                binding.signinTipsNumberTv.setTextColor(Color.WHITE);
                binding.signinTipsNumberTv.setClickable(false);
            }
            if (((CheckInConfig) response.getData()).getRewards() != null) {
                binding.multiView.setViewState(0);
                rewardDays = ((CheckInConfig) response.getData()).getRewards();
                // Marks the first checkInDays rewards as signed, e.g. 3 days of 7 marks items 0 to
                // 2. If the count exceeds the list size, marking is skipped, yet the list is still
                // passed to the adapter and the label still shows the list size.
                if (checkInDays <= rewardDays.size()) {
                    for (int i = 0; i < checkInDays; i++) {
                        rewardDays.get(i).setIsSign(true);
                    }
                }
                adapter.a(rewardDays);
                binding.signinBtn.setText(ResourceUtils.getString(R.string.tv_check_in_days, new Object[]{String.valueOf(rewardDays.size())}));
            } else {
                // No rewards gives state 2 and keeps the previous rewardDays, which is null on the
                // first load.
                binding.multiView.setViewState(2);
            }
        }
        // UPDATE_DAILY_INIT is posted on success, on error and when data is null.
        EventBus.getDefault().post("UPDATE_DAILY_INIT");
        RxUtils.dispose(loadDisposable);
    }

    private void onCheckInConfigError(Throwable throwable) throws Exception {
        EventBus.getDefault().post("UPDATE_DAILY_INIT");
        binding.multiView.setViewState(1);
        RxUtils.dispose(loadDisposable);
    }

    /*
     * 签到逻辑
     */
    private void submitCheckIn() {
        // Drops the tap once the config said the day was signed; otherwise further taps are
        // blocked until a callback resets canCheckIn.
        if (signedIn) return;
        canCheckIn = false;
        checkInDisposable = ApiClient.getInstance().requestCheckInFinish(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCheckInFinished, this::onCheckInError);
    }

    private void onCheckInFinished(ApiResponse response) throws Exception {
        if (response != null && response.getData() != null) {
            CheckInResult result = (CheckInResult) response.getData();
            int currentDays = result.getSignedDays();
            List<SignInReward> rewardDays = this.rewardDays;
            if (rewardDays != null) {
                // When currentDays fits the list, each item is marked by whether its index is
                // below it, so 4 of 7 marks items 0 to 3 and clears 4 to 6; a larger count leaves
                // the marks unchanged but still refreshes the adapter.
                if (currentDays <= rewardDays.size()) {
                    for (int i = 0; i < this.rewardDays.size(); i++) {
                        this.rewardDays.get(i).setIsSign(i < currentDays);
                    }
                }
                adapter.notifyDataSetChanged();
            }
            // The trigger is made unclickable here, and this is what stops a second check-in,
            // since signedIn is set only by the config load.
            binding.signinTipsNumberTv.setBackgroundResource(R.drawable.daily_sign_unable);
            binding.signinTipsNumberTv.setTextColor(Color.WHITE);
            binding.signinTipsNumberTv.setClickable(false);
            // The reward dialog opens only when the result's popup flag equals 1.
            if (result.getRewardPopup() == 1) {
                SignInRewardDialog.newInstance(getChildFragmentManager()).attachBinding();
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("days", String.valueOf(result.getSignedDays()));
            MobclickAgent.onEvent(getHostContext(), "check_in_click", map);
        }
        // Re-enabled even when the response or its data is null, so the trigger can be tapped
        // again.
        canCheckIn = true;
        RxUtils.dispose(checkInDisposable);
    }

    private void onCheckInError(Throwable throwable) throws Exception {
        canCheckIn = true;
        RxUtils.dispose(checkInDisposable);
    }

    @Override
    @Subscribe
    public void onMessageEvent(String msg) {
        // Only UPDATE_DAILY_SIGN_IN is handled; it turns the switch off while system notifications
        // are off.
        if (msg.equals("UPDATE_DAILY_SIGN_IN")) {
            updateRemindSwitch();
        }
    }

    @Subscribe
    public void onDailyEvent(DailySignInEvent event) {
        // A changed value fires onRemindToggled, which can post the same state again; that second
        // event finds the switch already set, so the chain stops there.
        if (event != null) {
            binding.notificationSigninSwitch.setChecked(event.getEnabled());
        }
    }
}
