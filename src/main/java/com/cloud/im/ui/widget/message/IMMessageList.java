/*
 * Shows one conversation in a RecyclerView whose rows are all inflated from a single item layout
 * and bound from the messages list. init loads the stored history for a conversation and registers
 * a listener with the IM client. The listener appends newly loaded records of that conversation
 * and updates record statuses, each followed by a rebind. Binding a row also has side effects: it
 * marks private pictures as loaded, and it records failed own media in the failed set so that a
 * later rebind as sending starts the upload again. Taps are reported through ItemClickCallback
 * with an action string, and gift sends through GiftCallback.
 */
package com.cloud.im.ui.widget.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloud.im.ChatEventListener;
import com.cloud.im.ImClient;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.GiftRequestData;
import com.cloud.im.model.message.ImageData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.PrivacyPicData;
import com.cloud.im.model.message.QuestionAnswer;
import com.cloud.im.model.message.QuestionExtension;
import com.cloud.im.model.message.VoiceData;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.ui.upload.MediaUploader;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.InputCallbacks;
import com.prisatec.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The messages of one conversation: its history from the store, then each record the IM client
 * loads or sends, with its status. Taps go to the screen as actions (ACTION_CLICK_*).
 */
public class IMMessageList extends FrameLayout {

    public interface ItemClickCallback {
        void onItemClick(View view, String action, MessageRecord message, int position);
    }

    private final RecyclerView recyclerView;
    /**
     * Shown in list order; new records go at the end, and positions passed to callbacks index into
     * this list.
     */
    private final List<MessageRecord> messages = new ArrayList<>();
    /**
     * Ids of own records last bound as SEND_FAIL; lets bindStatus tell a record reset to SENDING
     * after a failure from one that is sending for the first time.
     */
    private final Set<String> failed = new HashSet<>();
    private final Adapter adapter = new Adapter();
    private long convId;
    private IMMessage targetUser;
    private IMInputView inputView;
    private ItemClickCallback itemClickCallback;
    private InputCallbacks.GiftCallback giftCallback;

    private final ChatEventListener listener = new ChatEventListener() {
        @Override
        public void onMessagesLoaded(List<MessageRecord> records) {
            for (MessageRecord record : records) {
                // Deduplicated by msgId, so a record already loaded from the store or from an
                // earlier batch is not added again; records of other conversations are ignored.
                if (record.convId == convId && findMessage(record.msgId) == null) {
                    messages.add(record);
                }
            }
            // Rebinds every row and scrolls to the end even when the batch added nothing.
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }

        @Override
        public void onStatusChanged(String msgId, MessageStatus status, boolean isResend) {
            // Always rebinds the row; the listener's third flag does not change what happens.
            updateStatus(msgId, status, true);
        }
    };

    public IMMessageList(Context context) {
        this(context, null);
    }

    public IMMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the conversation with targetUser from its stored history on.
     */
    public void init(long convId, IMMessage targetUser, IMInputView inputView, boolean vip) {
        this.convId = convId;
        this.targetUser = targetUser;
        this.inputView = inputView;
        // Replaces whatever a previous init showed, so calling init with another conversation
        // switches the list.
        messages.clear();
        messages.addAll(MessageDao.getInstance().getMessages(convId));
        adapter.notifyDataSetChanged();
        // Removed first so that a repeated init does not leave the same listener registered twice.
        ImClient.getInstance().removeListener(listener);
        ImClient.getInstance().addListener(listener);
        scrollToBottom();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only init registers the listener again; a view reattached without a new init gets no
        // further records or status changes.
        ImClient.getInstance().removeListener(listener);
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        itemClickCallback = callback;
    }

    public void setGiftCallback(InputCallbacks.GiftCallback callback) {
        giftCallback = callback;
    }

