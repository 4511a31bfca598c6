/*
 * Base type for tasks whose subclasses put their work in execute.
 */
package app.auth;

public abstract class BaseTask {
    /**
     * 執行任務。
     */
    public abstract void execute();
}
