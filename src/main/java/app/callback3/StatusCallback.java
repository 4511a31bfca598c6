/*
 * Signals that an operation started, then an order's result and success flag.
 */
package app.callback3;

public interface StatusCallback {
    void onStart();
    
    void onResult(int orderId, String result, boolean success);
}
