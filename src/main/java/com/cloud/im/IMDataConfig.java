/*
 * Maps record types, call states and tip types to fixed English preview strings, for records whose
 * content was not typed by a user. The shared instance IM_DATA_CONFIG holds no state. Each result
 * depends only on the arguments.
 */
package com.cloud.im;

import com.cloud.im.model.mediacall.MediaCallState;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.model.type.TipsType;

import java.util.Locale;

/**
 * The preview texts of records whose content is not typed by the user.
 */
public class IMDataConfig {

    public static final IMDataConfig IM_DATA_CONFIG = new IMDataConfig();

    /**
     * text, when given, is the record's own text (text records).
     */
    public String getContent(MessageType type, String text) {
        // A non-null text wins over the type, so text records show their own text. An empty string
        // is returned as it is.
        if (text != null) {
            return text;
        }
        switch (type) {
            case IMAGE:
                return "[Image]";
            case PRIVACY_PIC:
                return "[Private photo]";
            case VOICE:
                return "[Voice]";
            case SAY_HI:
                return "Hi";
            case GIFT:
            case GIFT_GLOBAL:
                return "[Gift]";
            case GIFT_REQUEST:
                return "[Gift request]";
            default:
                // Any type not listed above yields an empty string rather than null.
                return "";
        }
    }

    public String getCallContent(MediaCallType type) {
        // Any type other than VOICE, including null, reads as a video call.
        return type == MediaCallType.VOICE ? "[Voice call]" : "[Video call]";
    }

    /**
     * duration in seconds; isRandom marks a call from random matching.
     */
    public String getCallDesc(MediaCallType type, MediaCallState state, int duration, boolean isRandom) {
        // state must not be null, because a switch on null throws NullPointerException.
        switch (state) {
            case END:
                // Negative durations are clamped to 0 before being split into minutes and seconds,
                // so 125 gives "Call ended 02:05". Minutes are not capped at 59, so 3725 gives
                // "62:05". Locale.ENGLISH keeps the digits ASCII.
                return String.format(Locale.ENGLISH, "%s %02d:%02d", isRandom ? "Match ended" : "Call ended",
                        Math.max(duration, 0) / 60, Math.max(duration, 0) % 60);
            case CANCEL:
                return "Canceled";
            case CANCEL_BY:
                return "Canceled by caller";
            case NOT_ANSWER:
                return "No answer";
            case NOT_ANSWER_BY:
                return "Missed call";
            case DECLINE:
                return "Declined";
            case DECLINE_BY:
                return "Declined by callee";
            case ONLINE:
                return "Busy";
            default:
                // Any state not named above falls back to this text.
                return "Call failed";
        }
    }

    public String getTipsContent(TipsType type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case BLOCKED:
                return "You have blocked this user. Unblock to send messages.";
            case TASK_START:
                return "Bonus task started";
            case TASK_FAIL:
                return "Bonus task failed";
            default:
                // Every tips type other than the three named reads as completed.
                return "Bonus task completed";
        }
    }
}
