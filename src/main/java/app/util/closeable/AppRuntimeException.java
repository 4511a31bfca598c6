/*
 * Unchecked exception that carries only a message, which may be null.
 */
package app.util.closeable;

import javax.annotation.CheckForNull;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(@CheckForNull String message) {
        super(message);
    }
}
