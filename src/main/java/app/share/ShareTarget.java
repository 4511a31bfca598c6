/*
 * Deprecated share destinations whose toString yields a lowercase label, such as "messenger".
 */
package app.share;

@Deprecated
public enum ShareTarget {
    FACEBOOK("facebook"),
    MESSENGER("messenger");

    private final String label;

    ShareTarget(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
