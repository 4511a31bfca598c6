/*
 * Shows a list of ZenmeLix entries for an offline shop and lets the user apply to or withdraw from
 * them. onCreate builds one ZenmeLixAdapter, wires it to the RecyclerView and an
 * OfflineShopPresenter, and then routes the adapter's item-click and apply-check callbacks into
 * that presenter. Apply actions need a signed-in user; otherwise the sign-in popup opens. The
 * activity pushes itself onto the SearchHistory activity list on create and pops itself off in
 * finish.
 */
package com.fw.ssoldot.view.common.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LinkRouter;
import app.common.SearchHistory;
import app.constants.ConnectionState;
import app.core.UserSession;
import app.databinding.ZenmeLixBinding;
import app.model2.ZenmeLix;
import app.zenmelix.ZenmeLixAdapter;

import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import shop.presenter.ApplyPresenter;
import shop.presenter.OfflineShopApplyView;
import shop.presenter.OfflineShopPresenter;

import ui.base.BaseKeyboardActivity;

public final class UIZenmeLix extends BaseKeyboardActivity implements OfflineShopApplyView {
    public static final UIZenmeLix.Companion Companion = new UIZenmeLix.Companion((DefaultConstructorMarker)null);
    private ZenmeLixBinding binding;
    /**
     * Taken from the "eventId" extra (default 0) and sent with every apply request.
     */
    private int eventId;
    private ApplyPresenter presenter;
    private ZenmeLix zenmeLix;
    private ZenmeLixAdapter zenmeLixAdapter;

    /**
     * Throws if called before onCreate has inflated the binding.
     */
    private final ZenmeLixBinding getBinding() {
        ZenmeLixBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ZenmeLixBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        // Paired with finish, which removes this entry only while it is still the last one in the
        // list.
        SearchHistory.INSTANCE.addActivity(this);
        // getSerializableExtra returns null when the extra is absent, so the presenter can receive
        // a null zenmeLix.
        this.zenmeLix = (ZenmeLix) this.getIntent().getSerializableExtra("zenmeLix");
        this.eventId = this.getIntent().getIntExtra("eventId", 0);
        this.getBinding().header.backButton.setOnClickListener((v) -> onBackClick(this, v));
        this.zenmeLixAdapter = new ZenmeLixAdapter();
        this.setupRecyclerView();
        ZenmeLixAdapter adapter = this.zenmeLixAdapter;
        ZenmeLixAdapter checkedAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zenmeLixAdapter");
            checkedAdapter = null;
        } else {
            checkedAdapter = adapter;
        }
        // A WeakReference means the adapter's handle does not by itself keep this activity from
        // being collected.
        checkedAdapter.setUiZenmeLix(new WeakReference(this));
        adapter = this.zenmeLixAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zenmeLixAdapter");
        }

        checkedAdapter = this.zenmeLixAdapter;
        if (checkedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zenmeLixAdapter");
            checkedAdapter = null;
        }

        // Both adapter arguments are the same ZenmeLixAdapter instance.
        this.presenter = new OfflineShopPresenter(this, adapter, checkedAdapter);
        this.presenter.addZenmeLix(this, this.zenmeLix);
        ZenmeLixAdapter listenerAdapter = this.zenmeLixAdapter;
        if (listenerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zenmeLixAdapter");
            listenerAdapter = null;
        }

        // Item clicks pass the position and store id straight to the presenter.
        listenerAdapter.setItemClickListener(new ZenmeLixAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Long storeId) {
                ApplyPresenter shopPresenter = UIZenmeLix.getPresenter(UIZenmeLix.this);
                if (shopPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    shopPresenter = null;
                }

                shopPresenter.setItemValue(pos, storeId);
            }
        });
        listenerAdapter = this.zenmeLixAdapter;
        if (listenerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zenmeLixAdapter");
            listenerAdapter = null;
        }

        listenerAdapter.setApplyCheckListener(new ZenmeLixAdapter.OnApplyCheckListener() {
            @Override
            public void onApplyCheck(ZenmeLix zenmeLix, boolean isCheck) {
                Intrinsics.checkNotNullParameter(zenmeLix, "zenmeLix");
                if (UserSession.getInstance().getCurrentUser() != null) {
                    // isCheck reflects the current state: true means already applied, so the check
                    // withdraws the application; false posts a new one with this screen's eventId.
                    if (isCheck) {
                        ApplyPresenter shopPresenter = UIZenmeLix.getPresenter(UIZenmeLix.this);
                        if (shopPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            shopPresenter = null;
                        }

                        shopPresenter.deleteZenmeLixApply(UIZenmeLix.this, zenmeLix, ConnectionState.OFFLINE.name());
                    } else {
                        ApplyPresenter shopPresenter = UIZenmeLix.getPresenter(UIZenmeLix.this);
                        if (shopPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            shopPresenter = null;
                        }

                        shopPresenter.postZenmeLixApply(UIZenmeLix.this, zenmeLix, ConnectionState.OFFLINE.name(), UIZenmeLix.getEventId(UIZenmeLix.this));
                    }
                } else {
                    // Without a current user nothing is sent; the sign-in popup opens instead.
                    LinkRouter.Companion.getInstance().startActivityOf(UIZenmeLix.this, new UINewSignInPopup());
                }

            }
        });
    }

    /**
     * Always returns RESULT_OK with an empty intent, so the caller learns only that the screen
     * closed.
     */
    @Override
    public void onBackPressed() {
        this.setResult(RESULT_OK, new Intent());
        this.finish();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        Collection activities = SearchHistory.INSTANCE.getActivities();
        // Removes the last entry only when it is this activity, so an out-of-order finish leaves
        // the list untouched.
        if (activities != null && !activities.isEmpty() && Intrinsics.areEqual(SearchHistory.INSTANCE.getActivities().get(SearchHistory.INSTANCE.getActivities().size() - 1), this)) {
            SearchHistory.INSTANCE.getActivities().remove(SearchHistory.INSTANCE.getActivities().size() - 1);
        }

    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = this.getBinding().list;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ZenmeLixAdapter adapter = this.zenmeLixAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zenmeLixAdapter");
            adapter = null;
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Static accessors used by the anonymous listeners in onCreate to read this activity's private
     * fields.
     */
    public static final int getEventId(UIZenmeLix shop) {
        return shop.eventId;
    }

    public static final ApplyPresenter getPresenter(UIZenmeLix shop) {
        return shop.presenter;
    }

    /**
     * Back button in the header behaves exactly like the system back press.
     */
    private static final void onBackClick(UIZenmeLix activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
