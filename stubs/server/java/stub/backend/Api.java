/* Part of the backend stand-in (see BackendServer): the endpoints' handlers. */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stub.backend.BackendServer.Reply;
import stub.backend.BackendServer.Request;

final class Api {

    /** A per-user toggle shown on the rows of a table: its flag field and its counter field. */
    private static final class Toggle {
        final String table, kind, flag, count;

        Toggle(String table, String kind, String flag, String count) {
            this.table = table;
            this.kind = kind;
            this.flag = flag;
            this.count = count;
        }
    }

    private final BackendServer server;
    private final Store store;
    private final List<Toggle> toggles = new ArrayList<>();

    private Api(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    static void register(BackendServer server, Store store) {
        new Api(server, store).routes();
    }

    private void routes() {
        // common
        server.on("GET", "v3/common/version/:{os}", r -> ok(obj().set("versionInfo", store.settings().get("versionInfo"))));
        server.on("GET", "v3/articles/banner", r -> ok(array(store.table("banners"), r)));

        // sign-in, sign-up, session
        server.on("POST", "v3/auth/login", this::login);
        server.on("POST", "v3/auth/register", this::register);
        server.on("POST", "v3/auth/logout", r -> {
            if (r.user != null) store.revokeAll(r.user.get("id").asLong());
            return ok(obj());
        });
        server.on("PUT", "v3/auth/pushtoken", r -> {
            if (r.user == null) return unauthorized();
            r.user.put("deviceToken", r.param("deviceToken"));
            r.user.put("pushToken", r.param("pushToken"));
            return ok(obj());
        });
        server.on("GET", "v3/users/profile", r -> r.user == null ? unauthorized() : ok(store.publicUser(r.user)));
        server.on("GET", "v3/users/:{id}/blocks", r -> {
            ArrayNode out = BackendServer.JSON.createArrayNode();
            for (long id : store.targets("block", r.var("id"))) {
                ObjectNode u = store.find("users", id);
                if (u != null) out.add(store.publicUser(u));
            }
            return ok(out);
        });
        server.on("POST", "v3/users/:{id}/block", r -> {
            if (r.user == null) return unauthorized();
            long me = r.user.get("id").asLong();
            if (!store.mark("block", r.var("id"), me, true)) store.mark("block", r.var("id"), me, false);
            return ok(obj());
        });

        // lists of the five tabs
        server.on("GET", "v3/articles/news", r -> ok(page("news", r, byParam(r, "brandId"))));
        server.on("GET", "v2/articles/news", r -> ok(page("news", r, byParam(r, "brandId"))));
        server.on("GET", "v3/articles/news/enable-applys", r -> ok(page("raffles", r, x -> true)));
        server.on("GET", "v3/articles/ssolticles", r -> ok(page("ssolticles", r, byParam(r, "brandId"))));
        server.on("GET", "v3/articles/boards", r -> ok(page("boards", r, byParam(r, "categoryId"))));
        server.on("GET", "v2/articles/board", r -> ok(page("boards", r, byParam(r, "categoryId"))));
        server.on("GET", "v3/common/brand", r -> ok(page("brands", r, x -> true)));
        server.on("GET", "v3/items", r -> ok(page("items", r, byParam(r, "type"))));

        toggle("v3/articles/news/:{id}/alarms", "news", "newsAlarm", "myAlarm", "alarmCount");
        toggle("v3/articles/ssolticles/:{id}/likes", "ssolticles", "ssolticleLike", "isLike", "likeCount");
        toggle("v3/articles/board/:{id}/like", "boards", "boardLike", "isLike", "likeCount");
    }

    // ---- handlers

    private Reply login(Request r) {
        ObjectNode user = store.userByEmail(String.valueOf(r.param("email")));
        if (user == null || !user.path("password").asText().equals(r.param("password"))) {
            return Reply.fail(401, "이메일 또는 비밀번호를 확인해주세요.", obj().put("errorCode", "INVALID_LOGIN"));
        }
        return ok(obj().put("token", store.issueToken(user)).set("user", store.publicUser(user)));
    }

    private Reply register(Request r) {
        String email = r.param("email");
        String password = r.param("password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail(400, "이메일 형식이 올바르지 않습니다.", obj().put("errorCode", "INVALID_EMAIL"));
        }
        if (password == null || password.length() < 6) {
            return Reply.fail(400, "비밀번호는 6자 이상이어야 합니다.", obj().put("errorCode", "INVALID_PASSWORD"));
        }
        if (store.userByEmail(email) != null) {
            return Reply.fail(409, "이미 가입된 이메일입니다.", obj().put("errorCode", "DUPLICATE_EMAIL"));
        }
        ObjectNode user = obj().put("email", email).put("password", password)
                .put("name", r.param("name") == null ? email.substring(0, email.indexOf('@')) : r.param("name"))
                .put("bio", "").put("statusId", 1).put("isAgreed", true).put("isPriceOpen", true)
                .put("userFollowCount", 0).put("userFollowingCount", 0).put("brandFollowCount", 0).put("authCount", 0);
        store.insert("users", user);
        return ok(obj().put("token", store.issueToken(user)).set("user", store.publicUser(user)));
    }

    /** POST turns a user's toggle on, DELETE turns it off; the row's counter follows. */
    private void toggle(String path, String table, String kind, String flag, String count) {
        toggles.add(new Toggle(table, kind, flag, count));
        for (String method : new String[]{"POST", "DELETE"}) {
            server.on(method, path, r -> {
                if (r.user == null) return unauthorized();
                ObjectNode row = store.find(table, r.var("id"));
                if (row == null) return notFound();
                boolean on = method.equals("POST");
                if (store.mark(kind, r.var("id"), r.user.get("id").asLong(), on)) {
                    row.put(count, Math.max(0, row.path(count).asInt() + (on ? 1 : -1)));
                }
                return ok(decorate(table, row, r.user));
            });
        }
    }

    // ---- helpers

    /** A row as one user sees it: each toggle's flag set for that user. */
    private ObjectNode decorate(String table, ObjectNode row, ObjectNode user) {
        ObjectNode copy = row.deepCopy();
        for (Toggle t : toggles) {
            if (t.table.equals(table)) copy.put(t.flag, store.marked(t.kind, row.path("id").asLong(), user));
        }
        return copy;
    }

    private ObjectNode page(String table, Request r, Predicate<ObjectNode> filter) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode row : store.table(table)) {
            if (filter.test(row)) rows.add(decorate(table, row, r.user));
        }
        return Store.page(rows, r);
    }

    private ArrayNode array(List<ObjectNode> rows, Request r) {
        return (ArrayNode) Store.page(rows, r).get("rows");
    }

    /** Keeps the rows whose field equals the request's parameter of that name, when the request sets one. */
    private static Predicate<ObjectNode> byParam(Request r, String name) {
        String value = r.param(name);
        return row -> value == null || value.isEmpty() || row.path(name).asText().equals(value);
    }

    private static ObjectNode obj() {
        return BackendServer.JSON.createObjectNode();
    }

    private static Reply ok(JsonNode data) {
        return Reply.ok(data);
    }

    private static Reply unauthorized() {
        return Reply.fail(401, "로그인이 필요합니다.", obj());
    }

    private static Reply notFound() {
        return Reply.fail(404, "존재하지 않는 항목입니다.", obj());
    }
}
