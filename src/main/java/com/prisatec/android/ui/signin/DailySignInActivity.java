/*
 * Hosts two swipeable tabs, check-in and daily rewards, and keeps the tab strip and ViewPager in
 * step. Every resume posts a refresh string on EventBus. A notification-enabled event shows a
 * dialog that sends the user to system settings when notifications are off. A toast follows on the
 * next resume. DailySignInEvent makes it send the reminder on/off choice to the server, and only
 * the newest request is kept.
 */
package com.prisatec.android.ui.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.binding.TopTabBaseBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.message.TabEntity;
import com.prisatec.android.ui.signin.fragment.DailyRewardsFragment;
import com.prisatec.android.ui.signin.fragment.DailySigninFragment;
import com.prisatec.android.util.NotificationUtils;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DailySignInActivity extends BaseActivity<TopTabBaseBinding> {

  /**
   * tabTitles, tabEntities and fragments are filled in the same order, so index 0 is check-in and
   * index 1 is daily rewards everywhere.
   */
  private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
  private String[] tabTitles = new String[2];
  private List<Fragment> fragments = new ArrayList<>();

  /**
   * Holds the pending reminder request so a new one can dispose the old one.
   */
  private io.reactivex.disposables.Disposable remindDisposable;
  /**
   * Set when the user leaves for notification settings and cleared by the next onResume after
   * showing the toast.
   */
  private boolean notifyPending;
  /**
   * Read from the "daily_task" extra; true opens the daily rewards tab first.
   */
  private boolean dailyTask;

  public static void start(Context context) {
    context.startActivity(createIntent(context));
  }

  /**
   * A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added for it.
   */
  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, DailySignInActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return intent;
  }

  /**
   * Same as createIntent, plus the "daily_task" extra that readIntent turns into dailyTask.
   */
  public static Intent createIntentWithTask(Context context, boolean dailyTask) {
    Intent intent = new Intent(context, DailySignInActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("daily_task", dailyTask);
    return intent;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_daily_signin;
  }

  /**
   * A missing intent leaves dailyTask false, so the check-in tab opens.
   */
  @Override protected void readIntent() {
    Intent intent = getIntent();
    if (intent != null) {
      dailyTask = intent.getBooleanExtra("daily_task", false);
    }
  }

  @Override protected void initViews() {
    initStatusBar();

    binding.back.setOnClickListener(v -> onCloseClick(v));

    setupTabs();
  }

  private void onCloseClick(View v) {
    finish();
  }

  /**
   * Titles and tab entities must be built before setTabData. dailyTask is read at the end, so
   * readIntent must have run before this.
   */
  private void setupTabs() {
    tabTitles[0] = getString(R.string.tab_check_in);
    tabTitles[1] = getString(R.string.tab_dailyrewards);
    for (String title : tabTitles) {
      tabEntities.add(new TabEntity(title));
    }
    fragments.add(new DailySigninFragment());
    fragments.add(new DailyRewardsFragment());
    binding.tabLayout.setTabData(tabEntities);
    // Swipes move the tab highlight here, and tab taps move the pager below, keeping both in step
    // in either direction.
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        binding.tabLayout.setCurrentTab(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // With a limit equal to the page count, both fragments stay alive while the user switches
    // tabs.
    binding.viewPager.setOffscreenPageLimit(fragments.size());
    binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override public int getCount() {
        return fragments.size();
      }

      @Override public CharSequence getPageTitle(int position) {
        return tabTitles[position];
      }
    });
    binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        binding.viewPager.setCurrentItem(position);
      }

      @Override public void onTabReselect(int position) {

      }
    });

    // Index 1 is DailyRewardsFragment, per the order in which fragments were added.
    if (dailyTask) {
      binding.viewPager.setCurrentItem(1);
    }
  }

  @Override public void onResume() {
    super.onResume();

    // Posted on every resume, so subscribers refresh after the user comes back, including from
    // notification settings.
    org.greenrobot.eventbus.EventBus.getDefault().post("UPDATE_DAILY_SIGN_IN");

    // Toasts with the application context, and only once per visit to settings.
    if (notifyPending) {
      notifyPending = false;
      Toast.makeText(SocialApplication.getAppContext(), getString(R.string.signin_notification_result), Toast.LENGTH_SHORT)
          .show();
    }
  }

  @org.greenrobot.eventbus.Subscribe @Override
  public void onMessageEvent(String event) {
    // Only this exact string opens the reminder dialog; other strings on the bus are ignored here.
    if (TextUtils.equals("UPDATE_DAILY_CHECK_NOTIFICATION_ENABLED", event)) {
      showRemindDialog();
    }
  }

  @org.greenrobot.eventbus.Subscribe public void onDailyEvent(DailySignInEvent dailyEvent) {
    // Null events are dropped; otherwise the flag goes straight to the server request.
    if (dailyEvent != null) {
      requestCheckInRemind(dailyEvent.getEnabled());
    }
  }

  private void showRemindDialog() {
    // When notifications are already allowed nothing is shown.
    if (NotificationUtils.isNotificationEnabled(SocialApplication.getAppContext())) {
      // You have notification permission.
    } else {
      MessageDialog dialog = MessageDialog.newInstance(getSupportFragmentManager(), true,
          false, getString(R.string.signin_remind_title), getString(R.string.signin_remind_des),
          getString(R.string.signin_remind_settings), getString(R.string.signin_remind_close));
      dialog.show();
      dialog.setCancelListener(v -> dismissDialog(dialog, v));
      dialog.setOkListener((View.OnClickListener) v -> enableNotifications(dialog, v));
    }
  }

  private static void dismissDialog(MessageDialog dialog, View v) {
    dialog.dismiss();
  }

  /**
   * notifyPending is set before the user returns, so onResume can show the result toast.
   */
  private void enableNotifications(MessageDialog dialog, View v) {
    NotificationUtils.openNotificationSettings(this);
    notifyPending = true;
    dialog.dismiss();
  }

  private void requestCheckInRemind(boolean isNotify) {
    // Disposing the old request first means only the latest enabled choice gets its result
    // handled.
    if (remindDisposable != null) {
      remindDisposable.dispose();
    }
    // Sends 1 for on and 0 for off, with a fresh random UUID and the current time in milliseconds
    // on each call. The network call runs on the io scheduler and the result comes back on the
    // main thread.
    remindDisposable = ApiClient.getService()
        .requestCheckInRemind(FirebaseInstanceId.getInstance().d(), isNotify ? 1 : 0, UUID.randomUUID().toString(),
            System.currentTimeMillis())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(response -> onRemindSuccess(response), error -> onRemindError(error));
  }

  /**
   * Success and failure both just release the subscription; the response and error are not shown
   * to the user.
   */
  private void onRemindSuccess(ApiResponse response) throws Exception {
    RxUtils.dispose(remindDisposable);
  }

  private void onRemindError(Throwable error) throws Exception {
    RxUtils.dispose(remindDisposable);
  }
}
