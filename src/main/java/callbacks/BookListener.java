package callbacks;

import app.model2.BookItem;

import java.util.List;

public interface BookListener {
    void onBookSelected(BookItem item);
    void onBooksLoaded(List<BookItem> books, boolean isLastPage, int totalCount);
}
