/*
 * Declares the calls a screen uses to redraw the list, toggle a row's check state and remove a
 * row.
 */
package app.myapps.list;

public interface AdapterControl {
    void refresh();
    void setCheckVisible(int position, boolean checkVisible);
    void removeItem(int position);
}
