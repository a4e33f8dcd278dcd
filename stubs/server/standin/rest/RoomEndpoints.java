package standin.rest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's REST server: voice rooms. Each room (in State.rooms) keeps its members,
 * eight seats, its time left and its gift scores of the day and of the week. A seat holds one
 * user, a user holds one seat; gifts and more room time cost the sender's gems.
 */
public class RoomEndpoints implements Endpoints {
    public static final int SEAT_TAKEN = 3001;
    public static final int NOT_ENOUGH_GEMS = 1002;
    static final int TAKE_SEAT = 1;
    static final long SEAT_TIME = 600_000L;
    static final long HOUR = 3_600_000L;
    /** The room gifts: id, gems, name. */
    static final Object[][] GIFTS = {{"1", 1, "Rose"}, {"2", 10, "Heart"}, {"3", 100, "Crown"}};
    /** Room time for sale: id, gems, duration, unit (1 hour, 2 day), tag. */
    static final int[][] PRICES = {{1, 10, 1, 1, 0}, {2, 50, 6, 1, 1}, {3, 100, 1, 2, 0}};

    @Override
    public void register(RestServer server) {
        if (server.state.rooms.isEmpty()) {
            newRoom(server.state, 1, "Music lounge", "Music");
            newRoom(server.state, 2, "Late night talk", "Chat");
        }
        server.on("/api/v1/voiceroom/feed", RoomEndpoints::feed);
        server.on("/api/v1/voiceroom/room/info", RoomEndpoints::info);
        server.on("/api/v1/voiceroom/seat/info", call -> seats(room(call)));
        server.on("/api/v1/voiceroom/seat/operation", RoomEndpoints::seatOperation);
        server.on("/api/v1/voiceroom/online/users", RoomEndpoints::online);
        server.on("/api/v1/voiceroom/gift/list", call -> gifts());
        server.on("/api/v1/voiceroom/gift/send", RoomEndpoints::sendGift);
        server.on("/api/v1/voiceroom/rank/daily", call -> rank(call, "daily"));
        server.on("/api/v1/voiceroom/rank/weekly", call -> rank(call, "weekly"));
        server.on("/api/v1/voiceroom/price", call -> prices());
        server.on("/api/v1/voiceroom/room/renew", RoomEndpoints::renew);
        server.on("/api/v1/voiceroom/exitRoom", RoomEndpoints::exit);
    }

    public static Map<String, Object> newRoom(State state, long id, String name, String topic) {
        Map<String, Object> room = new ConcurrentHashMap<>();
        room.put("roomId", id);
        room.put("roomName", name);
        room.put("topic", topic);
        room.put("leftTime", HOUR);
        room.put("members", ConcurrentHashMap.newKeySet());
        List<Map<String, Object>> seats = new CopyOnWriteArrayList<>();
        for (int i = 1; i <= 8; i++) {
            Map<String, Object> seat = new ConcurrentHashMap<>();
            seat.put("seatId", i);
            seat.put("seatIndex", i);
            seat.put("status", 0);
            seats.add(seat);
        }
        room.put("seats", seats);
        room.put("daily", new ConcurrentHashMap<Long, Long>());
        room.put("weekly", new ConcurrentHashMap<Long, Long>());
        state.rooms.put(id, room);
        return room;
    }

    private static Map<String, Object> room(RestServer.Call call) {
        Map<String, Object> room = call.state.rooms.get(call.longParam("roomId"));
        if (room == null) {
            throw new Reply(UserEndpoints.UNKNOWN_USER);
        }
        return room;
    }

    @SuppressWarnings("unchecked")
    private static Set<Long> members(Map<String, Object> room) {
        return (Set<Long>) room.get("members");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seatList(Map<String, Object> room) {
        return (List<Map<String, Object>>) room.get("seats");
    }

    @SuppressWarnings("unchecked")
    private static Map<Long, Long> scores(Map<String, Object> room, String period) {
        return (Map<Long, Long>) room.get(period);
    }

    private static Object feed(RestServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> room : call.state.rooms.values()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", room.get("roomId"));
            item.put("title", room.get("roomName"));
            item.put("count", members(room).size());
            item.put("label", room.get("topic"));
            list.add(item);
        }
        return map("list", list);
    }

