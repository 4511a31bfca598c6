/*
 * Receives content lists with their page offset, and single updated items.
 */
package app.presenter;

import java.util.List;

import app.model2.Content;

public interface SyvevioView {
    void showList(List<Content> syvevioList, int offset);
	void updateItem(Content item, int position);
}
