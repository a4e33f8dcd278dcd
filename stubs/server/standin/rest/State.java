package standin.rest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's REST server: what it knows. Users come only from login and register;
 * nothing here is paid unless a test's own call says so.
 */
public class State {

    /**
     * A user as the app reads it (ui.me.bean.UserInfo); the server's own fields are transient.
     */
    public static class User {
        public long userId;
        public String nickname;
        public String avatar;
        public int gender;
        public int age;
        public String country;
        public String countryIcon;
        public String email;
        public String introduction;
        public int userType = 1;
        public int vip;
        public int gems;
        public int diamonds;
        public int coins;
        public int level;
        public int boostStatus;
        public int livePrice;
        /** The URL of the user's recorded voice intro. */
        public String voiceId;
        /** The server offers the user the limited-time gems (where config's switch is on). */
        public int limitedGemsFlag = 1;
        public String token;
        public List<String> photos = new CopyOnWriteArrayList<>();
        public transient String openId;
        public transient int source;
        /** A ban: days (10000 and more is for good) and the reason openApp answers with. */
        public transient int banDays;
        public transient String banReason;
    }

    private final AtomicLong ids = new AtomicLong(100000);
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    public final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** Uploaded files by name, served under /files/. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Who likes whom (concern), who visited whom: user id to the other users' ids. */
    public final Map<Long, Set<Long>> likes = new ConcurrentHashMap<>();
    public final Map<Long, List<Long>> visitors = new ConcurrentHashMap<>();
    /** Who blocked whom, the reports filed (userId, reportType, description, from), and the users
     * online besides those connected to the IM server. */
    public final Map<Long, Set<Long>> blocks = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    public final Set<Long> online = ConcurrentHashMap.newKeySet();
    /** Whether the IM server has the user connected; the joined servers set it. */
    public volatile java.util.function.LongPredicate imOnline = id -> false;
    /** Orders as created; only a test's own call marks one paid. */
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    /** Days (yyyy-MM-dd) a user checked in on, and tasks whose award a user claimed. */
    public final Map<Long, Set<String>> checkIns = new ConcurrentHashMap<>();
    public final Map<Long, Set<Integer>> claimedTasks = new ConcurrentHashMap<>();
    /** What the server credited to each user, newest first (CoinBill): bizType, ctime, diamond,
     * currencyType (3 diamonds, 1 gems), fromUid, userId. */
    public final Map<Long, List<Map<String, Object>>> bills = new ConcurrentHashMap<>();
    /** Who said hi to whom; private photos sent in chat by message id (from, to, diamond, and
     * unlocked once paid for); the users who bought translation; rewarded videos watched, by
     * "day user". */
    public final Map<Long, Set<Long>> greets = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> privatePics = new ConcurrentHashMap<>();
    public final Set<Long> translators = ConcurrentHashMap.newKeySet();
    public final Map<String, Integer> adViews = new ConcurrentHashMap<>();
    /** Hosts' bonus tasks: host id to user id to 1 started, 2 completed. */
    public final Map<Long, Map<Long, Integer>> bonusTasks = new ConcurrentHashMap<>();
    /** When each host went live (until the live ends), the time each host was live in all (ms),
     * and the stars each user was rated with after calls. */
    public final Map<Long, Long> liveSince = new ConcurrentHashMap<>();
    public final Map<Long, Long> liveMillis = new ConcurrentHashMap<>();
    public final Map<Long, List<Integer>> ratings = new ConcurrentHashMap<>();
    /** Voice rooms by id: name, owner, seats. */
    public final Map<Long, Map<String, Object>> rooms = new ConcurrentHashMap<>();
    /** Each user's own quick replies: id and content. */
    public final Map<Long, List<Map<String, Object>>> quickReplies = new ConcurrentHashMap<>();
    /** ConfigInfo, the splash banner, the latest version: as the app reads them. */
    public final Map<String, Object> config = new ConcurrentHashMap<>();
    public final Map<String, Object> splash = new ConcurrentHashMap<>();
    public final Map<String, Object> version = new ConcurrentHashMap<>();

    /** Whether one user said hi to another (1, as the app's hi states read it) or not (0). */
    public int greeted(long from, long to) {
        return greets.getOrDefault(from, Set.of()).contains(to) ? 1 : 0;
    }

    public boolean isOnline(long userId) {
        return online.contains(userId) || imOnline.test(userId);
    }

    public User findByOpenId(String openId, int source) {
        for (User user : users.values()) {
            if (user.openId != null && user.openId.equals(openId) && user.source == source) {
                return user;
            }
        }
        return null;
    }

    public User newUser(String openId, int source) {
        User user = new User();
        user.userId = ids.incrementAndGet();
        user.openId = openId;
        user.source = source;
        users.put(user.userId, user);
        return user;
    }

    public String issueToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user.userId);
        return user.token;
    }

    public User byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The day (yyyy-MM-dd) a time falls on. */
    public static String day(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(millis));
    }

    /** Credits diamonds (currencyType 3) or gems (1) to a user and records the bill. */
    public void credit(User user, int bizType, int currencyType, int amount, long fromUid) {
        if (currencyType == 1) {
            user.gems += amount;
        } else {
            user.diamonds += amount;
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("bizType", bizType);
        bill.put("ctime", System.currentTimeMillis());
        bill.put("diamond", amount);
        bill.put("currencyType", currencyType);
        bill.put("fromUid", fromUid);
        bill.put("userId", user.userId);
        bills.computeIfAbsent(user.userId, id -> new CopyOnWriteArrayList<>()).add(0, bill);
    }

    /** The envelope's data for a login or a registration: the token and the user. */
    public Map<String, Object> session(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", issueToken(user));
        data.put("user", user);
        return data;
    }

}