    private static Object info(RestServer.Call call) {
        Map<String, Object> room = room(call);
        members(room).add(call.user.userId);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : Arrays.asList("roomId", "roomName", "topic", "leftTime")) {
            info.put(key, room.get(key));
        }
        return info;
    }

    private static Object seats(Map<String, Object> room) {
        return map("seats", seatList(room));
    }

    private static synchronized Object seatOperation(RestServer.Call call) {
        Map<String, Object> room = room(call);
        Map<String, Object> seat = null;
        boolean seated = false;
        for (Map<String, Object> each : seatList(room)) {
            if (((Integer) each.get("seatId")) == call.intParam("seatId")) seat = each;
            if (Long.valueOf(call.user.userId).equals(each.get("userId"))) seated = true;
        }
        if (seat == null) {
            throw new Reply(UserEndpoints.UNKNOWN_USER);
        }
        if (call.intParam("actionType") == TAKE_SEAT) {
            if ((Integer) seat.get("status") != 0 || seated) {
                throw new Reply(SEAT_TAKEN);
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", call.user.userId);
            user.put("nickname", call.user.nickname);
            user.put("avatar", call.user.avatar == null ? "" : call.user.avatar);
            seat.put("user", user);
            seat.put("userId", call.user.userId);
            seat.put("leftTime", SEAT_TIME);
            seat.put("micState", 1);
            seat.put("status", 2);
        } else if (Long.valueOf(call.user.userId).equals(seat.get("userId"))) {
            free(seat);
        }
        return seats(room);
    }

    private static void free(Map<String, Object> seat) {
        seat.remove("user");
        seat.remove("userId");
        seat.remove("leftTime");
        seat.put("status", 0);
    }

    private static Object online(RestServer.Call call) {
        Map<String, Object> room = room(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (long id : members(room)) {
            State.User user = call.state.users.get(id);
            if (user == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userId", id);
            item.put("nickname", user.nickname);
            item.put("iconUrl", user.avatar == null ? "" : user.avatar);
            item.put("detail", "");
            item.put("count", scores(room, "daily").getOrDefault(id, 0L).intValue());
            list.add(item);
        }
        Map<String, Object> result = map("list", list);
        result.put("total", list.size());
        return result;
    }

    private static Object gifts() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] gift : GIFTS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", gift[0]);
            item.put("diamond", gift[1]);
            item.put("name", gift[2]);
            item.put("image", "");
            list.add(item);
        }
        return map("giftList", list);
    }

    private static Object sendGift(RestServer.Call call) {
        Map<String, Object> room = room(call);
        int price = 0;
        for (Object[] gift : GIFTS) {
            if (gift[0].equals(call.param("giftId"))) price = (Integer) gift[1];
        }
        pay(call.user, price * Math.max(1, call.intParam("num")));
        for (String period : Arrays.asList("daily", "weekly")) {
            scores(room, period).merge(call.user.userId, (long) price * Math.max(1, call.intParam("num")), Long::sum);
        }
        return "ok";
    }

    private static synchronized void pay(State.User user, int gems) {
        if (user.gems < gems) {
            throw new Reply(NOT_ENOUGH_GEMS);
        }
        user.gems -= gems;
    }

    private static Object rank(RestServer.Call call, String period) {
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(scores(room(call), period).entrySet());
        entries.sort(Map.Entry.<Long, Long>comparingByValue(Comparator.reverseOrder()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : entries) {
            State.User user = call.state.users.get(entry.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("rank", list.size() + 1);
            item.put("name", user == null ? "" : user.nickname);
            item.put("avatarUrl", user == null || user.avatar == null ? "" : user.avatar);
            item.put("score", entry.getValue());
            list.add(item);
        }
        return list;
    }

    private static Object prices() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int[] price : PRICES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", price[0]);
            item.put("price", price[1]);
            item.put("duration", price[2]);
            item.put("unit", price[3]);
            item.put("tag", price[4]);
            list.add(item);
        }
        return map("priceList", list);
    }

    private static Object renew(RestServer.Call call) {
        Map<String, Object> room = room(call);
        for (int[] price : PRICES) {
            if (price[0] == call.intParam("priceId")) {
                pay(call.user, price[1]);
                room.put("leftTime", (Long) room.get("leftTime") + price[2] * (price[3] == 1 ? HOUR : 24 * HOUR));
            }
        }
        return room.get("leftTime");
    }

    private static Object exit(RestServer.Call call) {
        Map<String, Object> room = room(call);
        members(room).remove(call.user.userId);
        for (Map<String, Object> seat : seatList(room)) {
            if (Long.valueOf(call.user.userId).equals(seat.get("userId"))) free(seat);
        }
        return null;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
