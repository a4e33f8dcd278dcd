package standin.rest;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's REST server: profiles as another user sees them (each view is a visit;
 * greetState once the viewer said hi), likes, the liked and "liked me" lists, visitors, online
 * hosts, reports, blocks, fast match, voice-note uploads and private photos unlocked in chat.
 */
public class MessageEndpoints implements Endpoints {
    public static final int NO_MATCH = 1;
    /** The bill type of a private photo's diamonds. */
    public static final int PHOTO_BILL = 600;

    @Override
    public void register(RestServer server) {
        server.on("/api/v1/users/userInfo", MessageEndpoints::profile);
        server.on("/api/v1/concern/createConcerns", call -> {
            likesOf(call.state, call.user.userId).add(call.longParam("concernUserId"));
            return null;
        });
        server.on("/api/v1/concern/removeConcerns", call -> {
            likesOf(call.state, call.user.userId).remove(call.longParam("concernUserId"));
            return null;
        });
        server.on("/api/v1/concern/likedList", call -> GiftEndpoints.page(rows(call.state, likesOf(call.state, call.user.userId)), call));
        server.on("/api/v1/concern/likedMeList", MessageEndpoints::likedMe);
        server.on("/api/v1/concern/seeYouList", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", GiftEndpoints.page(rows(call.state, call.state.visitors.getOrDefault(call.user.userId, Collections.emptyList())), call));
            return data;
        });
        server.on("/api/v1/users/anchor/onLine/list", MessageEndpoints::onlineHosts);
        server.on("/api/v1/report/add", call -> {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("userId", call.longParam("userId"));
            report.put("reportType", call.intParam("reportType"));
            report.put("description", call.param("description"));
            report.put("from", call.user.userId);
            call.state.reports.add(report);
            return null;
        });
        server.on("/api/v1/users/pullBlack", call -> {
            Set<Long> blocked = call.state.blocks.computeIfAbsent(call.user.userId, id -> ConcurrentHashMap.newKeySet());
            if (call.intParam("type") == 1) {
                blocked.add(call.longParam("userId"));
            } else {
                blocked.remove(call.longParam("userId"));
            }
            return null;
        });
        server.on("/api/v1/file/uploadAudio", call -> {
            if (call.files.isEmpty()) {
                throw new Reply(UserEndpoints.UNKNOWN_USER);
            }
            String name = UUID.randomUUID() + ".amr";
            call.state.files.put(name, call.files.values().iterator().next());
            return server.url() + "files/" + name;
        });
        server.on("/api/v1/feed/fastmatch", MessageEndpoints::fastMatch);
        server.on("/api/v1/users/fastmatch", MessageEndpoints::fastMatch);
        server.on("/api/v1/users/view/image", MessageEndpoints::unlockPic);
    }

    static Set<Long> likesOf(State state, long userId) {
        return state.likes.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
    }

    /**
     * The profile as the caller sees it: whether the caller likes it, how many do, and whether the
     * caller blocked it; its score is the average of its ratings. The view is recorded as the
     * caller's visit, the latest first.
     */
    private static Object profile(RestServer.Call call) {
        State.User user = call.state.users.get(call.longParam("userId"));
        if (user == null) {
            throw new Reply(UserEndpoints.UNKNOWN_USER);
        }
        if (user.userId != call.user.userId) {
            List<Long> visitors = call.state.visitors.computeIfAbsent(user.userId, id -> new CopyOnWriteArrayList<>());
            visitors.remove(call.user.userId);
            visitors.add(0, call.user.userId);
        }
        Map<String, Object> data = row(call.state, user);
        data.put("countryCode", user.country);
        data.put("aboutMe", user.introduction);
        data.put("photoUrl", user.avatar);
        data.put("photos", user.photos);
        data.put("voiceUrl", user.voiceId);
        data.put("likeState", likesOf(call.state, call.user.userId).contains(user.userId) ? 1 : 0);
        int likeCount = 0;
        for (Set<Long> liked : call.state.likes.values()) {
            likeCount += liked.contains(user.userId) ? 1 : 0;
        }
        data.put("likeCount", likeCount);
        data.put("greetState", call.state.greeted(call.user.userId, user.userId));
        data.put("score", new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(
                call.state.ratings.getOrDefault(user.userId, List.of()).stream().mapToInt(Integer::intValue).average().orElse(0)));
        data.put("blockState", call.state.blocks.getOrDefault(call.user.userId, Collections.emptySet()).contains(user.userId) ? 1 : 0);
        return data;
    }

    /**
     * A private photo the caller received in chat, paid for once: its gems go to the sender's
     * diamonds.
     */
    private static Object unlockPic(RestServer.Call call) {
        Map<String, Object> pic = call.state.privatePics.get(String.valueOf(call.param("msgId")));
        if (pic == null || !pic.get("to").equals(call.user.userId)) {
            throw new Reply(UserEndpoints.UNKNOWN_USER);
        }
        synchronized (call.state) {
            int price = (Integer) pic.get("diamond");
            if (!pic.containsKey("unlocked")) {
                if (call.user.gems < price) {
                    throw new Reply(GiftEndpoints.NOT_ENOUGH_GEMS);
                }
                call.user.gems -= price;
                call.state.credit(call.state.users.get((Long) pic.get("from")), PHOTO_BILL, 3, price, call.user.userId);
                pic.put("unlocked", true);
            }
        }
        return call.param("fid");
    }

    private static Object likedMe(RestServer.Call call) {
        List<Long> likers = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> entry : call.state.likes.entrySet()) {
            if (entry.getValue().contains(call.user.userId)) {
                likers.add(entry.getKey());
            }
        }
        List<Map<String, Object>> rows = rows(call.state, likers);
        for (Map<String, Object> row : rows) {
            row.put("isNew", true);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", GiftEndpoints.page(rows, call));
        data.put("likeCount", rows.size());
        data.put("newCount", rows.size());
        return data;
    }

    private static Object onlineHosts(RestServer.Call call) {
        List<Map<String, Object>> hosts = new ArrayList<>();
        for (State.User user : call.state.users.values()) {
            if (user.userType == 5 && call.state.isOnline(user.userId)) {
                Map<String, Object> host = new LinkedHashMap<>();
                host.put("userId", user.userId);
                host.put("nickname", user.nickname);
                host.put("avatarUrl", user.avatar);
                host.put("thumbnailUrl", user.avatar);
                hosts.add(host);
            }
        }
        return hosts;
    }

    /**
     * Another user who is online now; none answers NO_MATCH, and the app asks again.
     */
    private static Object fastMatch(RestServer.Call call) {
        for (State.User user : call.state.users.values()) {
            if (user.userId != call.user.userId && call.state.isOnline(user.userId)) {
                return row(call.state, user);
            }
        }
        throw new Reply(NO_MATCH);
    }

    /**
     * A user as the app's list rows read it.
     */
    static Map<String, Object> row(State state, State.User user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.userId);
        row.put("nickname", user.nickname);
        row.put("avatar", user.avatar);
        row.put("gender", user.gender);
        row.put("age", user.age);
        row.put("country", user.country);
        row.put("countryIcon", user.countryIcon);
        row.put("location", user.country);
        row.put("userType", user.userType);
        row.put("online", state.isOnline(user.userId));
        return row;
    }

    private static List<Map<String, Object>> rows(State state, Iterable<Long> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Long id : ids) {
            State.User user = state.users.get(id);
            if (user != null) {
                rows.add(row(state, user));
            }
        }
        return rows;
    }
}
