/*
 * One-method callback a presenter calls to make its list redraw.
 */
package app.callback;

/**
 * Redraws the brand list after the presenter changed its items.
 */
public interface BrandListAdapterView {
    void refresh();
}
