package com.cloud.im.socket.api;

/**
 * Server-side translation (ImConfig.service.translate).
 */
public class TranslateApi {

    /**
     * onFailure's code is the price of translation when it must be bought, else 0.
     */
    public interface TranslateApiCallback {
        void onSuccess(String text);

        void onFailure(int code);
    }
}
