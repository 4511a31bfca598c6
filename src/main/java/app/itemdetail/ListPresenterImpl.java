/*
 * Builds a presenter around an auction list view, an adapter view and an item decorator, storing
 * each one as given; the constructor is its only behaviour.
 */
package app.itemdetail;

import java.util.ArrayList;
import java.util.List;

import app.model2.ListItem;
import callbacks.ItemDecorator;
import callbacks.ListAdapterView;

/**
 * Holds the list view, its adapter view and decorator, and a list of items that starts out empty.
 */
public final class ListPresenterImpl implements ListPresenter {
    private final AuctionListView view;
    private ListAdapterView adapterView;
    /**
     * Holds the ItemDecorator passed in as adapterModel; like adapterView and items it is not
     * final, while view is.
     */
    private ItemDecorator adapterModel;
    private List<ListItem> items;

    public ListPresenterImpl(AuctionListView view, ListAdapterView adapterView, ItemDecorator adapterModel) {
        super();
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
        // Starts empty so later code can add items without a null check.
        this.items = new ArrayList<>();

    }
}
