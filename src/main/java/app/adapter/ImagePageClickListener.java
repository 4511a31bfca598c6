/*
 * Connects a tap on a page of the image slider to the adapter's image listener, passing the tapped
 * page position and the item's full image list. The listener is fetched on each tap and must
 * already be set.
 */
package app.adapter;

import app.model2.ItemData;

public final class ImagePageClickListener implements ImageSliderAdapter.OnSlideItemClickListener
{
    ImagePageClickListener(ItemDetailAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    final ItemDetailAdapter adapter;
    final ItemData item;

    @Override
    public void onItemClick(int position) {
        final ItemDetailAdapter.OnImageClickListener listener = adapter.getImageClickListener();
        listener.onImageClick(position, item.getImages());
    }
}
