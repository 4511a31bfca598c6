package app.json.node;

import com.fasterxml.jackson.databind.z_2;

/**
 * Node that maps Strings from JSON Strings.
 */
public class StringNode extends ValueNode
{
    final static StringNode EMPTY = new StringNode("");

    protected final String _value;

    public StringNode(String v) { _value = v; }

    /**
     * Wraps the escaped content in double quotes, so the result reads as a JSON string literal.
     */
    protected static void appendQuoted(StringBuilder sb, String content) {
        sb.append('"');
        com.fasterxml.jackson.core.io.a_2.a(sb, content);
        sb.append('"');
    }

    /**
     * Factory method that should be used to construct instances;
     * returns null for a null value and the shared empty node for an empty one.
     */
    public static StringNode valueOf(String v) {
        // A null input gives no node at all rather than a node holding null.
        if (v == null) {
            return null;
        }
        int len = v.length();
        // Every empty string maps to the one shared EMPTY instance, so repeated empty values do
        // not allocate new nodes.
        if (len == 0) {
            return EMPTY;
        }
        return new StringNode(v);
    }

    @Override
    public com.fasterxml.jackson.core.k_2 getToken() {
        return com.fasterxml.jackson.core.k_2.VALUE_STRING;
    }

    // node type of this node
    @Override
    public NodeType u() {
        return NodeType.STRING;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        // Equality depends only on the text, so two separately built nodes with the same string
        // are equal.
        if (o instanceof StringNode) {
            StringNode other = (StringNode) o;
            return other._value.equals(_value);
        }
        return false;
    }

    // text value
    @Override public String o() { return _value; }

    // text value, or the given default when there is none
    @Override public String p(String defaultValue) { return _value == null ? defaultValue : _value; }

    // "true" / "false" (trimmed) as boolean, anything else gives the default
    @Override
    public boolean h(boolean defaultValue) {
        // The match is case-sensitive after trimming: " true " gives true, while "True" or "yes"
        // gives the default.
        if (_value != null) {
            String str = _value.trim();
            if ("true".equals(str)) {
                return true;
            }
            if ("false".equals(str)) {
                return false;
            }
        }
        return defaultValue;
    }

    // value parsed as double, or the default
    @Override
    public double l(double defaultValue) {
        return com.fasterxml.jackson.core.io.d_2.d(_value, defaultValue);
    }

    // value parsed as int, or the default
    @Override
    public int n(int defaultValue) {
        return com.fasterxml.jackson.core.io.d_2.e(_value, defaultValue);
    }

    // writes the value, or a null when there is none
    @Override
    public final void a(com.fasterxml.jackson.core.e_2 g, z_2 ctxt) {
        if (_value == null) {
            g.V();
        } else {
            g.z0(_value);
        }
    }
    
    /**
     * Consistent with equals, because both use only _value.
     */
    @Override
    public int hashCode() { return _value.hashCode(); }

    @Override
    public String toString() {
        // Let's try to guestimate suitable size -- details of escaping
        // likely to affect exact size needed but let's make a rough guess:
        int len = _value.length();
        // Room for the text, the two quotes and about one escape per 16 characters. For example,
        // 32 characters gives 32 + 2 + 2 = 36.
        StringBuilder sb = new StringBuilder(len + 2 + (len >> 4));
        appendQuoted(sb, _value);
        return sb.toString();
    }
}
