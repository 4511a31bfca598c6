/*
 * Feeds a RecyclerView with a list of Shop entries. Adapter position 0 is a title row, and each
 * shop sits one position lower in the list than on screen, so list index = adapter position − 1.
 * Callers append or clear shops through addApplications and clearApplications, then call refresh
 * to redraw. Binding an item row near the end of the list asks the UIMyApplication screen for the
 * next page. Taps on parts of a row are passed to the listeners given through the setters. An
 * empty page is shown as one placeholder Shop, tracked by showingPlaceholder, whose row draws a
 * stretched empty-state block instead of content.
 */
package app.myapps.list;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.my.myApplication.UIMyApplication;

import app.common.ThrottledClickListener;
import app.databinding.ApplicationListItemBinding;
import app.databinding.ApplicationTitleBinding;
import app.model2.Shop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

public final class MyApplicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        AdapterControl, ApplicationListUpdater {

    public static final class Companion {
        private Companion() {

        }
    }
    public static final Companion companion = new Companion();

    /**
     * Shops in display order, where index i is drawn at adapter position i + 1. It can briefly
     * hold one empty placeholder Shop, which ItemViewHolder.bind takes out again.
     */
    private ArrayList<Shop> applications = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any holder binds; the
     * holders use it for strings, image loading and dp conversion.
     */
    private Context context;

    /**
     * getItemViewType returns the ordinal as the RecyclerView view type, and onCreateViewHolder
     * maps it back through viewTypes, so the order here must match viewTypes.
     */
    public enum ViewType {
        TITLE_VIEW(0),
        ITEM_VIEW(1);

        ViewType(int value) {
        }
    }

    public interface OnApplicationClickListener {
        void onApplicationClick(Shop myApplication);
    }

    public interface OnApplyCheckListener {
        void apply(Shop myApplication);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(Shop myApplication, int position);
    }

    public interface OnLinkClickListener {
        void onLinkClick(String link, Shop myApplication);
    }

    public interface OnZenmeLixClickListener {
        void onZenmeLixClick(Shop myApplication);
    }

    /**
     * Indexed by view type number: 0 gives TITLE_VIEW and 1 gives ITEM_VIEW.
     */
    private final ArrayList<ViewType> viewTypes = new ArrayList<>(Arrays.asList(
            ViewType.TITLE_VIEW, ViewType.ITEM_VIEW
    ));

    /**
     * Weak reference to the screen that loads more pages. bindHolder dereferences it without a
     * null check, so it must be set before item rows are bound.
     */
    public WeakReference<UIMyApplication> uiMyApplication;

    /**
     * True from the moment a placeholder Shop is added until the next ItemViewHolder.bind removes
     * it and draws the empty-state layout.
     */
    private boolean showingPlaceholder;
    private OnLinkClickListener linkClickListener;
    private OnApplicationClickListener applicationClickListener;
    private OnApplyCheckListener applyCheckListener;
    private OnDeleteClickListener deleteClickListener;
    private OnZenmeLixClickListener zenmeLixClickListener;

    /**
     * Natural height of the title text, recorded each time the title row binds. It stays 0 until
     * then, and the placeholder row subtracts it from its own height.
     */
    private int titleHeight;
    /**
     * Held only while the adapter is attached, so setCheckVisible does nothing before attach or
     * after detach.
     */
    private RecyclerView recyclerView;

    public MyApplicationAdapter() {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged through getItemId, so
        // shop ids should not repeat.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // One extra row for the title, so an empty list still reports a count of 1 and shows only
        // the title.
        return applications.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        long itemId;
        if (position == 0) {
            // Fixed id for the title row.
            itemId = Long.MIN_VALUE;
        } else {
            // Shop rows map adapter position p to list index p − 1, and the clamp keeps the index
            // at 0 or above. If the list is empty the row gets id −1.
            int getPosition = position - 1;
            if (getPosition < 0) getPosition = 0;
            if (applications.size() > 0)
                itemId = applications.get(getPosition).getId();
            else itemId = -1L;
        }
        return itemId;
    }

    @Override
    public int getItemViewType(int position) {
        ViewType viewType = ViewType.ITEM_VIEW;
        if (position == 0) {
            viewType = ViewType.TITLE_VIEW;
        }
        // Ordinal 0 for position 0 and ordinal 1 for every other position.
        return viewType.ordinal();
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
        context = parent.getContext();
        // Looks the enum up by its position in viewTypes, which relies on the two lists sharing
        // the same order.
        ViewType type = viewTypes.get(viewType);
        RecyclerView.ViewHolder holder;
        switch (type) {
            case TITLE_VIEW:
                ApplicationTitleBinding titleBinding = ApplicationTitleBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                holder = new TitleViewHolder(titleBinding);
                break;
            case ITEM_VIEW:
                ApplicationListItemBinding itemBinding = ApplicationListItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ItemViewHolder(itemBinding);
                break;
            default:
                // Reached only if a ViewType value has no case above.
                throw new NoWhenBranchMatchedException();
        }
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared so setCheckVisible stops looking up holders once the adapter is detached.
        this.recyclerView = null;
    }

