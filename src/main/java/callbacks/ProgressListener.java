/*
 * Callback asking the implementer to refresh everything, or only the entry at one position.
 */
package callbacks;

public interface ProgressListener {
    void refresh();
    void refreshAt(int position);
}
