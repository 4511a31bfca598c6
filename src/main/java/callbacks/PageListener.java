/*
 * Callback for a change of the current page position and for a loaded list of ImageFile entries.
 */
package callbacks;

import app.model2.ImageFile;

import java.util.ArrayList;

public interface PageListener {
    void onPageChanged(int position);
    void onImagesLoaded(ArrayList<ImageFile> imageList);
}
