package standin.rest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's REST server: the launcher, sign-in, registration, the user's own
 * profile, the app config, and uploads (images, and the latest logs a user sent, as
 * "log-USERID.zip").
 */
public class UserEndpoints implements Endpoints {
    public static final int UNKNOWN_USER = 2000;
    public static final int BANNED = 10007;
    public static final int NO_NEW_VERSION = 10002;

    @Override
    public void register(RestServer server) {
        server.open("/api/v1/splash/list", call -> call.state.splash.isEmpty() ? null : call.state.splash);
        server.open("/api/v1/file/info", call -> fileInfo(server));
        server.open("/api/v1/users/socialmedia/login", UserEndpoints::login);
        server.open("/api/v1/users/socialmedia/new/register", UserEndpoints::register);
        server.open("/api/v1/report", call -> null);
        server.on("/api/v1/system/config/openApp", UserEndpoints::openApp);
        server.on("/api/v1/system/version/info", UserEndpoints::versionInfo);
        server.on("/api/v1/config/info", call -> call.state.config);
        server.on("/api/v1/users/me/userInfo", call -> call.user);
        server.on("/api/v1/users/me/updateInfo", UserEndpoints::updateInfo);
        server.on("/api/v1/users/me/bindEmail", call -> {
            call.user.email = call.param("email");
            return null;
        });
        server.on("/api/v1/file/image", call -> upload(server, call, UUID.randomUUID() + ".jpg"));
        server.on("/api/v1/file/uploadLog", call -> upload(server, call, "log-" + call.user.userId + ".zip"));
    }

    private static Object fileInfo(RestServer server) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uploadType", "server");
        data.put("domain", server.url() + "files/");
        data.put("videoDomain", server.url() + "files/");
        return data;
    }

    private static Object login(RestServer.Call call) {
        State.User user = call.state.findByOpenId(call.param("openId"), call.intParam("source"));
        if (user == null) {
            throw new Reply(UNKNOWN_USER);
        }
        return call.state.session(user);
    }

    private static Object register(RestServer.Call call) {
        String openId = call.param("openId");
        if (openId == null || openId.isEmpty()) {
            throw new Reply(UNKNOWN_USER);
        }
        State.User known = call.state.findByOpenId(openId, call.intParam("source"));
        if (known != null) {
            return call.state.session(known);
        }
        State.User user = call.state.newUser(openId, call.intParam("source"));
        user.nickname = call.param("userName");
        user.age = call.intParam("age");
        user.gender = call.intParam("sex");
        user.email = call.param("email");
        user.country = call.headers.getFirst("country");
        setPhotos(user, call.param("imgList"));
        return call.state.session(user);
    }

    private static Object openApp(RestServer.Call call) {
        if (call.user.banDays > 0) {
            Map<String, Object> ban = new LinkedHashMap<>();
            ban.put("days", call.user.banDays);
            ban.put("reason", call.user.banReason);
            throw new Reply(BANNED, ban);
        }
        return null;
    }

    private static Object versionInfo(RestServer.Call call) {
        if (call.state.version.isEmpty()) {
            throw new Reply(NO_NEW_VERSION);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versionInfo", call.state.version);
        data.put("tags", new ArrayList<>());
        return data;
    }

    private static Object updateInfo(RestServer.Call call) {
        State.User user = call.user;
        if (call.param("userName") != null) {
            user.nickname = call.param("userName");
        }
        if (call.param("age") != null) {
            user.age = call.intParam("age");
        }
        if (call.param("email") != null) {
            user.email = call.param("email");
        }
        if (call.param("imgList") != null) {
            setPhotos(user, call.param("imgList"));
        }
        if (call.param("voiceUrl") != null) {
            user.voiceId = call.param("voiceUrl");
        }
        return null;
    }

    private static Object upload(RestServer server, RestServer.Call call, String name) {
        if (call.files.isEmpty()) {
            throw new Reply(UNKNOWN_USER);
        }
        call.state.files.put(name, call.files.values().iterator().next());
        return server.url() + "files/" + name;
    }

    /** imgList is one string of URLs joined by commas; the first is the avatar. */
    private static void setPhotos(State.User user, String imgList) {
        user.photos.clear();
        if (imgList != null && !imgList.isEmpty()) {
            user.photos.addAll(Arrays.asList(imgList.split(",")));
            user.avatar = user.photos.get(0);
        }
    }
}
