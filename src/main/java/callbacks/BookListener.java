/*
 * Callback that receives a single BookItem, or a page of them with a last-page flag and the total
 * count.
 */
package callbacks;

import app.model2.BookItem;

import java.util.List;

public interface BookListener {
    void addTalk(BookItem item);
    void updateTalks(List<BookItem> books, boolean isLastPage, int totalCount);
}
