/*
 * Receives a list of Content items to display.
 */
package app.presenter2;

import java.util.List;

import app.model2.Content;

public interface ArticleListView {

    void showArticles(List<Content> contentList);
}
