/*
 * Shows search keywords as chips. Taps on a chip go to a click listener, and taps on its icon go
 * to a delete listener with the chip's current adapter position. setKeywords and clearKeywords
 * replace the list and redraw all chips. removeKeywordAt removes one entry through its visible
 * holder, so the removal is animated. Each bind sets the chip's margins from its position, giving
 * the first and last chips extra outer space.
 */
package search;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;
import app.databinding.SearchWordItemBinding;

import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

final public class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held only while attached; removeKeywordAt needs it to find a holder.
     */
    private RecyclerView recyclerView;
    private List<String> keywords = new ArrayList<>();
    /**
     * Captured in onCreateViewHolder; bind uses it to convert dp margins and heights to pixels.
     */
    private Context context;
    /**
     * Both listeners are called without null checks, so they must be set before chips can be
     * tapped.
     */
    private OnKeywordDeleteListener onKeywordDeleteListener;
    private OnKeywordClickListener onKeywordClickListener;

    public KeywordAdapter() {
        setHasStableIds(false);
    }

    public interface OnKeywordDeleteListener {
        void onKeywordDelete(String keyword, int position);
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }

    public void clearKeywords() {
        keywords.clear();
        notifyDataSetChanged();
    }

    /**
     * The keyword is removed only if the position has a laid-out holder; when the adapter is
     * detached or the row is not laid out, the list stays unchanged.
     */
    public void removeKeywordAt(int position) {
        if (recyclerView != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof KeywordViewHolder) {
                ((KeywordViewHolder) viewHolder).removeFromList(position);
            }
        }
    }

    public void setOnKeywordDeleteListener(@NonNull OnKeywordDeleteListener listener) {
        onKeywordDeleteListener = listener;
    }

    public void setOnKeywordClickListener(@NonNull OnKeywordClickListener listener) {
        onKeywordClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        SearchWordItemBinding binding = SearchWordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new KeywordViewHolder(binding);
    }

    public void bindKeyword(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof KeywordViewHolder) {
            ((KeywordViewHolder) viewHolder).bind(keywords.get(position), position);
        }
    }

    public void setKeywords(@NonNull List<String> items) {
        keywords.clear();
        keywords.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    @Override
    public void onAttachedToRecyclerView (@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView (@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder (@NonNull RecyclerView.ViewHolder holder, int position){
        bindKeyword(holder, position);
    }

    public final class KeywordViewHolder extends RecyclerView.ViewHolder {
        private final SearchWordItemBinding binding;

        public KeywordViewHolder(SearchWordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bind(String keyword, int position) {
            binding.setKeyword(keyword);

            binding.rootLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    onKeywordClickListener.onKeywordClick(keyword);
                }
            });
            binding.icon.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    // getBindingAdapterPosition is read at tap time because the bind-time position
                    // goes stale once earlier chips are removed without rebinding.
                    onKeywordDeleteListener.onKeywordDelete(keyword, getBindingAdapterPosition());
                }
            });
            // Each chip is 40dp tall with wrapped width and is centred vertically.
            int itemHeight = Utils.dpToPx(context, 40);
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
            buttonLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            // lastIndex is clamped to 0 for empty or single-item lists; with one keyword, position
            // 0 takes the first branch, so that chip gets only the 20dp left margin.
            int lastIndex = keywords.size() - 1;
            if(lastIndex <= 0) lastIndex = 0;
            if(keywords.size() <= 0) lastIndex = 0;
            // the first chip gets a wider left margin, the last one also a right margin
            if(position == 0) {
                // Example with three keywords: position 0 gets 20dp left, position 1 gets 8dp
                // left, position 2 gets 8dp left and 20dp right.
                int imageSpace = Utils.dpToPx(context,20);
                buttonLayoutParams.setMargins(imageSpace, 0, 0, 0);
            }
            else if(position == lastIndex) {
                int imageSpace = Utils.dpToPx(context,8);
                buttonLayoutParams.setMargins(imageSpace, 0, Utils.dpToPx(context,20), 0);

            }
            else{
                int imageSpace = Utils.dpToPx(context,8);
                buttonLayoutParams.setMargins(imageSpace, 0, 0, 0);
            }
            // The params are rebuilt on every bind because holders are recycled across positions
            // and must not keep another position's margins.
            binding.rootLayout.setLayoutParams(buttonLayoutParams);
        }

        public void removeFromList(int position){
            // Only the removed row is notified, so the other rows keep their bound margins until
            // they are rebound.
            keywords.remove(position);
            notifyItemRemoved(position);
        }
    }
}
