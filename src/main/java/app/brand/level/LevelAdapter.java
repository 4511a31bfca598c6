/*
 * Shows one tab-style button per Item in a RecyclerView and tracks which one is highlighted.
 * setItems replaces the list and redraws it. onCreateViewHolder stores the parent's Context and a
 * ConfirmDialog, which click handling later uses. Clicking an item with a positive required level
 * first checks sign-in, then compares the item's level with the one given to setLevel. An item
 * that passes becomes the highlighted position, all rows are redrawn, and the item goes to the
 * registered listener.
 */
package app.brand.level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import contract.LevelListView;
import contract.LevelSelectable;

import java.util.ArrayList;
import java.util.List;

import app.common.ConfirmDialog;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.databinding.ItemTabMenuBinding;
import app.model2.Item;

public final class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LevelSelectable, LevelListView {
    private Context context;

    private RecyclerView recyclerView;

    private int lastPosition = -1;

    /**
     * Stays -1 until setLevel is called, and the click check refuses any negative level.
     */
    private int level = -1;

    private List<Item> items = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    private ConfirmDialog dialog;
    /**
     * The first bind of any holder draws it as selected, whatever its position.
     */
    private boolean firstLoad = true;
    /**
     * Is -1 until a click passes the checks, and while it is -1, position 0 is drawn as selected.
     */
    private int clickedPosition = -1;

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public interface OnItemClickListener {
        void onItemClick(Item item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void bindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(items.get(position), position);
        }
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemTabMenuBinding binding;
        private Item item;

        public ViewHolder(@NonNull ItemTabMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void applyState(boolean selected) {
            binding.tabItem.tvButton.setBackgroundResource(selected ? R.drawable.bg_round_dark_4 : R.drawable.bg_round_line_gray_1_light_gray_4);
            binding.tabItem.tvButton.setTextColor(Utils.getColorResId(binding.tabItem.tvButton.getContext(), selected ? "white" : "limited_dark_gray"));
        }

        public void bind(Item item, int position) {
            this.item = item;

            final ItemTabMenuBinding binding = this.binding;

            // Example: the first bind at position 0 is selected and clears firstLoad, and later
            // binds select only position 0. After a click on position 2, clickedPosition is 2 and
            // only position 2 is selected.
            if (firstLoad || (position == 0 && clickedPosition == -1)) {
                firstLoad = false;
                applyState(true);
            } else if (position != clickedPosition) {
                applyState(false);
            } else {
                applyState(true);
            }

            binding.tabItem.tvButton.setText(item.getName());

            //
            // Click handling
            //
            binding.tabItem.tvButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    boolean isLoggedIn = UserSession.getInstance().getCurrentUser() != null;
                    Integer itemLevel = item.getLevel();
                    // A null level counts as 0, so the item has no sign-in or level requirement.
                    int requiredLv = itemLevel == null ? 0 : itemLevel;

                    if (requiredLv > 0) {
                        if (!isLoggedIn) {
                            LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
                            return;
                        }

                        // Levels below the required one (or unknown levels) are refused
                        if (level != requiredLv && (level < 0 || requiredLv < 0 || level < requiredLv)) {
                            // The dialog is created in onCreateViewHolder, so it exists once any
                            // holder has been made.
                            dialog.showMessage("", Utils.getStringById(context, R.string.brand_detail_talk_low_level),
                                    false);
                            return;
                        }
                    }

                    clickedPosition = position;
                    // A full redraw resets the button that was highlighted before.
                    LevelAdapter.this.notifyDataSetChanged();
                    // A listener must have been set before the first click that passes the checks.
                    onItemClickListener.onItemClick(item, position);
                }
            });

            //
            // Layout
            //
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The last index is size minus 1, or 0 for a list of one item or an empty list. With
            // one item, position 0 takes the first branch and gets only the left margin.
            int lastIndexPosition = 0;

            if (items.size() - 1 > 0) {
                lastIndexPosition = items.size() - 1;
            }

            if (items.size() <= 0) {
                lastIndexPosition = 0;
            }

            // Example with 4 items: position 0 gets a 20dp left margin, positions 1 and 2 get 6dp
            // left, and position 3 gets 6dp left and 20dp right.
            if (position == 0) {
                lp.setMargins(Utils.dpToPx(context, 20), 0, 0, 0);
            } else if (position == lastIndexPosition) {
                lp.setMargins(Utils.dpToPx(context, 6), 0, Utils.dpToPx(context, 20), 0);
            } else {
                lp.setMargins(Utils.dpToPx(context, 6), 0, 0, 0);
            }
            binding.container.setLayoutParams(lp);

        }
    }

    @Override
    public void setItems(List<Item> newItems) {
        items.clear();
        items.addAll(newItems);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids are the same as positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder overwrites the context and the dialog.
        context = parent.getContext();
        dialog = new ConfirmDialog(context);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ItemTabMenuBinding itemBinding = ItemTabMenuBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(itemBinding);
    }

}
