/*
 * Backs the brand tab of a follow screen with a RecyclerView adapter that shows one row per
 * followed brand, or a single empty-message row when nothing is loaded. The owning fragment pushes
 * pages in through addItems and refresh, and binding near the end of the list calls the fragment's
 * loadData for the next page. Rows report follow toggles and row taps through the two listener
 * interfaces. refreshItem finds a bound row by stable id and flips that brand's follow state. The
 * fragment reference, and the context captured when views are created, must be set before any row
 * is bound.
 */
package app.follow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.UserFollowBrandItemBinding;

import app.model2.BrandFollow;

import app.common.SearchHistory;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;

import app.core.UserSession;

import app.follow3.FollowBrandFragment;

import app.follow2.FollowBrandAdapterView;
import app.follow2.FollowBrandListView;

public final class FollowBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FollowBrandListView, FollowBrandAdapterView {

    public interface OnFollowClickListener {
        void onFollowClick(BrandFollow brandFollow, boolean isFollow);
    }

    public interface OnItemClickListener {
        void onItemClick(BrandFollow brandFollow);
    }

    private Context context;

    private OnFollowClickListener onFollowClickListener;

    private OnItemClickListener onItemClickListener;

    /**
     * Holds the pages appended so far; while hasEmptyItem is set it holds just the placeholder
     * BrandFollow instead.
     */
    private ArrayList<BrandFollow> followList = new ArrayList<>();
    private RecyclerView currentRecyclerView;
    /**
     * Set when followList holds only the placeholder, which tells BrandViewHolder.bind to draw the
     * empty message rather than a brand.
     */
    private boolean hasEmptyItem;
    /**
     * Weak, so the adapter does not keep the fragment alive; each use reads it through
     * getUiFollowBrand and checks get() for null.
     */
    public WeakReference<FollowBrandFragment> uiFollowBrand;

    public FollowBrandAdapter() {
        // Stable ids let refreshItem find a bound row by brand id through findViewHolderForItemId.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return followList.size();
    }

    @Override
    public long getItemId(int position) {
        return followList.get(position).getId();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept only while attached, so refreshItem can look up bound rows; it is cleared again on
        // detach.
        this.currentRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here for bind, which reads it when loading strings, sizes and images; a holder
        // is always created before it is bound, so it is set by then.
        this.context = parent.getContext();
        UserFollowBrandItemBinding binding = UserFollowBrandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BrandViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.currentRecyclerView = null;
    }

