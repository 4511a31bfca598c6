/*
 * Queued lifecycle call: a priority that sets how trimming removes it and the call to replay.
 */
package dynamic.delegate;

interface PendingAction {
    int getPriority();

    void run(DelegateLifecycle delegateLifecycle);
}
