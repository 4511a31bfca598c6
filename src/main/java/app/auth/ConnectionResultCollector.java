/*
 * Stores one ConnectionResult and one message per ApiKey and completes taskSource when
 * pendingCount counts down to zero. If any result failed, it completes with a
 * ConnectionFailureException holding all results; otherwise it completes with the message map.
 */
package app.auth;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;
import java.util.Set;

import api.ConnectionFailureException;
import tasks.TaskResultSource;

/**
 * 使用 {@link TaskResultSource} 收集多個連線結果。
 */
public final class ConnectionResultCollector {
    private int pendingCount;
    private boolean hasFailure;
    private androidx.collection.ArrayMap<ApiKey<?>, ConnectionResult> resultMap;
    private androidx.collection.ArrayMap<ApiKey<?>, String> messageMap;
    private TaskResultSource<Map<ApiKey<?>, String>> taskSource;

    public final Set<ApiKey<?>> getKeys() {
        return this.resultMap.keySet();
    }

    public final void recordResult(ApiKey<?> key, ConnectionResult result, String message) {
        this.resultMap.put(key, result);
        this.messageMap.put(key, message);
        // Every call counts down, even for a key that is already recorded, whose map entries are
        // simply overwritten.
        this.pendingCount = this.pendingCount -1;

        if (!result.o0()) {
            this.hasFailure = true;
        }

        // For example, with pendingCount 2, a success followed by a result whose o0() is false
        // completes the task with an exception carrying both results.
        if (this.pendingCount == 0) {
            if (this.hasFailure) {
                ConnectionFailureException throwable = new ConnectionFailureException(this.resultMap);
                this.taskSource.setException(throwable);
            } else {
                this.taskSource.setResult(this.messageMap);
            }
        }
    }
}