    /**
     * Binding an empty list inserts one placeholder BrandFollow and sets hasEmptyItem, so the
     * holder shows the empty message instead of a brand row. The placeholder stays in followList
     * until clearItems and addItems replace it.
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandViewHolder) {
            if (followList.size() == 0) {
                followList.add(new BrandFollow());
                hasEmptyItem = true;
            }
            ((BrandViewHolder) holder).bind(followList.get(position));
            // Ask the fragment for the next page once the fourth-to-last item is bound
            if (((followList.size() != 0 ? followList.size() - 4 : 0) == position) && getUiFollowBrand().get() != null) {
                getUiFollowBrand().get().loadData();
            }
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void refresh() {
        // Redraws every row; addItems and clearItems never notify, so a caller follows them with
        // this.
        notifyDataSetChanged(); // 목록 갱신
    }

    @Override
    public void addItems(ArrayList<BrandFollow> items) {
        // Appends a page; if followList is still empty afterwards, one placeholder is added so a
        // row still shows the empty message.
        this.followList.addAll(items);
        if (this.followList.size() <= 0) {
            this.followList.add(new BrandFollow());
            hasEmptyItem = true;
        } else {
            hasEmptyItem = false;
        }
    }

    @Override
    public void clearItems() {
        // Only empties the list; hasEmptyItem keeps its value until the next addItems or the next
        // bind of an empty list.
        this.followList.clear();
    }

    public final void setOnFollowClickListener(OnFollowClickListener listener) {
        this.onFollowClickListener = listener;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void refreshItem(long id, BrandFollow userFollowBrand) {
        if (currentRecyclerView != null) {
            // Finds a row only if it is currently bound; if none is, nothing happens and the model
            // passed in is not toggled.
            RecyclerView.ViewHolder holder = currentRecyclerView.findViewHolderForItemId(id);
            if (holder instanceof BrandViewHolder) {
                ((BrandViewHolder) holder).refreshItem(userFollowBrand);
            }
        }
    }

    public final WeakReference<FollowBrandFragment> getUiFollowBrand() {
        WeakReference<FollowBrandFragment> weakReference = this.uiFollowBrand;
        // Throws UninitializedPropertyAccessException when setUiFollowBrand was never called, so
        // the fragment must set it before rows are bound; the return after it is never reached.
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uiFollowBrand");
        return null;
    }

    public final void setUiFollowBrand(WeakReference<FollowBrandFragment> weakReference) {
        // Rejects null with a Kotlin null-check exception, so the field can only ever hold a real
        // WeakReference.
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.uiFollowBrand = weakReference;
    }

    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        private final UserFollowBrandItemBinding binding;

        public BrandViewHolder(UserFollowBrandItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        @SuppressLint("SetTextI18n")
        public final void bind(BrandFollow item) {
            TextView textView;
            // This branch runs while the placeholder is in the list; it stays there, so the next
            // bind shows the empty message again, until clearItems and addItems replace it.
            if (hasEmptyItem) {
                // The empty message is only shown on the signed-in user's own list
                if (UserSession.getInstance().getCurrentUser() == null || getUiFollowBrand().get() == null || UserSession.getInstance().getCurrentUser().getId() != getUiFollowBrand().get().getUserId()) {
                    // Signed out, fragment gone, or viewing someone else's brands: both layouts
                    // are hidden and the placeholder row draws as blank.
                    this.binding.infoLayout.setVisibility(View.GONE);
                    this.binding.contentLayout.setVisibility(View.GONE);
                } else {
                    this.binding.infoLayout.setVisibility(View.GONE);
                    this.binding.contentLayout.setVisibility(View.VISIBLE);
                    textView = this.binding.followerText;
                    Context messageContext = FollowBrandAdapter.this.context;
                    if (messageContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        messageContext = null;
                    }
                    textView.setText(Utils.getStringById(messageContext, R.string.follow_brand_empty));
                    Context headerContext = FollowBrandAdapter.this.context;
                    if (headerContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        headerContext = null;
                    }
                    // The empty block is half of the screen height left after the 56dp header and
                    // the 60dp tabs; if dpToPx gives 168 and 180 on a 2000px screen, the height is
                    // (2000 - 168 - 180) / 2 = 826px.
                    int headerOffset = Utils.dpToPx(headerContext, 56);
                    Context tabContext = FollowBrandAdapter.this.context;
                    if (tabContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        tabContext = null;
                    }
                    int tabOffset = Utils.dpToPx(tabContext, 60);
                    int screenHeight = Utils.getScreenHeight();
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, ((screenHeight - headerOffset) - tabOffset) / 2);
                    // Zero is the parent id in ConstraintLayout, so the block is pinned to the
                    // parent's start, end and top while spanning the full width (-1 is
                    // MATCH_PARENT).
                    layoutParams.startToStart = 0;
                    layoutParams.endToEnd = 0;
                    layoutParams.topToTop = 0;
                    this.binding.contentLayout.setLayoutParams(layoutParams);
                }
                return;
            }
            this.binding.infoLayout.setVisibility(View.VISIBLE);
            this.binding.contentLayout.setVisibility(View.GONE);
            // A signed-in user gets the follow checkbox; a signed-out user gets the brand image
            // and a tap that opens sign-in instead.
            if (UserSession.getInstance().getCurrentUser() != null) {
                this.binding.brandImage.setVisibility(View.GONE);
                this.binding.checkBox.setVisibility(View.VISIBLE);
                // Flips the checkbox first, then reports its new state, so the listener receives
                // the state the user asked for.
                this.binding.dividerView.setOnClickListener(v -> {
                    binding.checkBox.setChecked(!binding.checkBox.isChecked());
                    onFollowClickListener.onFollowClick(item, binding.checkBox.isChecked());
                });
            } else {
                this.binding.brandImage.setVisibility(View.VISIBLE);
                this.binding.checkBox.setVisibility(View.GONE);
                this.binding.dividerView.setOnClickListener(view -> {
                    final SearchHistory searchHistory = SearchHistory.INSTANCE;
                    // Marks search history as logged out before the sign-in popup is opened
                    // through LinkRouter with the adapter's context.
                    searchHistory.setLoggedOut(true);

                    final LinkRouter linkRouter = LinkRouter.Companion.getInstance();
                    Context popupContext = context;
                    if (popupContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        popupContext = null;
                    }

                    UINewSignInPopup signInPopup = new UINewSignInPopup();
                    linkRouter.startActivityOf(popupContext, signInPopup);
                });
            }
            // Runs after the branch above, so its choice wins: the checkbox is hidden only on
            // brands whose editor is the signed-in user, and shown in every other case, signed out
            // included.
            if (UserSession.getInstance().getCurrentUser() == null || getUiFollowBrand().get() == null || UserSession.getInstance().getCurrentUser().getId() != item.getBrand().getEditorId()) {
                this.binding.checkBox.setVisibility(View.VISIBLE);
            } else {
                this.binding.checkBox.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(item.getBrand().getLogoUrl())) {
                ImageView imageView = this.binding.followIcon;
                // Cancels any Glide load still pending on this recycled view, so an older logo
                // cannot land over the default image.
                Glide.with(FollowBrandAdapter.this.context).clear(imageView);
                imageView.setImageResource(R.drawable.img_profile_noimage);
            } else {
                Context imageContext = FollowBrandAdapter.this.context;
                if (imageContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    imageContext = null;
                }
                FwGlide.loadImage(imageContext, item.getBrand().getLogoUrl(), this.binding.followIcon, FwGlide.ImageType.profileImage);
            }
            textView = this.binding.brandNameText;
            textView.setText(item.getBrand().getName());
            // Sets the check from the model on each bind, so a recycled row never keeps the
            // previous brand's state.
            this.binding.checkBox.setChecked(item.isFollow());
            // Throttled, so rapid repeat taps on the row reach onItemClickListener only once
            // within the throttle window.
            this.binding.infoLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "v");
                    FollowBrandAdapter.this.onItemClickListener.onItemClick(item);
                }
            });
        }

        public final void refreshItem(BrandFollow brandFollow) {
            // Only flips the model's follow flag; the checkbox was already flipped by the tap
            // handler in bind, so the row needs no redraw here.
            brandFollow.toggleFollow();
        }
    }
}
