package app.itemdetail;

import app.model2.ImageFile;

/**
 * Reports a chosen user or that the screen was closed.
 */
public interface ItemCallback {
    void onUserSelected(ImageFile user);

    void onClosed();
}
