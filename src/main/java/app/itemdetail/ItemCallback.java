package app.itemdetail;

import app.model2.ImageFile;

/**
 * Reports an uploaded image or that a comment was added.
 */
public interface ItemCallback {
    void onImageUploaded(ImageFile imageFile);

    void onCommentAdded();
}
