/*
 * Lets a component be told to redraw the data it shows.
 */
package app.notice;

public interface Refreshable {

    void refresh();
}
