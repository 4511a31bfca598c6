/*
 * Callback signalling that a list load has finished; it carries no data.
 */
package presenters;

public interface SyvevioView {
    void onListLoaded();
}
