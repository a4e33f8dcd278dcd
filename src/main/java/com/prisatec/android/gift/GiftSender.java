/*
 * Sends one gift from a chat or call screen and plays its animation. create builds a sender only
 * when the activity, gift, conversation and scene are all non-null; sendGift then picks one of
 * three paths. Gift requests go through MediaCallManager after a time throttle. Users of type 5
 * send through ApiClient and finish in handleSendResponse on the main thread. Other users need VIP
 * status or a type-2 conversation plus enough local balance, and finish in sendGiftLocally,
 * possibly after a confirmation dialog. The send flag, last request time, playing flag and balance
 * are static, so all senders share them.
 */
package com.prisatec.android.gift;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.cloud.im.call.MediaCallManager;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.type.GiftScene;
import com.cloud.im.ui.download.EffectDownloader;
import com.cloud.im.ui.effect.EffectAnimation;
import com.cloud.im.ui.effect.EffectPlayer;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.util.FileUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.cloud.im.util.UrlUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.message.gift.GiftDialog;
import com.prisatec.android.ui.pay.PayActivity;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.util.EventTracker;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ToastUtils;
import com.prisatec.android.widget.toast.ToastQueue;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 礼物发送工具类
 */
public class GiftSender {

    private FragmentActivity activity;
    private IMInputView inputView;
    private ImageView effectView;

    private long targetId;

    private IMMessage conversation;
    private IMGiftBean gift;
    private GiftScene sendType;

    private GiftSendListener listener;
    /**
     * Static, so one in-flight server send blocks every sender until its response or error clears
     * it.
     */
    private static boolean sending;
    /**
     * Shared by all senders; a request sent from any screen starts the throttle window for the
     * others.
     */
    private static long lastSendTime;

    /**
     * True while any gift animation runs; a second gift during that time plays no animation.
     */
    private static boolean effectPlaying;
    /**
     * Gem balance that the local path checks and lowers; it is set from outside through
     * setBalance.
     */
    private static int giftBalance;

    public static GiftSender create(FragmentActivity activity,
                                    IMInputView inputView,
                                    ImageView effectView,
                                    long targetId,
                                    IMMessage conversation,
                                    IMGiftBean gift,
                                    GiftScene sendType) {
        // Returns null instead of throwing, so callers must check the result; inputView and
        // effectView may be null.
        if (activity == null
                || gift == null
                || conversation == null
                || sendType == null) {
            return null;
        }
        return new GiftSender(
                activity,
                inputView,
                effectView,
                targetId,
                conversation,
                gift,
                sendType);
    }

    private GiftSender(FragmentActivity activity,
                       IMInputView inputView,
                       ImageView effectView,
                       long targetId,
                       IMMessage conversation,
                       IMGiftBean gift,
                       GiftScene sendType) {
        this.activity = activity;
        this.inputView = inputView;
        this.effectView = effectView;

        this.targetId = targetId;
        this.conversation = conversation;
        this.gift = gift;
        this.sendType = sendType;
    }

    public void setListener(GiftSendListener listener) {
        this.listener = listener;
    }

