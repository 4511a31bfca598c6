/*
 * Declares what a post-writing screen must show: message resources, a post status, image and brand
 * lists, a total count and progress.
 */
package app.board;

import java.util.ArrayList;

import app.model2.Brand;
import app.model2.ImageFile;

public interface PostWriteView {
    void showMessageRes(int msg);
    void showStatus(String postStatus, boolean doFinish);
    void showItems(ArrayList<ImageFile> items);
    void showApplies(ArrayList<Brand> items);
    void showCount(int total);
    void showProgress();
    void hideProgress();
}
