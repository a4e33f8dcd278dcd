package standin.rest;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's REST server: the anchor and square lists and banners, announcements, the gift
 * catalogue, gifts sent through the server (gems from the sender to the receiver's diamonds) and
 * the gifts a user received.
 */
public class GiftEndpoints implements Endpoints {
    /** An anchor may send one user this many gifts a day through the server. */
    public static final int DAILY_GIFTS_TO_ONE_USER = 3;
    public static final int GIFT_LIMIT = 40020;
    public static final int NOT_ENOUGH_GEMS = 40001;
    public static final int UNKNOWN_GIFT = 40004;
    /** The bill type of a gift's diamonds. */
    public static final int GIFT_BILL = 500;

    /** What this part of the server knows. */
    public static class Gifts {
        /** Gift catalogue entries as the app reads them (IMGiftBean). */
        public final List<Map<String, Object>> catalogue = new CopyOnWriteArrayList<>();
        /** Banners by list position (3 online, 4 bonus, 5 active): imageUrl, link. */
        public final Map<Integer, List<Map<String, Object>>> banners = new ConcurrentHashMap<>();
        /** Announcements, newest first: id, title, content, imageUrl, url, time. */
        public final List<Map<String, Object>> announcements = new CopyOnWriteArrayList<>();
        /** Gifts each user received: user id to gift id to count. */
        public final Map<Long, Map<String, Integer>> received = new ConcurrentHashMap<>();
        /** Gifts sent through the server today: "day sender receiver" to count. */
        final Map<String, Integer> sentToday = new ConcurrentHashMap<>();

        Gifts() {
            catalogue.add(GiftEndpoints.gift("1", "Rose", 10));
            catalogue.add(GiftEndpoints.gift("2", "Crown", 100));
        }

        public Map<String, Object> gift(String id) {
            for (Map<String, Object> gift : catalogue) {
                if (id.equals(gift.get("id"))) {
                    return gift;
                }
            }
            return null;
        }

        /** Adds an announcement on top, with the next id. */
        public void announce(String title, String content, String url) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", announcements.size() + 1);
            item.put("title", title);
            item.put("content", content);
            item.put("imageUrl", "");
            item.put("url", url);
            item.put("time", System.currentTimeMillis());
            announcements.add(0, item);
        }
    }

    private static final Map<State, Gifts> GIFTS = Collections.synchronizedMap(new WeakHashMap<>());

    public static Gifts of(State state) {
        return GIFTS.computeIfAbsent(state, s -> new Gifts());
    }

    /**
     * Moves the gems a gift costs from the sender to the receiver's diamonds (a bill of the
     * receiver's); false when the sender has too few gems.
     */
    public static boolean pay(State state, long fromUid, long toUid, int gems) {
        State.User from = state.users.get(fromUid);
        State.User to = state.users.get(toUid);
        synchronized (state) {
            if (from == null || to == null || from.gems < gems) {
                return false;
            }
            from.gems -= gems;
            state.credit(to, GIFT_BILL, 3, gems, fromUid);
            return true;
        }
    }

    /**
     * What the start command's server holds besides the users who sign up: hosts, each keyed by the
     * open id that the device-id login sends from a device whose id is the host's name, notices,
     * and the config switches a live server turns on (the party tab, the limited-time offer, the
     * fast match).
     */
    public static void seed(State state) throws Exception {
        String[] hosts = {"Lina", "Maya", "Sara", "Nora", "Dana"};
        for (int i = 0; i < hosts.length; i++) {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(hosts[i].getBytes(StandardCharsets.UTF_8));
            host(state, String.format("%040x", new BigInteger(1, hash)), hosts[i], 22 + i).introduction = "Say hi and call me";
        }
        // more hosts, so that the lists have later pages (20 a page)
        for (int i = hosts.length + 1; i <= 25; i++) {
            host(state, "seed-host-" + i, "Host " + i, 20 + i % 10);
        }
        of(state).announce("Welcome", "Find people nearby, say hi and send gifts.", "https://notice.test/welcome");
        state.config.put("partyEntry", 1);
        state.config.put("limitedGemsSwitch", 1);
        state.config.put("chatMode", 2);
    }

    private static State.User host(State state, String openId, String name, int age) {
        State.User host = state.newUser(openId, 3);
        host.nickname = name;
        host.age = age;
        host.country = "US";
        host.userType = 5;
        host.limitedGemsFlag = 0;
        return host;
    }

    @Override
    public void register(RestServer server) {
        server.on("/api/v1/square/anchorList", call -> page(anchors(call), call));
        server.on("/api/v1/square/bonusList", call -> page(anchors(call), call));
        server.on("/api/v1/users/recommend", GiftEndpoints::recommend);
        server.on("/api/v1/square/list", call -> page(square(call), call));
        server.on("/api/v1/banner/list", call -> of(call.state).banners.getOrDefault(call.intParam("position"), new ArrayList<>()));
        server.on("/api/v1/message/list", call -> page(of(call.state).announcements, call));
        server.on("/api/v1/message/status", call -> Collections.singletonMap("count", of(call.state).announcements.size()));
        server.on("/api/v1/gift/all/list", call -> Collections.singletonMap("giftList", of(call.state).catalogue));
        server.on("/api/v1/gift/chat/list", call -> Collections.singletonMap("giftList", of(call.state).catalogue));
        server.on("/api/v1/gift/send", GiftEndpoints::send);
        server.on("/api/v1/gift/userinfo", GiftEndpoints::received);
        server.on("/api/v1/gift/dynamic", GiftEndpoints::dynamic);
    }

    private static List<Map<String, Object>> anchors(RestServer.Call call) {
        String nation = call.param("countryCode");
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.User user : call.state.users.values()) {
            if (user.userType == 5 && user.userId != call.user.userId && (nation == null || "GLOBAL".equals(nation) || nation.equalsIgnoreCase(user.country))) {
                Map<String, Object> item = anchor(user);
                item.put("isSayHi", call.state.greeted(call.user.userId, user.userId));
                list.add(item);
            }
        }
        list.sort((a, b) -> Long.compare((Long) a.get("userId"), (Long) b.get("userId")));
        return list;
    }

    /** An anchor as the lists read it (ui.anchor.model.AnchorUser). */
    private static Map<String, Object> anchor(State.User user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("userId", user.userId);
        item.put("headPic", user.avatar);
        item.put("userName", user.nickname);
        item.put("age", user.age);
        item.put("isOnLine", true);
        item.put("nationalFlag", user.countryIcon);
        item.put("country", user.country);
        item.put("type", user.userType);
        item.put("diamond", user.diamonds);
        return item;
    }

    /** Users of a type other than the caller, as the square lists them (SquareUser). */
    private static List<Map<String, Object>> square(RestServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.User user : call.state.users.values()) {
            if (user.userType == call.intParam("type") && user.userId != call.user.userId) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userId", user.userId);
                item.put("nickname", user.nickname);
                item.put("avatar", user.avatar);
                item.put("age", user.age);
                item.put("country", user.country);
                item.put("countryIcon", user.countryIcon);
                item.put("userType", user.userType);
                item.put("photo", user.photos.isEmpty() ? user.avatar : user.photos.get(0));
                item.put("sayHiState", call.state.greeted(call.user.userId, user.userId));
                list.add(item);
            }
        }
        list.sort((a, b) -> Long.compare((Long) a.get("userId"), (Long) b.get("userId")));
        return list;
    }

    /** The anchors recommended to a user: say hi first (status 1). */
    private static Object recommend(RestServer.Call call) {
        List<Map<String, Object>> list = anchors(call);
        for (Map<String, Object> item : list) {
            item.put("description", call.state.users.get((Long) item.get("userId")).introduction);
            item.put("coverUrl", item.get("headPic"));
            item.put("status", 1);
        }
        return list;
    }

    static <T> List<T> page(List<T> all, RestServer.Call call) {
        int size = call.intParam("pageSize") > 0 ? call.intParam("pageSize") : 20;
        int from = Math.max(call.intParam("pageIndex") - 1, 0) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static Object send(RestServer.Call call) {
        Gifts gifts = of(call.state);
        Map<String, Object> gift = gifts.gift(String.valueOf(call.param("giftId")));
        if (gift == null) {
            throw new Reply(UNKNOWN_GIFT);
        }
        long to = call.longParam("toUserId");
        String key = LocalDate.now() + " " + call.user.userId + " " + to;
        if (gifts.sentToday.getOrDefault(key, 0) >= DAILY_GIFTS_TO_ONE_USER) {
            throw new Reply(GIFT_LIMIT);
        }
        if (!pay(call.state, call.user.userId, to, (Integer) gift.get("diamond"))) {
            throw new Reply(NOT_ENOUGH_GEMS);
        }
        gifts.sentToday.merge(key, 1, Integer::sum);
        gifts.received.computeIfAbsent(to, id -> new ConcurrentHashMap<>()).merge((String) gift.get("id"), 1, Integer::sum);
        return null;
    }

    /** The gifts with an effect to play, which the app fetches ahead (IMGiftBean). */
    private static Object dynamic(RestServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> gift : of(call.state).catalogue) {
            if (!"".equals(gift.get("effect"))) {
                list.add(gift);
            }
        }
        return list;
    }

    /** The gifts a user received, one cell per gift (GiftTabItem). */
    private static Object received(RestServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Integer> counts = of(call.state).received.getOrDefault(call.longParam("userId"), Collections.emptyMap());
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("image", of(call.state).gift(entry.getKey()).get("image"));
            item.put("count", entry.getValue());
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> gift(String id, String name, int diamond) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("id", id);
        gift.put("name", name);
        gift.put("diamond", diamond);
        gift.put("giftType", 0);
        gift.put("image", "");
        gift.put("effect", "");
        gift.put("global", 0);
        return gift;
    }
}
