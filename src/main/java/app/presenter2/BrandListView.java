/*
 * Receives the accumulated brand list to display.
 */
package app.presenter2;

import java.util.List;

import app.model2.Brand;

public interface BrandListView {
    void showBrands(List<Brand> brands);
}
