/*
 * Schedules an i7.c_2.b_2 after a delay, exposes an i7.a_2, and supports cancel.
 */
package app.persistence;

public interface Scheduler {
    void schedule(long delay, i7.c_2.b_2 callable, String string);
    
    i7.a_2 getStore();

    void cancel();
}
