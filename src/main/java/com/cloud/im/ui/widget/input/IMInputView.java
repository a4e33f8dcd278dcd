/*
 * The constructor inflates one layout and wires every button. The screen then supplies behaviour
 * through the callback setters, and each handler checks its callback for null, so taps before
 * setup or after release do nothing. Text, focus, send and finished voice notes go to the input
 * callback, menu items to the menu callback, and recharge and gift taps to the gift callback.
 * setBlock and setInputType both change the gift panel and block bar, so the later call wins. The
 * talk button gets touch handling only from bindRecorder.
 */
package com.cloud.im.ui.widget.input;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.QuestionAnswer;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.prisatec.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's input bar: the text field and send, hold-to-talk, the menu (camera, photos, calls,
 * gifts) and the gift panel. Blocked (a user who may not reply), the field gives way to a bar that
 * leads to the upsell.
 */
public class IMInputView extends LinearLayout {

    /**
     * COMMON hides the gift panel; every other value shows it.
     */
    public enum InputType {
        COMMON, GIFT, GIFT_ANCHOR, GIFT_REQUEST
    }

    /**
     * Static, so one flag is shared by every input view; it is true only while a recording that
     * actually started is running.
     */
    public static boolean isRecording;

    private final EditText editText;
    private final View menuPanel;
    private final View giftPanel;
    private final View blockBar;
    private final TextView balanceText;
    private final TextView targetText;
    private final LinearLayout giftList;
    /**
     * Copy of the last list passed to setGiftList; child i of giftList shows gifts.get(i).
     */
    private final List<IMGiftBean> gifts = new ArrayList<>();
    private InputType inputType = InputType.COMMON;
    private InputCallbacks.InputCallback inputCallback;
    private InputCallbacks.MenuCallback menuCallback;
    private InputCallbacks.AnswerCallback answerCallback;
    private InputCallbacks.GiftCallback giftCallback;
    private Runnable blockCallback;

    public IMInputView(Context context) {
        this(context, null);
    }

