// Stand-in for the app's own server (http://test-server.example/api/, HttpModule.provideHostUrl): log in by SMS code
// (register) or WeChat (check/login, wxlogin), the voice-service password (forget/password), the token refresh, the
// user's profile (user) and the upload token (qiniu/token: a token of the storage stand-in for its bucket, good for
// -Dappserver.qiniuTokenSeconds, default 3600, and the bucket's download host), in the BaseModel envelope
// {code, results} with the codes XjError knows. Users and tokens are kept in memory.
// Codes are checked against the SMS stand-in's inbox (SMSSDK.checkCode, a code is used up by a login). A new user's
// id is given a secret by the IoT platform stand-in right away, so ResLogin.userSecret is the MQTT password.
// Tokens (Authorization: Bearer): a token lives -Dappserver.tokenSeconds (read when it is issued, default 3600);
// after that requests get 401 and refresh swaps it for a new one. A token refresh replaced, or one never issued,
// gets 401 and cannot be refreshed (400). A user has one session: logging in again ends the earlier token, which
// then gets 403.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import cn.smssdk.SMSSDK;

public final class AppServer implements HttpHandler {

    /** Result codes of the BaseModel envelope (see XjError). */
    static final int OK = 1000;
    static final int VERIFY_CODE = 1001;
    static final int LOGIN = 1002;
    static final int UNKNOWN_USER = 1003;
    static final int PARAMS = 1004;

    static final String QINIU_HOST = "http://" + Storage.DOWNLOAD_HOST;

    static final class User {
        final int id;
        final String uuid;
        String mobile;
        String nickname;
        String avatar = "";
        String sex = "M";
        String city = "";
        String openId;
        String unionId;
        /** The voice-service password, set by forget/password. */
        String password;

        User(int id, String uuid) {
            this.id = id;
            this.uuid = uuid;
        }
    }

    static final class Token {
        final User user;
        final long expires;
        /** Set when the user logged in again. */
        boolean ended;

