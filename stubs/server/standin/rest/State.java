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
    /** Voice rooms by id: name, owner, seats. */
    public final Map<Long, Map<String, Object>> rooms = new ConcurrentHashMap<>();
    /** Each user's own quick replies: id and content. */
    public final Map<Long, List<Map<String, Object>>> quickReplies = new ConcurrentHashMap<>();
    /** ConfigInfo, the splash banner, the latest version: as the app reads them. */
    public final Map<String, Object> config = new ConcurrentHashMap<>();
    public final Map<String, Object> splash = new ConcurrentHashMap<>();
    public final Map<String, Object> version = new ConcurrentHashMap<>();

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

    /** The envelope's data for a login or a registration: the token and the user. */
    public Map<String, Object> session(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", issueToken(user));
        data.put("user", user);
        return data;
    }

}
