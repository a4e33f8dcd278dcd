/*
 * Registers handlers on the RestServer, all of which need the token, that answer fixed channel,
 * gem-pack, plan, offer and exchange-rate lists built from the constant tables. Other handlers
 * move gems, diamonds and VIP on the caller's State.User, or credit awards through State.credit.
 * Each user's progress lives in the shared State: check-in days, claimed tasks and video counts
 * keyed by the day string and the user id. The remind flags are kept only in this instance's map.
 * Task 1's status and the check-in award are both read from the check-in set, so a check-in must
 * record its day before either of them changes.
 */
package standin.rest;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's REST server: payment channels and products, orders (created, never paid
 * here), VIP and gem/diamond exchanges, translation bought with gems, daily check-in, reward
 * tasks, rewarded videos, the coin bill (State's credits) and the lucky panel (it draws no prize
 * here). Channel 1
 * is Google Play (its SKUs are the billing stand-in's), 2 PayPal, 10 gems.
 */
public class PayEndpoints implements Endpoints {
    public static final int NOT_ENOUGH = 1003;
    public static final int ALREADY_DONE = 1005;
    /** The gem price of the VIP plans that gems buy, by plan id. */
    public static final int[][] GEM_PLANS = {{101, 1, 300}, {103, 3, 800}, {112, 12, 2500}};
    /** Exchange rates: id, type (1 gems to diamonds, 2 diamonds to gems), gems, diamonds. */
    public static final int[][] RATES = {{1, 1, 100, 10}, {2, 1, 500, 55}, {3, 2, 100, 10}, {4, 2, 500, 50}};
    public static final int[] CHECK_IN_AWARDS = {10, 10, 20, 20, 30, 30, 100};
    /** Reward tasks: id, award; task 1 is done by checking in. */
    public static final int[][] TASKS = {{1, 20}, {2, 50}};
    /** Rewarded videos a user may watch a day, and the gems each one earns. */
    public static final int DAILY_VIDEOS = 5;
    public static final int VIDEO_GEMS = 5;
    /** The gems that unlock the chat's translation for good. */
    public static final int TRANSLATION_PRICE = 100;

    private final Map<Long, Integer> remind = new ConcurrentHashMap<>();

    @Override
    public void register(RestServer server) {
        server.on("/api/v1/payment/config", call -> map("products", channels()));
        server.on("/api/v1/product/inBuy/list", call -> gemPacks());
        server.on("/api/v1/product/subscription/list", call -> plans(call.intParam("type")));
        server.on("/api/v1/product/timeLimit/inBuy/list2", call -> limitedOffer(call.intParam("type")));
        server.on("/api/v1/payment/paypal/createOrder", call -> map("url", server.url() + "pay/order/" + order(call, "paypal")));
        server.on("/api/v1/payment/android/createOrder", call -> {
            order(call, "google");
            return null;
        });
        server.on("/api/v1/account/exchange/vip", this::exchangeVip);
        server.on("/api/v1/translation/buy", call -> {
            synchronized (call.state) {
                if (!call.state.translators.contains(call.user.userId)) {
                    if (call.user.gems < TRANSLATION_PRICE) {
                        throw new Reply(NOT_ENOUGH);
                    }
                    call.user.gems -= TRANSLATION_PRICE;
                    call.state.translators.add(call.user.userId);
                }
                return true;
            }
        });
        server.on("/api/v1/reedem/product/list", call -> exchangeRates());
        server.on("/api/v1/reedem/exchange", this::exchange);
        server.on("/api/v1/checkin/config", this::checkInConfig);
        server.on("/api/v1/checkin/finish", this::checkIn);
        server.on("/api/v1/checkin/status", call -> map("status", map("checked", checkedInToday(call))));
        server.on("/api/v1/checkin/reward", call -> map("rewardDays", award(3, dayAward(call))));
        server.on("/api/v1/checkin/remind", call -> {
            remind.put(call.user.userId, call.intParam("status"));
            return null;
        });
        server.on("/api/v1/task/list", this::tasks);
        server.on("/api/v1/task/claim/award", this::claim);
        server.on("/api/v1/account/bill", call -> call.state.bills.getOrDefault(call.user.userId, new ArrayList<>()));
        server.on("/api/v1/ad/incentive/video/status", this::videoStatus);
        server.on("/api/v1/ad/incentive/video/reward", this::videoReward);
        server.on("/api/v1/lottery/info", call -> new LinkedHashMap<>());
        server.on("/api/v1/lottery/draw", call -> new LinkedHashMap<>());
    }

    /** The same channels for gems and VIP; the gem screens leave out channel 10 themselves. */
    private static List<Object> channels() {
        List<Object> list = new ArrayList<>();
        list.add(channel(1, "Google Play"));
        list.add(channel(10, "Gems"));
        list.add(channel(2, "PayPal"));
        return list;
    }

    private static Map<String, Object> channel(int payType, String name) {
        Map<String, Object> item = map("payType", payType);
        item.put("name", name);
        return item;
    }

    private static List<Object> gemPacks() {
        List<Object> list = new ArrayList<>();
        int[][] packs = {{100, 99}, {500, 499}, {1200, 999}};
        for (int[] pack : packs) {
            Map<String, Object> item = map("sku", "gems_" + pack[0]);
            item.put("title", pack[0] + " gems");
            item.put("gems", pack[0]);
            item.put("price", pack[1] / 100.0);
            item.put("savePercent", "0");
            list.add(item);
        }
        return list;
    }

    private static List<Object> plans(int type) {
        List<Object> list = new ArrayList<>();
        String[] skus = {"vip_1_month", "vip_3_months", "vip_12_months"};
        long[] micros = {11_990_000L, 22_990_000L, 66_990_000L};
        for (int i = 0; i < GEM_PLANS.length; i++) {
            Map<String, Object> plan = map("planId", type == 10 ? GEM_PLANS[i][0] : i + 1);
            plan.put("productId", skus[i]);
            plan.put("platformProductId", skus[i]);
            plan.put("months", GEM_PLANS[i][1]);
            plan.put("title", GEM_PLANS[i][1] + (GEM_PLANS[i][1] == 1 ? " month" : " months"));
            plan.put("recommended", i == 1 ? 1 : 0);
            plan.put("savePercent", "0");
            // the list shows each plan's price by the month: the app works it out for a plan paid
            // with money, while a plan paid with gems names its gems a month
            plan.put("monthlyPricing", type != 10);
            if (type == 10) {
                plan.put("labelType", 10);
                plan.put("priceString", String.valueOf(Math.round((double) GEM_PLANS[i][2] / GEM_PLANS[i][1])));
            } else {
                plan.put("priceMicros", micros[i]);
                plan.put("priceString", String.format(java.util.Locale.US, "$%.2f", micros[i] / 1_000_000.0));
                plan.put("currencySymbol", "$");
            }
            list.add(plan);
        }
        return list;
    }

    private static Object limitedOffer(int type) {
        Map<String, Object> gemItem = map("id", 600);
        gemItem.put("skuId", "gems_limited_600");
        gemItem.put("gemCount", 600);
        gemItem.put("price", "$2.99");
        gemItem.put("save", "50%");
        Map<String, Object> payment = map("payType", type == 2 ? 2 : 1);
        payment.put("name", type == 2 ? "PayPal" : "Google Play");
        List<Object> payments = new ArrayList<>();
        payments.add(payment);
        Map<String, Object> data = map("payments", payments);
        List<Object> items = new ArrayList<>();
        items.add(gemItem);
        data.put("gemItems", items);
        return data;
    }

    private static int order(RestServer.Call call, String channel) {
        Map<String, Object> order = new LinkedHashMap<>(call.params);
        order.put("channel", channel);
        order.put("userId", call.user.userId);
        order.put("paid", false);
        order.putAll(product(call));
        call.state.orders.add(order);
        return call.state.orders.size();
    }

    /**
     * The order record (OrderItem) of the product an order is made for, from the product lists
     * above: by its SKU (productId, or the purchase's in signtureData), or the offer's by its id.
     */
    private static Map<String, Object> product(RestServer.Call call) {
        String data = call.param("signtureData");
        Object sku = data == null ? call.param("productId") : new Gson().fromJson(data, Map.class).get("productId");
        Map<String, Object> record = new LinkedHashMap<>();
        for (Object item : gemPacks()) {
            Map<?, ?> pack = (Map<?, ?>) item;
            if (pack.get("sku").equals(sku)) {
                record.put("productName", pack.get("title"));
                record.put("amount", String.format(Locale.US, "$%.2f", pack.get("price")));
            }
        }
        for (Object item : plans(2)) {
            Map<?, ?> plan = (Map<?, ?>) item;
            if (plan.get("productId").equals(sku)) {
                record.put("productName", plan.get("title"));
                record.put("amount", plan.get("priceString"));
            }
        }
        for (Object item : (List<?>) ((Map<?, ?>) limitedOffer(1)).get("gemItems")) {
            Map<?, ?> offer = (Map<?, ?>) item;
            if (offer.get("skuId").equals(sku) || String.valueOf(offer.get("id")).equals(call.param("id"))) {
                record.put("productName", offer.get("gemCount") + " gems");
                record.put("amount", offer.get("price"));
            }
        }
        return record;
    }

    private Object exchangeVip(RestServer.Call call) {
        for (int[] plan : GEM_PLANS) {
            if (plan[0] == call.intParam("productId")) {
                if (call.user.gems < plan[2]) {
                    throw new Reply(NOT_ENOUGH);
                }
                call.user.gems -= plan[2];
                call.user.vip = 1;
                return "ok";
            }
        }
        throw new Reply(NOT_ENOUGH);
    }

    private static Object exchangeRates() {
        List<Object> gems = new ArrayList<>();
        List<Object> diamonds = new ArrayList<>();
        for (int[] rate : RATES) {
            Map<String, Object> item = map("id", rate[0]);
            item.put("type", rate[1]);
            item.put("gems", rate[2]);
            item.put("diamonds", rate[3]);
            (rate[1] == 1 ? gems : diamonds).add(item);
        }
        Map<String, Object> data = map("gemsList", gems);
        data.put("diamondsList", diamonds);
        return data;
    }

    private Object exchange(RestServer.Call call) {
        for (int[] rate : RATES) {
            if (rate[0] == call.intParam("productId")) {
                State.User user = call.user;
                if (rate[1] == 1 ? user.gems < rate[2] : user.diamonds < rate[3]) {
                    throw new Reply(NOT_ENOUGH);
                }
                user.gems += rate[1] == 1 ? -rate[2] : rate[2];
                user.diamonds += rate[1] == 1 ? rate[3] : -rate[3];
                return "ok";
            }
        }
        throw new Reply(NOT_ENOUGH);
    }

    private Object checkInConfig(RestServer.Call call) {
        Map<String, Object> data = map("signed", checkedInToday(call));
        data.put("signedDays", days(call));
        data.put("remind", remind.getOrDefault(call.user.userId, 0));
        List<Object> rewards = new ArrayList<>();
        for (int i = 0; i < CHECK_IN_AWARDS.length; i++) {
            Map<String, Object> reward = map("id", i + 1);
            reward.put("currencyType", 3);
            reward.put("award", CHECK_IN_AWARDS[i]);
            rewards.add(reward);
        }
        data.put("rewards", rewards);
        return data;
    }

    private Object checkIn(RestServer.Call call) {
        if (checkedInToday(call)) {
            throw new Reply(ALREADY_DONE);
        }
        // the day's award is paid before the day is recorded, as the day is what a waiting test sees
        call.state.credit(call.user, 200, 3, CHECK_IN_AWARDS[days(call) % CHECK_IN_AWARDS.length], 0);
        call.state.checkIns.computeIfAbsent(call.user.userId, id -> ConcurrentHashMap.newKeySet()).add(today());
        Map<String, Object> data = map("signedDays", days(call));
        data.put("rewardPopup", 1);
        return data;
    }

    private Object tasks(RestServer.Call call) {
        List<Object> tasks = new ArrayList<>();
        int unclaimed = 0;
        for (int[] task : TASKS) {
            int status = taskStatus(call, task[0]);
            if (status == 2) {
                unclaimed++;
            }
            Map<String, Object> item = map("id", task[0]);
            item.put("content", task[0] == 1 ? "Check in today" : "Send a gift");
            item.put("reward", task[1]);
            item.put("status", status);
            tasks.add(item);
        }
        Map<String, Object> data = map("tasks", tasks);
        data.put("unclaimedCount", unclaimed);
        return data;
    }

    private Object claim(RestServer.Call call) {
        int taskId = call.intParam("taskId");
        for (int[] task : TASKS) {
            if (task[0] == taskId && taskStatus(call, taskId) == 2) {
                call.state.credit(call.user, 300, 3, task[1], 0);
                call.state.claimedTasks.computeIfAbsent(call.user.userId, id -> ConcurrentHashMap.newKeySet()).add(taskId);
                return map("award", task[1]);
            }
        }
        throw new Reply(ALREADY_DONE);
    }

    /** 1 not done, 2 done and not claimed, 3 claimed. */
    private static int taskStatus(RestServer.Call call, int taskId) {
        if (call.state.claimedTasks.getOrDefault(call.user.userId, Set.of()).contains(taskId)) {
            return 3;
        }
        return taskId == 1 && checkedInToday(call) ? 2 : 1;
    }

    private Object videoStatus(RestServer.Call call) {
        int watched = call.state.adViews.getOrDefault(today() + " " + call.user.userId, 0);
        Map<String, Object> data = map("status", watched < DAILY_VIDEOS ? 1 : 0);
        data.put("watchedCount", watched);
        data.put("maxCount", DAILY_VIDEOS);
        return data;
    }

    /** A rewarded video watched to its end earns its gems, up to the day's limit. */
    private Object videoReward(RestServer.Call call) {
        String key = today() + " " + call.user.userId;
        int watched = call.state.adViews.getOrDefault(key, 0);
        if (watched < DAILY_VIDEOS) {
            call.state.adViews.put(key, ++watched);
            call.state.credit(call.user, 400, 1, VIDEO_GEMS, 0);
        }
        Map<String, Object> data = map("status", watched < DAILY_VIDEOS ? 1 : 0);
        data.put("rewardCount", watched);
        data.put("rewardLimit", DAILY_VIDEOS);
        return data;
    }

    private static boolean checkedInToday(RestServer.Call call) {
        return call.state.checkIns.getOrDefault(call.user.userId, Set.of()).contains(today());
    }

    private static int days(RestServer.Call call) {
        return call.state.checkIns.getOrDefault(call.user.userId, Set.of()).size();
    }

    /** The award of the latest day checked in (the seventh day's is the largest). */
    private static int dayAward(RestServer.Call call) {
        return CHECK_IN_AWARDS[Math.max(0, days(call) - 1) % CHECK_IN_AWARDS.length];
    }

    private static Map<String, Object> award(int currencyType, int reward) {
        Map<String, Object> data = map("currencyType", currencyType);
        data.put("reward", reward);
        return data;
    }

    private static String today() {
        return State.day(System.currentTimeMillis());
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