    public void sendGift() {

        // The request path is chosen when either the input view is in gift-request mode or the
        // scene is REQUEST.
        if ((inputView != null && inputView.getInputType()
                == IMInputView.InputType.GIFT_REQUEST) || sendType == GiftScene.REQUEST) {
            if (MediaCallManager.getInstance().isUserMissing()) {
                return;
            }
            // The last request time only moves when a request is sent. With an interval of 3000
            // ms, a second request 2000 ms after the first only shows the too-frequent toast.
            if ((System.currentTimeMillis() - lastSendTime) > AppPrefs.getInstance().getRequestGiftInterval()) {
                // The passed gift bean is changed in place: a count of zero or less becomes 1
                // before sending.
                gift.num = gift.num > 0 ?
                        gift.num : 1;
                MediaCallManager.getInstance().sendGiftRequest(
                        targetId,
                        conversation,
                        gift,
                        GiftScene.REQUEST);

                lastSendTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onGiftSend(true);
                }
            } else {
                ToastQueue.getInstance().show(ToastUtils.createToastWithText(
                        SocialApplication.getAppContext(), SocialApplication.getAppContext().getString(
                                R.string.request_gift_too_frequent), Toast.LENGTH_SHORT),
                        1000);
            }
        } else if (AppPrefs.getInstance().getUserInfo().getUserType()
                == 5) {
            // Type-5 users are charged by the server rather than by the local balance. A tap while
            // a send is pending does nothing and shows no message.
            if (!sending) {
                sending = true;
                ApiClient.getInstance().sendGift(
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis(),
                        AppPrefs.getInstance().getUserInfo().getUserId(),
                        targetId,
                        gift.getId(),
                        sendType.getValue(),
                        0).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> handleSendResponse(response),
                                error -> handleSendError(error));
            }
        } else {
            if (isGiftAllowed(conversation)) {
                // The count is cut to what the balance covers, by integer division. Cost 30, count
                // 5, balance 100: 150 > 100, so the count becomes 3, and 90 fits. A cost of 0
                // skips the cut.
                if (gift.getDiamond() > 0
                        && (gift.getDiamond() * gift.num)
                        > giftBalance) {
                    gift.num = giftBalance
                            / gift.getDiamond();
                }
                // The cut can give 0 (cost 30, balance 20); it is raised to 1, and the check below
                // then fails and opens the pay screen.
                gift.num = gift.num > 0 ?
                        gift.num : 1;

                if (giftBalance >= (gift.getDiamond() * gift.num)) {
                    // The dialog only shows the total cost; nothing is sent until its confirm
                    // listener calls onDialogConfirm.
                    if (AppPrefs.getInstance().isGiftDialog()
                            && isActivityAlive(activity)) {
                        GiftDialog dialog = GiftDialog.create(activity.getSupportFragmentManager(),
                                gift.getImage(),
                                gift.getDiamond() * gift.num);
                        dialog.show();
                        dialog.setConfirmListener(view -> onDialogConfirm(dialog, view));
                    } else {
                        sendGiftLocally();
                    }
                } else {
                    // The numbers 1002 and 1001 are passed to InAppToastHelper as they are.
                    InAppToastHelper.showErrorToast(1002);
                    PayActivity.start(activity);
                }
            } else {
                InAppToastHelper.showErrorToast(1001);
                EventTracker.getInstance().trackSimpleEvent("vip_im_gift");
                SubscriptionActivity.launchAtPosition(activity,
                        1);
            }
        }
    }

    /**
     * The send flag is cleared for every code. Codes other than 200 and 40020 end without any
     * message.
     */
    private void handleSendResponse(ApiResponse response) throws Exception {
        sending = false;
        if (response.getCode() == 200) {
            if (MediaCallManager.getInstance().isUserMissing()) {
                return;
            }
            gift.num = gift.num > 0 ?
                    gift.num : 1;
            // After server approval the gift goes out through sendAnchorGift instead of sendGift,
            // with the count fixed to at least 1.
            MediaCallManager.getInstance().sendAnchorGift(
                    targetId,
                    conversation,
                    gift,
                    sendType,
                    gift.num);
            if (listener != null) {
                listener.onGiftSend(false);
            }
            showEffect();
            if (inputView != null) {
                // The used count and the refresh only happen when an input view exists, using the
                // bean's page and pos.
                gift.setUsed(gift.getUsed() + gift.num);
                inputView.refreshGiftItem(gift.page, gift.pos);
            }
        } else if (response.getCode() == 40020) {
            ToastUtils.createToastWithText(SocialApplication.getAppContext(),
                    SocialApplication.getInstance().getString(R.string.chat_gift_limit),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only clears the send flag, so the next tap can retry; the user sees no message.
     */
    private void handleSendError(Throwable error) throws Exception {
        error.printStackTrace();
        sending = false;
    }

    private void onDialogConfirm(GiftDialog dialog, View view) {
        sendGiftLocally();
        dialog.dismiss();
    }

    /**
     * Also reached straight from sendGift when the dialog is off or the activity is gone. When the
     * user is missing, nothing is sent or deducted.
     */
    private void sendGiftLocally() {
        if (MediaCallManager.getInstance().isUserMissing()) {
            return;
        }
        gift.num = gift.num > 0 ?
                gift.num : 1;
        MediaCallManager.getInstance()
                .sendGift(targetId, conversation, gift, sendType, gift.num);
        if (listener != null) {
            listener.onGiftSend(false);
        }
        showEffect();
        giftBalance -= (gift.getDiamond() * gift.num);
        // A negative result means the local balance no longer matches, so the input view is left
        // as it was and a user-info refresh event is posted on EventBus.
        if (giftBalance >= 0) {
            if (inputView != null) {
                inputView.setGiftBalance(giftBalance);
            }
        } else {
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        }

        Map<String, Object> params = new HashMap<>();
        params.put(FirebaseAnalytics.Param.ITEM_NAME, "gift");
        params.put(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "gem");
        // The value is stored as a String, which AnalyticsTracker keeps as text; for cost 30 and
        // count 3 it logs "90".
        params.put(FirebaseAnalytics.Param.VALUE, String.valueOf(gift.getDiamond() * gift.num));
        com.prisatec.android.firebase.AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, params);
    }

    private void showEffect() {
        playGiftEffect(activity, effectView, gift);
    }

    /**
     * Returns false when no user info is stored. Otherwise VIP status 1, or a conversation whose
     * user type is 2, allows the gift.
     */
    private boolean isGiftAllowed(IMMessage conversation) {
        if (ObjectUtils.isNull(AppPrefs.getInstance().getUserInfo())) {
            return false;
        } else {
            return AppPrefs.getInstance().getUserInfo().getVipStatus() == 1
                    || (conversation != null && conversation.getUserType()
                    == 2);
        }
    }

    public interface GiftSendListener {

        void onGiftSend(boolean isRequest);

    }

    public static void setBalance(int balance){
        giftBalance = balance;
    }

    /**
     * Called each time the signed-in user's info is stored: the balance follows its gems.
     */
    public static void setCurrentUserId(long userId) {
        setBalance(AppPrefs.getInstance().getUserInfo().getGems());
    }

    /**
     * Also called from outside with no sender instance; only the activity and gift must be
     * non-null.
     */
    public static void playGiftEffect(FragmentActivity activity, ImageView effectView, IMGiftBean gift) {
        if (ObjectUtils.isNull(activity)
                || ObjectUtils.isNull(gift)) {
            return;
        }
        if (ObjectUtils.isNotEmpty(gift.getEffect())
                && isActivityAlive(activity)) {
            // 礼物特效
            String effectPath = FileUtils.getEffectDir() + UrlUtils.toFileName(gift.getEffect());
            // 如果没有特效文件，下载一下
            if (!FileUtils.exists(effectPath)) {
                // The file is checked again below, so the animation runs only if it exists at that
                // moment; a missing file means no animation this time.
                EffectDownloader.getInstance().download(gift.getEffect(),
                        gift.getEffectMd5(),
                        null);
            }
            // The playing flag is checked before any view is shown, so overlapping gifts skip
            // their animation but may still play attached audio below.
            if (!effectPlaying && FileUtils.exists(effectPath)) {
                // With a given view, the view is shown and then hidden on finish only while the
                // activity is alive; a failure just clears the flag.
                if (ObjectUtils.isNotNull(effectView)) {
                    effectPlaying = true;
                    effectView.setVisibility(View.VISIBLE);
                    EffectAnimation.play(activity,
                            effectView, FileUtils.getFile(effectPath), new EffectAnimation.Listener() {
                        @Override
                        public void onFinished() {
                            if (isActivityAlive(activity)) {
                                effectView.setVisibility(View.GONE);
                            }
                            effectPlaying = false;
                        }

                        @Override
                        public void onFailed() {
                            effectPlaying = false;
                        }
                    });
                } else {
                    // Without a given view, a temporary full-size ImageView is added on top of the
                    // content FrameLayout and removed on finish or failure.
                    effectPlaying = true;
                    View contentView = activity.findViewById(android.R.id.content);
                    if (contentView instanceof FrameLayout) {
                        FrameLayout layout = (FrameLayout) contentView;
                        View view = new ImageView(activity);
                        layout.addView(view,
                                new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT));
                        EffectAnimation.play(activity,
                                (ImageView) view, FileUtils.getFile(effectPath), new EffectAnimation.Listener() {
                                    @Override
                                    public void onFinished() {
                                        if (isActivityAlive(activity)) {
                                            layout.removeView(view);
                                        }
                                        effectPlaying = false;
                                    }

                                    @Override
                                    public void onFailed() {
                                        if (isActivityAlive(activity)) {
                                            layout.removeView(view);
                                        }
                                        effectPlaying = false;
                                    }
                                });
                    }
                }
            }

            // Runs whether or not an animation started above.
            if (FileUtils.hasAttachedFile(effectPath)) {
                EffectPlayer.getInstance().play(FileUtils.getAttachedFilePath(effectPath));
            }
        }
    }

    /**
     * A null, destroyed or finishing activity counts as dead, so no dialog or view change is made
     * on it.
     */
    private static boolean isActivityAlive(Activity activity) {
        return activity != null
                && !activity.isDestroyed()
                && !activity.isFinishing();
    }
}
