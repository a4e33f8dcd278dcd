/*
 * Wraps one socket in frame input and output. The constructor starts a daemon reader thread that
 * parses each incoming line into a frame and passes it to the listener. send writes one JSON line
 * per frame. When the stream ends or a read fails, the reader closes the socket and then calls
 * onClosed once, so listener calls run on the reader thread, not on the caller's thread.
 */
package com.cloud.im.socket.dispatch;

import com.cloud.im.proto.PbFrame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One TCP connection that carries frames, one JSON line each, both ways. A reader thread hands
 * every incoming frame to the listener, then reports the close.
 */
public class SocketConnection {

    public interface Listener {
        void onFrame(SocketConnection connection, PbFrame.Frame frame);

        void onClosed(SocketConnection connection);
    }

    private final Socket socket;
    private final OutputStream out;

    public SocketConnection(String host, int port, Listener listener) throws IOException {
        this(open(host, port), listener);
    }

    public SocketConnection(Socket socket, Listener listener) throws IOException {
        this.socket = socket;
        this.out = socket.getOutputStream();
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    listener.onFrame(this, PbFrame.Frame.parseFrom(line));
                }
            } catch (IOException ignored) {
                // closed
            } finally {
                // Closing first means the socket is already shut when onClosed runs, even when the
                // stream ended without an error.
                close();
                listener.onClosed(this);
            }
        }, "im-reader");
        reader.setDaemon(true);
        reader.start();
    }

    private static Socket open(String host, int port) throws IOException {
        Socket socket = new Socket();
        // The connect throws if the server has not accepted within 15 s.
        socket.connect(new InetSocketAddress(host, port), 15_000);
        return socket;
    }

    /**
     * Synchronized so that frames sent from different threads never interleave their bytes on the
     * stream.
     */
    public synchronized void send(PbFrame.Frame frame) throws IOException {
        out.write((frame.toJson() + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
