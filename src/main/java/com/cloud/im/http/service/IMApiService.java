package com.cloud.im.http.service;

import com.cloud.im.ImClient;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.model.IMOnlineBean;
import com.cloud.im.proto.PbFrame;

/**
 * Requests to the IM server that are answered once.
 */
public class IMApiService {

    private static final IMApiService INSTANCE = new IMApiService();

    public static IMApiService getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the user is connected to the IM server now.
     */
    public void requestIsOnline(long uid, IMHttpCallback<IMOnlineBean> callback) {
        ImClient.getInstance().request(FrameBuilder.buildIsOnline(uid),
                reply -> answer(reply, new IMOnlineBean(Boolean.TRUE.equals(reply.getBody(Boolean.class))), callback));
    }

    /**
     * Reports the answer this user picked to a scripted question of the conversation.
     */
    public void requestQuestionReport(long convId, String questionId, String answerId, String scriptMessageId, IMHttpCallback<Object> callback) {
        ImClient.getInstance().request(FrameBuilder.buildQuestionReport(convId, questionId, answerId, scriptMessageId),
                reply -> answer(reply, null, callback));
    }

    private static <T> void answer(PbFrame.Frame reply, T bean, IMHttpCallback<T> callback) {
        int code = reply.getRspHead() == null ? -1 : reply.getRspHead().getCode();
        if (code == 0) {
            callback.onSuccess(new IMHttpEntity<>(bean));
        } else {
            callback.onFailed(200, reply.getRspHead() == null ? "" : reply.getRspHead().getDesc(), String.valueOf(code));
        }
    }
}
