/*
 * Callback that receives one asynchronously produced result of type T.
 */
package app.analytics;

public interface ResultCallback<T> {
    public void onResult(T result);
}
