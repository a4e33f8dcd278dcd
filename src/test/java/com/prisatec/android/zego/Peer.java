package com.prisatec.android.zego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cloud.im.ImClient;
import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.handshake.HandshakeInfoBuilder;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.dispatch.SocketConnection;
import com.google.gson.Gson;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.me.bean.UserInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.Servers;
import standin.rest.State;

/**
 * The other user of a call or room test: an IM connection made with the client's own classes,
 * whose frames the test reads; and the app's own user, signed in to the stand-ins.
 */
public class Peer {
    public final State.User user;
    private final BlockingQueue<PbFrame.Frame> frames = new LinkedBlockingQueue<>();
    private final SocketConnection connection;

    public Peer(Servers servers, State.User user) throws Exception {
        this.user = user;
        String[] hostPort = servers.im.url().replace("http://", "").replace("/", "").split(":");
        connection = new SocketConnection(hostPort[0], Integer.parseInt(hostPort[1]), new SocketConnection.Listener() {
            @Override
            public void onFrame(SocketConnection from, PbFrame.Frame frame) {
                frames.add(frame);
            }

            @Override
            public void onClosed(SocketConnection from) {
            }
        });
        connection.send(FrameBuilder.buildHandshake(HandshakeInfoBuilder.newBuilder().setToken(user.token).build()));
        assertEquals(0, frames.poll(30, TimeUnit.SECONDS).getRspHead().getCode());
    }

    public void send(PbFrame.Frame frame) throws IOException {
        connection.send(frame);
    }

    /** The next frame with this command, within 30 s; the ones before it are skipped. */
    public PbFrame.Frame next(String cmd) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        for (long last = System.currentTimeMillis(); System.currentTimeMillis() < end; ) {
            last = keepPace(last);
            PbFrame.Frame frame = frames.poll(20, TimeUnit.MILLISECONDS);
            if (frame != null && cmd.equals(frame.getCmd())) return frame;
        }
        throw new AssertionError("no " + cmd);
    }

    public boolean received(String cmd) {
        for (PbFrame.Frame frame : frames) {
            if (cmd.equals(frame.getCmd())) return true;
        }
        return false;
    }

    public void close() {
        connection.close();
    }

    public static State.User newUser(Servers servers, String name, int vip, int gems) {
        State.User user = servers.rest.state.newUser("open-" + name, 1);
        user.nickname = name;
        user.vip = vip;
        user.gems = gems;
        servers.rest.state.issueToken(user);
        return user;
    }

    /**
     * Points the app at the stand-ins (the remote settings the app reads at start, and the prefs)
     * and signs it in as this user; the home screen then joins IM.
     */
    public static void signIn(Servers servers, State.User me) {
        ImClient.getInstance().disconnect();
        System.setProperty("remote_config.yy_url_api", servers.rest.url());
        System.setProperty("remote_config.yy_url_report", servers.rest.url());
        System.setProperty("remote_config.yy_url_upload", servers.rest.url());
        System.setProperty("remote_config.yy_url_sso", servers.im.url());
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setApiUrl(servers.rest.url());
        prefs.setEventUrl(servers.rest.url());
        prefs.setImUrl(servers.im.url());
        prefs.setToken(me.token);
        prefs.setUserInfo(new Gson().fromJson(new Gson().toJson(me), UserInfo.class));
    }

    /** Joins IM as this user, as the home screen does. */
    public static void connect(State.User me) {
        IMMessage im = new IMMessage();
        im.setUin(me.userId);
        im.setNickname(me.nickname);
        im.setToken(me.token);
        ImClient.getInstance().login(im, null, null);
        waitFor(() -> ImClient.getInstance().isConnected());
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        for (long last = System.currentTimeMillis(); !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            last = keepPace(last);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper, its clock keeping pace with real time since last; gives the time now. */
    private static long keepPace(long last) {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
        return now;
    }
}
