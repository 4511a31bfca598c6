/*
 * Renders Brand records as RecyclerView rows, each with a logo, a title and an optional subtitle,
 * and reports row clicks to a registered listener. setItems replaces the adapter's own list
 * without notifying, so callers follow it with update(), which redraws every row.
 * onCreateViewHolder captures the parent's context, which the holders later use for image loading.
 */
package search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemListRenderer;
import adapter.ItemListUpdatable;
import app.common.ThrottledClickListener;
import app.databinding.BrandItemBinding;
import app.model2.Brand;

import com.bumptech.glide.Glide;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;

import java.util.ArrayList;
import java.util.List;

final public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListRenderer, ItemListUpdatable {

    private RecyclerView mRecyclerView;
    /**
     * Owned list: setItems copies entries into it, so later changes to the caller's list do not
     * show here.
     */
    private List<Brand> items = new ArrayList<>();
    /**
     * Called without a null check when a row is tapped, so it must be set before rows can be
     * clicked.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Captured from the parent in onCreateViewHolder; bind depends on it being non-null.
     */
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(Brand brand);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        BrandItemBinding binding = BrandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ArticleViewHolder(binding);
    }

    public final void bindItem(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof ArticleViewHolder) {
            ((ArticleViewHolder) viewHolder).bind(items.get(position));
        }
    }

    @Override
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<Brand> items) {
        // No notification is sent here; the rows change on screen only after update() is called.
        this.items.clear();
        this.items.addAll(items);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView (@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView (@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    @Override
    public void onBindViewHolder (@NonNull RecyclerView.ViewHolder holder, int position){
        bindItem(holder, position);
    }

    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final BrandItemBinding binding;

        public ArticleViewHolder(BrandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bind(Brand item) {
            // Any pending or finished load on a recycled image view is cleared first, so an
            // earlier brand's logo cannot appear in this row.
            Glide.with(context).clear(binding.brandImage);
            // Negative ids skip the logo step, leaving the cleared view. An id of 0 or more loads
            // the logo URL, or paints a grey circle background when the URL is null or empty.
            if(item.getId() > -1) {
                if (!TextUtils.isEmpty(item.getLogoUrl())) {
                    FwGlide.loadImage(context, item.getLogoUrl(), binding.brandImage, FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    binding.brandImage.setBackgroundResource(R.drawable.bg_circle_light_gray);
                }
            }

            // Highlighted and featured are always opposite: a non-empty Korean name marks the row
            // featured, otherwise highlighted.
            if (!TextUtils.isEmpty(item.getKoreanName())) {
                binding.setHighlighted(false);
                binding.setFeatured(true);
            }
            else{
                binding.setHighlighted(true);
                binding.setFeatured(false);
            }
            // Null or empty names become empty strings, so the binding never receives null.
            binding.setSubtitle(TextUtils.isEmpty(item.getKoreanName()) ? "" : item.getKoreanName());
            binding.setTitle(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

            // A new listener is attached on every bind so it captures the item this holder
            // currently shows.
            binding.itemLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    itemClickListener.onItemClick(item);
                }
            });
        }
    }
}
