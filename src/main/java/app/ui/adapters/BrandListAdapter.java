/*
 * Shows Brand rows in a RecyclerView, binding each row's logo, name and favorite icon, and
 * forwarding row and favorite taps to two listener fields. Each brand's id is its stable item id,
 * so updateFavorite can find a laid-out row with findViewHolderForItemId and change only its icon,
 * without a full rebind. The Context saved in onCreateViewHolder is read later by bind for image
 * loading. The attached RecyclerView is tracked from attach to detach, and both listeners must be
 * set before the first tap.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListBrandItemBinding;
import app.model2.Brand;

import com.bumptech.glide.Glide;
import com.fw.ssoldot.utils.FwGlide;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Set in onAttachedToRecyclerView and cleared on detach; updateFavorite does nothing while this
   * is null.
   */
  private RecyclerView recyclerView;
  private ArrayList<Brand> brands = new ArrayList<>();
  private Context context;
  private BrandClickListener brandClickListener;
  private FavoriteCheckListener favoriteCheckListener;
  {
    // Stable ids are switched on in the instance initializer, before any observer registers;
    // RecyclerView refuses the change afterwards, and findViewHolderForItemId only finds rows when
    // stable ids are on.
    setHasStableIds(true);
  }

  @Override
  public int getItemCount() {
    return brands.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    this.recyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    this.recyclerView = null;
  }

  @Override public long getItemId(int position) {
    // The brand id is the stable id that updateFavorite looks rows up by, so two brands with the
    // same id would share one id.
    return brands.get(position).getId();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // onCreateViewHolder only ever creates BrandViewHolder, so every holder passes this check.
    if (holder instanceof BrandViewHolder) {
      ((BrandViewHolder) holder).bind(brands.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Context context = parent.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
    // Bind reads this field for Glide, so it relies on at least one holder having been created
    // first, which RecyclerView does before any bind.
    this.context = context;
    ListBrandItemBinding binding =
        ListBrandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
    return new BrandViewHolder(binding);
  }

  public void addBrands(ArrayList<Brand> items) {
    Intrinsics.checkNotNullParameter(items, "items");
    // Appends without clearing, so passing the same list twice shows each brand twice;
    // notifyDataSetChanged then rebinds every visible row.
    brands.addAll(items);
    notifyDataSetChanged();
  }

  public void setBrandClickListener(BrandClickListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.brandClickListener = listener;
  }

  public void setFavoriteCheckListener(FavoriteCheckListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.favoriteCheckListener = listener;
  }

  public void updateFavorite(long id, Brand item, boolean isChecked) {
    Intrinsics.checkNotNullParameter(item, "item");
    // While detached there is no view to update, so the call is dropped.
    if (recyclerView != null) {
      Intrinsics.checkNotNull(recyclerView);
      // null when no holder with this id is currently laid out
      RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(id);
      // Only the icon's selected state changes here; a later rebind reads isFollowed() from the
      // Brand again.
      if (holder instanceof BrandViewHolder) {
        ((BrandViewHolder) holder).setFavorite(item, isChecked);
      }
    }
  }

  public final class BrandViewHolder extends RecyclerView.ViewHolder {
    private final ListBrandItemBinding binding;

    public BrandViewHolder(ListBrandItemBinding bind) {
      super(bind.getRoot());
      Intrinsics.checkNotNullParameter(BrandListAdapter.this, "this$0");
      Intrinsics.checkNotNullParameter(bind, "bind");
      this.binding = bind;
    }

    public void bind(Brand item) {
      Intrinsics.checkNotNullParameter(item, "item");
      CharSequence logoUrl = item.getLogoUrl();
      // A null or empty URL loads no logo and clears the one a recycled row showed.
      if (logoUrl != null && logoUrl.length() != 0) {
        Context context = BrandListAdapter.this.context;
        // Throws when no holder has been created yet, since context is only set in
        // onCreateViewHolder.
        if (context == null) {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          context = null;
        }
        FwGlide.ImageType type = FwGlide.ImageType.brandLogo;
        FwGlide.loadImage(context, item.getLogoUrl(), binding.logoImage, type);
      } else {
        Glide.with(BrandListAdapter.this.context).clear(binding.logoImage);
      }
      binding.nameText.setText(item.getName());
      binding.favoriteIcon.setSelected(item.isFollowed());
      // New listeners are set on every bind so a recycled row reports the brand it currently
      // shows, not the one it showed before.
      binding.favoriteLayout.setOnClickListener(view -> onFavoriteClick(BrandListAdapter.this, item, view));
      binding.brandLayout.setOnClickListener(view -> onBrandItemClick(BrandListAdapter.this, item, view));
    }

    private void onFavoriteClick(BrandListAdapter adapter, Brand item, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      FavoriteCheckListener onFavoriteCheckListener = adapter.favoriteCheckListener;
      // Throws if setFavoriteCheckListener was never called before the tap.
      if (onFavoriteCheckListener == null) {
        Intrinsics.throwUninitializedPropertyAccessException("onFavoriteCheckListener");
        onFavoriteCheckListener = null;
      }
      onFavoriteCheckListener.onFavoriteChecked(item);
    }

    private void onBrandItemClick(BrandListAdapter adapter, Brand item, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      BrandClickListener onBrandClickListener = adapter.brandClickListener;
      // Throws if setBrandClickListener was never called before the tap.
      if (onBrandClickListener == null) {
        Intrinsics.throwUninitializedPropertyAccessException("onBrandClickListener");
        onBrandClickListener = null;
      }
      onBrandClickListener.onBrandClick(item);
    }

    public void setFavorite(Brand item, boolean isChecked) {
      Intrinsics.checkNotNullParameter(item, "item");
      binding.favoriteIcon.setSelected(isChecked);
    }
  }

  public interface BrandClickListener {
    void onBrandClick(Brand brand);
  }
  public interface FavoriteCheckListener {
    void onFavoriteChecked(Brand brand);
  }
}
