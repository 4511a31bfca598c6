package app.auth;

/**
 * 持有一個 {@link Runnable}。
 */
public final class RunnableHolder {
    /**
     * A mutable field, so a lambda can reach a Runnable that is assigned later.
     */
    public Runnable runnable;
}
