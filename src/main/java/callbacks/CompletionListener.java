/*
 * Single-method callback signalling that some operation has finished, with no result passed back.
 */
package callbacks;

public interface CompletionListener {
    void onComplete();
}