    private void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.bindTitle();

        } else if (holder instanceof ItemViewHolder) {
            // An empty list is shown as a single placeholder item
            if (applications.size() == 0) {
                applications.add(new Shop());
                // Setting the flag makes the bind call below take this Shop out again and draw the
                // empty-state layout, so the list ends the call empty.
                showingPlaceholder = true;
            }

            // Adapter position 1 is list index 0, and the clamp keeps the index non-negative.
            int getPosition = position - 1;
            if (getPosition < 0) getPosition = 0;
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            Shop myApplication = applications.get(getPosition);
            viewHolder.bind(myApplication, getPosition);

            // Request the next page when this position is reached
            int loadMoreNum = applications.size() - 10;
            if (applications.size() == 0) loadMoreNum = 0;
            // With 30 shops, loadMoreNum is 20, so binding adapter position 20 (list index 19)
            // calls loadData. With 10 shops it is 0, which is the title position, and with fewer
            // it is negative, so neither case triggers a load from an item bind.
            if (loadMoreNum == position && uiMyApplication.get() != null) {
                uiMyApplication.get().loadData();
            }

        }
    }

    @Override
    public void refresh() {
        // Neither addApplications nor clearApplications notifies the RecyclerView, so rows only
        // change on screen after this call.
        notifyDataSetChanged();
    }

    @Override
    public void addApplications(ArrayList<Shop> applicationList) {
        this.applications.addAll(applicationList);
        int number = applicationList.size();
        // An empty page adds a placeholder Shop only when no earlier pages hold shops.
        if (number <= 0 && applications.isEmpty()) {
            applications.add(new Shop());
            showingPlaceholder = true;
        } else {
            showingPlaceholder = false;
        }
    }

    @Override
    public void clearApplications() {
        // Does not notify and does not touch showingPlaceholder. After a refresh, getItemCount is
        // 1, so only the title row is drawn.
        applications.clear();
    }

    @Override
    public void setCheckVisible(int position, boolean checkVisible) {
        if (recyclerView != null) {
            // The given value is passed as an item id, and getItemId returns shop ids for item
            // rows. Only a bound ItemViewHolder with a matching id is changed; nothing happens if
            // no holder matches.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(position);
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                viewHolder.setCheckVisible(checkVisible);
            }
        }
    }

    @Override
    public void removeItem(int position) {
        // The argument is a list index, and its row sits one lower in the list than on screen
        // because of the title. For example, removing index 2 notifies adapter position 3.
        applications.remove(position);
        notifyItemRemoved(position + 1);
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        private final ApplicationTitleBinding binding;

        public TitleViewHolder(ApplicationTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindTitle() {
            binding.titleView.setText(Utils.getStringById(context, R.string.mypage_my_application));
            // A measure spec of 0 is unspecified in both directions, so the text reports its
            // natural height, which is stored for resetLayoutHeight.
            binding.titleView.measure(0, 0);
            titleHeight = binding.titleView.getMeasuredHeight();
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ApplicationListItemBinding binding;

        public ItemViewHolder(ApplicationListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Setting this as firstItemLayout's listener makes the layout clickable, so taps on it go
         * no further.
         */
        private static void ignoreClick(View view) {
            // Intentionally does nothing
        }

        /**
         * Static helpers take the adapter so that a tap reads whichever listener is set at that
         * moment. The listener is called without a null check.
         */
        private static void onDeleteClicked(
                MyApplicationAdapter adapter,
                Shop myApplication,
                int position,
                View view) {
            OnDeleteClickListener deleteClickListener = adapter.deleteClickListener;
            deleteClickListener.onDeleteClick(myApplication, position);
        }

        private static void onApplyClicked(
                MyApplicationAdapter adapter, Shop myApplication, View view) {
            OnApplyCheckListener applyCheckListener = adapter.applyCheckListener;
            applyCheckListener.apply(myApplication);
        }

        /**
         * Draws either the empty-state block or the shop content. Each branch sets the visibility
         * of both contentLayout and rootLayout, because a recycled holder still shows the previous
         * row's state.
         */
        public void bind(Shop myApplication, int position) {
            if (showingPlaceholder) {
                // Takes the placeholder Shop back out of the list, so the shop argument is not
                // drawn in this branch.
                applications.remove(0);
                resetLayoutHeight();
                showingPlaceholder = false;
            } else {
                // 1: show content
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.GONE);
                // 2: load logo image
                FwGlide.loadImage(
                        context,
                        myApplication.getNewsImageUrl(),
                        binding.logoImage,
                        FwGlide.ImageType.imageItemCenterCrop
                );
                // 3: make round ratio of badge image
                binding.badgeImage.setBackground(new ShapeDrawable(new OvalShape()));
                // With the oval background as its outline, clipping crops the badge image to a
                // circle.
                binding.badgeImage.setClipToOutline(true);
                // 4: shop image
                if (myApplication.getShopImageUrl() == null || myApplication.getShopImageUrl().isEmpty()) {
                    binding.sixthItemLayout.setVisibility(View.GONE);
                    binding.statusImage.setVisibility(View.VISIBLE);
                } else {
                    binding.sixthItemLayout.setVisibility(View.VISIBLE);
                    binding.statusImage.setVisibility(View.GONE);
                    FwGlide.loadImage(
                            context,
                            myApplication.getShopImageUrl(),
                            binding.badgeImage,
                            FwGlide.ImageType.imageItemCenterCrop
                    );
                }
                // 5: brand title
                binding.dateText.setText(myApplication.getBrandTitle());
                // 6: news title
                binding.descText.setText(myApplication.getNewsTitle());
                // 7: shop title
                binding.categoryText.setText(myApplication.getShopTitle());
                // 8: checked visible
                setCheckVisible(true);
                // 9: show delete item
                if (myApplication.isRemoved()) {
                    binding.firstItemLayout.setVisibility(View.VISIBLE);
                    binding.firstItemLayout.setOnClickListener(MyApplicationAdapter.ItemViewHolder::ignoreClick);
                    // The list index is taken from the row's adapter position at tap time, one
                    // below it because of the title, as rows removed above leave no rebind.
                    binding.arrowImage.setOnClickListener(view -> onDeleteClicked(
                            MyApplicationAdapter.this,
                            myApplication,
                            getAdapterPosition() - 1,
                            view
                    ));
                } else {
                    binding.firstItemLayout.setVisibility(View.GONE);
                }
                // 10: shop link or offline shop
                binding.bottomRowLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NonNull View v) {
                        // Only a shop type of exactly "ONLINE" opens its URL through
                        // linkClickListener. Any other type, including null, goes to
                        // zenmeLixClickListener.
                        if ("ONLINE".equals(myApplication.getShopType())) {
                            linkClickListener.onLinkClick(
                                    myApplication.getShopUrl(),
                                    myApplication
                            );
                        } else {
                            zenmeLixClickListener.onZenmeLixClick(myApplication);
                        }
                    }
                });
                // 11: show detail application
                binding.logoImage.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NonNull View v) {
                        // The logo and the middle row both lead to the same detail callback.
                        applicationClickListener.onApplicationClick(myApplication);
                    }
                });
                // 12: show detail application
                binding.middleRowLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NonNull View v) {
                        applicationClickListener.onApplicationClick(myApplication);
                    }
                });
                // 13: apply check
                binding.secondItemLayout.setVisibility(View.VISIBLE);
                // The shop is captured when the row binds, so a tap reports the shop that was
                // shown at the last bind.
                binding.secondItemLayout.setOnClickListener(view -> onApplyClicked(
                        MyApplicationAdapter.this,
                        myApplication,
                        view
                ));
            }
        }

        private void resetLayoutHeight() {
            binding.contentLayout.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            int height = Utils.dpToPx(context, 56);
            // Half the screen height minus 56 dp and the title height. For example, with a screen
            // height of 2000, 56 dp converting to 168 and a title height of 100, the block is 1000
            // − 168 − 100 = 732 tall.
            int placeHeight = (Utils.getScreenHeight() / 2) - height - titleHeight;
            ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, placeHeight
            );
            ((ConstraintLayout.LayoutParams) layoutParams).startToStart = 0;
            ((ConstraintLayout.LayoutParams) layoutParams).endToEnd = 0;
            ((ConstraintLayout.LayoutParams) layoutParams).topToTop = 0;
            binding.rootLayout.setLayoutParams(layoutParams);
        }

        public void setCheckVisible(boolean isVisible) {
            // Exactly one of thirdItemLayout and fourthItemLayout is visible after each call.
            if (isVisible) {
                binding.thirdItemLayout.setVisibility(View.VISIBLE);
                binding.fourthItemLayout.setVisibility(View.GONE);
            } else {
                binding.thirdItemLayout.setVisibility(View.GONE);
                binding.fourthItemLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public WeakReference<UIMyApplication> getUiMyApplication() {
        return uiMyApplication;
    }

    /**
     * Held weakly so the adapter does not keep the screen object reachable. bindHolder skips
     * loadData once the screen has been collected.
     */
    public void setUiMyApplication(@NonNull WeakReference<UIMyApplication> uiMyApplication) {
        this.uiMyApplication = uiMyApplication;
    }

    /**
     * The listener setters must be called before rows are tapped, because every tap handler calls
     * its listener without a null check.
     */
    public void setApplicationClickListener(
            @NonNull OnApplicationClickListener listener) {
        applicationClickListener = listener;
    }

    public void setApplyCheckListener(
            @NonNull OnApplyCheckListener listener) {
        applyCheckListener = listener;
    }

    public void setDeleteClickListener(
            @NonNull OnDeleteClickListener listener) {
        deleteClickListener = listener;
    }

    public void setLinkClickListener(
            @NonNull OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    public void setZenmeLixClickListener(
            @NonNull OnZenmeLixClickListener listener) {
        zenmeLixClickListener = listener;
    }
}
