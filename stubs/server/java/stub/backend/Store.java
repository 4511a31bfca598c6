/* Part of the backend stand-in (see BackendServer): the in-memory store, seeded from a JSON file. */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static final Path DEFAULT_SEED = Paths.get("stubs/server/seed.json");

    private final Map<String, List<ObjectNode>> tables = new HashMap<>();
    private final ObjectNode settings;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Set<String> marks = new HashSet<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final Map<String, Long> phoneCodeTimes = new HashMap<>();
    private final Map<String, Integer> phoneRequests = new HashMap<>();
    private final Map<Long, ObjectNode> pushConfigs = new HashMap<>();

    private Store(ObjectNode seed) {
        settings = seed.has("settings") ? (ObjectNode) seed.get("settings") : BackendServer.JSON.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> it = seed.get("tables").fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> table = it.next();
            List<ObjectNode> rows = new ArrayList<>();
            for (JsonNode row : table.getValue()) rows.add((ObjectNode) row);
            tables.put(table.getKey(), rows);
        }
        for (JsonNode mark : seed.path("marks")) marks.add(mark.asText());
        // The documents the app's Firebase Storage bucket holds, served like uploads under /media/.
        seed.path("documents").fields().forEachRemaining(d -> media.put(d.getKey(), d.getValue().asText().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    public static Store load(Path seed) throws IOException {
        return new Store((ObjectNode) BackendServer.JSON.readTree(Files.readAllBytes(seed)));
    }

    public ObjectNode settings() {
        return settings;
    }

    public List<ObjectNode> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public ObjectNode find(String table, long id) {
        for (ObjectNode row : table(table)) {
            if (row.path("id").asLong() == id) return row;
        }
        return null;
    }

    public ObjectNode insert(String table, ObjectNode row) {
        long max = 0;
        for (ObjectNode r : table(table)) max = Math.max(max, r.path("id").asLong());
        row.put("id", max + 1);
        if (!row.has("createdAt")) row.put("createdAt", now());
        table(table).add(0, row);
        return row;
    }

    public boolean remove(String table, long id) {
        return table(table).removeIf(r -> r.path("id").asLong() == id);
    }

    public static String now() {
        return date(OffsetDateTime.now(ZoneOffset.UTC));
    }

    /** A time as the app's Jackson dates read it, e.g. "2026-12-01T10:00:00.000Z". */
    public static String date(OffsetDateTime time) {
        return time.withOffsetSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    // ---- sign-in tokens

    public String issueToken(ObjectNode user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").asLong());
        return token;
    }

    public void revoke(String token) {
        tokens.remove(token);
    }

    public void revokeAll(long userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    public ObjectNode userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : find("users", id);
    }

    public ObjectNode userByEmail(String email) {
        for (ObjectNode u : table("users")) {
            if (u.path("email").asText().equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    /** A user as the app sees it: everything but the password. */
    public ObjectNode publicUser(ObjectNode user) {
        ObjectNode copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    // ---- per-user toggles (like, alarm, follow, bookmark, apply, block)

    /** Sets or clears a toggle; true when that changed it. */
    public boolean mark(String kind, long target, long userId, boolean on) {
        String key = kind + ":" + target + ":" + userId;
        return on ? marks.add(key) : marks.remove(key);
    }

    public boolean marked(String kind, long target, ObjectNode user) {
        return user != null && marks.contains(kind + ":" + target + ":" + user.path("id").asLong());
    }

    /** The users who set a toggle on one target (e.g. the followers of a user). */
    public List<Long> markers(String kind, long target) {
        List<Long> out = new ArrayList<>();
        String prefix = kind + ":" + target + ":";
        for (String key : marks) {
            if (key.startsWith(prefix)) out.add(Long.parseLong(key.substring(prefix.length())));
        }
        return out;
    }

    public List<Long> targets(String kind, long userId) {
        List<Long> out = new ArrayList<>();
        String suffix = ":" + userId;
        for (String key : marks) {
            if (key.startsWith(kind + ":") && key.endsWith(suffix)) {
                out.add(Long.parseLong(key.substring(kind.length() + 1, key.length() - suffix.length())));
            }
        }
        return out;
    }

    // ---- phone certification codes and push settings

    /** Codes are valid for three minutes; a phone number gets at most three codes. */
    public static final long PHONE_CODE_MILLIS = 180_000;
    public static final int PHONE_CODE_REQUESTS = 3;

    /** A fresh five-digit code for a phone number (null past the request limit); the SMS is the server's log line. */
    public String issuePhoneCode(String phone) {
        int requests = phoneRequests.merge(phone, 1, Integer::sum);
        if (requests > PHONE_CODE_REQUESTS) return null;
        // The app's code field takes five digits (and sends them as a number).
        String code = String.valueOf(10_000 + new java.util.Random().nextInt(90_000));
        phoneCodes.put(phone, code);
        phoneCodeTimes.put(phone, System.currentTimeMillis());
        System.out.println("[sms] " + phone + " code " + code);
        return code;
    }

    /** The code last sent to a phone number (what a test reads instead of the SMS), or null. */
    public String phoneCode(String phone) {
        return phoneCodes.get(phone);
    }

    /** Checks a code: "ok" (and the code is used up), "timeout", "incorrect" or "non-param" when none was sent. */
    public String checkPhoneCode(String phone, String code) {
        String sent = phoneCodes.get(phone);
        if (sent == null) return "non-param";
        if (System.currentTimeMillis() - phoneCodeTimes.get(phone) > PHONE_CODE_MILLIS) return "timeout";
        if (!sent.equals(code)) return "incorrect";
        phoneCodes.remove(phone);
        phoneRequests.remove(phone);
        return "ok";
    }

    /** A user's push settings: every option on until the user turns it off. */
    public ObjectNode pushConfig(long userId) {
        return pushConfigs.computeIfAbsent(userId, id -> {
            ObjectNode config = BackendServer.JSON.createObjectNode();
            for (String key : new String[]{"activeNotification", "notification", "userActivity",
                    "publishNewsAndSyvevio", "updateFollowingNews", "items", "brand"}) config.put(key, true);
            return config;
        });
    }

    // ---- uploaded files, served back under /media/

    public String putMedia(String name, byte[] bytes) {
        String stored = UUID.randomUUID() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        media.put(stored, bytes);
        return stored;
    }

    public byte[] media(String name) {
        return media.get(name);
    }

    /**
     * One page of a list as {"rows": [...], "count": n, "total": n, "after": next offset, null after the
     * last page (the app reads a missing or non-numeric "after" as the end of the list)}. The page
     * starts at "offset", at ("page" - 1) * "limit", or after the row whose id is the cursor the
     * caller sends ("lastId", "listId", "alarmId" or "commentId").
     */
    public static ObjectNode page(List<ObjectNode> rows, BackendServer.Request request) {
        int limit = Math.max(0, request.intParam("limit", rows.size()));
        int offset = Math.max(0, request.intParam("offset", 0));
        if (request.param("page") != null) offset = Math.max(0, request.intParam("page", 1) - 1) * limit;
        for (String cursor : new String[]{"lastId", "listId", "alarmId", "commentId"}) {
            String last = request.param(cursor);
            if (last == null || last.isEmpty()) continue;
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).path("id").asText().equals(last)) offset = i + 1;
            }
        }
        ArrayNode out = BackendServer.JSON.createArrayNode();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) out.add(rows.get(i));
        ObjectNode page = BackendServer.JSON.createObjectNode();
        page.set("rows", out);
        page.put("count", rows.size());
        page.put("total", rows.size());
        if (offset + out.size() < rows.size()) page.put("after", offset + out.size()); else page.putNull("after");
        return page;
    }
}
