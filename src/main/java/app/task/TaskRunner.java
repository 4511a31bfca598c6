/*
 * Abstracts running a unit of work that returns a value.
 */
package app.task;

public interface TaskRunner {

    <T> T runTask(Task<T> task);

    interface Task<T> {
        T execute();
    }
}
