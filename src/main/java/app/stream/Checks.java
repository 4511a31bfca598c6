/*
 * Guards against null by delegating to Objects.requireNonNull, which throws NullPointerException
 * or returns the argument unchanged.
 */
package app.stream;

import java.util.Objects;

public final class Checks {

    public static <T> T checkNotNull(T instance) {
        return Objects.requireNonNull(instance);
    }
}
