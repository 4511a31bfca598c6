/*
 * Callback that loads an image from a source of any type, passed as Object, into an ImageView.
 */
package image;

import android.widget.ImageView;

public interface ImageCallback {
  void load(Object url, ImageView view);
}
