/*
 * Binds a horizontal row of Content cards, each sized 300 by 177 dp with a read count, a title and
 * a thumbnail, and passes a tapped card's Content to the registered listener. setArticles replaces
 * the backing list. RecyclerView then calls onCreateViewHolder, which stores the parent's Context
 * in the shared context field, and onBindViewHolder, which goes through bindHolder to
 * ArticleViewHolder.bind. bind uses that stored context for every dp conversion, string lookup and
 * image load. It also reads the list size to find the last card, so each card's margins depend on
 * the whole list.
 */
package app.raffle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.common.ThrottledClickListener;
import app.databinding.ItemHomeArticleBinding;
import app.model2.Content;

/**
 * fileName       : ArticleAdapter
 * description    : 쏠틀
 */
public final class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setArticles copies the caller's entries in with clear and addAll
     * instead of keeping the caller's list.
     */
    private List<Content> articles = new ArrayList<>();
    private Context context;
    private OnArticleClickListener listener;

    public final void setOnArticleClickListener(OnArticleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holders of any other type are ignored; for an ArticleViewHolder the item is fetched by
     * position, so position must lie between 0 and size minus 1.
     */
    public final void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleAdapter.ArticleViewHolder) {
            Content article = this.articles.get(position);
            ((ArticleAdapter.ArticleViewHolder) holder).bind(article, position);
        }
    }

    public final void setArticles(List<Content> list) {
        this.articles.clear();
        this.articles.addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        ItemHomeArticleBinding binding = ItemHomeArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ArticleAdapter.ArticleViewHolder(binding);
    }

    public interface OnArticleClickListener {
        void onArticleClick(Content article);
    }

    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeArticleBinding binding;

        public ArticleViewHolder(ItemHomeArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Content item, int position) {
            // Items whose id is -1 or lower get no binding at all, so layout, text, image and
            // click listener stay as the holder last had them.
            if (item.getId() > -1) {
                ItemHomeArticleBinding binding = this.binding;
                final Content content = item;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                Context context = ArticleAdapter.this.context;
                params.width = Utils.dpToPx(context, 300);
                context = ArticleAdapter.this.context;
                params.height = Utils.dpToPx(context, 177);
                int lastPosition;
                // lastPosition is size minus 1, floored at 0; with one item it is 0, so that
                // single card takes the position-0 branch below.
                if (ArticleAdapter.this.articles.size() - 1 > 0) {
                    lastPosition = ArticleAdapter.this.articles.size() - 1;
                } else {
                    lastPosition = 0;
                }

                if (ArticleAdapter.this.articles.size() <= 0) {
                    lastPosition = 0;
                }

                int margin;
                // Margins in dp: the first card gets 20 left, the last gets 10 left and 20 right,
                // and the others get 10 left. With three items, position 0 gets 20/0, position 1
                // gets 10/0 and position 2 gets 10/20.
                if (position == 0) {
                    context = ArticleAdapter.this.context;
                    margin = Utils.dpToPx(context, 20);
                    params.setMargins(margin, 0, 0, 0);
                } else if (position == lastPosition) {
                    context = ArticleAdapter.this.context;
                    int left = Utils.dpToPx(context, 10);
                    context = ArticleAdapter.this.context;
                    params.setMargins(left, 0, Utils.dpToPx(context, 20), 0);
                } else {
                    context = ArticleAdapter.this.context;
                    margin = Utils.dpToPx(context, 10);
                    params.setMargins(margin, 0, 0, 0);
                }

                binding.rootLayout.setLayoutParams(params);
                int viewCount;
                // A zero or negative count is shown as 0.
                if (item.getViewCount() <= 0) {
                    viewCount = 0;
                } else {
                    viewCount = item.getViewCount();
                }

                context = ArticleAdapter.this.context;
                String format = Utils.getStringById(context, R.string.syvevioDetail_read);
                // The format string receives a one-element argument array holding the clamped
                // count.
                String readText = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(viewCount)}, 1));
                binding.setTime(readText);
                binding.setTitle(item.getTitle());
                // An image loads only when getDetailImg is non-null and getBackgroundImage is
                // non-empty, and the load uses getDetailImg. In every other case the image is
                // cleared and the gray color is set as the background.
                if (item.getDetailImg() != null) {
                    Collection images = item.getBackgroundImage();
                    if (!images.isEmpty()) {
                        context = ArticleAdapter.this.context;

                        FwGlide.loadImage(context, item.getDetailImg(), binding.thumbnail, FwGlide.ImageType.listSyvevio);
                    } else {
                        binding.thumbnail.setImageDrawable(null);
                        binding.thumbnail.setBackgroundResource(R.color.limited_gray);
                    }
                } else {
                    binding.thumbnail.setImageDrawable(null);
                    binding.thumbnail.setBackgroundResource(R.color.limited_gray);
                }

                // The listener captures this item, so a tap reports the Content bound at that
                // time; setOnArticleClickListener must have been called before a tap arrives.
                binding.rootLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        OnArticleClickListener clickListener = ArticleAdapter.this.listener;

                        clickListener.onArticleClick(content);
                    }
                });
            }

        }
    }
}
