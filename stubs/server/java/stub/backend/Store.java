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

    private Store(ObjectNode seed) {
        settings = seed.has("settings") ? (ObjectNode) seed.get("settings") : BackendServer.JSON.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> it = seed.get("tables").fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> table = it.next();
            List<ObjectNode> rows = new ArrayList<>();
            for (JsonNode row : table.getValue()) rows.add((ObjectNode) row);
            tables.put(table.getKey(), rows);
        }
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
        return OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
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

    // ---- uploaded files, served back under /media/

    public String putMedia(String name, byte[] bytes) {
        String stored = UUID.randomUUID() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        media.put(stored, bytes);
        return stored;
    }

    public byte[] media(String name) {
        return media.get(name);
    }

    /** Rows offset..offset+limit of a list, with its full count, as {"rows": [...], "count": n}. */
    public static ObjectNode page(List<ObjectNode> rows, BackendServer.Request request) {
        int offset = Math.max(0, request.intParam("offset", 0));
        int limit = request.intParam("limit", rows.size());
        ArrayNode out = BackendServer.JSON.createArrayNode();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) out.add(rows.get(i));
        ObjectNode page = BackendServer.JSON.createObjectNode();
        page.set("rows", out);
        page.put("count", rows.size());
        return page;
    }
}
