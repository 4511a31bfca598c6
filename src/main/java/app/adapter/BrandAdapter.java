/*
 * Shows brands as RecyclerView rows, each with a logo loaded through FwGlide and a name, and
 * reports taps on filled rows to a single OnBrandClickListener. Data arrives through
 * onListUpdated, which rewrites the contents of the list given to the constructor. Only onComplete
 * tells the view to redraw, so it is meant to follow onListUpdated. The Context used for image
 * loading is captured in onCreateViewHolder and read back in bind, which RecyclerView calls on
 * holders this adapter created.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.utils.FwGlide;

import callbacks.ArticleListUpdateListener;
import callbacks.CompletionListener;
import app.common.ThrottledClickListener;
import app.databinding.ListItemWriteBrandBinding;
import app.model2.Brand;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompletionListener, ArticleListUpdateListener {
    /**
     * Set from the parent in onCreateViewHolder; bind throws UninitializedPropertyAccessException
     * if it is still null when a filled row is bound.
     */
    private Context context;
    private ArrayList<Brand> brands;
    /**
     * Must be set before any filled row is tapped, or the tap throws
     * UninitializedPropertyAccessException.
     */
    private OnBrandClickListener clickListener;

    /**
     * The callback takes no argument, so the listener is not told which brand was tapped.
     */
    public interface OnBrandClickListener {
        void onBrandClick();
    }

    /**
     * The list is kept as given, not copied, so onListUpdated also changes the caller's list.
     */
    public BrandAdapter(@NonNull ArrayList<Brand> brands) {
        Intrinsics.checkNotNullParameter(brands, "brands");
        this.brands = brands;
    }

    public void setOnBrandClickListener(@NonNull OnBrandClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        clickListener = listener;
    }

    @Override
    public void onComplete() {
        // Redraws every row because onListUpdated does not report which rows changed.
        notifyDataSetChanged();
    }

    @Override
    public void onListUpdated(@NonNull ArrayList<Brand> brands) {
        Intrinsics.checkNotNullParameter(brands, "brands");
        // Clears and refills the existing list instead of swapping the reference, so the adapter
        // keeps using its original list object. Nothing is notified here; call onComplete
        // afterwards.
        this.brands.clear();
        this.brands.addAll(brands);
    }

    @Override
    public int getItemCount() {
        // Entries with id -1 still count as rows; they are shown empty.
        return this.brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof BrandViewHolder) {
            BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
            Brand brand = this.brands.get(position);
            Intrinsics.checkNotNullExpressionValue(brand, "brands[position]");
            brandViewHolder.bind(brand);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        ListItemWriteBrandBinding binding = ListItemWriteBrandBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new BrandViewHolder(binding);
    }

    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        private final ListItemWriteBrandBinding binding;

        public BrandViewHolder(ListItemWriteBrandBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(BrandAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }

        public final void bind(@NonNull Brand brand) {
            Intrinsics.checkNotNullParameter(brand, "item");
            // An id of -1 marks an entry that is not filled in
            if (brand.getId() != -1) {
                Context context = BrandAdapter.this.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    context = null;
                }
                FwGlide.loadImage(context, brand.getLogoUrl(), this.binding.brandImage, FwGlide.ImageType.imageItemCenterCrop);
                this.binding.brandName.setText(brand.getName());
                // clickListener is read when the tap happens, not when the row is bound, so a
                // listener set after binding still receives taps.
                this.binding.brandLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NotNull View view) {
                        Intrinsics.checkNotNullParameter(view, "v");
                        BrandAdapter.OnBrandClickListener onBrandClickListener = clickListener;
                        if (onBrandClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                            onBrandClickListener = null;
                        }
                        onBrandClickListener.onBrandClick();
                    }
                });
            } else {
                // All three views are reset because a recycled holder may still show an earlier
                // brand and keep that brand's click listener.
                this.binding.brandImage.setImageDrawable(null);
                this.binding.brandName.setText(null);
                this.binding.brandLayout.setOnClickListener(null);
            }
        }
    }
}
