package com.cloud.im.ui.translate;

/**
 * The on-device translator. Its engine is an outside service that is not here, so every request
 * fails and callers go on to the server's translation.
 */
public class Translator {

    public interface Callback {
        void onSuccess(String content);

        void onFailed(String code);
    }

    public static void translate(String language, String text, Callback callback) {
        callback.onFailed("unavailable");
    }
}
