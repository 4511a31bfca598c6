/*
 * Screen callback that receives news items along with the offset they were requested at.
 */
package app.presenter;

import app.model2.News;

import java.util.List;

public interface NewsView {
    void showNews(List<News> list, int offset);
}
