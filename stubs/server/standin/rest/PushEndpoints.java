package standin.rest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's REST server: the push tokens a user's device binds (FCM, Huawei, Xiaomi)
 * and the reports of pushes that arrived or were opened.
 */
public class PushEndpoints implements Endpoints {

    /** The tokens each user bound, by field name. */
    public static final Map<Long, Map<String, String>> TOKENS = new ConcurrentHashMap<>();
    /** How many times each pushed message was reported. */
    public static final Map<String, Integer> REPORTS = new ConcurrentHashMap<>();

    @Override
    public void register(RestServer server) {
        server.on("/api/v1/users/bind/token", call -> {
            Map<String, String> tokens = new HashMap<>();
            for (String field : new String[]{"fcmToken", "huaweiToken", "xiaomiToken"}) {
                if (call.param(field) != null) {
                    tokens.put(field, call.param(field));
                }
            }
            TOKENS.put(call.user.userId, tokens);
            return null;
        });
        server.on("/api/v1/push/report", call -> {
            REPORTS.merge(call.param("id"), 1, Integer::sum);
            return null;
        });
    }
}
