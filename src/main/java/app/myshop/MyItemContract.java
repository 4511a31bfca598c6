/*
 * Declares liking or unliking an item, loading a typed page of items from an optional lastId, and
 * loading the next page.
 */
package app.myshop;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.model2.ContentItem;

public interface MyItemContract {
    void toggleLike(Activity activity, int itemId, boolean liked, ContentItem item);
    void loadItems(FragmentActivity activity, Integer lastId, String selectItemType);
    void loadMore();
}
