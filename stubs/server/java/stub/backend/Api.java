/* Part of the backend stand-in (see BackendServer): the endpoints' handlers. */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import stub.backend.BackendServer.Handler;
import stub.backend.BackendServer.Reply;
import stub.backend.BackendServer.Request;

final class Api {

    /** A per-user toggle shown on the rows of a table: its flag fields and its counter field. */
    private static final class Toggle {
        final String table, kind, count;
        final String[] flags;

        Toggle(String table, String kind, String count, String... flags) {
            this.table = table;
            this.kind = kind;
            this.count = count;
            this.flags = flags;
        }
    }

    /** Bookmark content types (the "ctype" the app sends) and the tables they name. */
    private static final String[][] CTYPES = {{"ITEMS", "items"}, {"NEWS", "news"}, {"SSOLTICLES", "ssolticles"},
            {"ARTICLES", "ssolticles"}, {"BOARD", "boards"}};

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
        server.on("POST", "v3/common/fileupload/multi/:{type}", r -> upload(r, true));
        server.on("POST", "v3/common/fileupload/:{type}", r -> upload(r, false));
        server.on("POST", "v3/common/restrict", auth(r -> {
            // A user reports the same content once.
            for (ObjectNode report : store.table("reports")) {
                if (report.path("userId").asLong() == me(r) && report.path("reportedId").asText().equals(r.param("id"))
                        && report.path("location").asText().equals(r.param("location"))) {
                    return fail(400, "exists-history", "이미 신고한 글입니다.");
                }
            }
            // The row's own id and userId (the reporter) are the store's; the reported content and user are kept beside them.
            return created("reports", copyParams(r, "location", "topic").put("reportedId", r.param("id")).put("reportedUserId", r.param("userId")), r);
        }));
        server.on("POST", "v3/cs/contactus", auth(r -> created("inquiries", copyParams(r, "email", "text", "os", "device", "version", "img"), r)));
        server.on("GET", "v3/cs/notice", r -> ok(page("notices", r, x -> true)));
        server.on("GET", "v3/cs/notice/:{id}", r -> detail("notices", r.var("id"), r));
        // The documents' web pages (settings' terms, privacy and licence rows): the files the Storage bucket holds.
        server.on("GET", "v3/users/term/webview", r -> Reply.bytes(store.media("document/terms_of_service.html")));
        server.on("GET", "v3/users/privacy/webview", r -> Reply.bytes(store.media("document/privacy_policy.html")));
        server.on("GET", "v3/users/android/webview", r -> Reply.bytes(store.media("document/license_android.html")));
        server.on("GET", "v3/users/sellpolicy/webview", r -> Reply.bytes(store.media("document/sell_policy.html")));

