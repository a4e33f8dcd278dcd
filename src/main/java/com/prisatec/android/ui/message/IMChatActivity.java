/*
 * Runs a one-to-one chat screen for the conversation id and target user carried in the launching
 * intent, and closes at once when either is missing. onCreate binds the views, then wires the
 * input view and message list, loads the gift catalog, and sets up bonus-task tracking for role-5
 * users talking to userType-1 targets; the IM listeners registered with ImClient bump that task's
 * counters. Taps on messages all funnel through onItemAction into sending, translating, viewing,
 * gifting or unlocking flows. Sends go through MediaCallManager or MediaUploader, and gifts go
 * through GiftSender. EventBus registration and the ImClient listeners are added in onCreate and
 * removed in onDestroy, while convId, targetUser, giftBalance and userInfo are shared by every
 * flow.
 */
package com.prisatec.android.ui.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.ChatEventListener;
import com.cloud.im.IMSApplication;
import com.cloud.im.ImClient;
import com.cloud.im.ImConfig;
import com.cloud.im.MessageCallback;
import com.cloud.im.OutgoingMessageBuilder;
import com.cloud.im.ImConfig;
import com.cloud.im.socket.api.TranslateApi;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.callback.MessageCallbackAdapter;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.db.dao.UserInfoDao;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.http.model.IMOnlineBean;
import com.cloud.im.http.service.IMApiService;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.EventType;
import com.cloud.im.model.type.GiftScene;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.model.type.TipsType;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.GiftRequestData;
import com.cloud.im.model.message.GuideExtension;
import com.cloud.im.model.message.ImageData;
import com.cloud.im.model.message.LikeExtension;
import com.cloud.im.model.message.MediaCallData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.PrivacyPicData;
import com.cloud.im.model.message.QuestionAnswer;
import com.cloud.im.model.message.QuestionExtension;
import com.cloud.im.model.message.TipsData;
import com.cloud.im.model.user.UserInfo;
import com.cloud.im.ui.IMBaseActivity;
import com.cloud.im.ui.image.IMImagePagerActivity;
import com.cloud.im.ui.image.IMImagePreviewActivity;
import com.cloud.im.ui.translate.Translator;
import com.cloud.im.ui.upload.MediaUploader;
import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.cloud.im.ui.voice.VoicePlayer;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.InputCallbacks;
import com.cloud.im.ui.widget.message.IMMessageList;
import com.cloud.im.util.RspHeadUtil;
import com.cloud.im.util.FileUtils;
import com.cloud.im.util.IMLogger;
import com.gaga.stats.analytics.tracker.GagaAnalytics;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.common.utils.ResponseUtils;
import com.prisatec.android.gift.GiftSender;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.TaskDialog;
import com.prisatec.android.ui.chat.ChatSession;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.details.ReportDetailsActivity;
import com.prisatec.android.ui.details.dialog.ActionDialog;
import com.prisatec.android.ui.details.dialog.ReportDialog;
import com.prisatec.android.ui.home.IMCallEvent;
import com.prisatec.android.ui.limited.CountdownEvent;
import com.prisatec.android.ui.limited.helper.LimitedGemsHelper;
import com.prisatec.android.ui.message.gift.GiftDialog;
import com.prisatec.android.ui.message.gift.GiftRequestDialog;
import com.prisatec.android.ui.message.privacy.PrivacyPicSendDialog;
import com.prisatec.android.ui.message.privacy.PrivacyPicUnlockDialog;
import com.prisatec.android.ui.message.task.AnchorTaskManager;
import com.prisatec.android.ui.message.task.CountdownListener;
import com.prisatec.android.ui.pay.PayActivity;
import com.prisatec.android.ui.pay.PurchaseEvent;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.EventTracker;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.PaySourceTracker;
import com.prisatec.android.util.LocaleSaver;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.util.SvgaLoader;
import com.prisatec.android.util.AppUtils;
import com.prisatec.android.util.transform.ImageBorderTransformation;
import com.prisatec.android.widget.AnchorTaskView;
import com.prisatec.android.widget.BannerActionHelper;
import com.prisatec.android.widget.LimitedTimeView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.leolin.shortcutbadger.ShortcutBadger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * buildIntent launches with SINGLE_TOP and CLEAR_TOP, so opening another chat while this one is on
 * top reuses the instance through onNewIntent instead of stacking a second screen.
 */
