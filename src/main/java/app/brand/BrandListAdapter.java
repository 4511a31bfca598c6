/*
 * Shows Brand records in a RecyclerView. Data is replaced by onItemsLoaded and redrawn only when
 * refresh is called. Each row shows a logo and a name, with the text layout chosen by listType.
 * Taps go to the item click listener through a throttled click wrapper. When the row ten from the
 * end is bound, the adapter asks its owner for more data: the search fragment once
 * setSearchBrandFragment has switched it to search mode, otherwise the brand list activity. Both
 * owners are held through weak references.
 */
package app.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BrandListAdapterView;
import app.callback.ItemsCallback;
import app.common.ThrottledClickListener;
import app.databinding.BrandItemBinding;
import app.model2.Brand;
import app.search.BrandListFragment;

import com.bumptech.glide.Glide;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.view.brand.BrandListActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BrandListAdapterView, ItemsCallback {

    /**
     * As an inner class, the holder reads the adapter's context, listType and click listener at
     * bind time.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        private final BrandItemBinding binding;

        public BrandViewHolder(@NonNull BrandItemBinding brandItemBinding) {
            super(brandItemBinding.getRoot());

            binding = brandItemBinding;

        }

        public void bind(final Brand item) {
            // A recycled view's earlier logo is cleared first; the logo is set only for ids above -1.
            Glide.with(context).clear(binding.brandImage);
            if (item.getId() > -1) {
                if (item.getLogoUrl() == null || item.getLogoUrl().length() == 0) {
                    binding.brandImage.setImageDrawable(null);
                    binding.brandImage.setBackgroundResource(R.drawable.bg_circle_light_gray);
                } else {
                    FwGlide.loadImage(context, item.getLogoUrl(), binding.brandImage, FwGlide.ImageType.imageItemCenterCrop);
                }
            }

            // In the "popular" list, a brand with a Korean name gets the featured layout, showing
            // the Korean name as subtitle and the name as title. Without a Korean name it gets the
            // highlighted layout with the name only. Every other list type always uses the
            // highlighted layout. Missing names are shown as "".
            if (listType.equals("popular")) {
                if (item.getKoreanName() == null || item.getKoreanName().length() == 0) {
                    binding.setHighlighted(true);
                    binding.setFeatured(false);
                    binding.setTitle((item.getName() == null || item.getName().length() == 0) ? "" : item.getName());
                } else {
                    binding.setHighlighted(false);
                    binding.setFeatured(true);
                    binding.setSubtitle((item.getKoreanName() == null || item.getKoreanName().length() == 0) ? "" : item.getKoreanName());
                    binding.setTitle((item.getName() == null || item.getName().length() == 0) ? "" : item.getName());
                }
            } else {
                binding.setHighlighted(true);
                binding.setFeatured(false);
                binding.setTitle((item.getName() == null || item.getName().length() == 0) ? "" : item.getName());
            }

            // A new listener is set on each bind, replacing the recycled view's old one so a tap
            // reports the item now shown. setOnItemClickListener must have been called before the
            // first tap reaches here.
            binding.itemLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    onItemClickListener.onItemClick(item);
                }
            });
        }
    }

    private List<Brand> items = new ArrayList<>();
    /**
     * An empty mode means activity mode. Only setSearchBrandFragment changes it, to "search", and
     * nothing resets it.
     */
    private String mode = "";

    private Context context;
    private OnItemClickListener onItemClickListener;

    public WeakReference<BrandListActivity> brandListActivity;
    public WeakReference<BrandListFragment> searchBrandFragment;

    /**
     * Stays empty unless setListType is called; only "popular" changes the row layout.
     */
    private String listType = "";

    public WeakReference<BrandListActivity> getBrandListActivity() {
        return brandListActivity;
    }

    public WeakReference<BrandListFragment> getSearchBrandFragment() {
        return searchBrandFragment;
    }

    public void setBrandListActivity(WeakReference<BrandListActivity> activity) {
        brandListActivity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSearchBrandFragment(WeakReference<BrandListFragment> fragment) {
        searchBrandFragment = fragment;
        mode = "search";
    }

    public void setListType(@NonNull String type) {
        listType = type;
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandViewHolder) {
            ((BrandViewHolder) holder).bind(items.get(position));

            // Load more once the tenth item from the end is bound.
            if (mode.equals("search")) {
                if (searchBrandFragment != null) {
                    // An exact match, so with 25 items the request fires when position 15 is
                    // bound, and again each time that row is rebound. With fewer than ten items
                    // the target is negative and never fires.
                    if ((items.size() - 10) == position) {
                        if (searchBrandFragment.get() != null) {
                            searchBrandFragment.get().reloadBrands();
                        }
                    }
                }
            } else {
                if (brandListActivity != null) {
                    if ((items.size() - 10) == position) {
                        if (brandListActivity.get() != null) {
                            brandListActivity.get().refresh();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(Brand item);
    }

    /**
     * Copies the given items into the adapter's own list but does not notify the view; refresh
     * must be called afterwards to show them.
     */
    @Override
    public void onItemsLoaded(@NonNull List<Brand> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Captured here for bind's image calls; RecyclerView creates a holder before binding it,
        // so the context is set by then.
        context = parent.getContext();

        BrandItemBinding brandItemBinding = BrandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new BrandViewHolder(brandItemBinding);
    }
}
