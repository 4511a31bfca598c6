/*
 * Declares one callback that hands a list of Bookmark objects to an implementer.
 */
package app.itemdetail;

import java.util.ArrayList;

import app.model2.Bookmark;

public interface ImageListView {
    void showImageList(ArrayList<Bookmark> items);
}
