package app.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Every getter looks the key up with get and treats a null result as "absent", returning a fixed
 * default instead of failing.
 */
public interface JsonHelper {
    static boolean getBoolean(JsonNode node, String key) {
        return node.get(key) != null && node.get(key).asBoolean();
    }

    static String getString(JsonNode node, String key) {
        JsonNode child = node.get(key);
        String result = "";
        if (child != null) {
            String value = node.get(key).asText();
            // A child whose text is the literal "null" is mapped to the empty string, the same as
            // a missing key.
            if (!value.equals("null")) {
                result = value;
            }
        }
        return result;
    }

    static long getLong(JsonNode node, String key) {
        long result = 0;
        if (node.get(key) != null) {
            result = node.get(key).asLong();
        }
        return result;
    }

    static int getInt(JsonNode node, String key) {
        int result = 0;
        if (node.get(key) != null) {
            result = node.get(key).asInt();
        }
        return result;
    }

    static ArrayNode toList(JsonNode node) {
        // A null or non-array node is replaced by a freshly built empty array, so callers can
        // iterate without a null check.
        if (node == null || !node.isArray()) {
            ArrayList<Object> list = new ArrayList<>();
            Map<String, Object> rawData = new HashMap<>();
            rawData.put("myList", list);
            ObjectMapper mapper = new ObjectMapper();
            // The empty list is wrapped in a map and converted so the mapper produces a node of
            // the ArrayNode type, which is then cast.
            return (ArrayNode) mapper.convertValue(rawData, ObjectNode.class).get("myList");
        }
        return (ArrayNode) node;
    }
}
