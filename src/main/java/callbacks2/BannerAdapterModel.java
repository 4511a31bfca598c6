/*
 * Declares one callback, onResults, which receives a list of Banner models.
 */
package callbacks2;

import java.util.List;

import model.Banner;

public interface BannerAdapterModel {
    void onResults(List<Banner> models);
}
