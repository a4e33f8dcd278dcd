/*
 * Filters incoming voice-room messages and posts each accepted one to every registered
 * live-message listener on the main thread. dispatchMessage drops duplicates known to
 * LiveRoomClient and messages for other rooms, and lets LiveRoomClient handle the user's own
 * messages before posting the callbacks; setRoomId decides which room passes.
 */
package com.cloud.im.call;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.cloud.im.ImListener;
import com.cloud.im.LiveMsgListener;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.RoomJoinExtra;
import com.cloud.im.model.live.RoomLeaveExtra;
import com.cloud.im.socket.dispatch.MessageDispatcher;
import com.cloud.im.socket.dispatch.SocketConnection;
import com.cloud.im.util.IMLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 语音房消息转发类
 */
public class LiveMessageDispatcher implements MessageDispatcher {

    private static volatile LiveMessageDispatcher instance;

    private ExecutorService           executor;
    private SocketConnection          socket;
    private List<LiveMsgListener>     liveMsgListeners = new ArrayList<>();
    private List<ImListener>          imListeners      = new ArrayList<>();
    private LruCache<String, LiveMessage> recentMessages   = new LruCache<>(128);
    // 主线程
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private long roomId = -1L;

    private LiveMessageDispatcher(SocketConnection socket) {
        this.socket = socket;
        initExecutor();
    }

    /**
     * The socket argument only matters on the first call; later calls return the existing instance
     * unchanged.
     */
    public static LiveMessageDispatcher getInstance(SocketConnection socket) {
        if (instance == null) {
            synchronized (LiveMessageDispatcher.class) {
                if (instance == null) {
                    instance = new LiveMessageDispatcher(socket);
                }
            }
        }
        return instance;
    }

    @Override
    public void dispatchMessage(final LiveMessage message) {
        // A msgId that LiveRoomClient already has cached marks a duplicate, which is dropped
        // before any logging or listener call.
        if(LiveRoomClient.getInstance().getCachedMessage(message.msgId) != null) {
            return;
        }
        // Join and leave notices pass for any room; e.g. with roomId 100, a chat message for room
        // 200 is dropped but a RoomJoinExtra message for room 200 is delivered. Because roomId
        // starts at -1, only such notices pass until setRoomId is called.
        if (message.roomId != roomId && !(message.extData instanceof RoomJoinExtra) && !(message.extData instanceof RoomLeaveExtra)) {
            return;
        }
        if (LiveRoomClient.getInstance().isSelfMessage(message)) {
            IMLogger.info("live dispatcher", "发送语音房消息: roomId=" + message.roomId + " msgType=" + message.msgType);
            LiveRoomClient.getInstance().handleSentMessage(message);
        } else {
            IMLogger.info("live dispatcher", "收到语音房消息: roomId=" + message.roomId + " msgType=" + message.msgType);
        }

        // The list is walked on the caller's thread, while each onLiveMsgReceived runs later on
        // the main looper, one posted Runnable per listener.
        for (final LiveMsgListener listener : liveMsgListeners) {
            mainHandler.post(new Runnable() {
                         @Override
                         public void run() {
                             listener.onLiveMsgReceived(message);
                         }
                     });
        }
    }

    @Override
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public void addListener(LiveMsgListener listener) {
        liveMsgListeners.add(listener);
    }

    @Override
    public void removeListener(LiveMsgListener listener) {
        liveMsgListeners.remove(listener);
    }

    @Override
    public void addImListener(ImListener listener) {
        imListeners.add(listener);
    }

    @Override
    public void removeImListener(ImListener listener) {
        imListeners.remove(listener);
    }

    /**
     * When called from the constructor, executor is still null, so shutdown does nothing there and
     * only the single-thread pool is created.
     */
    private void initExecutor() {
        shutdown();
        executor = Executors.newFixedThreadPool(1);
    }


    /**
     * Clears the executor and the shared instance even if shutdownNow throws, so the next
     * getInstance builds a fresh dispatcher; with no executor, nothing happens.
     */
    public void shutdown() {
        if (executor != null) {
            try {
                executor.shutdownNow();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                executor = null;
                instance = null;
            }
        }
    }
}
