/*
 * Binds a horizontal row of Brand logos, each showing a logo image and a name, and passes a tapped
 * Brand to the listener. setLogos copies new entries into the owned list. onCreateViewHolder
 * stores the parent's Context, which bind then uses for dp conversion and image requests, and
 * onBindViewHolder reaches LogoViewHolder.bind through bindHolder. bind reads the list size to
 * choose each item's margins, so margins follow the list's current length.
 */
package app.raffle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.common.ThrottledClickListener;
import app.databinding.HomeBrandItemBinding;
import app.model2.Brand;

/**
 * fileName       : LogoAdapter
 * description    : 브랜드 로고
 */
public final class LogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Brand> logos = new ArrayList<>();
    private Context context;
    private OnLogoClickListener listener;

    public final void setOnLogoClickListener(OnLogoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only LogoViewHolder instances are bound, and position must be a valid index into logos.
     */
    public final void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LogoAdapter.LogoViewHolder) {
            Brand logo = this.logos.get(position);
            ((LogoAdapter.LogoViewHolder) holder).bind(logo, position);
        }
    }

    public final void setLogos(List<Brand> list) {
        this.logos.clear();
        this.logos.addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.logos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        HomeBrandItemBinding binding = HomeBrandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LogoAdapter.LogoViewHolder(binding);
    }

    public interface OnLogoClickListener {
        void onLogoClick(Brand logo);
    }

    public final class LogoViewHolder extends RecyclerView.ViewHolder {
        private final HomeBrandItemBinding binding;

        public LogoViewHolder(HomeBrandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Brand item, int position) {
            HomeBrandItemBinding binding = this.binding;
            final LogoAdapter adapter = LogoAdapter.this;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // lastPosition is size minus 1, never below 0. With one logo it is 0, so that logo
            // takes the first branch and gets only a 20 dp left margin.
            int size = LogoAdapter.this.logos.size();
            int lastPosition;
            if (size - 1 > 0) {
                lastPosition = LogoAdapter.this.logos.size() - 1;
            } else {
                lastPosition = 0;
            }

            if (LogoAdapter.this.logos.size() <= 0) {
                lastPosition = 0;
            }

            int margin;
            // Margins in dp: position 0 has 20 left, the last position has 10 left and 20 right,
            // and the rest have 10 left. With four logos the left margins are 20, 10, 10 and 10,
            // and only position 3 has a right margin of 20.
            if (position == 0) {
                Context firstContext = LogoAdapter.this.context;
                margin = Utils.dpToPx(firstContext, 20);
                params.setMargins(margin, 0, 0, 0);
            } else if (position == lastPosition) {
                Context lastContext = LogoAdapter.this.context;
                int left = Utils.dpToPx(lastContext, 10);
                Context rightContext = LogoAdapter.this.context;
                int right = Utils.dpToPx(rightContext, 20);
                params.setMargins(left, 0, right, 0);
            } else {
                Context middleContext = LogoAdapter.this.context;
                margin = Utils.dpToPx(middleContext, 10);
                params.setMargins(margin, 0, 0, 0);
            }

            binding.root.setLayoutParams(params);
            // A logo loads only for id > -1 and a non-empty URL; otherwise the recycled image view
            // is left empty.
            Glide.with(LogoAdapter.this.context).clear(binding.logo);
            if (item.getId() > -1) {
                CharSequence logoUrl = item.getLogoUrl();
                boolean hasLogo;
                // getLogoUrl must be non-null, since its length is read without a null check.
                if (logoUrl.length() > 0) {
                    hasLogo = true;
                } else {
                    hasLogo = false;
                }

                if (hasLogo) {
                    Context logoContext = LogoAdapter.this.context;

                    FwGlide.loadImage(logoContext, item.getLogoUrl(), binding.logo, FwGlide.ImageType.imageItemCenterCrop);
                }
            }

            CharSequence koreanName = item.getKoreanName();
            boolean isNameEmpty;

            // A null or empty Korean name is shown as an empty string, and the name is set even
            // when the id is -1 or lower.
            if (koreanName != null && koreanName.length() != 0) {
                isNameEmpty = false;
            } else {
                isNameEmpty = true;
            }

            String name;
            if (isNameEmpty) {
                name = "";
            } else {
                name = item.getKoreanName();
            }

            binding.setName(name);
            // The listener is read through the adapter at tap time, so a listener set after
            // binding is still used; the callback receives the Brand captured here.
            binding.root.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    LogoAdapter.OnLogoClickListener clickListener = adapter.listener;

                    clickListener.onLogoClick(item);
                }
            });
        }
    }
}
