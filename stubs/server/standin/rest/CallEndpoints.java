package standin.rest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's REST server: video calls (the caller's stream and price before a call,
 * the callee's account when a call comes in), the host's live (timed from its start to its end),
 * and the rating after a call (kept for the user's score).
 * A call with a host (user type 5) is charged by the minute; the caller must hold the gems.
 */
public class CallEndpoints implements Endpoints {
    /** Gems a minute: a call with a host, a call between users. */
    static final int HOST_PRICE = 60;
    static final int CALL_PRICE = 10;
    static final int HOST = 5;
    private final AtomicLong streams = new AtomicLong(5000);

    @Override
    public void register(RestServer server) {
        server.on("/api/v1/streaming/prepare", this::prepare);
        server.on("/api/v1/users/account/info", this::account);
        server.on("/api/v1/streaming/start", this::startLive);
        server.on("/api/v1/streaming/end", call -> {
            Long since = call.state.liveSince.remove(call.user.userId);
            if (since != null) {
                call.state.liveMillis.merge(call.user.userId, System.currentTimeMillis() - since, Long::sum);
            }
            return null;
        });
        server.on("/api/v1/mediacallEvaluate/add", call -> {
            call.state.ratings.computeIfAbsent(call.longParam("userId"), id -> new CopyOnWriteArrayList<>()).add(call.intParam("star"));
            return null;
        });
    }

    private Object prepare(RestServer.Call call) {
        State.User peer = call.state.users.get(call.longParam("anchorId"));
        if (peer == null) {
            throw new Reply(UserEndpoints.UNKNOWN_USER);
        }
        boolean host = peer.userType == HOST;
        int price = host ? HOST_PRICE : CALL_PRICE;
        Map<String, Object> result = stream(peer, price, call.user.gems >= price);
        result.put("chargeable", host);
        result.put("paid", host && call.user.gems >= price);
        result.put("liveAvailable", host && call.user.gems >= price);
        return result;
    }

    /** The callee's side: answering costs nothing. */
    private Object account(RestServer.Call call) {
        State.User peer = call.state.users.get(call.longParam("userId"));
        if (peer == null) {
            throw new Reply(UserEndpoints.UNKNOWN_USER);
        }
        return stream(peer, 0, true);
    }

    private Map<String, Object> stream(State.User peer, int price, boolean callAvailable) {
        String id = String.valueOf(streams.incrementAndGet());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("streamId", id);
        result.put("roomId", "room-" + id);
        result.put("matchedUid", "");
        result.put("userType", peer.userType);
        result.put("payType", 1);
        result.put("gemsPrice", price);
        result.put("coinsPrice", price);
        result.put("callAvailable", callAvailable);
        return result;
    }

    private Object startLive(RestServer.Call call) {
        if (call.user.userType != HOST) {
            throw new Reply(UserEndpoints.UNKNOWN_USER);
        }
        call.state.liveSince.put(call.user.userId, System.currentTimeMillis());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("callId", streams.incrementAndGet());
        return result;
    }
}
