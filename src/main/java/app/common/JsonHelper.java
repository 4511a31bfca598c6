package app.common;

import com.fasterxml.jackson.databind.m_2;
import com.fasterxml.jackson.databind.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.json.node.a_2;
import app.json.node.q_2;

/**
 * Every getter looks the key up with t and treats a null result as "absent", returning a fixed
 * default instead of failing.
 */
public interface JsonHelper {
    static boolean getBoolean(m_2 node, String key) {
        return node.t(key) != null && node.t(key).q();
    }

    static String getString(m_2 node, String key) {
        m_2 child = node.t(key);
        String result = "";
        if (child != null) {
            String value = node.t(key).o();
            // A child whose text is the literal "null" is mapped to the empty string, the same as
            // a missing key.
            if (!value.equals("null")) {
                result = value;
            }
        }
        return result;
    }

    static long getLong(m_2 node, String key) {
        long result = 0;
        if (node.t(key) != null) {
            result = node.t(key).B();
        }
        return result;
    }

    static int getInt(m_2 node, String key) {
        int result = 0;
        if (node.t(key) != null) {
            result = node.t(key).x();
        }
        return result;
    }

    static a_2 toList(m_2 node) {
        // A null or non-array node is replaced by a freshly built empty array, so callers can
        // iterate without a null check.
        if (node == null || !node.y()) {
            ArrayList<Object> list = new ArrayList<>();
            Map<String, Object> rawData = new HashMap<>();
            rawData.put("myList", list);
            s_2 mapper = new s_2();
            // The empty list is wrapped in a map and converted so the mapper produces a node of
            // the a_2 type, which is then cast.
            return (a_2) mapper.l(rawData, q_2.class).t("myList");
        }
        return (a_2) node;
    }
}
