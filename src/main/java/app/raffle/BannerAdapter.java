/*
 * Shows banners as cards with an image, a title and a subtitle, and reports a tapped Banner to the
 * listener. Data arrives through onResults, which replaces the list and calls notifyDataSetChanged
 * so every row rebinds. onCreateViewHolder stores the parent's Context, which bind then uses to
 * load images.
 */
package app.raffle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.utils.FwGlide;

import java.util.ArrayList;
import java.util.List;

import app.common.ThrottledClickListener;
import callbacks2.BannerAdapterModel;
import callbacks2.BannerAdapterView;
import app.databinding.BannerItemBinding;
import model.Banner;

/**
 * fileName       : BannerAdapter
 * description    : 배너
 */
public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> implements BannerAdapterView, BannerAdapterModel {
    private ArrayList<Banner> bannerItems = new ArrayList<>();
    private Context context;
    private OnBannerClickListener bannerClickListener;

    public BannerAdapter() {
    }

    /**
     * Called with the full set of banners; their order and any duplicates are kept as given.
     */
    @Override
    public void onResults(List<Banner> items) {
        this.bannerItems.clear();
        this.bannerItems.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BannerAdapter.BannerViewHolder holder, int position) {
        Banner item = this.bannerItems.get(position);
        holder.bind(item, position);
    }

    @Override
    public BannerAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        BannerItemBinding binding = BannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BannerAdapter.BannerViewHolder viewHolder = new BannerAdapter.BannerViewHolder(binding);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.bannerItems.size();
    }

    public final void setBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    public interface OnBannerClickListener {
        void onBannerClick(Banner banner);
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        private final BannerItemBinding binding;

        public BannerViewHolder(BannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Banner item, int position) {
            final BannerItemBinding binding = this.binding;
            // getMainRecImg must return non-null, since its length is read directly; an empty
            // string skips the image load and leaves whatever image the view already holds.
            CharSequence mainRecImg = item.getMainRecImg();
            boolean hasImage;
            if (mainRecImg.length() > 0) {
                hasImage = true;
            } else {
                hasImage = false;
            }

            if (hasImage) {
                Context context = BannerAdapter.this.context;

                FwGlide.loadImage(context, item.getMainRecImg(), binding.bannerImage, FwGlide.ImageType.imageItemCenterCrop);
            }

            // Title and subtitle are set on every bind, whether or not an image was loaded.
            binding.setSubtitle(item.getSubtitle());
            binding.setTitle(item.getTitle());
            // A new listener is attached on each bind, replacing the previous one, and it captures
            // this banner, so a tap reports the item bound last. setBannerClickListener must have
            // been called before any tap.
            binding.rootLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    BannerAdapter.OnBannerClickListener clickListener = BannerAdapter.this.bannerClickListener;

                    clickListener.onBannerClick(item);
                }
            });
        }
    }
}
