/*
 * Groups the four listener interfaces that IMInputView calls; the screen implements the ones it
 * needs and passes each to the matching setter.
 */
package com.cloud.im.ui.widget.input;

import android.view.View;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.QuestionAnswer;

/**
 * What the chat's input bar reports to its screen.
 */
public interface InputCallbacks {

    interface InputCallback {
        void onKeyboardChanged(boolean show);

        void onTextChanged(String text);

        void onSend(String content);

        /**
         * path is the file the recorder wrote; duration is in whole seconds and can be 0.
         */
        void onVoiceRecorded(String path, int duration);
    }

    interface MenuCallback {
        void onCamera();

        void onPhoto();

        void onVideoCall();

        void onVoiceCall();

        void onGift();
    }

    interface AnswerCallback {
        void onAnswer(MessageRecord message, String questionId, QuestionAnswer answer);
    }

    interface GiftCallback {
        void onRecharge(View view);

        /**
         * giftType is the bean's own getGiftType value, passed alongside it.
         */
        void onSendGift(int position, IMGiftBean bean, int giftType);
    }
}
