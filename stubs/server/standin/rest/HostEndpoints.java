package standin.rest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's REST server: hosts (user type 5). The live-video invite of a host who is
 * online, a host's bonus tasks with VIP users, a host's level and its tasks, the daily rank of the
 * hosts by the gifts they received, and the users who sent a user gifts.
 */
public class HostEndpoints implements Endpoints {
    static final int HOST = 5;
    /**
     * The levels: level, days checked in, users said hi to, minutes live, hosts (shown only),
     * bonus tasks completed, open, in all. A host is at the highest level whose needs it meets.
     */
    static final int[][] LEVELS = {{1, 0, 0, 0, 0, 0, 0, 0}, {2, 1, 5, 1, 1, 1, 0, 1}, {3, 3, 20, 5, 2, 5, 0, 5},
            {4, 7, 50, 20, 3, 20, 0, 20}, {5, 15, 100, 50, 5, 50, 0, 50}};

    @Override
    public void register(RestServer server) {
        server.on("/api/v1/streaming/recommend", HostEndpoints::invite);
        server.on("/api/v1/bonusTask/status", call -> Collections.singletonMap("bonusCount", bonusOpen(call) ? 1 : 0));
        server.on("/api/v1/bonusTask/start", call -> {
            if (bonusOpen(call)) {
                tasks(call).putIfAbsent(call.longParam("vipId"), 1);
            }
            return null;
        });
        server.on("/api/v1/bonusTask/complete", call -> {
            tasks(call).replace(call.longParam("vipId"), 1, 2);
            return null;
        });
        server.on("/api/v1/anchorUpgradeTask/info", HostEndpoints::level);
        server.on("/api/v1/rank/anchor/daily", HostEndpoints::dailyRank);
        server.on("/api/v1/gift/rank/user", HostEndpoints::senders);
    }

    /** A host online to invite the caller to a live video (anchorId: that host only), or none. */
    private static Object invite(RestServer.Call call) {
        String only = call.param("anchorId");
        for (State.User host : new TreeMap<>(call.state.users).values()) {
            if (host.userType == HOST && host.userId != call.user.userId && call.state.isOnline(host.userId)
                    && (only == null || only.isEmpty() || only.equals(String.valueOf(host.userId)))) {
                Map<String, Object> item = MessageEndpoints.row(call.state, host);
                item.put("uin", host.userId);
                // the invite's source is the host who calls
                item.put("source", host.userId);
                return item;
            }
        }
        return null;
    }

    private static Map<Long, Integer> tasks(RestServer.Call call) {
        return call.state.bonusTasks.computeIfAbsent(call.user.userId, id -> new ConcurrentHashMap<>());
    }

    /** A host has a bonus task open with a VIP user until it completes one with them. */
    private static boolean bonusOpen(RestServer.Call call) {
        State.User user = call.state.users.get(call.longParam("vipId"));
        return call.user.userType == HOST && user != null && user.vip == 1 && tasks(call).getOrDefault(user.userId, 0) != 2;
    }

    /** The host's level (TaskLevelData): the levels, where the host is, and what it did. */
    private static Object level(RestServer.Call call) {
        long id = call.user.userId;
        int[] did = new int[8];
        did[1] = call.state.checkIns.getOrDefault(id, Collections.emptySet()).size();
        did[2] = call.state.greets.getOrDefault(id, Collections.emptySet()).size();
        did[3] = (int) (call.state.liveMillis.getOrDefault(id, 0L) / 60000);
        for (int state : tasks(call).values()) {
            did[state == 2 ? 5 : 6]++;
            did[7]++;
        }
        String[] names = {"level", "reportDuration", "inviteCount", "anchorTime", "anchorCount",
                "requiredFinishedTasks", "requiredPendingTasks", "requiredTotalTasks"};
        List<Object> levels = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            Map<String, Object> level = new LinkedHashMap<>();
            boolean met = true;
            for (int k = 0; k < names.length; k++) {
                level.put(names[k], LEVELS[i][k]);
                met &= k == 0 || k == 4 || did[k] >= LEVELS[i][k];
            }
            levels.add(level);
            current = met ? i : current;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("levelList", levels);
        data.put("currentLevelIndex", current);
        data.put("points", LEVELS[current][0]);
        data.put("userPoint", call.user.diamonds);
        data.put("iconUrl", "");
        data.put("reportDuration", did[1]);
        data.put("inviteCount", did[2]);
        data.put("anchorTime", did[3]);
        data.put("finishedTasks", did[5]);
        data.put("pendingTasks", did[6]);
        data.put("totalTasks", did[7]);
        return data;
    }

    /** The hosts who received gifts today, the most diamonds first (RankList). */
    private static Object dailyRank(RestServer.Call call) {
        String today = State.day(System.currentTimeMillis());
        Map<Long, Integer> diamonds = new LinkedHashMap<>();
        for (Map.Entry<Long, List<Map<String, Object>>> entry : call.state.bills.entrySet()) {
            for (Map<String, Object> bill : entry.getValue()) {
                if (GiftEndpoints.GIFT_BILL == (Integer) bill.get("bizType")
                        && today.equals(State.day((Long) bill.get("ctime")))) {
                    diamonds.merge(entry.getKey(), (Integer) bill.get("diamond"), Integer::sum);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : ranked(diamonds)) {
            if (call.state.users.get(id).userType == HOST) {
                list.add(MessageEndpoints.row(call.state, call.state.users.get(id)));
            }
        }
        return Collections.singletonMap("list", GiftEndpoints.page(list, call));
    }

    /** The users who sent a user (userId, else the caller) gifts, the most diamonds first. */
    private static Object senders(RestServer.Call call) {
        String of = call.param("userId");
        long id = of == null || of.isEmpty() ? call.user.userId : Long.parseLong(of);
        Map<Long, Integer> diamonds = new LinkedHashMap<>();
        for (Map<String, Object> bill : call.state.bills.getOrDefault(id, Collections.emptyList())) {
            if (GiftEndpoints.GIFT_BILL == (Integer) bill.get("bizType")) {
                diamonds.merge((Long) bill.get("fromUid"), (Integer) bill.get("diamond"), Integer::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long from : ranked(diamonds)) {
            Map<String, Object> item = MessageEndpoints.row(call.state, call.state.users.get(from));
            item.put("diamond", diamonds.get(from));
            list.add(item);
        }
        return GiftEndpoints.page(list, call);
    }

    private static List<Long> ranked(Map<Long, Integer> diamonds) {
        List<Long> ids = new ArrayList<>(diamonds.keySet());
        ids.sort((a, b) -> diamonds.get(b) - diamonds.get(a));
        return ids;
    }
}
