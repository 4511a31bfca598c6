/*
 * Holds a host Fragment, a selected index and an array of Tab entries, each pairing a title with a
 * Fragment.
 */
package app.model;

import androidx.fragment.app.Fragment;

public class TabPages {
    public final Fragment host;
    private int selectedIndex;
    private Tab[] tabs;

    private TabPages(Fragment host, int selectedIndex, Tab[] tabs) {
        this.host = host;
        this.selectedIndex = selectedIndex;
        this.tabs = tabs;
    }

    /**
     * The varargs array is stored as given, and selectedIndex is not checked against its length.
     */
    public static TabPages create(Fragment host, int selectedIndex, Tab ... pages) {
        return new TabPages(host, selectedIndex, pages);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public Tab getTab(int index) {
        return tabs[index];
    }

    public Tab[] getTabs() {
        return tabs;
    }

    public int getTabCount() {
        return tabs.length;
    }

    /**
     * Immutable pairing of a title and a fragment.
     */
    public static class Tab {
        public final String title;
        public final Fragment fragment;

        private Tab(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public static Tab create(String title, Fragment fragment) {
            return new Tab(title, fragment);
        }
    }
}
