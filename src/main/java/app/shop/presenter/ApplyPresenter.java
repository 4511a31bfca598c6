/*
 * Declares paging, loading, posting and deleting of shop applications; every call except the
 * next-page one takes the calling activity.
 */
package app.shop.presenter;

import ui.base.BaseKeyboardActivity;

import app.model2.Shop;

public interface ApplyPresenter {
    void loadNextPage();
    void loadApplies(BaseKeyboardActivity activity, Integer lastId);
    void postApply(BaseKeyboardActivity activity, Shop myApplication);
    void deleteApply(BaseKeyboardActivity activity, Shop myApplication, boolean isPrev,Integer position);
}