public class IMChatActivity extends IMBaseActivity
{
    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(com.github.a.a.a.b_2.a(newBase));
    }

    private IMInputView inputView;
    private IMMessageList messageList;
    private ImageView headView;
    private TextView nickView;
    private ImageView statusView;
    private LimitedTimeView timerView;
    private ImageView requestGiftView;
    private ImageView enterGameView;
    private AnchorTaskView anchorTaskView;
    private SVGAImageView noVipVideoView;
    private SVGAImageView noVipGiftView;
    private ImageView giftDynamicView;
    /**
     * Zero means no conversation: onCreate and onNewIntent finish when they read 0, and onDestroy
     * publishes 0 to ChatSession.
     */
    private long convId;
    /**
     * Holds only the generated file name (timestamp plus ".jpg"), not a full path.
     * onActivityResult joins it to FileUtils.getImageDir(). It is saved in onSaveInstanceState so
     * the name survives if the activity is recreated while the camera app is open.
     */
    private String photoPath;
    /**
     * Serialized IMMessage describing the other party. Its user type decides header status, VIP
     * treatment and whether the input bar is shown.
     */
    private IMMessage targetUser;
    private ChatEventListener messageListener;
    private MessageCallback giftListener;
    /**
     * Kept so the gift-list callbacks can dispose their own subscription once a result or error
     * arrives.
     */
    private Disposable giftSubscription;
    /**
     * Local gem count used for the unlock and translation checks. It is reloaded from AppPrefs on
     * user-info events and before a translation purchase, and is reduced here by hand after
     * successful paid actions.
     */
    private int giftBalance;
    /**
     * Bonus-task progress for this conversation, set only by initAnchorTask and cleared in
     * onNewIntent. The ImClient listeners skip task work while it is null.
     */
    private UserInfo userInfo;
    /**
     * These four limits are copied from AppPrefs in initAnchorTask and narrowed to int. They feed
     * UserInfo.update, setLimits, checkCompleted and the countdown length.
     */
    private int timeLimitMillis;
    private int imageSendLimit;
    private int voiceSendLimit;
    private int messageReceiveLimit;

    /**
     * Runs before onCreate, so this reads AppPrefs directly. initInputView later re-reads the
     * balance behind a null check and pushes it to the input view.
     */
    public IMChatActivity()
    {
        giftBalance = AppPrefs.getInstance().getUserInfo().getGems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores the camera file name, because the result of a capture started before recreation
        // arrives after this onCreate.
        if (savedInstanceState != null)
        {
            photoPath = savedInstanceState.getString("photoPath");
        }
        // Registered before the extras check. The early-finish path still reaches onDestroy, which
        // unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.im_chat_activity);

        convId = getIntent().getLongExtra("convId", 0);
        targetUser = (IMMessage) getIntent().getSerializableExtra("targetUser");
        // Both extras are required. A zero id or a missing target finishes the activity before any
        // view is bound.
        if (convId == 0 || targetUser == null)
        {
            finish();
            return;
        }

        ChatSession.setCurrentConvId(convId);

        setImmersiveStatusBar(false);
        // Must come before the init calls, which all use the view fields. bindViews also calls
        // updateHeader(false), which needs inputView and messageList.
        bindViews();

        // initInputView runs before initMessageList because messageList.init takes the configured
        // inputView. loadGiftList's callback also writes the gift list into inputView.
        initInputView();
        loadGiftList();
        initMessageList();
        initAnchorTask();

        messageListener = new ChatEventListener()
        {
            @Override
            public void onMessagesLoaded(List<MessageRecord> messages)
            {
                // Only the first record of a loaded batch is inspected to decide whether the batch
                // came from this conversation.
                if (RspHeadUtil.isNotEmpty(messages))
                {
                    MessageRecord first = messages.get(0);
                    // When the first record is incoming from convId, the whole batch counts toward
                    // the response task. For example, a batch of 3 raises responseCount by 3 and
                    // then re-checks completion.
                    if (userInfo != null && first.direction == MessageDirection.RECV && first.fromId == convId)
                    {
                        userInfo.responseCount += messages.size();
                        anchorTaskView.setResponseProgress(userInfo.responseCount);
                        refreshTaskProgress();
                    }

                    // Plays a full-screen effect only for gifts received from this peer whose
                    // scene is neither LIVE nor MEDIA_CALL and whose effect is non-empty. The
                    // record is then flagged and written back through MessageDao.
                    if (first.direction == MessageDirection.RECV && first.fromId == convId && (first.msgType == MessageType.GIFT || first.msgType == MessageType.GIFT_GLOBAL) && first.extensionData instanceof GiftData)
                    {
                        GiftData giftExtension = (GiftData) first.extensionData;
                        if (giftExtension.scene != GiftScene.LIVE && giftExtension.scene != GiftScene.MEDIA_CALL && RspHeadUtil.isNotEmpty(giftExtension.effect))
                        {
                            showGiftDynamic(IMGiftBean.fromMsgGift(giftExtension));

                            giftExtension.isDynamicShowed = true;
                            MessageDao.getInstance().update(first);
                        }
                    }
                }
            }

            @Override
            public void onStatusChanged(String msgId, MessageStatus status, boolean isResend)
            {
                // Counts an outgoing image or voice from the current uid once its status turns
                // RECV_UNREADED. Other types, other statuses and other senders leave the task
                // counters alone.
                MessageRecord message = messageList.findMessage(msgId);
                if (userInfo != null && message != null && message.direction == MessageDirection.SEND && message.fromId == ImClient.getInstance().getUid() && status == MessageStatus.RECV_UNREADED)
                {
                    if (message.msgType == MessageType.IMAGE)
                    {
                        //发图
                        userInfo.imageCount += 1;
                        anchorTaskView.setImageProgress(userInfo.imageCount);
                        refreshTaskProgress();
                    }
                    else if (message.msgType == MessageType.VOICE)
                    {
                        //发语音
                        userInfo.voiceCount += 1;
                        anchorTaskView.setVoiceProgress(userInfo.voiceCount);
                        refreshTaskProgress();
                    }
                }
            }
        };

        // Reacts only to INSUFFICIENT_BALANCE: it shows the 1002 error toast, tags the gem
        // purchase source and opens PayActivity. Every other send result is ignored here.
        giftListener = new MessageCallbackAdapter()
        {
            @Override
            public void onMessageSent(EventType fail, Object extensionData)
            {
                if (fail == EventType.INSUFFICIENT_BALANCE)
                {
                    InAppToastHelper.showErrorToast(1002);
                    PaySourceTracker.getInstance().setGemsSource("gems_anchor_gift");
                    PayActivity.start(IMChatActivity.this);
                }
            }
        };
        // Both listeners stay registered with the shared ImClient until onDestroy removes them.
        ImClient.getInstance().addListener(messageListener);
        ImClient.getInstance().addListener(giftListener);
    }

    private void setImmersiveStatusBar(boolean isDark)
    {
        // Sets the translucent flag first. On Lollipop and later it is cleared again and replaced
        // by a stable fullscreen layout that draws its own bar backgrounds, with a white status
        // bar and a black navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.setNavigationBarColor(Color.BLACK);
        }

        // With isDark false, which is the only value passed here, the light-status-bar flag is
        // added so the icons stay readable on the white bar.
        int vis = getWindow().getDecorView().getSystemUiVisibility();
        if (isDark)
        {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        else
        {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(vis);
    }

    /**
     * 初始化输入框
     */
    private void initInputView()
    {
        // The recorder view is looked up directly, and RECORD_AUDIO is requested through
        // requestRecordPermission when the input view asks for it.
        inputView.bindRecorder((IMVoiceRecorderView) findViewById(R.id.recorderView), this::requestRecordPermission);

        inputView.setVip(isVipUser());
        inputView.setInputCallback(new InputCallbacks.InputCallback()
        {
            @Override
            public void onKeyboardChanged(boolean show)
            {
                if (show)
                {
                    // Waits 200 ms so the scroll to the bottom happens after the keyboard has
                    // resized the layout.
                    new Handler().postDelayed(this::refreshMessages, 200);
                }
            }

            @Override
            public void onTextChanged(String text)
            {
                // A typing notice goes to the peer on every text change, with no throttling in
                // this method.
                MediaCallManager.getInstance().sendTyping(convId);
            }

            @Override
            public void onSend(String content)
            {
                // The emptiness check runs on the raw text, and only the copy that is sent gets
                // trimmed.
                if (RspHeadUtil.isNotEmpty(content))
                {
                    sendText(content.trim());
                }
            }

            @Override
            public void onVoiceRecorded(String path, int duration)
            {
                // Recordings with an empty path or a non-positive duration are dropped silently.
                if (!TextUtils.isEmpty(path) && duration > 0)
                {
                    sendVoice(path, duration);
                }
            }

            private void refreshMessages()
            {
                messageList.scrollToBottom();
            }
        });

        inputView.setMenuCallback(new InputCallbacks.MenuCallback()
        {
            @Override
            public void onCamera()
            {
                openCamera();
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "chat_camera");
            }

            @Override
            public void onPhoto()
            {
                openGallery();
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "chat_photo");
            }

            @Override
            public void onVideoCall()
            {
                // 视频
                startMediaCall(MediaCallType.VIDEO);
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "chat_call_video");
                EventTracker.getInstance().trackPageView("t_user_behavior", "e_call_video", 1013, convId);
            }

            @Override
            public void onVoiceCall()
            {
                // 语音
                startMediaCall(MediaCallType.VOICE);
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "chat_call_voice");
                EventTracker.getInstance().trackPageView("t_user_behavior", "e_call_audio", 1013, convId);
            }

            @Override
            public void onGift()
            {
                // 礼物
                inputView.setInputType(AppPrefs.getInstance().getUserInfo().getRole() == 5 ? IMInputView.InputType.GIFT_ANCHOR : IMInputView.InputType.GIFT);
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "chat_gift");
            }
        });

        // When the input view reports it is blocked, the VIP purchase flow runs.
        inputView.setBlockCallback(this::showVipPurchase);

        inputView.setAnswerCallback(new InputCallbacks.AnswerCallback()
        {
            // One flag for the single callback object created here, so only the first answer tap
            // in this screen is handled. Later taps, even on other question messages, do nothing.
            boolean answered = false;

            @Override
            public void onAnswer(MessageRecord message, String questionId, QuestionAnswer answer)
            {
                if (!answered)
                {
                    // VIP users return to normal input, while others get the RECV block, matching
                    // resetInputType.
                    if (isVipUser())
                    {
                        inputView.setInputType(IMInputView.InputType.COMMON);
                    }
                    else
                    {
                        inputView.setBlock(MessageDirection.RECV);
                    }
                    // The answer is reported first. Only on success is the answer text sent as a
                    // chat message and the question marked answered in the database. A failure is
                    // ignored, but the flag below is already set.
                    IMApiService.getInstance().requestQuestionReport(message.convId, questionId, answer.answerId, answer.scriptMessageId, new IMHttpCallback<Object>()
                    {
                        @Override
                        public void onSuccess(IMHttpEntity<Object> response)
                        {
                            if (message.extensionData instanceof QuestionExtension)
                            {
                                sendText(answer.text);

                                ((QuestionExtension) message.extensionData).isAnswered = true;
                                MessageDao.getInstance().update(message);
                            }
                        }

                        @Override
                        public void onFailed(int httpCode, String msg, String businessCode)
                        {
                        }
                    });
                    // Set synchronously, before the network reply, so a quick second tap cannot
                    // report twice.
                    answered = true;
                }
            }
        });

        inputView.setGiftCallback(new InputCallbacks.GiftCallback()
        {
            @Override
            public void onRecharge(View view)
            {
                PaySourceTracker.getInstance().setGemsSource("gems_im_gift");
                PayActivity.start(IMChatActivity.this);
            }

            @Override
            public void onSendGift(int position, IMGiftBean bean, int giftType)
            {
                sendGift(bean);

                Map<String, String> map = new HashMap<>();
                map.put("giftItemId", bean.getId());
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "chat_message_gift", map);
            }
        });
        // Keeps the list pinned to the bottom whenever the input bar moves, for example when a
        // panel or the keyboard opens.
        inputView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // Refreshes the balance here because the constructor value may be stale by the time the
        // input view exists.
        if (RspHeadUtil.isNotNull(AppPrefs.getInstance().getUserInfo()))
        {
            giftBalance = AppPrefs.getInstance().getUserInfo().getGems();
            inputView.setGiftBalance(giftBalance);
        }
    }

    private void requestRecordPermission()
    {
        // Grant and denial are only logged. Recording itself is driven by the recorder view.
        AndPermission.with(this).runtime().permission(Manifest.permission.RECORD_AUDIO).onGranted(IMChatActivity::onRecordGranted).onDenied(IMChatActivity::onRecordDenied).start();
    }

    private static void onRecordGranted(List<String> permissions)
    {
        IMLogger.debug("im voice", "record allowed");
    }

    private static void onRecordDenied(List<String> permissions)
    {
        IMLogger.debug("im voice", "record denied");
    }

    private void showVipPurchase()
    {
        InAppToastHelper.showErrorToast(1001);
        PaySourceTracker.getInstance().setVipSource("vip_im_message_auto");
        // Opens the subscription screen at position 0 after the 1001 error toast, and logs the
        // same event name to both analytics trackers.
        SubscriptionActivity.launchAtPosition(this, 0);

        AnalyticsTracker.getInstance().logEvent("vip_buy_chat_reply");
        GagaAnalytics.getInstance().logEvent("vip_buy_chat_reply");
    }

    /**
     * 输入框高度变化（如键盘显示或隐藏）时滚动到底部
     */
    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        // Only a change of the top edge counts. Width or bottom changes alone do not trigger a
        // scroll.
        if (top != oldTop)
        {
            messageList.scrollToBottom();
        }
    }

    private void initMessageList()
    {
        // The VIP state is taken at this moment. Later purchases update it through
        // messageList.setVip in the PurchaseEvent handler.
        messageList.init(convId, targetUser, inputView, isVipUser());
        messageList.setItemClickCallback(this::onItemAction);
        messageList.setGiftCallback(new InputCallbacks.GiftCallback()
        {
            // The list's own gift callback ignores recharge taps and sends gifts through the same
            // sendGift path as the input panel.
            @Override
            public void onRecharge(View view)
            {
            }

            @Override
            public void onSendGift(int position, IMGiftBean bean, int giftType)
            {
                sendGift(bean);
            }
        });
    }

    /**
     * Dispatches on the action string supplied by the message list. Unrecognized actions fall
     * through with no effect.
     */
    private void onItemAction(View view, String action, MessageRecord message, int position)
    {
        switch (action)
        {
            case "ACTION_CLICK_ITEM_ABS":
                resetInputType();
                break;
            // A plain item tap marks a received message read and closes any gift panel.
            case "ACTION_CLICK_ITEM":
                markRead(message);
                resetInputType();
                break;
            case "ACTION_CLICK_UPDATE":
                AppUtils.openUrl(this, AppPrefs.getInstance().getUpdateLink());
                break;
            case "ACTION_CLICK_HEAD":
                DetailsActivity.startWithAvatar(this, convId, targetUser.getAvatar());
                EventTracker.getInstance().trackPageView("t_user_behavior", "e_view_profile", 1014, convId);
                break;
            case "ACTION_CLICK_STATUS":
                // Retry is only offered for outgoing messages in SEND_FAIL. Image, voice and
                // private-photo messages only get their local status flipped to SENDING and the
                // row redrawn. Every other type is resent through ImClient.resend with the target
                // user.
                if (message.direction == MessageDirection.SEND && message.status == MessageStatus.SEND_FAIL)
                {
                    if (message.msgType == MessageType.IMAGE || message.msgType == MessageType.VOICE || message.msgType == MessageType.PRIVACY_PIC)
                    {
                        message.status = MessageStatus.SENDING;
                        messageList.refreshItem(position);
                    }
                    else
                    {
                        ImClient.getInstance().resend(message, targetUser);
                    }
                }
                break;
            case "ACTION_CLICK_IMAGE":
                if (message.extensionData instanceof ImageData)
                {
                    // A null fileId becomes an empty string so the comparison cannot throw. If no
                    // entry matches, the pager opens at index 0.
                    String id = ((ImageData) message.extensionData).fileId;
                    if (id == null)
                    {
                        id = "";
                    }
                    List<ImageData> imgMsgList = MessageDao.getInstance().getImageExtensions(message.convId);
                    IMImagePagerActivity.ThumbSize transitions = new IMImagePagerActivity.ThumbSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    int currentIndex = 0;
                    // The loop does not break, so when several entries share the fileId the last
                    // match decides the start index.
                    for (int i = 0; i < imgMsgList.size(); i++)
                    {
                        ImageData imageMessage = imgMsgList.get(i);
                        if (id.equals(imageMessage.fileId))
                        {
                            currentIndex = i;
                        }
                    }
                    IMImagePagerActivity.start(this, imgMsgList, currentIndex, transitions);
                }
                break;
            case "ACTION_CLICK_PRIVACY_PIC":
                if (message.extensionData instanceof PrivacyPicData)
                {
                    PrivacyPicData privacyPicMessage = (PrivacyPicData) message.extensionData;
                    // Private photos you sent open straight in the preview. For received ones,
                    // status 0 goes to the unlock flow, 1 opens the preview, and any other value
                    // shows the expired message. A photo that is still loading only gets a toast.
                    if (message.direction == MessageDirection.SEND)
                    {
                        IMImagePagerActivity.ThumbSize transitions = new IMImagePagerActivity.ThumbSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                        IMImagePreviewActivity.start(this, privacyPicMessage, transitions);
                    }
                    else
                    {
                        if (privacyPicMessage.hasLoaded)
                        {
                            if (privacyPicMessage.status == 0)
                            {
                                onPrivacyPicClick(privacyPicMessage, position, message.msgId);
                            }
                            else if (privacyPicMessage.status == 1)
                            {
                                IMImagePagerActivity.ThumbSize transitions = new IMImagePagerActivity.ThumbSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                IMImagePreviewActivity.start(this, privacyPicMessage, transitions);
                            }
                            else
                            {
                                InAppToastHelper.showToast(false, getString(R.string.private_photo_expired), R.drawable.icon_new_fault);
                            }
                        }
                        else
                        {
                            Toast.makeText(this, getString(R.string.the_photo_is_loading), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            // 语音
            case "ACTION_CLICK_VOICE":
                // Playback is refused while the input view is recording. A first play of an unread
                // incoming voice hides its status dot and stores RECV_READED both in the list and
                // in MessageDao.
                if (!IMInputView.isRecording)
                {
                    VoicePlayer helper = new VoicePlayer(this, message, (ImageView) view.findViewById(R.id.im_msg_voice_iv));
                    helper.play();
                    if (message.direction == MessageDirection.RECV && message.status != MessageStatus.RECV_READED)
                    {
                        View status = view.findViewById(R.id.im_msg_status);
                        status.setVisibility(View.GONE);
                        messageList.updateStatus(message.msgId, MessageStatus.RECV_READED, false);
                        MessageDao.getInstance().updateStatus(message.msgId, -1, MessageStatus.RECV_READED);
                    }
                }
                break;
            case "ACTION_CLICK_MEDIA_CALL":
                // Redials with the same call type as the tapped call record, then marks it read
                // even when its extension is not MediaCallData.
                if (message.extensionData instanceof MediaCallData)
                {
                    MediaCallData callMessage = (MediaCallData) message.extensionData;
                    startMediaCall(callMessage.type);
                }
                markRead(message);
                break;
            case "ACTION_CLICK_GUIDE":
                if (message.extensionData instanceof GuideExtension)
                {
                    GuideExtension guideMessage = (GuideExtension) message.extensionData;
                    // Only the VIP and diamond links tag a purchase source, suffixed with the
                    // guide's pushId. For example, pushId 7 gives "vip_im_guide_7". Any link,
                    // recognized or not, is then opened through BannerActionHelper.
                    switch (guideMessage.link)
                    {
                        case "gaga://gaga.live/vip":
                            PaySourceTracker.getInstance().setVipSource("vip_im_guide_" + guideMessage.pushId);
                            break;
                        case "gaga://gaga.live/diamond":
                            PaySourceTracker.getInstance().setGemsSource("gems_im_guide_" + guideMessage.pushId);
                            break;
                    }
                    BannerActionHelper.open(this, ((GuideExtension) message.extensionData).link);
                }
                break;
            case "ACTION_CLICK_LIKE":
                if (message.extensionData instanceof LikeExtension)
                {
                    DetailsActivity.startFromType(this, ((LikeExtension) message.extensionData).uin, -1);
                }
                break;
            case "ACTION_CLICK_GIFT":
                if (message.extensionData instanceof GiftData)
                {
                    GiftData giftMessage = (GiftData) message.extensionData;

                    GiftDialog.create(getSupportFragmentManager(), giftMessage.image, giftMessage.diamond).show();
                }
                break;
            case "ACTION_CLICK_GIFT_REQUEST":
                if (message.extensionData instanceof GiftRequestData)
                {
                    GiftRequestData requestMessage = (GiftRequestData) message.extensionData;

                    // Your own request opens the dialog as type 0 and the peer's as type 1.
                    // onGiftRequestResult sends the gift only for type 1.
                    int type = message.direction == MessageDirection.SEND ? 0 : 1;
                    GiftRequestDialog dialogFragment = GiftRequestDialog.newInstance(getSupportFragmentManager(), requestMessage.image, requestMessage.diamond, type).show();
                    dialogFragment.setOnConfirmListener(v -> onGiftRequestResult(type, dialogFragment, requestMessage, v));
                }
                break;
            case "ACTION_CLICK_GIFT_REQUEST_SEND":
                if (message.extensionData instanceof GiftRequestData)
                {
                    sendGift(IMGiftBean.fromMsgGiftRequest((GiftRequestData) message.extensionData));
                }
                break;
            case "ACTION_CLICK_TRANSLATE":
                // State 1 marks the translation in progress. Both success and failure end in state
                // 2; only success sets tranlatedContent.
                message.tranlateState = 1;
                messageList.refreshItem(position);
                String lang = LocaleSaver.getLocale(SocialApplication.getAppContext()).getLanguage();
                // Builds a language tag from the saved locale. For example, "en" with country "US"
                // gives "en-US", and an empty country leaves just "en".
                if (!TextUtils.isEmpty(LocaleSaver.getLocale(SocialApplication.getAppContext()).getCountry()))
                {
                    lang = lang + "-" + LocaleSaver.getLocale(SocialApplication.getAppContext()).getCountry();
                }
                IMLogger.debug("translate", "language=" + lang);
                HashMap<String, String> params = new HashMap<>();
                params.put("language", lang);
                MobclickAgent.onEvent(this, "chat_translate", params);
                EventTracker.getInstance().trackSimpleEvent("chat_translate_client_try_times");
                // The on-device Translator is tried first. Its failure falls back to the server
                // translation, and each stage has its own try, success and fail counters.
                Translator.translate(lang, message.getContent(), new Translator.Callback()
                {
                    @Override
                    public void onSuccess(String content)
                    {
                        EventTracker.getInstance().trackSimpleEvent("chat_translate_client_succ_times");
                        message.tranlateState = 2;
                        message.tranlatedContent = content;
                        messageList.refreshItem(position);
                    }

                    @Override
                    public void onFailed(String code)
                    {
                        EventTracker.getInstance().trackSimpleEvent("chat_translate_client_fail_times");
                        EventTracker.getInstance().trackSimpleEvent("chat_translate_api_try_times");
                        // 客户端翻译失败后改用服务端翻译
                        ImConfig.service.translate(message.getContent(), message.fromUserType, new TranslateApi.TranslateApiCallback()
                        {
                            @Override
                            public void onSuccess(String translatedContent)
                            {
                                EventTracker.getInstance().trackSimpleEvent("chat_translate_api_succ_times");
                                message.tranlateState = 2;
                                message.tranlatedContent = translatedContent;
                                messageList.refreshItem(position);

                                // A server translation is logged as spending gems at the current
                                // translation price from AppPrefs.
                                Map<String, Object> param = new HashMap<>();
                                param.put("item_name", "translate");
                                param.put("virtual_currency_name", "gem");
                                param.put("value", String.valueOf(AppPrefs.getInstance().getTranslationPrice()));
                                AnalyticsTracker.getInstance().logEvent("spend_virtual_currency", param);
                            }

                            @Override
                            public void onFailure(int code)
                            {
                                EventTracker.getInstance().trackSimpleEvent("chat_translate_api_fail_times");
                                message.tranlateState = 2;
                                messageList.refreshItem(position);
                                // A positive failure code is passed to showTranslateUpsell as the
                                // price. Zero or negative codes just leave the row in state 2 with
                                // no translated text.
                                if (code > 0)
                                {
                                    showTranslateUpsell(code);
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * 礼物请求弹窗的确认按钮：对方发来的请求则送出礼物
     */
    private void onGiftRequestResult(int type, GiftRequestDialog fragment, GiftRequestData requestMessage, View v)
    {
        // Both branches dismiss the dialog, but only a request received from the peer (type 1)
        // sends the requested gift back.
        if (type == 1)
        {
            fragment.dismiss();
            sendGift(IMGiftBean.fromMsgGiftRequest(requestMessage));
        }
        else
        {
            fragment.dismiss();
        }
    }

    private void loadGiftList()
    {
        // A fresh UUID and timestamp go with each request. Results are delivered on the main
        // thread because the callbacks touch inputView.
        giftSubscription = ApiClient.getService().requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onGiftListLoaded, this::onGiftListError);

        // On opening, the latest gift of the conversation replays its effect if it has one, then
        // is flagged isDynamicShowed and saved.
        MessageRecord lastGift = MessageDao.getInstance().getLastGiftMessage(convId);
        if (lastGift != null && lastGift.extensionData instanceof GiftData)
        {
            GiftData giftExtension = (GiftData) lastGift.extensionData;
            if (RspHeadUtil.isNotEmpty(giftExtension.effect))
            {
                showGiftDynamic(IMGiftBean.fromMsgGift(giftExtension));

                giftExtension.isDynamicShowed = true;
                MessageDao.getInstance().update(lastGift);
            }
        }
    }

    private void onGiftListLoaded(ApiResponse response) throws Exception
    {
        // An unsuccessful response leaves the gift panel without a list. Either way the
        // subscription is disposed once a result arrives.
        if (ResponseUtils.isSuccess(response)) inputView.setGiftList(getSupportFragmentManager(), ((IMGiftList) response.getData()).getGiftList());
        RxUtils.dispose(giftSubscription);
    }

    private void onGiftListError(Throwable throwable) throws Exception
    {
        throwable.printStackTrace();
        // An error disposes the subscription too, so no further callbacks run for this request.
        RxUtils.dispose(giftSubscription);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        IMLogger.debug("chat", "IMChatActivity onNewIntent");
        // The new intent replaces the old one so later getIntent calls see the new conversation. A
        // missing id or target finishes the screen just as in onCreate.
        setIntent(intent);
        convId = getIntent().getLongExtra("convId", 0);
        targetUser = (IMMessage) getIntent().getSerializableExtra("targetUser");
        if (convId == 0 || targetUser == null)
        {
            finish();
            return;
        }

        // Passing true re-initializes the message list for the new convId. onCreate's initial call
        // skips this because initMessageList runs afterwards.
        updateHeader(true);

        // The previous conversation's countdown and progress are dropped before initAnchorTask, so
        // a new target that does not qualify leaves userInfo null.
        AnchorTaskManager.getInstance().stopCountdown();
        anchorTaskView.setVisibility(View.GONE);
        userInfo = null;
        initAnchorTask();
    }

    private void updateHeader(boolean initRtc)
    {
        if (targetUser != null)
        {
            // 保存联系人的头像及联系信息
            MessageDbManager.getInstance().saveUser(targetUser);
            ChatSession.setCurrentConvId(convId);
            Glide.with(this).load(targetUser.getAvatar()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.im_default_head).transform(new ImageBorderTransformation())).into(headView);
            nickView.setText(targetUser.getNickname());
            inputView.setTargetUser(targetUser.getAvatar(), targetUser.getNickname());
        }

        // A userType-4 target is shown as online without asking the server. Any other target's
        // indicator waits for requestIsOnline and stays unchanged if that call fails.
        if (targetUser != null && targetUser.getUserType() == 4)
        {
            statusView.setSelected(true);
        }
        else
        {
            IMApiService.getInstance().requestIsOnline(convId, new IMHttpCallback<IMOnlineBean>()
            {
                @Override
                public void onSuccess(IMHttpEntity<IMOnlineBean> response)
                {
                    statusView.setSelected(response.bean != null && response.bean.isIsOnline());
                }

                @Override
                public void onFailed(int httpCode, String msg, String businessCode)
                {
                }
            });
        }

        if (initRtc)
        {
            messageList.init(convId, targetUser, inputView, isVipUser());
        }

        // userType-2 targets hide the input bar, the gift-request and game buttons and both VIP
        // promo animations, and pad the list bottom by 20 dp to make up for the missing bar.
        if (targetUser != null && targetUser.getUserType() == 2)
        {
            requestGiftView.setVisibility(View.GONE);
            enterGameView.setVisibility(View.GONE);
            inputView.setVisibility(View.GONE);
            noVipVideoView.setVisibility(View.GONE);
            noVipGiftView.setVisibility(View.GONE);
            messageList.getRecyclerView().setPadding(0, 0, 0, DeviceUtils.dpToPx(20));
        }
        else
        {
            // Role 5 shows the gift-request button. Non-VIP role-1 users see the VIP promos only
            // when AppPrefs' getBuyVipChatVideoAndGift flag is 1.
            if (AppPrefs.getInstance().getUserInfo().getRole() == 5)
            {
                requestGiftView.setVisibility(View.VISIBLE);
            }
            if (AppPrefs.getInstance().getUserInfo().getRole() == 1 && AppPrefs.getInstance().getUserInfo().getVip() != 1 && AppPrefs.getInstance().getBuyVipChatVideoAndGift() == 1)
            {
                noVipVideoView.setVisibility(View.VISIBLE);
                noVipGiftView.setVisibility(View.VISIBLE);
            }
            inputView.setVisibility(View.VISIBLE);
            messageList.getRecyclerView().setPadding(0, 0, 0, 0);
        }
    }

    private void markRead(MessageRecord message)
    {
        // Only unread incoming messages are touched, so marking an already-read or outgoing
        // message is a no-op.
        if (message.direction == MessageDirection.RECV && message.status != MessageStatus.RECV_READED)
        {
            messageList.updateStatus(message.msgId, MessageStatus.RECV_READED, true);
            MessageDao.getInstance().updateStatus(message.msgId, -1, MessageStatus.RECV_READED);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindViews()
    {
        headView = findViewById(R.id.head);
        nickView = findViewById(R.id.nick);
        statusView = findViewById(R.id.status);
        inputView = findViewById(R.id.inputView);
        messageList = findViewById(R.id.msgList);
        timerView = findViewById(R.id.timer);
        requestGiftView = findViewById(R.id.requestGift);
        enterGameView = findViewById(R.id.enterGame);
        anchorTaskView = findViewById(R.id.task);
        noVipVideoView = findViewById(R.id.noVipVideo);
        noVipGiftView = findViewById(R.id.noVipGift);
        giftDynamicView = findViewById(R.id.giftDynamic);

        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.head_layout).setOnClickListener(this::onHeadClick);
        findViewById(R.id.more).setOnClickListener(this::onMoreClick);

        findViewById(R.id.toolbar_layout).setOnClickListener(this::onToolbarClick);

        messageList.setOnClickListener(this::onMessageListClick);
        messageList.getRecyclerView().setOnTouchListener(this::onTouch);
        // The gift-request click handler is attached only if the stored role is 5 when views are
        // bound.
        if (RspHeadUtil.isNotNull(AppPrefs.getInstance().getUserInfo()))
        {
            if (AppPrefs.getInstance().getUserInfo().getRole() == 5)
            {
                requestGiftView.setVisibility(View.VISIBLE);
                requestGiftView.setOnClickListener(this::onRequestGiftClick);
            }
        }

        // timerView is shown with type 1000 only while LimitedGemsHelper allows it, and each
        // showing is logged.
        if (LimitedGemsHelper.getInstance().canShow())
        {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "gems_offer_banner_top_show");
            timerView.setVisibility(View.VISIBLE);
            timerView.setType(1000);
        }
        else
        {
            timerView.setVisibility(View.GONE);
        }
        anchorTaskView.setOnClickListener(this::onTaskClick);

        // Same condition as in updateHeader. Only the video promo gets an SVGA animation loaded
        // here, while both promo views get click handlers and show events.
        if (AppPrefs.getInstance().getUserInfo().getRole() == 1 && AppPrefs.getInstance().getUserInfo().getVip() != 1 && AppPrefs.getInstance().getBuyVipChatVideoAndGift() == 1)
        {
            noVipVideoView.setVisibility(View.VISIBLE);
            noVipGiftView.setVisibility(View.VISIBLE);
            SvgaLoader.load("chat_video.svga", noVipVideoView);
            noVipVideoView.setOnClickListener(this::onVipVideoClick);
            noVipGiftView.setOnClickListener(this::onVipGiftClick);

            MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_buy_chat_video_show");
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_buy_chat_gift_show");
        }

        // Header setup runs last, once every view field is assigned. It passes false because the
        // message list is initialized later in onCreate.
        updateHeader(false);
    }

    private void onBackClick(View v)
    {
        finish();
    }

    private void onHeadClick(View v)
    {
        DetailsActivity.startWithAvatar(this, convId, targetUser.getAvatar());
        EventTracker.getInstance().trackPageView("t_user_behavior", "e_view_profile", 1015, convId);
    }

    private void onMoreClick(View v)
    {
        showMoreMenu();
    }

    private void onToolbarClick(View view)
    {
        resetInputType();
    }

    private void onMessageListClick(View v)
    {
        resetInputType();
    }

    private boolean onTouch(View v, MotionEvent event)
    {
        // Turns the end of a touch on the recycler view into a click on the list, which closes
        // gift panels. Returning false leaves scrolling to the recycler view.
        if (event.getAction() == MotionEvent.ACTION_UP) messageList.performClick();
        return false;
    }

    /**
     * requestGiftView  礼物请求按钮
     */
    private void onRequestGiftClick(View v)
    {
        inputView.setInputType(IMInputView.InputType.GIFT_REQUEST);
    }

    private void onTaskClick(View view)
    {
        MobclickAgent.onEvent(this, "bonus_tasks_taskdetail_click");
        // The content string is formatted with Locale.ENGLISH so the message-receive target
        // appears as plain ASCII digits. The final true argument differs from the auto dialog,
        // which passes false.
        TaskDialog taskDialog = TaskDialog.newInstance(getSupportFragmentManager(), String.format(Locale.ENGLISH, getString(R.string.task_cont_bonus_content), String.valueOf(AppPrefs.getInstance().getBonusTaskMessageReceive())), getString(R.string.bonus_tasks), getString(R.string.chat_now), getString(R.string.dont_show_popup_text), true);
        taskDialog.show();
        taskDialog.setOnOkListener(v -> taskDialog.dismissAllowingStateLoss());
    }

    private void onVipVideoClick(View view)
    {
        // The video promo starts a video call and logs its click, leaving any VIP check to
        // whatever handles the call event.
        startMediaCall(MediaCallType.VIDEO);

        AnalyticsTracker.getInstance().logEvent("vip_buy_chat_video");
        GagaAnalytics.getInstance().logEvent("vip_buy_chat_video");
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_buy_chat_video_click");
    }

    private void onVipGiftClick(View view)
    {
        // The gift promo opens the plain GIFT panel whatever the user's role, and logs the click
        // to three trackers.
        inputView.setInputType(IMInputView.InputType.GIFT);

        AnalyticsTracker.getInstance().logEvent("vip_buy_chat_gift");
        GagaAnalytics.getInstance().logEvent("vip_buy_chat_gift");
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_buy_chat_gift_click");
    }

    @Subscribe
    public void onLimitedGemsEvent(CountdownEvent event)
    {
        // A finished countdown (time at or below zero) redraws list row 1. With no threadMode this
        // runs on the posting thread.
        if (event != null && event.getTime() <= 0)
        {
            messageList.refreshItem(1);
        }
    }

    private void initAnchorTask()
    {
        // Task tracking applies only when the current user is role 5 and the target is userType 1.
        // Otherwise userInfo stays null and the task paths are skipped.
        if (AppPrefs.getInstance().getUserInfo().getRole() == 5 && targetUser != null && targetUser.getUserType() == 1)
        {
            timeLimitMillis = (int) AppPrefs.getInstance().getBonusTaskTimeLimitMillis();
            imageSendLimit = (int) AppPrefs.getInstance().getBonusTaskImageSend();
            voiceSendLimit = (int) AppPrefs.getInstance().getBonusTaskVoiceSend();
            messageReceiveLimit = (int) AppPrefs.getInstance().getBonusTaskMessageReceive();
            userInfo = UserInfoDao.getInstance().query(convId);
            // Limits and stored progress must be loaded before loadTask, because
            // onAnchorTaskUpdate reads both when it is called back.
            AnchorTaskManager.getInstance().loadTask(convId, this::onAnchorTaskUpdate);
        }
    }

    private void onAnchorTaskUpdate(boolean forceSend, int bonusCount)
    {
        if (userInfo == null)
        {
            return;
        }
        // update reports whether the task view should be refreshed. When it does, the current
        // limits are pushed into userInfo before anything reads them.
        boolean showTips = userInfo.update(forceSend, bonusCount, timeLimitMillis);
        if (showTips)
        {
            userInfo.setLimits(timeLimitMillis, imageSendLimit, voiceSendLimit, messageReceiveLimit);
            // State 3, which sendTaskTip reports as bonus_tasks_succ, hides the task view. Any
            // other state shows the counters, redraws row 1 and counts down the remaining time.
            if (userInfo.state != 3)
            {
                anchorTaskView.setVisibility(View.VISIBLE);
                anchorTaskView.setImageProgress(userInfo.imageCount);
                anchorTaskView.setVoiceProgress(userInfo.voiceCount);
                anchorTaskView.setResponseProgress(userInfo.responseCount);
                messageList.refreshItem(1);
                AnchorTaskManager.getInstance().startCountdown(userInfo.getRemainingTime(timeLimitMillis), new CountdownListener()
                {
                    @Override
                    public void onTick(long left)
                    {
                        anchorTaskView.setCountdown((int) left);
                    }

                    @Override
                    public void onFinish()
                    {
                        anchorTaskView.setVisibility(View.GONE);
                        messageList.refreshItem(1);

                        // When the countdown ends, expiry is re-checked against a limit 2 seconds
                        // shorter. For example, a 600000 ms limit is checked as 598000 ms, without
                        // the lastState shortcut.
                        checkAnchorTask(timeLimitMillis - 2 * 1000, false);
                    }
                });
            }
            else
            {
                anchorTaskView.setVisibility(View.GONE);
            }
        }

        // Reports completion if needed, passing showTips as the flag that saveUserInfo uses to
        // keep or reset the state.
        checkTaskCompletion(showTips);

        checkAnchorTask(timeLimitMillis, true);

        // A tip is sent on a refresh, or whenever the state is 3. sendTaskTip itself ignores state
        // 0 and skips tips already sent.
        if (showTips || userInfo.state == 3)
        {
            sendTaskTip(userInfo.state);
        }

        if (showTips)
        {
            // The auto dialog appears on a refresh in state 0, or when the state moves from 2 back
            // to 1.
            if (userInfo.state == 0 || (userInfo.lastState == 2 && userInfo.state == 1))
            {
                showBonusTaskDialog();
            }
        }
        // continueTask is called only on the transition into state 1, not while the state stays 1.
        if (userInfo.lastState != 1 && userInfo.state == 1)
        {
            AnchorTaskManager.getInstance().continueTask(convId);
        }
    }

    private void showBonusTaskDialog()
    {
        // Shown only while the user has not opted out. Confirming stores the checkbox state, so
        // ticking it suppresses later automatic dialogs.
        if (!AppPrefs.getInstance().isBonusTaskDialog())
        {
            MobclickAgent.onEvent(this, "bonus_tasks_taskdetail_show_auto");
            TaskDialog autoTaskDialog = TaskDialog.newInstance(getSupportFragmentManager(), String.format(Locale.ENGLISH, getString(R.string.task_cont_bonus_content), String.valueOf(AppPrefs.getInstance().getBonusTaskMessageReceive())), getString(R.string.bonus_tasks), getString(R.string.chat_now), getString(R.string.dont_show_popup_text), false);
            autoTaskDialog.show();
            autoTaskDialog.setOnOkListener(v -> {
                ImageView cbSelected = autoTaskDialog.getCheckView();
                AppPrefs.getInstance().setBonusTaskDialog(cbSelected.isSelected());
                autoTaskDialog.dismissAllowingStateLoss();
            });
        }
    }

    private void checkAnchorTask(int delayTime, boolean invoke)
    {
        // With invoke true, a previous state of 2 sends the type-2 tip at once. Otherwise the tip
        // depends on isExpired for the given delay.
        if (invoke && userInfo.lastState == 2)
        {
            sendTaskTip(2);
        }
        else if (userInfo.isExpired(delayTime))
        {
            sendTaskTip(2);
        }
    }

    private void sendTaskTip(int taskStatus)
    {
        // State 0 never produces a tip.
        if (taskStatus == 0) return;
        boolean alreadSent = false;
        // Looks for an outgoing tip of the same kind since the task started. The kind is
        // TipsType.fromCode(100 + state), so state 2 matches code 102.
        List<MessageRecord> tips = MessageDao.getInstance().queryMessages(convId, MessageDirection.SEND, new MessageType[]{MessageType.TIPS}, userInfo.startTime, System.currentTimeMillis());
        for (MessageRecord tip : tips)
        {
            if (tip.extensionData instanceof TipsData)
            {
                if (((TipsData) tip.extensionData).type == TipsType.fromCode(100 + taskStatus))
                {
                    alreadSent = true;
                    break;
                }
            }
        }

        // For state 2 only, the conversation's last message also counts as already sent when it is
        // the same tip, even if it falls outside the time window above.
        if (taskStatus == 2 && !alreadSent)
        {
            MessageRecord tipMsg = MessageDao.getInstance().getLastMessage(convId);
            if (tipMsg != null && tipMsg.extensionData instanceof TipsData)
            {
                if (((TipsData) tipMsg.extensionData).type == TipsType.fromCode(100 + taskStatus))
                {
                    alreadSent = true;
                }
            }
        }

        // A tip goes out at most once per window. Each one sent logs a start, fail or success
        // event for states 1, 2 and 3.
        if (alreadSent == false)
        {
            MediaCallManager.getInstance().sendMessage(OutgoingMessageBuilder.newBuilder(convId).tipsByCode(taskStatus).build(), targetUser);
            switch (taskStatus)
            {
                case 1:
                    MobclickAgent.onEvent(this, "bonus_tasks_start");
                    break;
                case 2:
                    MobclickAgent.onEvent(this, "bonus_tasks_fail");
                    break;
                case 3:
                    MobclickAgent.onEvent(this, "bonus_tasks_succ");
                    break;
            }
        }
    }

    private void refreshTaskProgress()
    {
        // Completion stops the countdown, hides the view, sends the tip for the current state and
        // reports with true, so saveUserInfo keeps that state.
        if (userInfo.checkCompleted(imageSendLimit, voiceSendLimit, messageReceiveLimit))
        {
            AnchorTaskManager.getInstance().stopCountdown();
            anchorTaskView.setVisibility(View.GONE);

            sendTaskTip(userInfo.state);

            checkTaskCompletion(true);
        }
    }

    private void checkTaskCompletion(boolean forceSend)
    {
        if (userInfo.needsReport())
        {
            // The save runs only after AnchorTaskManager confirms the report, so a report that
            // never calls back leaves reported unset.
            AnchorTaskManager.getInstance().reportTask(convId, () -> saveUserInfo(forceSend));
        }
    }

    private void saveUserInfo(boolean isComplete)
    {
        userInfo.reported = true;
        // A report made without completion resets the state to 0. For example, state 2 saved with
        // false is stored as 0 and reported true.
        userInfo.state = isComplete ? userInfo.state : 0;
        UserInfoDao.getInstance().save(userInfo);
    }

    private void resetInputType()
    {
        // Only the three gift panels are closed. Text or voice input is left as is.
        if (inputView.getInputType() == IMInputView.InputType.GIFT || inputView.getInputType() == IMInputView.InputType.GIFT_REQUEST || inputView.getInputType() == IMInputView.InputType.GIFT_ANCHOR)
        {
            // VIP users return to COMMON input, and others are put back into the RECV block
            // instead of free input.
            if (isVipUser())
            {
                inputView.setInputType(IMInputView.InputType.COMMON);
            }
            else
            {
                inputView.setBlock(MessageDirection.RECV);
            }
        }
    }

    /**
     * 展示更多功能，诸如举报等等
     */
    private void showMoreMenu()
    {
        // The dialog receives 1 when ImClient already blocks this conversation and 0 otherwise.
        // Confirming closes it and opens the report reasons.
        ActionDialog reportDialog = ActionDialog.newInstanceForUser(getSupportFragmentManager(), convId, ImClient.getInstance().isBlocked(convId) ? 1 : 0);
        reportDialog.setOnConfirmClickListener(view -> {
            reportDialog.dismissAllowingStateLoss();
            showReportMenu();
        });
        reportDialog.show();
    }

    /**
     * 展示举报弹窗
     */
    private void showReportMenu()
    {
        ReportDialog reportReasonDetailsDialog = ReportDialog.newInstance(getSupportFragmentManager(), convId);
        reportReasonDetailsDialog.setOnConfirmClickListener(view -> {
            // The details screen starts before the dialog is dismissed, passing the same
            // conversation id.
            ReportDetailsActivity.start(this, convId);
            reportReasonDetailsDialog.dismissAllowingStateLoss();
        });
        reportReasonDetailsDialog.show();
    }

    public void sendText(String content)
    {
        // Text, voice and image sends all return silently when MediaCallManager reports the user
        // missing.
        if (MediaCallManager.getInstance().isUserMissing()) return;
        MediaCallManager.getInstance().sendMessage(OutgoingMessageBuilder.newBuilder(convId).text(content).build(), targetUser);
    }

    public void sendImage(String path)
    {
        // The limit is 10 MiB, 10485760 bytes, and is checked before the missing-user check, so
        // oversized files always get the toast.
        if (FileUtils.getFileSize(path) > 10 * 1024 * 1024)
        {
            Toast.makeText(IMSApplication.getInstance(), "Max 10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MediaCallManager.getInstance().isUserMissing()) return;
        if (RspHeadUtil.isNotNull(AppPrefs.getInstance().getUserInfo()) && AppPrefs.getInstance().getUserInfo().getRole() == 5)
        {
            ConfigInfo configInfo = AppPrefs.getInstance().getConfigInfo();
            // Without a stored ConfigInfo, private photos default to a price of 100, a show count
            // of 50 and a 15000 ms duration.
            int amount = RspHeadUtil.isNotNull(configInfo) ? configInfo.getPrivatePhotoPrice() : 100;
            int showCount = RspHeadUtil.isNotNull(configInfo) ? configInfo.getPrivatePhotoShowCount() : 50;
            int audioTimeLimit = RspHeadUtil.isNotNull(configInfo) ? configInfo.getPrivatePhotoDuration() : 15 * 1000;
            // This message is only for the dialog preview. Each button builds a fresh message, so
            // the preview object itself is never uploaded.
            MessageRecord message = OutgoingMessageBuilder.newBuilder(convId).privacyPic(path, amount, audioTimeLimit).build();
            PrivacyPicSendDialog dialog = PrivacyPicSendDialog.newInstance(getSupportFragmentManager(), message, showCount).show();
            dialog.setOnConfirmListener(v -> {
                dialog.dismiss();
                // Confirm uploads the photo as a paid private picture, while the other button
                // uploads the same file as a plain image.
                MediaUploader.send(OutgoingMessageBuilder.newBuilder(convId).privacyPic(path, amount, audioTimeLimit).build(), targetUser);
            });
            dialog.setOnNormalListener(v -> {
                dialog.dismiss();
                MediaUploader.send(OutgoingMessageBuilder.newBuilder(convId).image(path).build(), targetUser);
            });
        }
        else
        {
            MediaUploader.send(OutgoingMessageBuilder.newBuilder(convId).image(path).build(), targetUser);
        }
    }

    public void sendVoice(String path, int audioTime)
    {
        if (MediaCallManager.getInstance().isUserMissing()) return;
        MediaUploader.send(OutgoingMessageBuilder.newBuilder(convId).voice(path, audioTime).build(), targetUser);
    }

    /**
     * 通过 EventBus 发送 IMCallEvent 发起通话
     */
    public void startMediaCall(MediaCallType type)
    {
        // The call source is tagged "botchat" for VIDEO and LIVE_VIDEO. VIP and gem sources are
        // always set so that purchases started from the call are attributed to this chat.
        if (type == MediaCallType.VIDEO)
        {
            PaySourceTracker.getInstance().setCallSource("botchat");
        }
        if (type == MediaCallType.VIDEO || type == MediaCallType.LIVE_VIDEO)
        {
            PaySourceTracker.getInstance().setCallSource("botchat");
        }
        PaySourceTracker.getInstance().setVipSource("vip_im_video");
        PaySourceTracker.getInstance().setGemsSource("gems_im_video");
        // Only an IMCallEvent with the conversation, the numeric call type and the target is
        // posted. Placing the call is left to its EventBus subscribers.
        EventBus.getDefault().post(new IMCallEvent(convId, type.getValue(), targetUser));
    }

    /**
     * 用户发送礼物
     */
    public void sendGift(IMGiftBean bean)
    {
        // Role 5 sends in the ANCHOR_SEND_GIFT scene and every other role in NORMAL.
        sendGiftWithScene(bean, AppPrefs.getInstance().getUserInfo().getRole() == 5 ? GiftScene.ANCHOR_SEND_GIFT : GiftScene.NORMAL);
    }

    public void sendGiftWithScene(IMGiftBean bean, GiftScene scene)
    {
        GiftSender giftSender = GiftSender.create(this, inputView, giftDynamicView, convId, targetUser, bean, scene);
        // A null sender from GiftSender.create means nothing is sent and nothing is reported here.
        if (giftSender == null) return;
        giftSender.sendGift();
    }

    /**
     * 点击未解锁的私密照片
     */
    public void onPrivacyPicClick(PrivacyPicData msg, int position, String msgId)
    {
        // Non-VIP users get the subscription screen at position 1. VIP users are checked against
        // the local balance, for example 80 gems against a 100-diamond photo leads to PayActivity.
        if (isVipUser())
        {
            if (giftBalance >= msg.diamond)
            {
                // The confirmation dialog appears only while the isUnlockPrivacyPicDialog pref is
                // true. Otherwise the unlock request goes out right away.
                if (AppPrefs.getInstance().isUnlockPrivacyPicDialog())
                {
                    PrivacyPicUnlockDialog appreciateDialog = PrivacyPicUnlockDialog.newInstance(getSupportFragmentManager(), msg.diamond);
                    appreciateDialog.show();
                    appreciateDialog.setOnConfirmListener(view -> {
                        appreciateDialog.dismiss();
                        unlockPrivacyPic(msg, position, msgId);
                    });
                }
                else
                {
                    unlockPrivacyPic(msg, position, msgId);
                }
            }
            else
            {
                InAppToastHelper.showErrorToast(1002);
                PaySourceTracker.getInstance().setGemsSource("gems_anchor_photos");
                PayActivity.start(this);
            }
        }
        else
        {
            InAppToastHelper.showErrorToast(1001);

            SubscriptionActivity.launchAtPosition(this, 1);
        }
    }

    /**
     * 私密照片解锁请求
     */
    public void unlockPrivacyPic(PrivacyPicData msg, int position, String msgId)
    {
        // The photo is identified by convId, fileId and msgId, with a fresh UUID and timestamp per
        // request.
        ApiClient.getService().unlockPic(UUID.randomUUID().toString(), System.currentTimeMillis(), convId, msg.fileId, msgId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // An unsuccessful response only shows the error toast. Status, timestamp and balance
            // stay unchanged.
            if (!ResponseUtils.isSuccess(response)) {
                InAppToastHelper.showErrorToast(1002);
                return;
            }
            // Status 1 is the unlocked value that onItemAction opens in the preview. The timestamp
            // records when the unlock happened.
            msg.status = 1;
            msg.unlockedTimestamp = System.currentTimeMillis();
            messageList.refreshItem(position);

            // Deducts the price from the local balance rather than re-reading it, then logs the
            // spend with the photo's diamond price.
            giftBalance -= msg.diamond;
            inputView.setGiftBalance(giftBalance);

            Map<String, Object> param = new HashMap<>();
            param.put("item_name", "private_photo");
            param.put("virtual_currency_name", "gem");
            param.put("value", String.valueOf(msg.diamond));
            AnalyticsTracker.getInstance().logEvent("spend_virtual_currency", param);
        }, throwable ->
        {
            throwable.printStackTrace();
            InAppToastHelper.showErrorToast(1002);
        });
    }

    public void showTranslateUpsell(int price)
    {
        if (isVipUser())
        {
            // VIP users are offered a paid translation unlock at the given price, formatted into
            // the translate_buy string.
            MessageDialog messageDialog = MessageDialog.newInstance(getSupportFragmentManager(), true, false, getString(R.string.tips), String.format(getString(R.string.translate_buy), price), getString(R.string.unlock_now), getString(R.string.tv_cancel));
            messageDialog.show();
            messageDialog.setCancelListener(view -> messageDialog.dismiss());
            messageDialog.setOkListener(view -> {
                messageDialog.dismiss();
                // Reloads the balance from AppPrefs before comparing, because the field may be
                // stale after purchases elsewhere.
                if (RspHeadUtil.isNotNull(AppPrefs.getInstance().getUserInfo()))
                {
                    giftBalance = AppPrefs.getInstance().getUserInfo().getGems();
                    inputView.setGiftBalance(giftBalance);
                }
                if (giftBalance >= price)
                {
                    ApiClient.getService().translateBuy(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                        // Success needs both a successful response and a true data flag. The price
                        // is then deducted locally.
                        if (ResponseUtils.isSuccess(response) && response.getData())
                        {
                            giftBalance -= price;
                            inputView.setGiftBalance(giftBalance);
                            InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.translate_unlocked), R.drawable.icon_new_correct);
                        }
                        else
                        {
                            InAppToastHelper.showErrorToast(1002);
                        }
                    }, throwable ->
                    {
                        throwable.printStackTrace();
                        InAppToastHelper.showErrorToast(1002);
                    });
                }
                else
                {
                    // Too few gems shows the 1002 error toast and opens PayActivity without
                    // setting a purchase source.
                    InAppToastHelper.showErrorToast(1002);
                    PayActivity.start(this);
                }
            });
        }
        else
        {
            // Non-VIP users are sent to subscribe instead, at subscription position 1.
            MessageDialog dialog = MessageDialog.newInstance(getSupportFragmentManager(), true, false, getString(R.string.tips), getString(R.string.translate_vip), getString(R.string.get_vip), getString(R.string.tv_cancel));
            dialog.show();
            dialog.setCancelListener(view -> dialog.dismiss());
            dialog.setOkListener(view -> {
                dialog.dismiss();
                InAppToastHelper.showErrorToast(1001);
                SubscriptionActivity.launchAtPosition(this, 1);
            });
        }
    }

    private void openCamera()
    {
        // Camera capture needs the camera and both storage permissions. Denial is only logged.
        AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(this::onCameraGranted).onDenied(IMChatActivity::onCameraDenied).start();
    }

    private void onCameraGranted(List<String> permissions)
    {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only the timestamped file name is stored. The content URI comes from this package's
        // ".fileprovider" authority so the camera app can write into the image directory.
        photoPath = System.currentTimeMillis() + ".jpg";
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(FileUtils.getImageDir(), photoPath));
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1000 marks a camera capture in onActivityResult.
        startActivityForResult(capture, 1000);
    }

    private static void onCameraDenied(List<String> permissions)
    {
        IMLogger.debug("chat", "camera denied");
    }

    private void openGallery()
    {
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(this::onGalleryGranted).onDenied(IMChatActivity::onGalleryDenied).start();
    }

    private void onGalleryGranted(List<String> permissions)
    {
        Intent pick = new Intent(Intent.ACTION_PICK, null);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1001 marks a gallery pick in onActivityResult.
        startActivityForResult(pick, 1001);
    }

    private static void onGalleryDenied(List<String> permissions)
    {
    }

    private void showGiftDynamic(IMGiftBean gift)
    {
        GiftSender.playGiftEffect(this, giftDynamicView, gift);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result is ignored for both request codes.
        if (resultCode == RESULT_CANCELED) return;

        switch (requestCode)
        {
            case 1000: // takePhoto
                // The capture intent's returned data is not read. The path is rebuilt from the
                // image directory and the saved photoPath.
                String filePath = FileUtils.getImageDir();
                if (RspHeadUtil.isNotEmpty(filePath))
                {
                    filePath = new File(filePath, photoPath).getPath();
                    IMLogger.debug("chat", "select path = " + filePath);
                    sendImage(filePath);
                }
                break;
            case 1001:
                if (data != null && data.getData() != null)
                {
                    // The gallery content URI is resolved to a file path, and an empty result
                    // sends nothing.
                    String path = FileUtils.getPath(this, data.getData());
                    IMLogger.debug("chat", "take path = " + path);
                    if (RspHeadUtil.isNotEmpty(path))
                    {
                        sendImage(path);
                    }
                }
                break;
        }
    }

    private boolean isVipUser()
    {
        // Without stored user info nobody counts as VIP, not even when chatting with a userType-2
        // target.
        if (RspHeadUtil.isNull(AppPrefs.getInstance().getUserInfo())) return false;
        // VIP means the user's vip flag equals 1, or the target is userType 2, which is treated as
        // VIP for this chat.
        return AppPrefs.getInstance().getUserInfo().getVip() == 1 || (this.targetUser != null && (this.targetUser.getUserType()) == 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseEvent event)
    {
        // A successful purchase returns the input to COMMON and pushes the recomputed VIP state
        // into the message list.
        if (event.getSuccess())
        {
            inputView.setInputType(IMInputView.InputType.COMMON);
            messageList.setVip(isVipUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event)
    {
        // Only the EVENT_USER_INFO_UPDATED string refreshes the balance. Other string events
        // posted on the bus are ignored here.
        if ("EVENT_USER_INFO_UPDATED".equals(event) && RspHeadUtil.isNotNull(AppPrefs.getInstance().getUserInfo()))
        {
            giftBalance = AppPrefs.getInstance().getUserInfo().getGems();
            inputView.setGiftBalance(giftBalance);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMMessage event)
    {
        if (RspHeadUtil.isNotNull(event))
        {
            // Any non-null IMMessage posted on the bus is handed to the message list, which
            // decides whether it applies.
            messageList.updateUser(event);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Coming back to the chat clears the launcher badge and asks ImClient to verify its
        // connection.
        ShortcutBadger.removeCount(getApplicationContext());
        ImClient.getInstance().checkConnection();
    }

    @Override
    public void finish()
    {
        // Asks listeners to refresh the user's info on every exit path, including the early finish
        // in onCreate.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        // inputView is null when finish runs from onCreate before bindViews, which is why it is
        // checked.
        if (inputView != null) inputView.release();
        if (VoicePlayer.current != null && VoicePlayer.playing)
        {
            VoicePlayer.current.stop();
        }
        super.finish();
    }

    @Override
    protected void onDestroy()
    {
        // Listener removal and EventBus unregister mirror onCreate. The countdown is stopped only
        // when task tracking was set up.
        ImClient.getInstance().removeListener(giftListener);
        ImClient.getInstance().removeListener(messageListener);
        if (userInfo != null)
        {
            AnchorTaskManager.getInstance().stopCountdown();
        }
        EventBus.getDefault().unregister(this);
        if (VoicePlayer.current != null && VoicePlayer.playing)
        {
            VoicePlayer.current.stop();
        }
        // Resets the current conversation to 0 so ChatSession no longer reports this chat as open.
        ChatSession.setCurrentConvId(0);
        super.onDestroy();
        // Posted after super.onDestroy, so subscribers see it once this screen is fully torn down.
        EventBus.getDefault().post("SHOW_ANCHOR_DIALOG");
    }

    public static void start(Context context, long convId, IMMessage target)
    {
        IMLogger.debug("chat", "start IMChatActivity");
        context.startActivity(buildIntent(context, convId, target));
    }

    public static Intent buildIntent(Context context, long convId, IMMessage target)
    {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("convId", convId);
        // The target is stored as a Serializable extra, matching the getSerializableExtra reads in
        // onCreate and onNewIntent.
        intent.putExtra("targetUser", target);
        return intent;
    }
}
