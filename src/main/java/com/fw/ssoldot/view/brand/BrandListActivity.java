/*
 * Shows a vertical list of brands: the popular brands when the "type" extra is "popular", and all
 * brands otherwise. onCreate inflates the binding, reads the type and builds the adapter. It then
 * gives that adapter to a BrandListPresenter in both adapter slots, asks the presenter for the
 * first load, and only then wires the back button, title and item clicks. Tapping a brand opens
 * BrandDetailActivity through LinkRouter with the brand id. For the popular list, clicks and
 * screen views are also logged to FirebaseTracker.
 */
package com.fw.ssoldot.view.brand;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.FirebaseTracker;
import ui.base.BaseActivity;
import app.brand.BrandListAdapter;
import app.brand3.BrandListPresenter;
import app.brand3.BrandListScreen;
import app.brand3.BrandListView;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.databinding.ActivityBrandListBinding;
import app.model2.Brand;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class BrandListActivity extends BaseActivity implements BrandListScreen {
    public static final Companion Companion = new Companion();

    /**
     * Intent extra key for the list type; a missing extra, or any value other than "popular",
     * shows all brands.
     */
    public static final String TYPE = "type";

    private BrandListAdapter brandListRvAdapter;

    private ActivityBrandListBinding binding;

    /**
     * Starts as an empty string so every "popular".equals(type) check works even before onCreate
     * runs.
     */
    private String type = "";

    private BrandListView presenter;


    /**
     * Holds a strong reference to the activity and reads its presenter only when run, so the
     * presenter must already exist by then.
     */
    private static final class refreshBrands implements Runnable {

        private final BrandListActivity activity;

        private refreshBrands(BrandListActivity activity) {

            this.activity = activity;
        }

        @Override
        public void run() {

            activity.presenter.loadMore();
        }
    }

    /**
     * Safe to call off the main thread, because the load request is posted to the UI thread. It
     * still fails inside run() if onCreate has not yet created the presenter.
     */
    public void refresh() {
        runOnUiThread(new BrandListActivity.refreshBrands(this));
    }

    private ActivityBrandListBinding getBinding() {

        // Fails fast with a NullPointerException if called before onCreate inflates the binding.
        return Objects.requireNonNull(binding);
    }

    /**
     * Must run after the binding is inflated and before setupViews, which attaches its click
     * listener to the adapter created here.
     */
    private void setupRecyclerView() {

        LinearLayoutManager layoutManager;

        brandListRvAdapter = new BrandListAdapter();

        layoutManager = new LinearLayoutManager(this);

        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(brandListRvAdapter);


    }

    private void setupViews() {

        binding.actionbar.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {

                finish();
            }
        });

        // The title follows the same rule as the data: the popular-brand string for "popular", and
        // the all-brands string otherwise.
        binding.actionbar.label.setText(Utils.getStringById(this, "popular".equals(type) ? R.string.home_popular_brand : R.string.brand_all));

        brandListRvAdapter.setOnItemClickListener(new BrandListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@org.jetbrains.annotations.NotNull Brand item) {

                // Only clicks in the popular list are logged, with the brand id passed as a
                // string.
                if ("popular".equals(type)) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_POPULAR_BRAND_LIST, String.valueOf(item.getId()));
                }
                LinkRouter.getInstance().startActivityWithId(BrandListActivity.this, new BrandDetailActivity(), item.getId());

            }
        });

    }

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityBrandListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // A missing extra becomes "", so the list falls back to all brands.
        type = getIntent().getStringExtra(BrandListActivity.TYPE) == null ? "" : getIntent().getStringExtra(BrandListActivity.TYPE);


        setupRecyclerView();

        // The adapter gets the list type and a WeakReference to this activity, so the adapter
        // alone does not keep the activity alive.
        brandListRvAdapter.setListType(type);

        brandListRvAdapter.setBrandListActivity(new WeakReference<>(this));

        /**
         * create presenter
         */
        presenter = new BrandListPresenter(this, brandListRvAdapter, brandListRvAdapter);

        /**
         * load brands
         */
        presenter.loadBrands(this, "popular".equals(type), 0);


        // Called last because it needs the adapter created in setupRecyclerView.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged on every resume, not only on first display, and only for the popular list.
        if ("popular".equals(type)) {
            FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_POPULAR_BRAND_LIST);
        }
    }

    public static final class Companion {
        private Companion() {

        }
    }

}
