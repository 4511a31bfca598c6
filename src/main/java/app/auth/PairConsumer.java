/*
 * Callback that takes two values, possibly of different types, together.
 */
package app.auth;

public interface PairConsumer<T, U> {
    void accept(T first, U second);
}
