package shop.presenter;

import android.app.Activity;

import app.model2.ZenmeLix;

/**
 * Choosing an offline store of a news item and applying to it there.
 */
public interface ApplyPresenter {
    void addZenmeLix(Activity activity, ZenmeLix zenmeLix);

    /**
     * storeId is boxed and is passed on as given, null included.
     */
    void setItemValue(int position, Long storeId);

    void postZenmeLixApply(Activity activity, ZenmeLix zenmeLix, String shopType, int eventId);

    void deleteZenmeLixApply(Activity activity, ZenmeLix zenmeLix, String shopType);
}
