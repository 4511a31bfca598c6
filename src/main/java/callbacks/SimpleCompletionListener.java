/*
 * No-argument completion callback shaped like CompletionListener but declared as a distinct type.
 */
package callbacks;

public interface SimpleCompletionListener {
    void onComplete();
}
