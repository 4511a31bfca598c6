/*
 * Key that equals another only when both hold the very same listener object (compared with ==) and
 * equal names; hashCode agrees with this by multiplying the listener's identity hash by 31 and
 * adding the name's hash.
 */
package app.auth;

/**
 * 以監聽器實體與名稱組成的鍵。
 */
public final class ListenerKey<L> {
    private String name;
    private L listener;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ListenerKey)) {
            return false;
        } else {
            ListenerKey casted = (ListenerKey) obj;
            return this.listener == casted.listener && this.name.equals(casted.name);
        }
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.listener) * 31 + this.name.hashCode();
    }
}
