/*
 * Runs subclass work through execute after dropping the running thread to background priority.
 */
package telemetry;

public abstract class PriorityTask implements Runnable {

    protected abstract void execute();

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        execute();
    }
}
