/*
 * Declares how pages of Shop entries are appended to or cleared from a list.
 */
package app.myapps.list;

import java.util.ArrayList;

import app.model2.Shop;

public interface ApplicationListUpdater {
    void addApplications(ArrayList<Shop> applicationList);
    void clearApplications();
}
