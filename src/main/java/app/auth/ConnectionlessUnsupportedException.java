/*
 * Extends ClientBase and keeps one fixed message telling that connectionless clients do not
 * support the called method.
 */
package app.auth;

import api.ClientBase;

public class ConnectionlessUnsupportedException extends ClientBase {
    private final String message;

    public ConnectionlessUnsupportedException(String apiName) {
        this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }
}