        Token(User user, long expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    /** A non-1000 answer. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code) {
            this.code = code;
        }
    }

    // guarded by this
    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/api/")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Request r = new Request(exchange, path.substring(5));
        String route = r.method() + " " + r.path;
        synchronized (this) {
            if (route.equals("POST refresh")) {
                refresh(r);
                return;
            }
            User user = null;
            if (route.equals("GET user") || route.equals("POST user") || route.equals("GET qiniu/token")) {
                Token token = tokens.get(bearer(r));
                if (token != null && token.ended) {
                    r.reply(403);
                    return;
                }
                if (token == null || token.expires <= System.currentTimeMillis()) {
                    r.reply(401);
                    return;
                }
                user = token.user;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object results;
                switch (route) {
                    case "POST register":
                        results = register(r);
                        break;
                    case "POST check/login":
                        results = checkLogin(r);
                        break;
                    case "POST wxlogin":
                        results = wxLogin(r);
                        break;
                    case "POST forget/password":
                        results = forgetPassword(r);
                        break;
                    case "GET user":
                        results = user(user);
                        break;
                    case "POST user":
                        results = editUser(r, user);
                        break;
                    case "GET qiniu/token":
                        long seconds = Long.parseLong(System.getProperty("appserver.qiniuTokenSeconds", "3600"));
                        results = Platform.map("upToken", Storage.upToken(Storage.BUCKET, seconds), "user_id", user.id,
                                "qiniuHost", QINIU_HOST);
                        break;
                    default:
                        r.reply(404);
                        return;
                }
                envelope.put("code", OK);
                envelope.put("results", results);
            } catch (Failure f) {
                envelope.put("code", f.code);
                envelope.put("results", null);
            }
            r.reply(200, envelope);
        }
    }

    /** ReqLogin{mobile, verify_code}: logs the phone's user in, making the user on its first login. */
    private Object register(Request r) {
        return login(userWithCode(r));
    }

    /** ReqCheckLogin{open_id, union_id}: logs in the user the WeChat account is bound to; 1003 when it is bound to none. */
    private Object checkLogin(Request r) {
        String openId = required(r, "open_id");
        for (User user : byMobile.values()) {
            if (openId.equals(user.openId)) {
                return login(user);
            }
        }
        throw new Failure(UNKNOWN_USER);
    }

    /** ReqLogin{mobile, verify_code, open_id, union_id, nickname, avatar, sex}: binds the WeChat account to the phone's user. */
    private Object wxLogin(Request r) {
        String openId = required(r, "open_id");
        User user = userWithCode(r);
        user.openId = openId;
        user.unionId = r.get("union_id");
        if (r.get("nickname") != null) {
            user.nickname = r.get("nickname");
        }
        if (r.get("avatar") != null) {
            user.avatar = r.get("avatar");
        }
        if ("M".equals(r.get("sex")) || "F".equals(r.get("sex"))) {
            user.sex = r.get("sex");
        }
        return login(user);
    }

    /** ReqForgetPassword{mobile, verify_code, new_password}: sets the password of the phone's user. */
    private Object forgetPassword(Request r) {
        String mobile = required(r, "mobile");
        String password = required(r, "new_password");
        User user = byMobile.get(mobile);
        if (!SMSSDK.checkCode(mobile, required(r, "verify_code"))) {
            throw new Failure(VERIFY_CODE);
        }
        if (user == null) {
            throw new Failure(LOGIN);
        }
        user.password = password;
        return null;
    }

    private Object user(User user) {
        return Platform.map("id", user.id, "uuid", user.uuid, "account", user.mobile, "email", "",
                "nickname", user.nickname, "mobile", user.mobile, "avatar", user.avatar, "sex", user.sex,
                "city", user.city);
    }

    /** ReqUserEdit{nickname, avatar, sex, city}: the fields sent replace the user's. */
    private Object editUser(Request r, User user) {
        String sex = r.get("sex");
        if (sex != null && !sex.equals("M") && !sex.equals("F")) {
            throw new Failure(PARAMS);
        }
        if (r.get("nickname") != null) {
            user.nickname = r.get("nickname");
        }
        if (r.get("avatar") != null) {
            user.avatar = r.get("avatar");
        }
        if (sex != null) {
            user.sex = sex;
        }
        if (r.get("city") != null) {
            user.city = r.get("city");
        }
        return null;
    }

    /**
     * Plain ResAuthTokenNew {data:{access_token}}: a live or expired token is swapped for a new one; an unknown or
     * replaced token is refused with 400, an ended one with 403.
     */
    private void refresh(Request r) throws IOException {
        String old = bearer(r);
        Token token = tokens.get(old);
        if (token == null) {
            r.reply(400, Platform.map("code", 1006));
            return;
        }
        if (token.ended) {
            r.reply(403);
            return;
        }
        tokens.remove(old);
        r.reply(200, Platform.map("data", Platform.map("access_token", issue(token.user))));
    }

    /** The user of the request's mobile after checking its code; a phone's first login makes its user. */
    private User userWithCode(Request r) {
        String mobile = required(r, "mobile");
        if (!SMSSDK.checkCode(mobile, required(r, "verify_code"))) {
            throw new Failure(VERIFY_CODE);
        }
        User user = byMobile.get(mobile);
        if (user == null) {
            user = new User(byMobile.size() + 1, UUID.randomUUID().toString().replace("-", ""));
            user.mobile = mobile;
            user.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            byMobile.put(mobile, user);
        }
        return user;
    }

    /** ResLogin{access_token, userId, userSecret}; the user's earlier tokens end. */
    private Object login(User user) {
        for (Token token : tokens.values()) {
            if (token.user == user) {
                token.ended = true;
            }
        }
        return Platform.map("access_token", issue(user), "userId", user.uuid,
                "userSecret", Platform.instance().secretFor(user.uuid));
    }

    private String issue(User user) {
        long seconds = Long.parseLong(System.getProperty("appserver.tokenSeconds", "3600"));
        String token = Platform.hex(20);
        tokens.put(token, new Token(user, System.currentTimeMillis() + seconds * 1000));
        return token;
    }

    private static String bearer(Request r) {
        String auth = r.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    private static String required(Request r, String name) {
        String value = r.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure(PARAMS);
        }
        return value;
    }
}
