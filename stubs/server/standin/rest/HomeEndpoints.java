package standin.rest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's REST server: the home screen's card deck and nearby list (boosted users
 * first), the countries to filter by, boost (for VIP users), and what the Me tab and its screens
 * read and write (about text, quick replies, call price, orders and the paid ones not yet
 * reported, the wallet's bills by day).
 */
public class HomeEndpoints implements Endpoints {
    public static final int VIP_ONLY = 1003;
    public static final int REPLY_TOO_LONG = 60001;
    public static final int REPLY_LIMIT = 60003;
    public static final int REPLY_REPEATED = 60004;
    private static final int[] CALL_PRICES = {60, 120, 200};

    private final AtomicInteger replyIds = new AtomicInteger();

    @Override
    public void register(RestServer server) {
        server.on("/api/v1/feed/hotList", this::hotList);
        server.on("/api/v1/feed/nearList", this::nearList);
        server.on("/api/v1/country/list", call -> countries(call.state));
        server.on("/api/v1/users/me/updateBoost", call -> {
            if (call.intParam("supportBoost") == 1 && call.user.vip != 1) {
                throw new Reply(VIP_ONLY);
            }
            call.user.boostStatus = call.intParam("supportBoost");
            return null;
        });
        server.on("/api/v1/users/me/profile", call -> {
            call.user.introduction = call.param("description");
            return null;
        });
        server.on("/api/v1/log/pay_notify", this::payNotify);
        server.on("/api/v1/log/pay_notify/del/order_id/*", call -> {
            Map<String, Object> order = paidOrder(call, call.path.substring(call.path.lastIndexOf('/') + 1));
            if (order != null) {
                order.put("notified", true);
            }
            return null;
        });
        server.on("/api/v1/quickReply/list", call -> replies(call));
        server.on("/api/v1/quickReply/tab/list", call -> replies(call).isEmpty() ? new ArrayList<>()
                : Collections.singletonList(map("id", 1, "name", "Mine")));
        server.on("/api/v1/quickReply/custom/add", this::addReply);
        server.on("/api/v1/quickReply/custom/delete", this::deleteReplies);
        server.on("/api/v1/anchor/chatPrice/list", this::chatPrices);
        server.on("/api/v1/anchor/chatPrice/update", call -> {
            call.user.livePrice = call.intParam("price");
            return null;
        });
        server.on("/api/v1/order/list", this::orders);
        server.on("/api/v1/users/anchor/wallet/criteria", this::criteria);
        server.on("/api/v1/users/anchor/wallet/bill", this::walletBill);
    }

    /** Everyone but the caller, oldest first, by page; countryId picks one country (0: all). */
    private Object hotList(RestServer.Call call) {
        List<String> countries = countryNames(call.state);
        int countryId = call.intParam("countryId");
        List<Object> cards = new ArrayList<>();
        for (State.User user : others(call)) {
            if (countryId > 0 && (countryId > countries.size() || !countries.get(countryId - 1).equals(user.country))) {
                continue;
            }
            Set<Long> liked = call.state.likes.get(call.user.userId);
            Map<String, Object> card = person(call.state, user);
            card.put("title", user.nickname);
            card.put("photos", user.photos);
            card.put("likeCount", likers(call.state, user.userId));
            card.put("badgeFlag", user.boostStatus);
            card.put("boostStatus", user.boostStatus);
            card.put("canLike", liked != null && liked.contains(user.userId) ? 0 : 1);
            cards.add(card);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(cards, call));
        data.put("choice", map("value", countryId));
        return data;
    }

    private Object nearList(RestServer.Call call) {
        List<Object> near = new ArrayList<>();
        for (State.User user : others(call)) {
            Map<String, Object> row = person(call.state, user);
            row.put("photos", user.photos);
            row.put("boosted", user.boostStatus);
            row.put("sayHiState", call.state.greeted(call.user.userId, user.userId));
            near.add(row);
        }
        return page(near, call);
    }

    /** "All", then one entry a country the users come from; unlocked for everyone. */
    private static Object countries(State state) {
        List<Object> list = new ArrayList<>();
        list.add(map("id", 0, "value", 0, "name", "All", "unlocked", true));
        List<String> names = countryNames(state);
        for (int i = 0; i < names.size(); i++) {
            list.add(map("id", i + 1, "value", i + 1, "name", names.get(i), "unlocked", true));
        }
        return list;
    }

    private static List<String> countryNames(State state) {
        Set<String> names = new TreeSet<>();
        for (State.User user : state.users.values()) {
            if (user.country != null) {
                names.add(user.country);
            }
        }
        return new ArrayList<>(names);
    }

    private static List<State.User> others(RestServer.Call call) {
        List<State.User> others = new ArrayList<>();
        Set<Long> blocked = call.state.blocks.get(call.user.userId);
        for (State.User user : new TreeMap<>(call.state.users).values()) {
            if (user.userId != call.user.userId && (blocked == null || !blocked.contains(user.userId))) {
                others.add(user);
            }
        }
        others.sort((a, b) -> b.boostStatus - a.boostStatus);
        return others;
    }

    private static Map<String, Object> person(State state, State.User user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.userId);
        row.put("nickname", user.nickname);
        row.put("avatar", user.avatar);
        row.put("imageUrl", user.avatar);
        row.put("gender", user.gender);
        row.put("age", user.age);
        row.put("country", user.country);
        row.put("countryIcon", user.countryIcon);
        row.put("userType", user.userType);
        row.put("online", state.online.contains(user.userId));
        return row;
    }

    private static int likers(State state, long userId) {
        int count = 0;
        for (Set<Long> liked : state.likes.values()) {
            count += liked.contains(userId) ? 1 : 0;
        }
        return count;
    }

    private static List<Object> page(List<Object> all, RestServer.Call call) {
        int size = Math.max(call.intParam("pageSize"), 1);
        int from = Math.max(call.intParam("pageIndex") - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static List<Map<String, Object>> replies(RestServer.Call call) {
        return call.state.quickReplies.computeIfAbsent(call.user.userId, id -> new CopyOnWriteArrayList<>());
    }

    private Object addReply(RestServer.Call call) {
        String content = call.param("content");
        List<Map<String, Object>> replies = replies(call);
        if (content.length() > 50) {
            throw new Reply(REPLY_TOO_LONG);
        }
        if (replies.size() >= 10) {
            throw new Reply(REPLY_LIMIT);
        }
        for (Map<String, Object> reply : replies) {
            if (content.equals(reply.get("content"))) {
                throw new Reply(REPLY_REPEATED);
            }
        }
        replies.add(map("id", replyIds.incrementAndGet(), "content", content));
        return null;
    }

    private Object deleteReplies(RestServer.Call call) {
        List<String> ids = Arrays.asList(call.param("ids").split(","));
        replies(call).removeIf(reply -> ids.contains(String.valueOf(reply.get("id"))));
        return null;
    }

    private Object chatPrices(RestServer.Call call) {
        List<Integer> prices = new ArrayList<>();
        for (int price : CALL_PRICES) {
            prices.add(price);
        }
        return map("priceList", prices, "price", call.user.livePrice);
    }

    private Object orders(RestServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> order : call.state.orders) {
            if (Long.valueOf(call.user.userId).equals(order.get("userId"))) {
                list.add(0, map("productName", order.get("productName"), "amount", order.get("amount")));
            }
        }
        return list;
    }

    /** The caller's paid orders not yet reported (PurchaseInfo); an order's id is its number. */
    private Object payNotify(RestServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= call.state.orders.size(); i++) {
            Map<String, Object> order = paidOrder(call, String.valueOf(i));
            if (order != null && !order.containsKey("notified")) {
                String product = String.valueOf(order.get("productId"));
                list.add(map("orderId", String.valueOf(i), "productId", product, "channel", order.get("channel"),
                        "type", product.startsWith("vip") ? "VIP" : "GEM"));
            }
        }
        return list;
    }

    private static Map<String, Object> paidOrder(RestServer.Call call, String orderId) {
        int index = Integer.parseInt(orderId) - 1;
        Map<String, Object> order = index < call.state.orders.size() ? call.state.orders.get(index) : null;
        boolean mine = order != null && Long.valueOf(call.user.userId).equals(order.get("userId"));
        return mine && Boolean.TRUE.equals(order.get("paid")) ? order : null;
    }

    /** "100" for all the caller's diamond bills, then one code a day they were credited on. */
    private Object criteria(RestServer.Call call) {
        List<Object> list = new ArrayList<>();
        list.add(map("code", "100", "name", "Total"));
        Set<String> days = new TreeSet<>(Collections.reverseOrder());
        for (Map<String, Object> bill : diamondBills(call)) {
            days.add(day(bill));
        }
        for (String day : days) {
            list.add(map("code", day, "name", day));
        }
        return list;
    }

    /** The diamonds credited to the caller on the day asked for (or all: "100"), as WalletBill. */
    private Object walletBill(RestServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> bill : diamondBills(call)) {
            if ("100".equals(call.param("day")) || day(bill).equals(call.param("day"))) {
                State.User from = call.state.users.get((Long) bill.get("fromUid"));
                Map<String, Object> row = map("userId", bill.get("fromUid"), "type", bill.get("bizType"), "time", bill.get("ctime"),
                        "incomeType", 1, "amount", bill.get("diamond"));
                if (from != null) {
                    row.putAll(map("nickname", from.nickname, "avatar", from.avatar, "age", from.age));
                }
                list.add(row);
            }
        }
        return page(list, call);
    }

    private static List<Map<String, Object>> diamondBills(RestServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>(call.state.bills.getOrDefault(call.user.userId, new ArrayList<>()));
        list.removeIf(bill -> !Integer.valueOf(3).equals(bill.get("currencyType")));
        return list;
    }

    private static String day(Map<String, Object> bill) {
        return State.day((Long) bill.get("ctime"));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