    /**
     * Linear scan that returns the first record with an equal msgId, or null. Every stored record
     * needs a non-null msgId, because equals is called on it.
     */
    public MessageRecord findMessage(String msgId) {
        for (MessageRecord message : messages) {
            if (message.msgId.equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    public void scrollToBottom() {
        // The guard avoids scrolling to position -1 on an empty list.
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * position indexes messages; use it after changing a record in place, such as its translation.
     */
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Does nothing for an unknown msgId. With notify false the record changes, but its row keeps
     * the old status until some other rebind.
     */
    public void updateStatus(String msgId, MessageStatus status, boolean notify) {
        MessageRecord message = findMessage(msgId);
        if (message != null) {
            message.status = status;
            if (notify) {
                adapter.notifyItemChanged(messages.indexOf(message));
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setVip(boolean vip) {
        adapter.notifyDataSetChanged();
    }

    /**
     * The peer's new name or picture, shown on every row.
     */
    public void updateUser(IMMessage user) {
        // Rows show targetUser's avatar, so a change for another user, or one that arrives before
        // init sets a target, is dropped. user must not be null.
        if (targetUser != null && user.getUin() == targetUser.getUin()) {
            targetUser = user;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Without a callback the tap is dropped.
     */
    private void click(View view, String action, MessageRecord message, int position) {
        if (itemClickCallback != null) {
            itemClickCallback.onItemClick(view, action, message, position);
        }
    }

    /**
     * The record kinds whose failed send bindStatus uploads again.
     */
    private static boolean isMedia(MessageRecord message) {
        return message.extensionData instanceof ImageData || message.extensionData instanceof PrivacyPicData
                || message.extensionData instanceof VoiceData;
    }

    /**
     * Maps the message type to the bubble's tap action. For example, GIFT_GLOBAL reports
     * ACTION_CLICK_GIFT just like GIFT, TIPS reports ACTION_CLICK_ITEM_ABS, and TEXT falls through
     * to ACTION_CLICK_ITEM.
     */
    private static String actionOf(MessageRecord message) {
        switch (message.msgType) {
            case IMAGE:
                return "ACTION_CLICK_IMAGE";
            case PRIVACY_PIC:
                return "ACTION_CLICK_PRIVACY_PIC";
            case VOICE:
                return "ACTION_CLICK_VOICE";
            case MEDIA_CALL_END:
            case MEDIA_CALL_CANCEL:
            case MEDIA_CALL_DECLINE:
                return "ACTION_CLICK_MEDIA_CALL";
            case GUIDE:
                return "ACTION_CLICK_GUIDE";
            case LIKE:
                return "ACTION_CLICK_LIKE";
            case GIFT:
            case GIFT_GLOBAL:
                return "ACTION_CLICK_GIFT";
            case GIFT_REQUEST:
                return "ACTION_CLICK_GIFT_REQUEST";
            case TIPS:
                return "ACTION_CLICK_ITEM_ABS";
            default:
                return "ACTION_CLICK_ITEM";
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // One view type serves every row; the anonymous subclass is needed because
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_msg_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are recycled, so every bind sets each view's visibility, text and listener for
            // both directions, clearing what a previous message left.
            MessageRecord message = messages.get(position);
            View row = holder.itemView;
            boolean send = message.direction == MessageDirection.SEND;
            ((LinearLayout) row).setGravity(send ? android.view.Gravity.END : android.view.Gravity.START);
            ImageView head = row.findViewById(R.id.im_msg_head);
            head.setVisibility(send ? GONE : VISIBLE);
            if (!send && targetUser != null) {
                Glide.with(head).load(targetUser.getAvatar()).into(head);
            }
            // Listeners capture this bind's position, which stays current because records are only
            // appended and every change is followed by a notify.
            head.setOnClickListener(v -> click(row, "ACTION_CLICK_HEAD", message, position));

            TextView content = row.findViewById(R.id.im_msg_content);
            // The translation appears under the original text once tranlateState is 2 and the
            // translated text is non-empty.
            content.setText(message.tranlateState == 2 && !TextUtils.isEmpty(message.tranlatedContent)
                    ? message.getContent() + "\n" + message.tranlatedContent : message.getContent());
            ImageView image = row.findViewById(R.id.im_msg_image);
            bindImage(image, message);
            row.findViewById(R.id.im_msg_voice_iv).setVisibility(message.extensionData instanceof VoiceData ? VISIBLE : GONE);
            row.findViewById(R.id.im_msg_bubble).setOnClickListener(v -> click(row, actionOf(message), message, position));

            TextView translate = row.findViewById(R.id.im_msg_translate);
            // The translate button shows only on received text messages whose tranlateState is
            // still 0.
            translate.setVisibility(!send && message.msgType == com.cloud.im.model.type.MessageType.TEXT && message.tranlateState == 0 ? VISIBLE : GONE);
            translate.setOnClickListener(v -> click(row, "ACTION_CLICK_TRANSLATE", message, position));

            bindStatus(row, message, position);
            bindAnswers(row.findViewById(R.id.im_msg_answers), message);
            View sendGift = row.findViewById(R.id.im_msg_gift_send);
            // Shown only on received gift requests, so when the button can be tapped the cast in
            // the listener below always meets a GiftRequestData.
            sendGift.setVisibility(!send && message.extensionData instanceof GiftRequestData ? VISIBLE : GONE);
            sendGift.setOnClickListener(v -> {
                if (giftCallback != null) {
                    // Passes 0 as the last argument of onSendGift.
                    giftCallback.onSendGift(position, IMGiftBean.fromMsgGiftRequest((GiftRequestData) message.extensionData), 0);
                }
            });
        }

        private void bindImage(ImageView image, MessageRecord message) {
            // source stays null for records with no picture, and that hides the image view.
            String source = null;
            if (message.extensionData instanceof ImageData) {
                ImageData data = (ImageData) message.extensionData;
                source = MediaUploader.sourceOf(data.localPath, data.fileId);
            } else if (message.extensionData instanceof PrivacyPicData) {
                PrivacyPicData data = (PrivacyPicData) message.extensionData;
                // Binding counts as loading the private picture, so the flag is set even when only
                // the locked placeholder is shown.
                data.hasLoaded = true;
                // Own private pictures load from the local file or the uploaded id through
                // MediaUploader.sourceOf. Received ones load their fileId only when data.status is
                // 1; otherwise the locked drawable is shown.
                source = message.direction == MessageDirection.SEND ? MediaUploader.sourceOf(data.localPath, data.fileId)
                        : data.status == 1 ? data.fileId : null;
            } else if (message.extensionData instanceof GiftData) {
                source = ((GiftData) message.extensionData).image;
            } else if (message.extensionData instanceof GiftRequestData) {
                source = ((GiftRequestData) message.extensionData).image;
            }
            // Private pictures always keep the view visible, so the locked drawable can take the
            // photo's place.
            image.setVisibility(source != null || message.extensionData instanceof PrivacyPicData ? VISIBLE : GONE);
            if (source != null) {
                Glide.with(image).load(source).into(image);
            } else {
                image.setImageResource(R.drawable.im_msg_locked);
            }
        }

        /**
         * Own records show sending or failed (a tap asks for a resend); a failed photo or voice
         * note set back to sending is uploaded and sent again from here. A received voice note shows a dot
         * until played.
         */
        private void bindStatus(View row, MessageRecord message, int position) {
            TextView status = row.findViewById(R.id.im_msg_status);
            status.setOnClickListener(v -> click(row, "ACTION_CLICK_STATUS", message, position));
            if (message.direction == MessageDirection.SEND) {
                if (message.status == MessageStatus.SEND_FAIL) {
                    // The set is only updated while binding, so a record that fails while its row
                    // is not bound is not in it.
                    failed.add(message.msgId);
                } else if (message.status == MessageStatus.SENDING && isMedia(message) && failed.remove(message.msgId)) {
                    // Posted so the upload starts after the current binding pass rather than
                    // inside onBindViewHolder.
                    recyclerView.post(() -> MediaUploader.resend(message, targetUser));
                }
                status.setVisibility(message.status == MessageStatus.SENDING || message.status == MessageStatus.SEND_FAIL ? VISIBLE : GONE);
                status.setText(message.status == MessageStatus.SEND_FAIL ? R.string.im_msg_failed : R.string.im_msg_sending);
            } else {
                // For received records the status view is a voice note's unread dot, shown until
                // the status is RECV_READED.
                status.setVisibility(message.extensionData instanceof VoiceData && message.status != MessageStatus.RECV_READED ? VISIBLE : GONE);
                status.setText(R.string.im_msg_unread);
            }
        }

        private void bindAnswers(LinearLayout answers, MessageRecord message) {
            // Cleared first because a recycled row may still hold the answer buttons of another
            // question.
            answers.removeAllViews();
            if (!(message.extensionData instanceof QuestionExtension) || ((QuestionExtension) message.extensionData).isAnswered) {
                return;
            }
            QuestionExtension question = (QuestionExtension) message.extensionData;
            for (QuestionAnswer answer : question.answers) {
                // The inflated root must be a TextView. Each tap answers through the input view
                // passed to init, which must be non-null by then.
                TextView item = (TextView) LayoutInflater.from(answers.getContext()).inflate(R.layout.im_input_gift_item, answers, false);
                item.setText(answer.text);
                item.setOnClickListener(v -> inputView.answer(message, question.questionId, answer));
                answers.addView(item);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
