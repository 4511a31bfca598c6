/*
 * Lists the user's own sale items through MyItemListPresenter and ExistProductAdapter, and closes
 * with the tapped item's id. onCreate builds the adapter before the presenter, because the
 * presenter is handed that adapter in both of its adapter slots. It then asks for the first page.
 * The adapter calls reloadProducts for each later page, and showImageList ignores its list and
 * only redraws what the adapter already holds.
 */
package com.fw.ssoldot.view.item;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.adapter.ExistProductAdapter;
import app.databinding.ActivityItemTalkExistProductBinding;
import app.itemdetail.ImageListView;
import app.itemdetail.MyItemListPresenter;
import app.model2.Bookmark;
import ui.base.BaseKeyboardActivity;

/**
 * Picks one of the user's own sale items (ITEMS_SELL, paged by lastId); the picked item is
 * returned to the opener with its id.
 */
public final class ItemTalkExistProductActivity extends BaseKeyboardActivity implements ImageListView {
    private ActivityItemTalkExistProductBinding binding;
    private MyItemListPresenter presenter;
    private ExistProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemTalkExistProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        productAdapter = new ExistProductAdapter();
        // The adapter holds this activity only through a weak reference, so the adapter alone does
        // not keep a finished screen reachable.
        productAdapter.setActivityView(new WeakReference<>(this));
        // Only a tap on an item sets RESULT_OK; leaving by the back button sets no result, so the
        // opener gets Android's default RESULT_CANCELED.
        productAdapter.setListener((item, productId, position) -> {
            Intent result = new Intent();
            result.putExtra("itemId", productId);
            setResult(RESULT_OK, result);
            finish();
        });
        presenter = new MyItemListPresenter(this, productAdapter, productAdapter);

        binding.actionbar.backButton.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(productAdapter);
        // The second argument is null here; later pages come only through reloadProducts.
        presenter.loadItems(this, null);
    }

    /**
     * Called by the adapter near the end of the list: loads the next page.
     */
    public void reloadProducts() {
        presenter.loadMoreIfPending();
    }

    @Override
    public void showImageList(ArrayList<Bookmark> items) {
        productAdapter.refresh();
    }
}