        account();
        lists();
        comments("news", "v3/articles/news/:{id}", "commentLike/:{cid}");
        comments("ssolticles", "v3/articles/ssolticles/:{id}", "commentLike/:{cid}");
        comments("boards", "v3/articles/board/:{id}", "commentLike/:{cid}");
        comments("items", "v3/users/items/:{id}", "comments/:{cid}/like");
        articles();
        brands();
        items();
        talk();
        limited();
        mypage();
    }

    // ---- sign-in, sign-up, session, profile, password, phone

    private void account() {
        server.on("POST", "v3/auth/login", this::login);
        server.on("POST", "v3/auth/register", this::register);
        server.on("POST", "v3/auth/logout", r -> {
            if (r.user != null) store.revokeAll(r.user.get("id").asLong());
            return ok(obj());
        });
        server.on("POST", "v3/auth/unregister", auth(r -> {
            if (!r.user.path("password").asText().equals(r.param("password"))) {
                return fail(400, "wrong-password", "비밀번호가 일치하지 않습니다.");
            }
            store.revokeAll(me(r));
            store.remove("users", me(r));
            return ok(obj());
        }));
        server.on("PUT", "v3/auth/pushtoken", auth(r -> {
            r.user.put("deviceToken", r.param("deviceToken"));
            r.user.put("pushToken", r.param("pushToken"));
            return ok(obj());
        }));
        server.on("GET", "v3/users/profile", auth(r -> ok(profile(r.user, r.user))));
        server.on("PUT", "v3/users/profile", auth(r -> {
            String name = r.param("name");
            if (name != null && !name.equals(r.user.path("name").asText())) {
                if (!name.matches("[A-Z0-9a-z가-힣ㄱ-ㅎ]{2,20}")) return fail(400, "non-name-format", "닉네임 형식이 올바르지 않습니다.");
                if (userByName(name) != null) return fail(409, "exist-user-name", "이미 사용 중인 닉네임입니다.");
            }
            for (String key : new String[]{"name", "bio", "img", "isAgreed", "useMarketing", "isNewAlarm"}) {
                if (r.param(key) != null) r.user.set(key, r.body.has(key) ? r.body.get(key) : text(r.param(key)));
            }
            return ok(profile(r.user, r.user));
        }));
        server.on("PUT", "v3/users/password", auth(r -> {
            if (!r.user.path("password").asText().equals(r.param("oldPassword"))) {
                // The app reads a reply without an error code as "the current password is wrong".
                return Reply.fail(400, "현재 비밀번호가 일치하지 않습니다.", obj());
            }
            String password = r.param("newPassword");
            if (password == null || password.length() < 6) return fail(400, "non-password-format", "비밀번호는 6자 이상이어야 합니다.");
            r.user.put("password", password);
            return ok(obj());
        }));
        server.on("POST", "v3/users/publish_password", r -> {
            ObjectNode user = store.userByEmail(String.valueOf(r.param("email")));
            // An unknown e-mail is an answer the app reads (error in a 200 reply), not a failed request.
            if (user == null) return new Reply(200, true, "가입되지 않은 이메일입니다.", obj().put("errorCode", "none-exists"), null);
            String password = UUID.randomUUID().toString().substring(0, 8);
            user.put("password", password);
            System.out.println("[mail] " + user.path("email").asText() + " temporary password " + password);
            return ok(obj());
        });
        server.on("POST", "v3/auth/sms_auth_req", r -> {
            String phone = phoneDigits(r);
            if (phone == null || !phone.matches("\\d{9,11}")) return fail(400, "non-param", "휴대폰 번호를 확인해주세요.");
            if (store.issuePhoneCode(phone) == null) return fail(400, "excess-request", "인증번호 요청 횟수를 초과했습니다.");
            return ok(obj());
        });
        server.on("POST", "v3/auth/sms_auth_res", r -> {
            String phone = phoneDigits(r);
            if (phone == null || r.param("smsCode") == null) return fail(400, "non-param", "인증번호를 입력해주세요.");
            for (ObjectNode u : store.table("users")) {
                if (phone.equals(u.path("phone").asText()) && u != r.user) return fail(409, "duplicate", "이미 인증된 전화번호입니다.");
            }
            String check = store.checkPhoneCode(phone, r.param("smsCode"));
            if (!check.equals("ok")) return fail(400, check, "인증번호를 확인해주세요.");
            if (r.user != null) {
                r.user.put("phone", phone).put("authCount", r.user.path("authCount").asInt() + 1).put("authDate", Store.now());
            }
            return ok(obj().put("phone", phone));
        });
        server.on("GET", "v3/users/:{id}/blocks", r -> ok(users(store.targets("block", r.var("id")), r.user)));
        server.on("POST", "v3/users/:{id}/block", auth(r -> {
            if (!store.mark("block", r.var("id"), me(r), true)) store.mark("block", r.var("id"), me(r), false);
            return ok(obj());
        }));
    }

    private Reply login(Request r) {
        ObjectNode user = store.userByEmail(String.valueOf(r.param("email")));
        if (user == null || !user.path("password").asText().equals(r.param("password"))) {
            return Reply.fail(401, "이메일 또는 비밀번호를 확인해주세요.", obj().put("errorCode", "wrong-password"));
        }
        if (r.param("deviceToken") != null) user.put("deviceToken", r.param("deviceToken"));
        return ok(obj().put("token", store.issueToken(user)).set("user", profile(user, user)));
    }

    private Reply register(Request r) {
        String email = r.param("email");
        String password = r.param("password");
        String name = r.param("name") == null ? (email == null ? "" : email.replaceAll("@.*", "")) : r.param("name");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(400, "non-email-format", "이메일 형식이 올바르지 않습니다.");
        }
        if (password == null || password.length() < 6) {
            return fail(400, "non-password-format", "비밀번호는 6자 이상이어야 합니다.");
        }
        if (store.userByEmail(email) != null) return fail(409, "exist-user-email", "이미 가입된 이메일입니다.");
        if (userByName(name) != null) return fail(409, "exist-user-name", "이미 사용 중인 닉네임입니다.");
        ObjectNode user = obj().put("email", email).put("password", password).put("name", name).put("img", "")
                .put("bio", "").put("statusId", 1).put("phone", "").put("grade", "1").put("isAgreed", true)
                .put("isNewAlarm", false).put("messageId", 0).put("isPriceOpen", true).put("authCount", 0)
                .put("deviceToken", r.param("deviceToken")).put("pushToken", r.param("pushToken"))
                .put("useMarketing", Boolean.parseBoolean(r.param("isAllowMarketing")));
        store.insert("users", user);
        return ok(obj().put("token", store.issueToken(user)).set("user", profile(user, user)));
    }

    // ---- the tab lists and their toggles

    private void lists() {
        server.on("GET", "v3/articles/news/enable-applys", r -> {
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode raffle : store.table("raffles")) {
                ObjectNode news = store.find("news", raffle.path("newsId").asLong());
                if (news == null) continue;
                ObjectNode view = raffle.deepCopy();
                view.set("news", decorate("news", news, r.user));
                rows.add(view);
            }
            return ok(Store.page(rows, r));
        });
        server.on("GET", "v3/articles/news", r -> ok(page("news", r, byParam(r, "brandId").and(search(r, "title", "subtitle")))));
        server.on("GET", "v2/articles/news", r -> ok(page("news", r, byParam(r, "brandId").and(search(r, "title", "subtitle")))));
        server.on("GET", "v3/articles/ssolticles", r -> ok(page("ssolticles", r, byParam(r, "brandId").and(inParam(r, "brandIds", "brandId")).and(search(r, "title", "subtitle")))));
        server.on("GET", "v3/articles/boards", r -> ok(page("boards", r, byParam(r, "categoryId").and(byParam(r, "brandId"))
                .and(byParam(r, "menuId")).and(search(r, "title", "content")))));
        server.on("GET", "v2/articles/board", r -> ok(page("boards", r, inParam(r, "category", "categoryId")
                .and(byParam(r, "brandId")).and(search(r, "title", "content")))));
        server.on("GET", "v3/items", r -> ok(page("items", r, itemFilter(r))));
        server.on("GET", "v2/articles/user/items", r -> ok(page("items", r, itemFilter(r))));

        toggle("v3/articles/news/:{id}/alarms", "id", "news", "newsAlarm", "alarmCount", "myAlarm", "isAlarmOn");
        toggle("v3/articles/ssolticles/:{id}/likes", "id", "ssolticles", "ssolticleLike", "likeCount", "isLike", "myAlarm");
        toggle("v3/articles/board/:{id}/like", "id", "boards", "boardLike", "likeCount", "isMyLike", "isLike");
        toggle("v3/users/items/:{id}/like", "id", "items", "itemLike", "likeCount", "isMyLike");
        toggle("v3/common/brand/follow", null, "brands", "brandFollow", "followCount", "isFollow", "follow", "isFollowed");
        toggle("v2/limited/brands/items/:{itemId}/alarm", "itemId", "limitedItems", "limitedAlarm", "alarmCount", "itemAlarm");
        for (String[] c : CTYPES) toggles.add(new Toggle(c[1], "bookmark-" + c[1], null, "isBookmark"));

        server.on("GET", "v3/common/bookmark", auth(r -> {
            List<ObjectNode> out = new ArrayList<>();
            for (String[] c : CTYPES) {
                if (c[0].equals("ARTICLES") || (r.param("ctype") != null && !c[1].equals(ctypeTable(r.param("ctype"))))) continue;
                for (long id : store.targets("bookmark-" + c[1], me(r))) {
                    ObjectNode row = store.find(c[1], id);
                    if (row != null) out.add(bookmark(c[0], decorate(c[1], row, r.user)));
                }
            }
            return ok(Store.page(out, r).get("rows"));
        }));
        for (String method : new String[]{"POST", "DELETE"}) {
            server.on(method, "v3/common/bookmark", auth(r -> {
                String table = ctypeTable(r.param("ctype"));
                if (table == null || store.find(table, id(r, null)) == null) return fail(404, "none-exists", "존재하지 않는 항목입니다.");
                boolean changed = store.mark("bookmark-" + table, id(r, null), me(r), method.equals("POST"));
                if (!changed && method.equals("POST")) return fail(409, "exists-bookmark", "이미 북마크한 항목입니다.");
                return ok(decorate(table, store.find(table, id(r, null)), r.user));
            }));
        }
    }

    /** POST turns a user's toggle on, DELETE turns it off; the row's counter follows. */
    private void toggle(String path, String idVar, String table, String kind, String count, String... flags) {
        toggles.add(new Toggle(table, kind, count, flags));
        for (String method : new String[]{"POST", "DELETE"}) {
            server.on(method, path, auth(r -> {
                long id = id(r, idVar);
                ObjectNode row = store.find(table, id);
                if (row == null) return notFound();
                boolean on = method.equals("POST");
                if (store.mark(kind, id, me(r), on)) {
                    row.put(count, Math.max(0, row.path(count).asInt() + (on ? 1 : -1)));
                }
                return ok(decorate(table, row, r.user));
            }));
        }
    }

    // ---- comments of news, ssolticles, board posts and items; replies carry a parent id

    private void comments(String table, String base, String like) {
        server.on("GET", base + "/comments", r -> {
            if (store.find(table, r.var("id")) == null) return fail(404, "none-exists", "존재하지 않는 게시물입니다.");
            List<ObjectNode> top = new ArrayList<>();
            ObjectNode pick = null;
            for (ObjectNode c : store.table("comments")) {
                if (!isCommentOf(c, table, r.var("id")) || c.path("parentId").asLong() != 0) continue;
                if (c.path("isRemoved").asBoolean() && replies(c).isEmpty()) continue;
                top.add(comment(c, r.user));
                if (c.path("isEditorPick").asBoolean() && pick == null) pick = comment(c, r.user);
            }
            // Pages run back from the newest (past offset, or older than the cursor comment), each oldest
            // first: the screens read a full page's row 0 as the sign of more and page on from row 1.
            top.sort(Comparator.comparingLong((ObjectNode c) -> c.path("id").asLong()).reversed());
            ObjectNode page = Store.page(top, r);
            JsonNode newestFirst = page.get("rows");
            ArrayNode rows = page.putArray("rows");
            for (JsonNode row : newestFirst) rows.insert(0, row);
            page.set("editorPick", pick == null ? NullNode.getInstance() : pick);
            return ok(page);
        });
        server.on("GET", base + "/comments/:{cid}", r -> {
            ObjectNode c = store.find("comments", r.var("cid"));
            if (c == null || !isCommentOf(c, table, r.var("id"))) return fail(404, "none-exists-comments", "삭제된 댓글입니다.");
            return ok(comment(c, r.user));
        });
        server.on("POST", base + "/comments", auth(r -> {
            ObjectNode target = store.find(table, r.var("id"));
            if (target == null) return fail(404, "none-exists", "존재하지 않는 게시물입니다.");
            Reply blocked = blocked(r);
            if (blocked != null) return blocked;
            String text = r.param("text") == null ? "" : r.param("text");
            String img = r.param("img") == null ? "" : r.param("img");
            if (text.isEmpty() && img.isEmpty()) return fail(400, "non-param", "내용을 입력해주세요.");
            long parentId = r.intParam("parentId", 0);
            ObjectNode parent = parentId == 0 ? null : store.find("comments", parentId);
            if (parentId != 0 && (parent == null || !isCommentOf(parent, table, r.var("id")))) {
                return fail(404, "none-exists-comments", "삭제된 댓글입니다.");
            }
            if (parent != null && parent.path("parentId").asLong() != 0) parentId = parent.path("parentId").asLong();
            ObjectNode c = obj().put("table", table).put("targetId", r.var("id")).put("parentId", parentId)
                    .put("text", text).put("img", img).put("likeCount", 0).put("commentCount", 0).put("isEdited", false)
                    .put("isRemoved", false).put("status", "NORMAL").put("isEditorPick", false).put("isEditorLike", false);
            c.set("user", author(r.user));
            if (r.body.has("targetUserIdList")) c.set("targetUserIdList", r.body.get("targetUserIdList"));
            store.insert("comments", c);
            count(target, "commentCount", 1);
            if (parentId != 0) count(store.find("comments", parentId), "commentCount", 1);
            notify(target.path("user").path("id").asLong(), me(r), "COMMENT", table, r.var("id"),
                    r.user.path("name").asText() + "님이 댓글을 남겼습니다.", text);
            for (String mentioned : values(r, "targetUserIdList")) {
                notify(Long.parseLong(mentioned), me(r), "MENTION", table, r.var("id"), r.user.path("name").asText() + "님이 회원님을 언급했습니다.", text);
            }
            return ok(comment(c, r.user));
        }));
        server.on("DELETE", base + "/comments/:{cid}", auth(r -> {
            ObjectNode c = store.find("comments", r.var("cid"));
            if (c == null || !isCommentOf(c, table, r.var("id")) || c.path("isRemoved").asBoolean()) {
                return fail(404, "none-exists-comments", "삭제된 댓글입니다.");
            }
            if (!owns(c, r)) return forbidden();
            if (replies(c).isEmpty()) {
                store.remove("comments", c.get("id").asLong());
            } else {
                c.put("isRemoved", true).put("status", "REMOVED_BY_USER").put("text", "").put("img", "");
            }
            count(store.find(table, r.var("id")), "commentCount", -1);
            if (c.path("parentId").asLong() != 0) count(store.find("comments", c.path("parentId").asLong()), "commentCount", -1);
            return ok(obj().put("id", c.get("id").asLong()));
        }));
        toggle(base + "/" + like, "cid", "comments", "commentLike-" + table, "likeCount", "myLike");
        if (table.equals("ssolticles")) {
            for (String method : new String[]{"POST", "DELETE"}) {
                server.on(method, base + "/editorPick/:{cid}", auth(r -> {
                    if (!r.user.path("isEditor").asBoolean()) return fail(403, "required-editor-auth", "에디터만 고정할 수 있습니다.");
                    ObjectNode c = store.find("comments", r.var("cid"));
                    if (c == null || !isCommentOf(c, table, r.var("id"))) return fail(404, "none-exists-comments", "삭제된 댓글입니다.");
                    boolean on = method.equals("POST");
                    if (on) {
                        for (ObjectNode other : store.table("comments")) {
                            if (isCommentOf(other, table, r.var("id")) && other.path("isEditorPick").asBoolean()) {
                                return fail(409, "already-pick", "이미 고정된 댓글이 있습니다.");
                            }
                        }
                    }
                    c.put("isEditorPick", on);
                    if (on) c.set("editor", author(r.user));
                    else c.remove("editor");
                    return ok(comment(c, r.user));
                }));
            }
        }
    }

    private static boolean isCommentOf(ObjectNode c, String table, long id) {
        return c.path("table").asText().equals(table) && c.path("targetId").asLong() == id;
    }

    private List<ObjectNode> replies(ObjectNode parent) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode c : store.table("comments")) {
            if (c.path("parentId").asLong() == parent.path("id").asLong() && !c.path("isRemoved").asBoolean()) out.add(c);
        }
        out.sort(Comparator.comparingLong(c -> c.path("id").asLong()));
        return out;
    }

    /** A comment as one user sees it, with its replies (oldest first) under "comments". */
    private ObjectNode comment(ObjectNode c, ObjectNode user) {
        ObjectNode view = decorate("comments", c, user);
        view.put("myComment", user != null && c.path("user").path("id").asLong() == user.path("id").asLong());
        if (c.path("parentId").asLong() == 0) {
            ArrayNode replies = view.putArray("comments");
            for (ObjectNode reply : replies(c)) replies.add(comment(reply, user));
        }
        return view;
    }

    // ---- news, ssolticles, board posts, shops, calendar

    private void articles() {
        server.on("GET", "v3/articles/news/:{id}", r -> {
            ObjectNode news = store.find("news", r.var("id"));
            if (news == null) return notFound();
            ObjectNode view = decorate("news", news, r.user);
            view.set("brand", brandView(store.find("brands", news.path("brandId").asLong()), r.user));
            return ok(view);
        });
        server.on("GET", "v3/articles/news/:{id}/shops", r -> {
            ObjectNode news = store.find("news", r.var("id"));
            if (news == null) return notFound();
            ObjectNode out = obj().put("eventId", news.get("id").asLong()).put("eventTitle", news.path("title").asText())
                    .put("eventSubtitle", news.path("subtitle").asText()).put("shareUrl", news.path("shareUrl").asText())
                    .put("eventImgUrl", news.path("backgroundImage").path(0).asText());
            ArrayNode online = out.putArray("eventOnlineshops");
            ArrayNode offline = out.putArray("eventOfflineshops");
            for (ObjectNode shop : store.table("shops")) {
                if (shop.path("newsId").asLong() != news.get("id").asLong()) continue;
                ObjectNode view = shop.deepCopy().put("isApply", store.marked("apply", shop.get("id").asLong(), r.user));
                (shop.path("offline").asBoolean() ? offline : online).add(view);
            }
            return ok(out);
        });
        for (String method : new String[]{"POST", "DELETE"}) {
            server.on(method, "v3/articles/news/shop/apply", auth(r -> {
                ObjectNode shop = store.find("shops", r.intParam("shopId", 0));
                if (shop == null) return notFound();
                store.mark("apply", shop.get("id").asLong(), me(r), method.equals("POST"));
                return ok(shop.deepCopy().put("isApply", method.equals("POST")));
            }));
        }
        server.on("GET", "v3/users/news/applys", auth(r -> {
            List<ObjectNode> out = new ArrayList<>();
            for (long shopId : store.targets("apply", me(r))) {
                ObjectNode shop = store.find("shops", shopId);
                ObjectNode news = shop == null ? null : store.find("news", shop.path("newsId").asLong());
                if (news == null) continue;
                ObjectNode brand = store.find("brands", news.path("brandId").asLong());
                out.add(obj().put("id", shopId).put("shopId", shopId).put("eventId", news.get("id").asLong())
                        .put("newsTitle", news.path("title").asText()).put("newsImageUrl", news.path("backgroundImage").path(0).asText())
                        .put("brandTitle", brand == null ? "" : brand.path("name").asText()).put("shopTitle", shop.path("name").asText())
                        .put("shopUrl", shop.path("shopUrl").asText()).put("shopImageUrl", shop.path("imageUrl").asText())
                        .put("shopType", shop.path("offline").asBoolean() ? "OFFLINE" : "ONLINE")
                        .put("shopLinkType", shop.path("linkTypeString").asText()).put("startDate", news.path("publishDate").asText())
                        .put("endDate", shop.path("endDate").asText()).put("isRemoved", false));
            }
            return ok(Store.page(out, r));
        }));
        server.on("GET", "v3/articles/alarm", r -> {
            String from = r.param("startDate") == null ? "" : r.param("startDate");
            String to = r.param("endDate") == null ? "9999" : r.param("endDate");
            Map<String, ObjectNode> days = new java.util.TreeMap<>();
            for (ObjectNode news : store.table("news")) {
                String day = news.path("publishDate").asText();
                day = day.length() < 10 ? day : day.substring(0, 10);
                if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                ObjectNode entry = days.computeIfAbsent(day, d -> obj().put("date", d).put("cnt", 0).put("id", news.path("id").asLong()));
                count(entry, "cnt", 1);
                entry.put("myAlarm", entry.path("myAlarm").asBoolean() || store.marked("newsAlarm", news.path("id").asLong(), r.user));
                ObjectNode brand = store.find("brands", news.path("brandId").asLong());
                ArrayNode collabo = entry.has("collabo") ? (ArrayNode) entry.get("collabo") : entry.putArray("collabo");
                if (brand != null) collabo.add(obj().put("name", brand.path("name").asText()).put("logo", brand.path("logo").asText())
                        .put("logoDim", brand.path("logoDim").asText(brand.path("logo").asText())));
            }
            return ok(BackendServer.JSON.createArrayNode().addAll(days.values()));
        });
        server.on("GET", "v3/articles/alarm/news", r -> {
            String date = r.param("date") == null ? "" : r.param("date");
            return ok(page("news", r, n -> n.path("publishDate").asText().startsWith(date)));
        });
        server.on("GET", "v3/articles/ssolticles/:{id}", r -> {
            ObjectNode row = store.find("ssolticles", r.var("id"));
            if (row == null) return notFound();
            count(row, "viewCount", 1);
            ObjectNode out = decorate("ssolticles", row, r.user);
            JsonNode collabo = out.path("collabo"); // the editor brands carry the viewer's follow, as brand rows do
            for (int i = 0; i < collabo.size(); i++) ((ArrayNode) collabo).set(i, decorate("brands", (ObjectNode) collabo.get(i), r.user));
            return ok(out);
        });
        server.on("GET", "v3/articles/syvevio/:{id}/editor", r -> {
            List<ObjectNode> out = new ArrayList<>();
            for (ObjectNode row : store.table("ssolticles")) {
                if (row.path("id").asLong() == r.var("id")) continue;
                String img = row.path("backgroundImage").path(0).asText();
                out.add(obj().put("id", row.get("id").asLong()).put("articleId", row.get("id").asLong())
                        .put("title", row.path("title").asText()).put("subtitle", row.path("subtitle").asText())
                        .put("mainImg", img).put("imageUrl", img));
            }
            return ok(Store.page(out, r));
        });

        // board posts
        server.on("POST", "v2/articles/board", auth(this::savePost));
        server.on("POST", "v3/articles/board", auth(this::savePost));
        server.on("PUT", "v3/articles/board/:{id}", auth(this::savePost));
        server.on("GET", "v3/articles/board/:{id}", r -> {
            ObjectNode row = store.find("boards", r.var("id"));
            return row == null ? fail(404, "none-exists", "삭제된 게시물입니다.") : ok(decorate("boards", row, r.user));
        });
        server.on("DELETE", "v3/articles/board/:{id}", auth(r -> {
            ObjectNode row = store.find("boards", r.var("id"));
            if (row == null) return fail(404, "none-exists", "삭제된 게시물입니다.");
            if (!owns(row, r)) return forbidden();
            store.remove("boards", r.var("id"));
            return ok(obj().put("id", r.var("id")));
        }));
    }

    /** Writes a board post (POST) or edits the signed-in author's post (PUT). */
    private Reply savePost(Request r) {
        Reply blocked = blocked(r);
        if (blocked != null) return blocked;
        ObjectNode row;
        if (r.method.equals("PUT")) {
            row = store.find("boards", r.var("id"));
            if (row == null) return fail(404, "none-exists", "삭제된 게시물입니다.");
            if (!owns(row, r)) return forbidden();
        } else {
            row = obj().put("likeCount", 0).put("commentCount", 0).put("lockStatus", "NONE");
            row.set("user", author(r.user));
        }
        String text = r.param("text") != null ? r.param("text") : r.param("content");
        if (text != null) row.put("content", text);
        if (r.param("title") != null) row.put("title", r.param("title"));
        if (!row.has("title")) row.put("title", "");
        row.put("categoryId", r.intParam("category", r.intParam("categoryId", row.path("categoryId").asInt())));
        if (r.param("menuId") != null) row.put("menuId", r.intParam("menuId", 0));
        if (r.param("brandId") != null) row.put("brandId", r.intParam("brandId", 0));
        ArrayNode imgs = BackendServer.JSON.createArrayNode();
        for (String url : values(r, "imgs")) imgs.add(obj().put("id", imgs.size() + 1).put("url", url).put("img", url));
        if (r.param("imgs") != null || !row.has("imgList")) row.set("imgList", imgs);
        List<String> brandIds = values(r, "brandIds");
        if (!brandIds.isEmpty() || !row.has("brandList")) {
            row.set("brandList", brandList(brandIds));
            row.put("brandCount", brandIds.size());
            if (!brandIds.isEmpty() && !row.has("brandId")) row.put("brandId", Long.parseLong(brandIds.get(0)));
        }
        if (r.method.equals("PUT")) return ok(decorate("boards", row, r.user));
        store.insert("boards", row);
        return ok(obj().put("feedId", row.get("id").asLong()).put("id", row.get("id").asLong()));
    }

    // ---- brands

    private void brands() {
        server.on("GET", "v3/common/brand/follow", auth(r -> ok(page("brands", r, b -> store.marked("brandFollow", b.path("id").asLong(), r.user) && search(r, "name", "krName").test(b)))));
        server.on("GET", "v3/common/brand/unfollow", auth(r -> ok(page("brands", r, b -> !store.marked("brandFollow", b.path("id").asLong(), r.user) && search(r, "name", "krName").test(b)))));
        server.on("GET", "v3/common/brand/best", r -> ok(Store.page(byFollowers(r), r)));
        server.on("GET", "v3/common/brand", r -> {
            if ("true".equals(r.param("isBest"))) return ok(Store.page(byFollowers(r), r));
            // type 1 (the article search's brand list): the brands that have articles
            if ("1".equals(r.param("type"))) return ok(page("brands", r, b -> store.table("ssolticles").stream()
                    .anyMatch(a -> a.path("brandId").asLong() == b.path("id").asLong()) && search(r, "name", "krName").test(b)));
            return ok(page("brands", r, byParam(r, "type").and(search(r, "name", "krName"))));
        });
        server.on("GET", "v3/common/brand/:{id}", r -> {
            ObjectNode brand = store.find("brands", r.var("id"));
            return brand == null ? notFound() : ok(brandView(brand, r.user));
        });
        server.on("GET", "v3/common/brands/:{id}/boards", r -> {
            List<ObjectNode> menus = new ArrayList<>();
            for (ObjectNode m : store.table("brandMenus")) if (m.path("brandId").asLong() == r.var("id")) menus.add(m);
            ObjectNode page = Store.page(menus, r);
            page.set("user", obj().put("level", r.user == null ? 0 : r.user.path("grade").asInt()));
            return ok(page);
        });
        server.on("GET", "v3/common/brands/:{id}/notice", r -> ok(page("brandNotices", r,
                byParam(r, "menuId").and(n -> r.var("id") == -1 || n.path("brandId").asLong() == r.var("id"))))); // -1: the community's talk page, every brand
        server.on("GET", "v3/common/brands/notice/:{id}", r -> detail("brandNotices", r.var("id"), r));
        server.on("POST", "v3/common/request/brand", auth(r -> {
            String name = r.param("name") == null ? r.param("brandName") : r.param("name");
            if (name == null || name.trim().isEmpty()) return fail(400, "non-param", "브랜드 이름을 입력해주세요.");
            for (ObjectNode b : store.table("brands")) {
                if (b.path("name").asText().equalsIgnoreCase(name) || b.path("krName").asText().equals(name)) {
                    return fail(409, "exist-brand", "이미 등록된 브랜드입니다.");
                }
            }
            return created("brandRequests", copyParams(r, "name", "brandName", "url", "text", "desc"), r);
        }));
    }

    private List<ObjectNode> byFollowers(Request r) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode b : store.table("brands")) out.add(decorate("brands", b, r.user));
        out.sort(Comparator.comparingInt((ObjectNode b) -> b.path("followCount").asInt()).reversed());
        return out;
    }

    private ObjectNode brandView(ObjectNode brand, ObjectNode user) {
        return brand == null ? obj() : decorate("brands", brand, user);
    }

    // ---- items (sale and auction), bids

    private void items() {
        server.on("GET", "v3/users/items/:{id}", r -> {
            ObjectNode item = store.find("items", r.var("id"));
            return item == null ? fail(404, "removed-item", "삭제된 아이템입니다.") : ok(item(item, r.user));
        });
        server.on("POST", "v3/users/item", auth(this::saveItem));
        server.on("PUT", "v3/users/items/:{id}", auth(this::saveItem));
        server.on("DELETE", "v3/users/items/:{id}", auth(r -> {
            ObjectNode item = store.find("items", r.var("id"));
            if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
            if (!owns(item, r)) return forbidden();
            store.remove("items", r.var("id"));
            return ok(totals(me(r)));
        }));
        server.on("PUT", "v3/users/items/price/open", auth(r -> {
            r.user.put("isPriceOpen", Boolean.parseBoolean(r.param("isPriceOpen")));
            return ok(profile(r.user, r.user));
        }));
        server.on("PUT", "v3/items/type/status", auth(r -> {
            ObjectNode item = store.find("items", id(r, null));
            if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
            if (!owns(item, r)) return forbidden();
            if (r.param("type") != null) item.put("type", r.param("type"));
            item.put("typeStatus", r.param("status"));
            for (String key : new String[]{"sell", "auction"}) {
                if (item.has(key)) ((ObjectNode) item.get(key)).put("status", r.param("status"));
            }
            return ok(item(item, r.user));
        }));
        server.on("POST", "v3/items/request/sell", auth(r -> {
            long id = r.param("itemId") != null ? r.intParam("itemId", 0) : id(r, null);
            ObjectNode item = store.find("items", id);
            if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
            if (owns(item, r)) return forbidden();
            if (store.mark("sellRequest", id, me(r), true)) count(item, "sellRequestCount", 1);
            notify(item.path("user").path("id").asLong(), me(r), "SELL_REQUEST", "items", id,
                    r.user.path("name").asText() + "님이 판매를 요청했습니다.", item.path("title").asText());
            return ok(item(item, r.user));
        }));
        server.on("GET", "v3/items/auction/:{auctionId}/bids", r -> {
            ObjectNode item = auction(r.var("auctionId"));
            if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
            ArrayNode bids = BackendServer.JSON.createArrayNode();
            for (ObjectNode bid : store.table("bids")) if (bid.path("auctionId").asLong() == r.var("auctionId")) bids.add(bid);
            return ok(obj().put("bidCount", bids.size()).<ObjectNode>set("bidList", bids).set("auction", item.get("auction")));
        });
        server.on("POST", "v3/items/auction/bid", auth(r -> bid(r, false)));
        server.on("POST", "v3/items/auction/bid/direct", auth(r -> bid(r, true)));
    }

    private Predicate<ObjectNode> itemFilter(Request r) {
        Predicate<ObjectNode> p = inParam(r, "typeList", "type").and(byParam(r, "type")).and(search(r, "title", "detail"));
        List<String> excluded = values(r, "excludeStatusList");
        String brandId = r.param("brandId");
        return p.and(i -> !excluded.contains(i.path("typeStatus").asText()))
                .and(i -> brandId == null || brandId.isEmpty() || brandId.equals("-1") || i.path("brandList").findValuesAsText("id").contains(brandId));
    }

    /** Writes an item (POST) or edits the signed-in owner's item (PUT): normal, sale or auction. */
    private Reply saveItem(Request r) {
        Reply blocked = blocked(r);
        if (blocked != null) return blocked;
        ObjectNode item;
        if (r.method.equals("PUT")) {
            item = store.find("items", r.var("id"));
            if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
            if (!owns(item, r)) return forbidden();
        } else {
            item = obj().put("likeCount", 0).put("commentCount", 0).put("sellRequestCount", 0);
            item.set("user", author(r.user));
        }
        String type = r.param("type") == null ? "NORMAL" : r.param("type");
        if (r.param("title") == null || r.param("title").trim().isEmpty()) return fail(400, "non-param", "제목을 입력해주세요.");
        item.put("type", type).put("title", r.param("title"));
        if (r.param("contents") != null) item.put("contents", r.param("contents")).put("detail", r.param("contents"));
        ArrayNode images = BackendServer.JSON.createArrayNode();
        for (String url : values(r, "imageList")) images.add(url);
        item.set("imageList", images);
        item.put("imageUrl", images.path(0).asText("")).put("img", images.path(0).asText(""));
        item.set("brandList", brandList(values(r, "brandIdList")));
        item.put("isOpen", !"false".equals(r.param("isOpen")));
        item.remove(Arrays.asList("sell", "auction"));
        JsonNode sell = r.body.path("sell");
        JsonNode auction = r.body.path("auction");
        if (type.equals("SELL")) {
            long price = sell.path("price").asLong();
            item.put("price", String.valueOf(price)).put("sellPrice", price).put("typeStatus", "ING_SELL");
            item.set("sell", obj().put("id", 0).put("status", "ING_SELL").put("price", price));
        } else if (type.equals("AUCTION")) {
            long min = auction.path("minPrice").asLong();
            long direct = auction.path("directPrice").asLong();
            if (direct > 0 && direct <= min) return fail(400, "not-enough-price", "즉시 구매가는 시작가보다 높아야 합니다.");
            int days = Math.max(1, auction.path("period").asInt(7));
            item.put("price", String.valueOf(min)).put("sellPrice", min).put("typeStatus", "ING_AUCTION");
            item.set("auction", obj().put("id", 0).put("status", "ING_AUCTION").put("minPrice", min).put("directPrice", direct)
                    .put("currentPrice", 0).put("userBidPrice", 0)
                    .put("isOpenBid", auction.path("isOpenBid").asBoolean(r.body.path("isOpenBid").asBoolean(true)))
                    .put("endDate", Store.date(OffsetDateTime.now(ZoneOffset.UTC).plusDays(days))));
        } else {
            String price = r.param("price") == null || "true".equals(r.param("isPriceNull")) ? "" : r.param("price");
            item.put("price", price).put("sellPrice", price.matches("\\d+") ? Long.parseLong(price) : 0).put("typeStatus", "NONE");
        }
        if (!r.method.equals("PUT")) store.insert("items", item);
        for (String key : new String[]{"sell", "auction"}) {
            if (item.has(key)) ((ObjectNode) item.get(key)).put("id", item.get("id").asLong());
        }
        return ok(totals(me(r)).put("itemId", item.get("id").asLong()));
    }

    private ObjectNode totals(long userId) {
        long total = 0;
        for (ObjectNode i : store.table("items")) {
            if (i.path("user").path("id").asLong() == userId) total += i.path("sellPrice").asLong();
        }
        return obj().put("totalPrice", String.valueOf(total)).put("per", "0");
    }

    private ObjectNode auction(long auctionId) {
        for (ObjectNode i : store.table("items")) {
            if (i.path("auction").path("id").asLong() == auctionId) return i;
        }
        return null;
    }

    /**
     * A bid: not on one's own item, not after the end, at least the start price, above the current
     * price by 100 or more; reaching the direct price (or a direct buy) ends the auction.
     */
    private Reply bid(Request r, boolean direct) {
        ObjectNode item = auction(r.intParam("auctionId", r.intParam("id", 0)));
        if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
        ObjectNode auction = (ObjectNode) item.get("auction");
        if (owns(item, r)) return fail(400, "none-authorized-access", "내 경매에는 입찰할 수 없습니다.");
        if (!"ING_AUCTION".equals(auction.path("status").asText())
                || OffsetDateTime.parse(auction.path("endDate").asText()).isBefore(OffsetDateTime.now())) {
            return fail(400, "auction-ended", "종료된 경매입니다.");
        }
        long current = auction.path("currentPrice").asLong();
        long directPrice = auction.path("directPrice").asLong();
        long price = direct ? directPrice : Long.parseLong(String.valueOf(r.param("price")));
        if (direct && directPrice <= 0) return fail(400, "not-enough-price", "즉시 구매가 없는 경매입니다.");
        if (!direct && (price < auction.path("minPrice").asLong() || (current > 0 && price < current + 100) || price > 10_000_000_000L)) {
            return fail(400, "not-enough-price", "입찰가는 현재가보다 100원 이상 높아야 합니다.");
        }
        int mine = 1;
        for (ObjectNode b : store.table("bids")) if (b.path("auctionId").asLong() == auction.get("id").asLong() && b.path("userId").asLong() == me(r)) mine++;
        ObjectNode bid = obj().put("auctionId", auction.get("id").asLong()).put("userId", me(r)).put("price", price)
                .put("bidPrice", price).put("bidCount", mine).put("created", Store.now()).put("isDirect", direct);
        bid.set("user", author(r.user));
        store.insert("bids", bid);
        auction.put("currentPrice", price).put("userBidPrice", price);
        item.put("price", String.valueOf(price)).put("sellPrice", price);
        if (direct || (directPrice > 0 && price >= directPrice)) {
            auction.put("status", "COMPLETE_DIRECT_AUCTION");
            auction.set("winner", author(r.user));
            item.put("typeStatus", "COMPLETE_DIRECT_AUCTION");
        }
        notify(item.path("user").path("id").asLong(), me(r), "BID", "items", item.get("id").asLong(),
                r.user.path("name").asText() + "님이 " + price + "원에 입찰했습니다.", item.path("title").asText());
        return ok(obj().<ObjectNode>set("auction", auction).<ObjectNode>set("bid", bid).set("item", item(item, r.user)));
    }

    private ObjectNode item(ObjectNode item, ObjectNode user) {
        ObjectNode view = decorate("items", item, user);
        int rooms = 0;
        ArrayNode talkUsers = view.putArray("talkRoomUserList");
        for (ObjectNode room : store.table("rooms")) {
            if (room.path("itemId").asLong() != item.path("id").asLong()) continue;
            rooms++;
            talkUsers.add(room.path("buyer").path("name").asText());
        }
        view.put("talkRoomCount", rooms).put("isSellRequest", store.marked("sellRequest", item.path("id").asLong(), user));
        if (item.has("auction") && user != null) {
            long best = 0;
            for (ObjectNode b : store.table("bids")) {
                if (b.path("auctionId").asLong() == item.path("auction").path("id").asLong() && b.path("userId").asLong() == user.path("id").asLong()) {
                    best = Math.max(best, b.path("price").asLong());
                }
            }
            ((ObjectNode) view.get("auction")).put("userBidPrice", best);
        }
        return view;
    }

    // ---- talk rooms and their messages

    private void talk() {
        server.on("POST", "v3/items/talk/room", auth(r -> {
            ObjectNode item = store.find("items", r.intParam("itemId", 0));
            if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
            if (owns(item, r)) return fail(400, "none-authorized-access", "내 아이템에는 대화를 요청할 수 없습니다.");
            ObjectNode room = roomOf(item.get("id").asLong(), me(r));
            if (room == null) {
                ObjectNode seller = store.find("users", item.path("user").path("id").asLong());
                room = obj().put("itemId", item.get("id").asLong()).put("status", "OPEN").put("isNew", true);
                room.set("seller", seller == null ? item.get("user") : author(seller));
                room.set("buyer", author(r.user));
                room.set("writer", author(r.user));
                store.insert("rooms", room);
                room.put("roomId", room.get("id").asLong());
                notify(item.path("user").path("id").asLong(), me(r), "ITEM_TALK", "items", item.get("id").asLong(),
                        r.user.path("name").asText() + "님이 대화를 요청했습니다.", item.path("title").asText());
            }
            return ok(room.deepCopy().put("roomId", room.get("id").asLong()));
        }));
        server.on("POST", "v3/items/talk/chat", auth(r -> {
            ObjectNode room = store.find("rooms", r.intParam("roomId", 0));
            if (room == null || !member(room, r)) return fail(404, "none-exists", "존재하지 않는 대화방입니다.");
            if (!"OPEN".equals(room.path("status").asText())) return fail(400, "talk-room-exit", "종료된 대화방입니다.");
            Reply blocked = blocked(r);
            if (blocked != null) return blocked;
            ObjectNode chat = obj().put("roomId", room.get("id").asLong()).put("type", r.param("type") == null ? "text" : r.param("type"))
                    .put("message", r.param("text") == null ? "" : r.param("text")).put("title", r.param("url") == null ? "" : r.param("url"))
                    .put("url", r.param("url") == null ? "" : r.param("url"));
            chat.set("user", author(r.user));
            chat.set("owner", author(r.user));
            store.insert("chats", chat);
            room.put("isNew", true);
            room.set("book", chat);
            return ok(chat);
        }));
        server.on("PUT", "v3/items/talk/room", auth(r -> {
            ObjectNode room = store.find("rooms", r.intParam("roomId", r.intParam("id", 0)));
            if (room == null || !member(room, r)) return fail(404, "none-exists", "존재하지 않는 대화방입니다.");
            room.put("status", r.param("status"));
            return ok(room.deepCopy().put("roomId", room.get("id").asLong()));
        }));
        server.on("GET", "v3/items/talk/rooms/:{roomId}", auth(r -> {
            ObjectNode room = store.find("rooms", r.var("roomId"));
            if (room == null || !member(room, r)) return fail(404, "none-exists", "존재하지 않는 대화방입니다.");
            ObjectNode item = store.find("items", room.path("itemId").asLong());
            if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
            List<ObjectNode> chats = new ArrayList<>();
            for (ObjectNode c : store.table("chats")) if (c.path("roomId").asLong() == room.get("id").asLong()) chats.add(c);
            chats.sort(Comparator.comparingLong(c -> c.path("id").asLong()));
            room.put("isNew", false);
            ObjectNode page = Store.page(chats, r);
            page.set("item", item(item, r.user));
            page.set("room", room.deepCopy().put("roomId", room.get("id").asLong()));
            return ok(page);
        }));
        server.on("GET", "v3/items/:{itemId}/user/talk", auth(r -> {
            ObjectNode item = store.find("items", r.var("itemId"));
            if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
            ObjectNode room = roomOf(item.get("id").asLong(), me(r));
            ObjectNode out = obj().set("item", item(item, r.user));
            out.set("room", room == null ? NullNode.getInstance() : room.deepCopy().put("roomId", room.get("id").asLong()));
            return ok(out);
        }));
        server.on("GET", "v3/items/:{id}/talk/rooms", auth(r -> {
            ObjectNode item = store.find("items", r.var("id"));
            if (item == null) return fail(404, "removed-item", "삭제된 아이템입니다.");
            if (!owns(item, r)) return forbidden();
            List<ObjectNode> rooms = new ArrayList<>();
            for (ObjectNode room : store.table("rooms")) {
                if (room.path("itemId").asLong() == item.get("id").asLong()) {
                    ObjectNode view = room.deepCopy().put("roomId", room.get("id").asLong());
                    view.set("user", room.get("buyer"));
                    rooms.add(view);
                }
            }
            ObjectNode page = Store.page(rooms, r);
            ObjectNode bidUser = obj();
            long best = 0;
            for (ObjectNode b : store.table("bids")) {
                if (b.path("auctionId").asLong() == item.path("auction").path("id").asLong() && b.path("price").asLong() > best) {
                    best = b.path("price").asLong();
                    bidUser = (ObjectNode) b.get("user");
                }
            }
            page.set("bidUser", bidUser);
            return ok(page);
        }));
        server.on("GET", "v3/items/sell", auth(r -> {
            List<ObjectNode> out = new ArrayList<>();
            for (ObjectNode item : store.table("items")) {
                if (!owns(item, r)) continue;
                for (ObjectNode room : store.table("rooms")) {
                    if (room.path("itemId").asLong() == item.get("id").asLong()) {
                        out.add(bookmark("ITEMS", item(item, r.user)));
                        break;
                    }
                }
            }
            return ok(Store.page(out, r));
        }));
    }

    private ObjectNode roomOf(long itemId, long buyerId) {
        for (ObjectNode room : store.table("rooms")) {
            if (room.path("itemId").asLong() == itemId && room.path("buyer").path("id").asLong() == buyerId) return room;
        }
        return null;
    }

    private boolean member(ObjectNode room, Request r) {
        return room.path("buyer").path("id").asLong() == me(r) || room.path("seller").path("id").asLong() == me(r);
    }

    // ---- the limited store (v2)

    private void limited() {
        server.on("GET", "v2/limited/brands", r -> ok(limitedBrand()));
        server.on("GET", "v2/limited/brands/history", r -> {
            List<ObjectNode> rows = new ArrayList<>();
            ObjectNode brand = limitedBrand();
            rows.add(obj().put("brandId", brand.path("brandId").asInt()).put("brandName", brand.path("brandName").asText())
                    .set("brandSmallImg", brand.path("brandSmallImg")));
            rows.addAll(store.table("limitedHistory")); // the brands of earlier sales, newest first
            return ok(Store.page(rows, r).get("rows"));
        });
        server.on("GET", "v2/limited/brands/open/items", r -> ok(limitedBrand().setAll(limitedItems(r, true))));
        server.on("GET", "v2/limited/brands/close/items", r -> ok(limitedItems(r, false)));
        server.on("GET", "v2/limited/brands/:{brandId}/items", r -> {
            ObjectNode brand = limitedBrand();
            if (brand.path("brandId").asLong() != r.var("brandId")) return fail(404, "non-exists-item", "존재하지 않는 브랜드입니다.");
            ObjectNode out = flat(brand);
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode i : store.table("limitedItems")) rows.add(limitedItem(i, r.user));
            out.set("items", Store.page(rows, r).get("rows"));
            return ok(out);
        });
        server.on("GET", "v2/limited/brands/items/payments/forms", auth(r -> ok(paymentForm(r))));
        server.on("POST", "v2/limited/brands/items/payments/request", auth(r -> {
            ObjectNode[] found = option(r.intParam("optionId", 0));
            if (found == null) return fail(400, "non-exists-item", "존재하지 않는 상품입니다.");
            ObjectNode item = found[0], option = found[1];
            if (!"itemOpen".equals(item.path("itemStatus").asText())) return fail(400, "none-authorized-access", "판매 중인 상품이 아닙니다.");
            if (option.path("stock").asInt() <= 0) return fail(400, "sold-out", "품절된 옵션입니다.");
            if (store.marked("limitedOrder", item.get("id").asLong(), r.user)) return fail(400, "already-buyed", "이미 구매한 상품입니다.");
            option.put("stock", option.path("stock").asInt() - 1).put("isSoldOut", option.path("stock").asInt() <= 1);
            store.mark("limitedOrder", item.get("id").asLong(), me(r), true);
            ObjectNode order = copyParams(r, "optionId", "amount", "msg", "payMethod", "buyerName", "buyerEmail", "buyerTel",
                    "zipcode", "address", "addressDetail", "isBasic");
            order.put("itemId", item.get("id").asLong()).put("price", item.path("itemPrice").asLong() + option.path("extraPrice").asLong());
            created("orders", order, r);
            // What the app reads back (PaymentStatus): the item's state as ordered and the payment page to open.
            return ok(order.deepCopy().put("itemStatus", "itemOpen").put("isSoldOut", false).put("isItemBuyed", false)
                    .put("url", server.baseUrl() + "v2/limited/brands/items/payments/" + order.path("id").asLong() + "/page"));
        }));
        // The payment gateway's page: paying posts the result to the app's script bridge ("Android").
        server.on("GET", "v2/limited/brands/items/payments/:{orderId}/page", r -> Reply.bytes(("<html><body><button onclick='Android.postMessage("
                + "JSON.stringify({code:\"" + r.var("orderId") + "\",address:\"200\",detailAddress:\"true\"}))'>결제하기</button></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        server.on("POST", "v2/limited/brands/items/:{itemId}/contact", auth(r -> {
            if (store.find("limitedItems", r.var("itemId")) == null) return fail(400, "non-exists-item", "존재하지 않는 상품입니다.");
            return created("inquiries", copyParams(r, "title", "text", "email").put("itemId", r.var("itemId")), r);
        }));
        server.on("GET", "v2/limited/brands/items/:{itemId}/size", r -> {
            ObjectNode item = store.find("limitedItems", r.var("itemId"));
            return item == null ? fail(400, "non-exists-item", "존재하지 않는 상품입니다.") : ok(obj().set("sizeInfo", item.path("sizeInfo")));
        });
        server.on("GET", "v2/limited/brands/items/:{optionId}/valid", auth(r -> {
            ObjectNode[] found = option(r.var("optionId"));
            if (found == null) return fail(400, "non-exists-item", "존재하지 않는 상품입니다.");
            return ok(paymentForm(r).put("itemStatus", found[0].path("itemStatus").asText())
                    .put("isSoldOut", found[1].path("stock").asInt() <= 0)
                    .put("isItemBuyed", store.marked("limitedOrder", found[0].get("id").asLong(), r.user)));
        }));
        server.on("GET", "v2/limited/brands/items/:{itemId}", r -> {
            ObjectNode item = store.find("limitedItems", r.var("itemId"));
            if (item == null) return fail(400, "non-exists-item", "존재하지 않는 상품입니다.");
            return ok(flat(limitedBrand()).setAll(limitedItem(item, r.user)));
        });
    }

    private ObjectNode limitedBrand() {
        JsonNode brand = store.settings().get("limitedBrand");
        return brand == null ? obj().put("brandId", 0) : ((ObjectNode) brand).deepCopy();
    }

    /** The brand as LimitedBrandItem reads it: "brandImg" as a list of image paths. */
    private static ObjectNode flat(ObjectNode brand) {
        ObjectNode out = brand.deepCopy();
        ArrayNode imgs = out.putArray("brandImg");
        for (JsonNode img : brand.path("brandImg")) imgs.add(img.isObject() ? img.path("img").asText() : img.asText());
        return out;
    }

    private ObjectNode limitedItem(ObjectNode item, ObjectNode user) {
        ObjectNode view = decorate("limitedItems", item, user);
        view.put("itemId", item.get("id").asLong()).put("isItemBuyed", store.marked("limitedOrder", item.get("id").asLong(), user));
        return view;
    }

    private ObjectNode limitedItems(Request r, boolean open) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode i : store.table("limitedItems")) {
            if (i.path("itemStatus").asText().equals("itemClose") != open) rows.add(limitedItem(i, r.user));
        }
        ObjectNode page = Store.page(rows, r);
        page.set("items", page.get("rows"));
        return page;
    }

    private ObjectNode[] option(long optionId) {
        for (ObjectNode i : store.table("limitedItems")) {
            for (JsonNode o : i.path("optionInfo")) {
                if (o.path("optionId").asLong() == optionId) return new ObjectNode[]{i, (ObjectNode) o};
            }
        }
        return null;
    }

    /** The delivery form, filled from the user's last order. */
    private ObjectNode paymentForm(Request r) {
        ObjectNode form = obj().put("recipient", r.user.path("name").asText()).put("zipcode", "").put("address", "")
                .put("addressDetail", "").put("phone", r.user.path("phone").asText());
        for (ObjectNode o : store.table("orders")) {
            if (o.path("userId").asLong() == me(r)) {
                return form.put("recipient", o.path("buyerName").asText()).put("zipcode", o.path("zipcode").asText())
                        .put("address", o.path("address").asText()).put("addressDetail", o.path("addressDetail").asText())
                        .put("phone", o.path("buyerTel").asText());
            }
        }
        return form;
    }

    // ---- my page, other users, follows, alarms, push settings

    private void mypage() {
        server.on("GET", "v3/users/:{id}/profile", r -> {
            ObjectNode user = store.find("users", r.var("id"));
            return user == null ? notFound() : ok(profile(user, r.user));
        });
        server.on("GET", "v3/users/items", auth(r -> ok(userItems(me(r), r))));
        server.on("GET", "v3/users/:{id}/items", r -> ok(userItems(r.var("id"), r)));
        server.on("GET", "v3/users/history/record/all", auth(r -> {
            long contents = 0;
            for (ObjectNode b : store.table("boards")) if (owns(b, r)) contents++;
            long bookmarks = 0;
            for (String[] c : CTYPES) if (!c[0].equals("ARTICLES")) bookmarks += store.targets("bookmark-" + c[1], me(r)).size();
            return ok(itemCount(me(r)).put("contentsCount", contents).put("bookmarkCount", bookmarks)
                    .put("applyCount", store.targets("apply", me(r)).size()));
        }));
        server.on("GET", "v3/users/:{id}/history/record", r -> ok(itemCount(r.var("id"))));
        // The news (type 0) and ssolticles (type 1) the user commented on, each with the user's comments, latest first.
        server.on("GET", "v3/users/history/event/:{type}", auth(r -> {
            Map<String, ObjectNode> events = new LinkedHashMap<>();
            String before = r.param("lastTime");
            for (ObjectNode c : store.table("comments")) {
                String table = c.path("table").asText();
                ObjectNode target = store.find(table, c.path("targetId").asLong());
                if (!owns(c, r) || target == null || !(table.equals("news") || table.equals("ssolticles"))) continue;
                ObjectNode event = events.computeIfAbsent(table + c.path("targetId").asLong(), k -> {
                    ObjectNode e = obj().put("type", table.equals("news") ? 0 : 1).put("id", target.path("id").asLong())
                            .put("title", target.path("title").asText()).put("subtitle", target.path("subtitle").asText()).put("lastTime", "");
                    ObjectNode brand = store.find("brands", target.path("brandId").asLong());
                    if (brand != null) e.putArray("brands").add(brand);
                    e.putArray("comments");
                    return e;
                });
                String time = c.path("createdAt").asText();
                ((ArrayNode) event.get("comments")).add(obj().put("id", c.path("id").asLong()).put("text", c.path("text").asText())
                        .put("eventId", target.path("id").asLong()).put("userId", me(r)).put("isRemoved", c.path("isRemoved").asBoolean())
                        .put("modified", time).put("status", c.path("status").asText()));
                if (time.compareTo(event.path("lastTime").asText()) > 0) event.put("lastTime", time);
            }
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode e : events.values()) {
                String time = e.path("lastTime").asText();
                if (before == null || before.isEmpty() || time.compareTo(before) < 0) rows.add(e);
            }
            rows.sort(Comparator.comparing((ObjectNode x) -> x.path("lastTime").asText()).reversed());
            return ok(Store.page(rows, r).get("rows"));
        }));
        server.on("GET", "v3/users/:{id}/follows", r -> {
            boolean following = "following".equalsIgnoreCase(r.param("type"));
            List<Long> ids = following ? store.targets("userFollow", r.var("id")) : store.markers("userFollow", r.var("id"));
            List<ObjectNode> rows = new ArrayList<>();
            for (long id : ids) {
                ObjectNode u = store.find("users", id);
                if (u == null) continue;
                rows.add(obj().put("id", id).put("isFollow", store.marked("userFollow", id, r.user)).set("user", profile(u, r.user)));
            }
            return ok(Store.page(rows, r));
        });
        server.on("GET", "v3/users/:{id}/brand/follows", r -> {
            ObjectNode owner = store.find("users", r.var("id"));
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode b : store.table("brands")) {
                long id = b.path("id").asLong();
                if (owner == null || !store.marked("brandFollow", id, owner)) continue;
                rows.add(obj().put("id", id).put("isFollow", store.marked("brandFollow", id, r.user)).set("brand", decorate("brands", b, r.user)));
            }
            return ok(Store.page(rows, r));
        });
        for (String method : new String[]{"POST", "DELETE"}) {
            server.on(method, "v3/users/follow", auth(r -> {
                long target = r.intParam("followingId", r.intParam("userId", 0));
                ObjectNode user = store.find("users", target);
                if (user == null || target == me(r)) return notFound();
                if (store.mark("userFollow", target, me(r), method.equals("POST")) && method.equals("POST")) {
                    notify(target, me(r), "FOLLOW", "users", me(r), r.user.path("name").asText() + "님이 팔로우했습니다.", "");
                }
                return ok(profile(user, r.user));
            }));
        }
        server.on("GET", "v3/users/alarms", auth(r -> {
            ObjectNode page = page("alarms", r, a -> a.path("userId").asLong() == me(r));
            page.put("lastCallDate", r.user.path("lastAlarmCall").asText(Store.now()));
            r.user.put("lastAlarmCall", Store.now()).put("isNewAlarm", false);
            return ok(page);
        }));
        server.on("GET", "v3/users/message/direct/:{id}", auth(r -> detail("messages", r.var("id"), r)));
        server.on("GET", "v3/users/message/society/:{id}", auth(r -> detail("messages", r.var("id"), r)));
        server.on("GET", "v3/common/config/push", auth(r -> ok(store.pushConfig(me(r)))));
        for (String method : new String[]{"PUT", "DELETE"}) {
            server.on(method, "v3/common/config/push/:{option}", auth(r -> {
                ObjectNode config = store.pushConfig(me(r));
                if (!config.has(r.vars.get("option"))) return notFound();
                config.put(r.vars.get("option"), method.equals("PUT"));
                return ok(config);
            }));
        }
    }

    private ObjectNode userItems(long userId, Request r) {
        String type = r.param("type");
        ObjectNode page = page("items", r, i -> i.path("user").path("id").asLong() == userId
                && (type == null || type.isEmpty() || type.equalsIgnoreCase("ALL") || type.equals(i.path("type").asText())));
        return page.setAll(totals(userId));
    }

    private ObjectNode itemCount(long userId) {
        int normal = 0, sell = 0, auction = 0;
        for (ObjectNode i : store.table("items")) {
            if (i.path("user").path("id").asLong() != userId) continue;
            switch (i.path("type").asText()) {
                case "SELL": sell++; break;
                case "AUCTION": auction++; break;
                default: normal++;
            }
        }
        ObjectNode out = obj().put("itemCount", normal + sell + auction);
        out.set("item", obj().put("normalCount", normal).put("sellCount", sell).put("auctionCount", auction));
        return out;
    }

    /** A user as another user sees it: counts from the follow marks, and whether the viewer follows. */
    private ObjectNode profile(ObjectNode user, ObjectNode viewer) {
        ObjectNode out = store.publicUser(user);
        long id = user.path("id").asLong();
        out.put("userFollowCount", store.markers("userFollow", id).size())
                .put("userFollowingCount", store.targets("userFollow", id).size())
                .put("brandFollowCount", store.targets("brandFollow", id).size())
                .put("isFollow", store.marked("userFollow", id, viewer));
        if (viewer == null || viewer.path("id").asLong() != id) {
            out.remove(Arrays.asList("email", "phone", "deviceToken", "pushToken"));
        } else if (user.path("phone").asText().isEmpty()) {
            out.putNull("phone"); // the app reads a phone never certified as null (UILimitedDetail, UISetting)
        }
        return out;
    }

    private ArrayNode users(List<Long> ids, ObjectNode viewer) {
        ArrayNode out = BackendServer.JSON.createArrayNode();
        for (long id : ids) {
            ObjectNode u = store.find("users", id);
            if (u != null) out.add(profile(u, viewer));
        }
        return out;
    }

    private ObjectNode userByName(String name) {
        for (ObjectNode u : store.table("users")) if (u.path("name").asText().equalsIgnoreCase(name)) return u;
        return null;
    }

    /** An alarm in a user's list (not for what users do to their own content). */
    private void notify(long userId, long fromId, String category, String table, long id, String title, String content) {
        if (userId == 0 || userId == fromId) return;
        store.insert("alarms", obj().put("userId", userId).put("alarmGroup", "ACTIVITY").put("alarmCategory", category)
                .put("optionId", id).put("optionSubId", 0).put("title", title).put("content", content)
                .put("modified", Store.now()).put("extraData", table));
        ObjectNode user = store.find("users", userId);
        if (user != null) user.put("isNewAlarm", true);
    }

    // ---- uploads

    /** Stores the uploaded files; one upload answers {"filename"}, "multi" an array of them. */
    private Reply upload(Request r, boolean multi) {
        if (r.files.isEmpty()) return fail(400, "non-param", "파일이 없습니다.");
        ArrayNode out = BackendServer.JSON.createArrayNode();
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            String name = file.getKey().substring(file.getKey().indexOf('/') + 1);
            String stored = store.putMedia(r.vars.get("type") + "_" + name, file.getValue());
            out.add(obj().put("filename", stored).put("url", stored).put("originalName", name));
        }
        return ok(multi ? out : out.get(0));
    }

    // ---- helpers

    /** A row as one user sees it: each toggle's flags set for that user. */
    private ObjectNode decorate(String table, ObjectNode row, ObjectNode user) {
        ObjectNode copy = row.deepCopy();
        for (Toggle t : toggles) {
            if (!t.table.equals(table)) continue;
            if (t.kind.startsWith("commentLike-") && !t.kind.equals("commentLike-" + row.path("table").asText())) continue;
            for (String flag : t.flags) copy.put(flag, store.marked(t.kind, row.path("id").asLong(), user));
        }
        return copy;
    }

    private ObjectNode bookmark(String ctype, ObjectNode row) {
        ObjectNode b = row.deepCopy().put("ctype", ctype).put("contentsId", row.path("id").asLong());
        String img = row.has("imageUrl") ? row.path("imageUrl").asText() : row.path("backgroundImage").path(0).asText(row.path("imgList").path(0).path("url").asText(""));
        b.put("image", img).put("imageUrl", img).put("listImage", img).put("isLike", row.path("isMyLike").asBoolean(row.path("isLike").asBoolean()));
        if (!b.path("type").isTextual()) b.put("type", ctype);
        if (row.has("price") && !row.path("price").asText().matches("\\d+")) b.remove("price");
        // The release date stays a {year, month, day, time} object; its rumor flag is named as the bookmark row names it.
        b.remove("subtitle");
        b.put("isRumor", row.path("rumor").asBoolean());
        b.put("subtitle", row.path("subtitle").asText(""));
        return b;
    }

    private ObjectNode page(String table, Request r, Predicate<ObjectNode> filter) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode row : store.table(table)) {
            if (filter.test(row)) rows.add(table.equals("items") ? item(row, r.user) : decorate(table, row, r.user));
        }
        // The news lists' sorts ("order"): most alarms first, or by release date; otherwise as stored.
        if ("alarm".equals(r.param("order"))) rows.sort(Comparator.comparingInt((ObjectNode n) -> n.path("alarmCount").asInt()).reversed());
        if ("dday".equals(r.param("order"))) rows.sort(Comparator.comparing((ObjectNode n) -> n.path("publishDate").asText()));
        return Store.page(rows, r);
    }

    private ArrayNode array(List<ObjectNode> rows, Request r) {
        return (ArrayNode) Store.page(rows, r).get("rows");
    }

    private Reply detail(String table, long id, Request r) {
        ObjectNode row = store.find(table, id);
        if (row == null || (row.has("userId") && table.equals("messages") && row.path("userId").asLong() != me(r))) return notFound();
        return ok(decorate(table, row, r.user));
    }

    private Reply created(String table, ObjectNode row, Request r) {
        if (r.user != null) row.put("userId", me(r));
        store.insert(table, row);
        return ok(row);
    }

    private static ObjectNode copyParams(Request r, String... keys) {
        ObjectNode out = obj();
        for (String key : keys) {
            if (r.body.has(key)) out.set(key, r.body.get(key));
            else if (r.param(key) != null) out.put(key, r.param(key));
        }
        return out;
    }

    private ArrayNode brandList(List<String> ids) {
        ArrayNode out = BackendServer.JSON.createArrayNode();
        for (String id : ids) {
            ObjectNode b = id.matches("\\d+") ? store.find("brands", Long.parseLong(id)) : null;
            if (b != null) out.add(obj().put("id", b.get("id").asLong()).put("name", b.path("name").asText()).put("logo", b.path("logo").asText()));
        }
        return out;
    }

    /** The phone number param, which may come formatted (010-1234-5678), kept as its digits; null when absent. */
    private static String phoneDigits(Request r) {
        return r.param("phoneNumber") == null ? null : r.param("phoneNumber").replace("-", "");
    }

    /** The values of a list parameter: repeated query keys, a JSON array, or "[1,2]" / "1,2" text. */
    private static List<String> values(Request r, String name) {
        List<String> out = new ArrayList<>();
        JsonNode body = r.body.get(name);
        if (body != null && body.isArray()) {
            for (JsonNode v : body) out.add(v.isObject() ? v.path("url").asText(v.path("filename").asText(v.path("id").asText())) : v.asText());
            return out;
        }
        List<String> raw = r.query.get(name);
        if (raw == null) raw = body == null || body.isNull() ? List.of() : List.of(body.asText());
        for (String v : raw) {
            for (String part : v.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!part.isEmpty()) out.add(part);
        }
        return out;
    }

    /** Keeps the rows whose field equals the request's parameter of that name, when the request sets one. */
    private static Predicate<ObjectNode> byParam(Request r, String name) {
        String value = r.param(name);
        // -1 (as the community tab's talk page sends for brandId) means every row, like no value.
        return row -> value == null || value.isEmpty() || value.equals("-1") || value.equals("0") && !row.has(name) || row.path(name).asText().equals(value);
    }

    /** Keeps the rows whose field is one of the list parameter's values, when the request sends any. */
    private static Predicate<ObjectNode> inParam(Request r, String param, String field) {
        List<String> wanted = values(r, param);
        return row -> wanted.isEmpty() || wanted.contains("0") || wanted.contains(row.path(field).asText());
    }

    /** Keeps the rows one of whose fields holds the search word ("search", "keyword" or "text"). */
    private static Predicate<ObjectNode> search(Request r, String... fields) {
        String word = r.param("search") != null ? r.param("search") : r.param("searchKeyword") != null ? r.param("searchKeyword")
                : r.param("keyword") != null ? r.param("keyword") : r.param("text");
        return row -> {
            if (word == null || word.trim().isEmpty()) return true;
            for (String f : fields) if (row.path(f).asText().toLowerCase().contains(word.trim().toLowerCase())) return true;
            return false;
        };
    }

    private static void count(ObjectNode row, String field, int delta) {
        if (row != null) row.put(field, Math.max(0, row.path(field).asInt() + delta));
    }

    /** A user barred from writing until "blockDate" gets "blocked-user" with the date in errorData.period. */
    private static Reply blocked(Request r) {
        String until = r.user.path("blockDate").asText("");
        if (until.isEmpty() || OffsetDateTime.parse(until.length() == 10 ? until + "T00:00:00Z" : until).isBefore(OffsetDateTime.now())) return null;
        ObjectNode data = obj().put("errorCode", "blocked-user");
        data.set("errorData", obj().put("period", until));
        return Reply.fail(403, "활동이 제한된 사용자입니다.", data);
    }

    private static ObjectNode author(ObjectNode user) {
        return obj().put("id", user.path("id").asLong()).put("name", user.path("name").asText())
                .put("img", user.path("img").asText()).put("grade", user.path("grade").asText())
                .put("isPriceOpen", user.path("isPriceOpen").asBoolean());
    }

    private static boolean owns(ObjectNode row, Request r) {
        return row.path("user").path("id").asLong() == me(r) || row.path("userId").asLong() == me(r) && !row.has("user");
    }

    private static long me(Request r) {
        return r.user == null ? 0 : r.user.get("id").asLong();
    }

    /** The id a request names: the path variable, or the "id" parameter where the path has none. */
    private static long id(Request r, String var) {
        return var != null ? r.var(var) : r.intParam("id", 0);
    }

    private static String ctypeTable(String ctype) {
        // The my-page bookmark tab asks for the ssolticles as SYVEVIO.
        if ("SYVEVIO".equalsIgnoreCase(ctype)) return "ssolticles";
        for (String[] c : CTYPES) if (c[0].equalsIgnoreCase(String.valueOf(ctype))) return c[1];
        return null;
    }

    private static Handler auth(Handler handler) {
        return r -> r.user == null ? unauthorized() : handler.handle(r);
    }

    private static JsonNode text(String value) {
        return BackendServer.JSON.getNodeFactory().textNode(value);
    }

    private static ObjectNode obj() {
        return BackendServer.JSON.createObjectNode();
    }

    private static Reply ok(JsonNode data) {
        return Reply.ok(data);
    }

    private static Reply fail(int status, String code, String message) {
        return Reply.fail(status, message, obj().put("errorCode", code));
    }

    private static Reply unauthorized() {
        return Reply.fail(401, "로그인이 필요합니다.", obj().put("errorCode", "required-auth"));
    }

    private static Reply forbidden() {
        return Reply.fail(403, "권한이 없습니다.", obj().put("errorCode", "none-authorized-access"));
    }

    private static Reply notFound() {
        return Reply.fail(404, "존재하지 않는 항목입니다.", obj().put("errorCode", "none-exists"));
    }
}