    public IMInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.im_input_view, this, true);
        editText = findViewById(R.id.im_input_edit);
        menuPanel = findViewById(R.id.im_input_menu);
        giftPanel = findViewById(R.id.im_input_gift_panel);
        blockBar = findViewById(R.id.im_input_block);
        balanceText = findViewById(R.id.im_input_balance);
        targetText = findViewById(R.id.im_input_target);
        giftList = findViewById(R.id.im_input_gift_list);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the clearing after a send, which reports an empty
                // string.
                if (inputCallback != null) {
                    inputCallback.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus gained or lost on the field is reported as the keyboard being shown or hidden.
            if (inputCallback != null) {
                inputCallback.onKeyboardChanged(hasFocus);
            }
        });
        findViewById(R.id.im_input_send).setOnClickListener(v -> send());
        // The more button toggles the menu panel between shown and gone.
        findViewById(R.id.im_input_more).setOnClickListener(v ->
                menuPanel.setVisibility(menuPanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        // Each menu item closes the menu first; the wrapped call runs only when a menu callback is
        // set, so it cannot hit a null.
        findViewById(R.id.im_input_camera).setOnClickListener(v -> onMenu(() -> menuCallback.onCamera()));
        findViewById(R.id.im_input_photo).setOnClickListener(v -> onMenu(() -> menuCallback.onPhoto()));
        findViewById(R.id.im_input_video_call).setOnClickListener(v -> onMenu(() -> menuCallback.onVideoCall()));
        findViewById(R.id.im_input_voice_call).setOnClickListener(v -> onMenu(() -> menuCallback.onVoiceCall()));
        findViewById(R.id.im_input_gift).setOnClickListener(v -> onMenu(() -> menuCallback.onGift()));
        findViewById(R.id.im_input_recharge).setOnClickListener(v -> {
            if (giftCallback != null) {
                giftCallback.onRecharge(v);
            }
        });
        blockBar.setOnClickListener(v -> {
            if (blockCallback != null) {
                blockCallback.run();
            }
        });
    }

    private void send() {
        String content = editText.getText().toString();
        // Text made only of whitespace is not sent and stays in the field. Other text goes out
        // untrimmed ("  hi " is sent as "  hi "), and the field clears only once a callback has
        // taken it.
        if (inputCallback != null && !content.trim().isEmpty()) {
            inputCallback.onSend(content);
            editText.setText("");
        }
    }

    private void onMenu(Runnable action) {
        menuPanel.setVisibility(GONE);
        if (menuCallback != null) {
            action.run();
        }
    }

    /**
     * Holding the talk button records into recorderView; releasing it hands the note to the input
     * callback. Without the microphone permission, a press asks for it instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindRecorder(IMVoiceRecorderView recorderView, Runnable permissionRequest) {
        // Returning true for every event gives this listener the whole gesture, so the button
        // never gets a click of its own.
        findViewById(R.id.im_input_talk).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Without the permission, a press only runs permissionRequest. The release that
                // follows finds isRecording false and does nothing, so the user has to press again
                // once permission is granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    permissionRequest.run();
                } else {
                    // start returns false when the recorder cannot be set up, which leaves
                    // isRecording false so the release reports nothing.
                    isRecording = recorderView.start();
                }
            } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && isRecording) {
                // Cancel is treated like a release, so a gesture taken over by a parent still ends
                // the recording and hands it on.
                isRecording = false;
                // Duration is in whole seconds, truncated: a 1.9 s hold gives 1 and a quick tap
                // can give 0, and the note is reported either way.
                int duration = recorderView.stop();
                if (inputCallback != null) {
                    inputCallback.onVoiceRecorded(recorderView.getPath(), duration);
                }
            }
            return true;
        });
    }

    public void setVip(boolean vip) {
        // Only hides the bar; passing false leaves the bar as it was.
        if (vip) {
            blockBar.setVisibility(GONE);
        }
    }

    /**
     * Closes the field for a user who may not reply: a tap on its bar runs the block callback.
     */
    public void setBlock(MessageDirection direction) {
        // The gift panel closes and the type returns to COMMON before the bar shows.
        inputType = InputType.COMMON;
        giftPanel.setVisibility(GONE);
        blockBar.setVisibility(VISIBLE);
    }

    public void setInputType(InputType type) {
        inputType = type;
        // Any type other than COMMON counts as a gift mode.
        boolean gift = type != InputType.COMMON;
        giftPanel.setVisibility(gift ? VISIBLE : GONE);
        menuPanel.setVisibility(GONE);
        // Leaving gift mode also hides the block bar; a gift type leaves the bar as it was.
        if (!gift) {
            blockBar.setVisibility(GONE);
        }
    }

    public InputType getInputType() {
        return inputType;
    }

    public void setInputCallback(InputCallbacks.InputCallback callback) {
        inputCallback = callback;
    }

    public void setMenuCallback(InputCallbacks.MenuCallback callback) {
        menuCallback = callback;
    }

    public void setBlockCallback(Runnable callback) {
        blockCallback = callback;
    }

    public void setAnswerCallback(InputCallbacks.AnswerCallback callback) {
        answerCallback = callback;
    }

    public void setGiftCallback(InputCallbacks.GiftCallback callback) {
        giftCallback = callback;
    }

    /**
     * An answer picked in the message list.
     */
    public void answer(MessageRecord message, String questionId, QuestionAnswer answer) {
        if (answerCallback != null) {
            answerCallback.onAnswer(message, questionId, answer);
        }
    }

    public void setGiftBalance(int balance) {
        balanceText.setText(String.valueOf(balance));
    }

    public void setTargetUser(String avatar, String nickname) {
        targetText.setText(nickname);
    }

    /**
     * The gifts of the panel, each a button that sends it.
     */
    public void setGiftList(FragmentManager fragmentManager, List<IMGiftBean> list) {
        // The caller's list is copied, so later changes to it do not reach the panel until this is
        // called again.
        gifts.clear();
        gifts.addAll(list);
        giftList.removeAllViews();
        for (int i = 0; i < gifts.size(); i++) {
            IMGiftBean gift = gifts.get(i);
            // Each gift gets page 0 and its index as pos, matching this single row of buttons.
            gift.page = 0;
            gift.pos = i;
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.im_input_gift_item, giftList, false);
            // i is copied into an effectively final local so each button's lambda reports its own
            // index.
            int position = i;
            item.setOnClickListener(v -> {
                if (giftCallback != null) {
                    giftCallback.onSendGift(position, gift, gift.getGiftType());
                }
            });
            giftList.addView(item);
            // Fills the new button's label; child index equals gift index because the children are
            // added in the same order.
            refreshGiftItem(0, i);
        }
    }

    public void refreshGiftItem(int page, int pos) {
        IMGiftBean gift = gifts.get(pos);
        ((TextView) giftList.getChildAt(pos)).setText(getContext().getString(R.string.im_gift_item, gift.getName(), gift.getDiamond()));
    }

    /**
     * Drops all five callbacks so the view holds no reference to the screen; the setters can
     * attach new ones later.
     */
    public void release() {
        inputCallback = null;
        menuCallback = null;
        giftCallback = null;
        answerCallback = null;
        blockCallback = null;
    }
}
