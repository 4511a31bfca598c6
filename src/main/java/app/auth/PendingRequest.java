/*
 * Groups a task with its request id and the ApiClient it belongs to, in three final public fields
 * that are set only by the constructor.
 */
package app.auth;

import api.ApiClient;

/** Wraps pending request information. */
public final class PendingRequest {
    public final ApiClient<?> client;
    public final int requestId;
    public final com.google.android.gms.common.api.internal.x_2 task;

    public PendingRequest(com.google.android.gms.common.api.internal.x_2 task, int requestId, ApiClient<?> client) {
        this.task = task;
        this.requestId = requestId;
        this.client = client;
    }
}
