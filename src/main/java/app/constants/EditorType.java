/*
 * Maps strings to editor kinds.
 */
package app.constants;

public enum EditorType {
    brand("brand"),
    editor("editor");

    private final String value;

    EditorType(String s) {
        value = s;
    }

    /**
     * Exact, case-sensitive match; unknown text or null yields brand, never null.
     */
    public static EditorType fromValue(String v) {
        for (EditorType e: values()) {
            if (e.value.equals(v)) {
                return e;
            }
        }
        return brand;
    }
}
